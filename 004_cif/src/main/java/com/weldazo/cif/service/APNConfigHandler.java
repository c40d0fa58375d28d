package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.bo.APN;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;

import java.util.List;
import java.util.Vector;

/**
 * This class implements the Strategy pattern : Concrete strategy . It handles
 * the configuration of APN parameters of the UT. This class makes use of
 * ErrorMessageDisplayer to display the error message. It checks error , if any
 * for the available configuration. If any error occurs it gets the error code
 * and passes it to the ErrorMessageDisplayer to display the error . If no error
 * available for that parameter it sets the value for each APN parameter.
 *
 * @see ErrorMessageDisplayer
 * @see com.weldazo.commonlib.MessageHandler
 */
public class APNConfigHandler {

    /**
     * Handles parameter configuration<br>
     * Reads the UT Parameter details from the Mapping class, and information
     * from the given object and obtains the corresponding response from
     * ConfigProcessor.
     *
     * @param             eventName event name for APN configuration.
     * @param             info object to be processed.
     */
    public void handleConfiguration(String eventName, Object info) {
        // A null info means a read of the current APN. Any other value is passed on as a write.
        String utName = "";
        String functionName = "";
        Mapping mapping = null;
        UTResponse utResponse;
        String apnName = "";
        String username = "";
        String errorCode = "";
        APN apn = null;
        List apnList = new Vector();
        LogController m_LogController = null;

        try {
            // Failing to get the logger does not stop the configuration.
            m_LogController = LogController.getLogController();
        } catch (Exception ioe) {
        }

        utName = getCurrentUTName();
        mapping = Mapping.getInstance();
        // Translates the UI event name into the function name that ConfigProcessor dispatches on.
        functionName = (String) mapping.get(eventName);

        ConfigProcessor configProcessor = new ConfigProcessor(utName,
                                              functionName);

        try {

            if (info == null) //get
            {
                utResponse = configProcessor.processConfiguration(info);

                // UT-reported errors come back inside the response, not as exceptions, and are
                // shown through ErrorMessageDisplayer.
                if (utResponse.hasErrors()) {
                    errorCode = (String) utResponse.getError();
                    ErrorMessageDisplayer.displayMessage(errorCode);
                } else if (utResponse.getResponse() instanceof APN) {
                    apn = (APN) utResponse.getResponse();
                    apnName = apn.getApnName();
                    // Marks the UT's current APN. For example, "internet" becomes
                    // "internet(Default)". APNFetcher finds this name by substring.
                    apnName = apnName + "(Default)";
                    username = apn.getUserName();
                    // The rebuilt APN keeps only the name and user name. The other fields are
                    // fixed to "" and false.
                    apn = new APN(apnName, username, "", false);
                    apnList.add(apn);
                    // apnList is new on every read, so the holder is left with one element, the
                    // default APN. APNFetcher reads it at index 0.
                    APNListHolder.setAPNList(apnList);
                }
            } else //set
            {
                utResponse = configProcessor.processConfiguration(info);

                if (utResponse.hasErrors()) {
                    errorCode = (String) utResponse.getError();
                    ErrorMessageDisplayer.displayMessage(errorCode);
                }
            }
        } catch (UTStateFatalException ufe) {
            MessageHandler.displayMessage(ufe.getMessage());
        } catch (TimeOutException toe) {
            MessageHandler.displayMessage(toe.getMessage());
        } catch (ConnectionException ce) {
            MessageHandler.displayMessage(ce.getMessage());
        } catch (ClassNotFoundException cnfe) {
            MessageHandler.displayMessage(cnfe.getMessage());
        } catch (BusinessException be) {
            //ignore
        }
    }


    /**
     * get the name of the UT whose parameters are to be configured
     *
     * @return        name of the UT being configured
     */
    private String getCurrentUTName() {
        com.weldazo.security.service.SecurityManager securityManager =
            com.weldazo.security.service.SecurityManager.getSecurityManager();
        SessionInfo sessionInfo = securityManager.getSessionInfo();
        String name = sessionInfo.getUTName();
        return name;
    }
}
