package com.weldazo.log.service;

import com.weldazo.commonlib.FunctionHandler;

public class FunctionHandlerFactory {
    /**
     * Loads com.weldazo.log.service.<utName><function>FunctionHandler by reflection, for example
     * utName A with function Clear gives com.weldazo.log.service.AClearFunctionHandler. Every load
     * failure becomes ClassNotFoundException with message key MMI_9002.
     */
    public FunctionHandler getFunctionHandler(String utName,String function) throws ClassNotFoundException {
        FunctionHandler m_functionHandler = null;
        try{
            //Get the brand name and if it were Viasat, EXPLORER 100 or EXPLORER 110 then set the utName to be Nera
            String strBrandName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getBrandName();
            // For the three listed brand names the caller's utName is overridden, so those brands
            // share one handler set.
            if(strBrandName.equalsIgnoreCase("Viasat") || strBrandName.equalsIgnoreCase("EXPLORER 100") || strBrandName.equalsIgnoreCase("EXPLORER 110")) {
                utName = "Nera";
            }
            //Create the class name
            String m_strClassName = new StringBuffer("com.weldazo.log.service.").
                    append(utName).append(function).append("FunctionHandler").toString();

            // The class needs a public no-argument constructor, otherwise it fails as MMI_9002.
            m_functionHandler = (FunctionHandler)Class.forName(m_strClassName).newInstance();
        }catch(ClassNotFoundException cnfe) {
            throw new ClassNotFoundException("MMI_9002");
        }catch(InstantiationException ie) {
            throw new ClassNotFoundException("MMI_9002");
        }catch (IllegalAccessException iae) {
            throw new ClassNotFoundException("MMI_9002");
        }
        return m_functionHandler;
    }
}
