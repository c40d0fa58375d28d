/*
 * Sends one request to a UT function. Each call builds a FunctionHandlerFactory, gets the handler
 * for the stored UT name and function name, and returns what processRequest gives. A
 * UTStateErrorException is answered by a GeneralFunctionHandler called with a null argument. Every
 * other declared exception passes to the caller.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.GeneralFunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;

public class EthernetConfigRequestProcessor
{
    private String m_strUTName;
    private String m_strFunctionName;

    /**
     * Both names are fixed at construction, but a fresh handler is looked up on every
     * processConfiguration call.
     */
    public EthernetConfigRequestProcessor(String strUTName, String strFunctionName)
    {
        m_strUTName = strUTName;
        m_strFunctionName = strFunctionName;
    }

    public UTResponse processConfiguration(Object arg) throws UTStateFatalException, TimeOutException, ConnectionException, ClassNotFoundException, BusinessException
    {
        FunctionHandler functionHandler = null;

        LogController.getLogController();
        LogController.addLogMsg("debug", "info",getClass().getName()+":"+"inside request processor"+m_strUTName+" "+m_strFunctionName);

        UTResponse utResponse = null;

        try
        {
            FunctionHandlerFactory functionHandlerFactory = new FunctionHandlerFactory();

            functionHandler = functionHandlerFactory.getFunctionHandler(m_strUTName, m_strFunctionName);

            // Exceptions from the handler lookup or the request, other than UTStateErrorException,
            // leave this method unchanged.
            utResponse = functionHandler.processRequest(arg);
        }
        catch(UTStateErrorException usee)
        {
            // Fall back to the general handler when the UT is in an error state
            utResponse = (new GeneralFunctionHandler()).processRequest(null);
        }

        return utResponse;
    }
	
public static void main(String [] args)
{

}	

}
