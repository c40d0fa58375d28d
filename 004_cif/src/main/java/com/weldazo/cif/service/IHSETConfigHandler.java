package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs MSN and power configuration events through a ConfigProcessor for the current UT. Every
 * failure is shown to the user, and an empty list is returned instead of an exception.
 */
public class IHSETConfigHandler {

    /**
     * Each handler call replaces this value.
     */
    public LogController m_LogController      = null;
    
    /**
     * Function processes the configuration event. It sends the configuration
     * details to the UT through the ConfigProcessor and reads the details
     * out of the response.
     *
     * @param   eventName : Name of the event that has occurred
     *          info : MSN number, list of MSN numbers or null
     * @return  List List of MSN Numbers read from the UT. It is empty if nothing
     *              was read.
     */
    public List handleConfiguration(String eventName, Object info) {

        String functionName          = "";
        String errorCode             = "";
        String utName                = "";

        UTResponse utResponse        = null;

        ConfigProcessor configProcessor = null;
        List msnNumberList = new ArrayList();

        // To get the log controller
        m_LogController = LogController.getLogController();

        // Obtaining the current UT Name
        utName = getCurrentUTName();

        // To retrieve the mapping details from the mapping file
        Mapping mapping = Mapping.getInstance();
        // The event name is translated through Mapping into the function name that the
        // ConfigProcessor runs.
        functionName    = (String)mapping.get(eventName);

        // Initialization of the ConfigProcessor object
        configProcessor = new ConfigProcessor(utName, functionName);

        try {

            // A List is written one entry at a time. The first error shows its message and returns
            // at once, so earlier entries stay written and later ones are never sent.
            if (info instanceof List) {

                // To write multiple MSN numbers to the UT
                List msnNumbers = (List) info;

                for (int i = 0; i < msnNumbers.size(); i++) {

                    utResponse = configProcessor.processConfiguration(msnNumbers.get(i));

                    if (utResponse.hasErrors()) {

                        errorCode = (String)utResponse.getError();

                        ErrorMessageDisplayer.displayMessage(errorCode);

                        // The write path never fills the result, so the list returned here is
                        // always empty.
                        return msnNumberList;
                    }
                }

            } else {

                // A single value or null is processed once. Only a successful response that is
                // itself a List is returned, and any other response gives an empty list.
                utResponse = configProcessor.processConfiguration(info);

                if (utResponse.hasErrors()) {

                    errorCode = (String)utResponse.getError();

                    ErrorMessageDisplayer.displayMessage(errorCode);

                } else if (utResponse.getResponse() instanceof List) {
                    // To read Multiple MSN numbers from the UT
                    msnNumberList = (List)utResponse.getResponse();

                }
            }

        } catch (UTStateFatalException ufe) {

            // Each caught failure shows its message and falls through to the final return. Because
            // the list is assigned only after success, it is empty at that point.
            MessageHandler.displayMessage(ufe.getMessage());

        } catch (TimeOutException toe) {

            MessageHandler.displayMessage(toe.getMessage());

        } catch (ConnectionException ce) {

            MessageHandler.displayMessage(ce.getMessage());

        } catch (ClassNotFoundException cnfe) {

            MessageHandler.displayMessage(cnfe.getMessage());

        } catch(BusinessException be) {
            MessageHandler.displayMessage(be.getMessage());
        }

        return msnNumberList;
    }
    
    /**
     * Function processes the Power configuration event. It sends the
     * Power configuration details to the UT through the ConfigProcessor
     * and reads the details out of the response.
     *
     * To set power levels and read available power levels
     *
     * @param   eventName : Name of the event  that has occurred
     *          info : Power Level
     * @return  List Power Levels
     */
    
    public List handlePowerConfiguration(String eventName, Object info) {

        String functionName          = "";
        String errorCode             = "";
        String utName                = "";
        

        UTResponse utResponse        = null;

        ConfigProcessor configProcessor = null;
        List powerList = new ArrayList();

        // To get the log controller
        m_LogController = LogController.getLogController();

        // Obtaining the current UT Name
        utName = getCurrentUTName();

        // To retrieve the mapping details from the mapping file
        Mapping mapping = Mapping.getInstance();
        // The same Mapping lookup as for MSN events selects the function for the power event.
        functionName    = (String)mapping.get(eventName);

        // Initialization of the ConfigProcessor object
        configProcessor = new ConfigProcessor(utName, functionName);

        try {
            
        	// A non-null info is a level to set, and this path always returns an empty list. A
        	// null info reads the available levels and returns them when the response is a List.
        	if(info != null){
                //set power levels

                utResponse = configProcessor.processConfiguration(info);

                if (utResponse.hasErrors()) {

                    errorCode = (String)utResponse.getError();

                    ErrorMessageDisplayer.displayMessage(errorCode);

                } 
            	}

            else {
              //read power levels
                 utResponse = configProcessor.processConfiguration(info);

                if (utResponse.hasErrors()) {

                    errorCode = (String)utResponse.getError();

                    ErrorMessageDisplayer.displayMessage(errorCode);

                } else if (utResponse.getResponse() instanceof List) {
                    // To read the power levels from the UT
                    powerList = (List)utResponse.getResponse();

                }
            }

        } catch (UTStateFatalException ufe) {

            // Failures are shown to the user, and the method still returns an empty list.
            MessageHandler.displayMessage(ufe.getMessage());

        } catch (TimeOutException toe) {

            MessageHandler.displayMessage(toe.getMessage());

        } catch (ConnectionException ce) {

            MessageHandler.displayMessage(ce.getMessage());

        } catch (ClassNotFoundException cnfe) {

            MessageHandler.displayMessage(cnfe.getMessage());

        } catch(BusinessException be) {
            MessageHandler.displayMessage(be.getMessage());
        }

        return powerList;
    }
    

    /**
     * Function to obtain the current UT name from the user session.
     *
     * @return  String Current UT Name
     */
    private String getCurrentUTName() {

        // The UT name comes from the current session, so configuration is sent to whichever UT
        // that session holds.
        com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
        SessionInfo     sessionInfo     = securityManager.getSessionInfo();
        String          utName          = sessionInfo.getUTName();

        return utName;
    }

}
