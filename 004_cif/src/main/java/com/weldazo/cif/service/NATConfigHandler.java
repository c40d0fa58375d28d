package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.ui.ConfigureNATScreen;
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
 * Handles the business logic for NAT Configuration Functionality.
 */
public class NATConfigHandler {

    /**
     * Shared by every instance and every thread. Only getNATConfiguration writes it ("0" sets it
     * true, "1" sets it false, other values leave it unchanged), and setModemMode clears it.
     */
    public static boolean isModemFlag = false;

    /**
     * This method takes care of sending commands depending on the event passed.
     * 
     * @param event
     *            The event which specifies the logical name of the command to
     *            be executed.
     * @param dataToBeProcessed
     *            set of parameters required for executing the particular
     *            command defined by the event provided.
     * @return Response comprising of the result of command execution.
     */
    public UTResponse handleConfiguration(String event, Object dataToBeProcessed) {

        String interfaceMode = "";
        String value = "";
        String error = "";

        Mapping commandMapping = null;
        UTResponse utResponse = null;
        List parameters = null;
        List response = null;

        String function = "";

        LogController m_LogController = null;
        try {
            m_LogController = LogController.getLogController();
        } catch (Exception ioe) {

        }

        /**
         * get the UT of the current session
         */
        final String utName = getCurrentUTName();

        commandMapping = Mapping.getInstance();

        /**
         * get the function name mapped to the event
         */
        function = (String) commandMapping.get(event);

        /**
         * Process the configuration request and return the response.
         */
        final ConfigProcessor configProcessor = new ConfigProcessor(utName, function);
        try {

            // A null argument means a read. A read always asks about the "eth" interface and never
            // uses caller data.
            if (dataToBeProcessed == null) {
                // means it is a GET Request

                parameters = new Vector();
                parameters.add("eth");
                utResponse = configProcessor.processConfiguration(parameters);

                if (utResponse.hasErrors()) {
                    error = (String) utResponse.getError();
                    ErrorMessageDisplayer.displayMessage(error);
                } else { // successful

                    // On success the payload is a list of UTResponse items. Only items whose own
                    // payload is a List are inspected; the others are skipped.
                    response = (List) utResponse.getResponse();

                    for (int j = 0; j < response.size(); j++) {

                        // This replaces the outer response. On a successful read the method
                        // therefore returns the last list item, not the response from
                        // processConfiguration.
                        utResponse = (UTResponse) response.get(j);
                        if ((utResponse.getResponse()) instanceof List) {
                            List interfacemodesList = (List) utResponse.getResponse();

                            // Each inspected item holds two single-entry lists: the interface
                            // mode, then its value. For example [["eth"], ["1"]] gives mode "eth"
                            // and value "1". Only element 0 of each inner list is read.
                            interfaceMode = (String) ((List) interfacemodesList.get(0)).get(0);
                            value = (String) ((List) interfacemodesList.get(1)).get(0);

                            // The mode is matched ignoring case, but the value must be exactly "0"
                            // or "1". Any other value leaves both radio buttons as they were.
                            if (interfaceMode.equalsIgnoreCase("eth")) {
                                if(value.equals("0")) {
                                    ConfigureNATScreen.s_EthModemRadioButton.setSelected(true);                                    
                                }
                                if(value.equals("1")){
                                    ConfigureNATScreen.s_EthNATRadioButton.setSelected(true);
                                }   

                            }
                        }
                    }
                }

            } else {
                // Caller data is passed through unchanged. A write never touches the radio
                // buttons; only errors are shown.
                utResponse = configProcessor.processConfiguration(dataToBeProcessed);

                if (utResponse.hasErrors()) {
                    error = (String) utResponse.getError();
                    ErrorMessageDisplayer.displayMessage(error);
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
            MessageHandler.displayMessage(be.getMessage());
        }

        // This is null when one of the caught exceptions was thrown before any response was
        // assigned.
        return utResponse;
    }
    /**
     * This method reads the NAT configuration of the ethernet interface and
     * stores whether it is in modem mode.
     * 
     * @param event
     *            The event which specifies the logical name of the command to
     *            be executed.
     * @param dataToBeProcessed
     *            set of parameters required for executing the particular
     *            command defined by the event provided.
     */
    public void getNATConfiguration(String event, Object dataToBeProcessed) {

        String interfaceMode = "";
        String value = "";
        String error = "";

        Mapping commandMapping = null;
        UTResponse utResponse = null;
        List parameters = null;
        List response = null;

        String function = "";

        LogController m_LogController = null;
        try {
            m_LogController = LogController.getLogController();
        } catch (Exception ioe) {

        }

        /**
         * get the UT of the current session
         */
        final String utName = getCurrentUTName();

        commandMapping = Mapping.getInstance();

        /**
         * get the function name mapped to the event
         */
        function = (String) commandMapping.get(event);

        /**
         * Process the configuration request.
         */
        final ConfigProcessor configProcessor = new ConfigProcessor(utName, function);
        try {

            // This repeats the read in handleConfiguration, but it records the result in
            // isModemFlag instead of the screen.
            if (dataToBeProcessed == null) {
                // means it is a GET Request

                parameters = new Vector();
                parameters.add("eth");
                utResponse = configProcessor.processConfiguration(parameters);

                if (utResponse.hasErrors()) {
                    error = (String) utResponse.getError();
                    ErrorMessageDisplayer.displayMessage(error);

                } else { // successful

                    response = (List) utResponse.getResponse();
                     
                    for (int j = 0; j < response.size(); j++) {

                        utResponse = (UTResponse) response.get(j);
                        if ((utResponse.getResponse()) instanceof List) {
                            List interfacemodesList = (List) utResponse.getResponse();

                            interfaceMode = (String) ((List) interfacemodesList.get(0)).get(0);
                            value = (String) ((List) interfacemodesList.get(1)).get(0);

                            // A later "eth" item in the same response overrides an earlier one,
                            // because the loop keeps going after a match.
                            if (interfaceMode.equalsIgnoreCase("eth")) {
                                if(value.equals("0")) {
                                    isModemFlag = true;                            
                                }
                                if(value.equals("1")){
                                    isModemFlag = false;
                                }   

                            }
                        }
                    }
                }

            } else {
                utResponse = configProcessor.processConfiguration(dataToBeProcessed);

                if (utResponse.hasErrors()) {
                    error = (String) utResponse.getError();
                    ErrorMessageDisplayer.displayMessage(error);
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
            MessageHandler.displayMessage(be.getMessage());
        }
    }  
    /**
     * This method gets the current UT Name.
     * 
     * @return String The UT name of the currently logged in session.
     */
    private String getCurrentUTName() {
        // The UT name is read from the current session on every call, so a request always targets
        // the UT of whoever is logged in at that moment.
        final com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();

        final SessionInfo sessionInfo = securityManager.getSessionInfo();

        final String name = sessionInfo.getUTName();

        return name;
    }
    /**
     * This returns the value stored by the last successful read. It stays false until a read
     * reports "0".
     */
    public static boolean isModemMode(){
        return isModemFlag;
    }

    /**
     * This only ever clears the flag; it never sets it to true.
     */
    public static void setModemMode(){
        isModemFlag = false;
    }

} // end of class NATConfigHandler
