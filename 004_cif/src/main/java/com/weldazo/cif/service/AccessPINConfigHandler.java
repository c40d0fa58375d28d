package com.weldazo.cif.service;

import com.weldazo.cif.bo.FirstPIN;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.ui.ConfigureAccessPINScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;

import java.io.FileNotFoundException;

/**
 * This class implements the Strategy pattern : Concrete strategy . It handles
 * the configuration of Access PIN parameters of the UT.
 *  This class makes use of
 * ErrorMessageDisplayer to display the error message. It checks error , if any
 * for the available configuration. If any error occurs it gets the error code
 * and passes it to the ErrorMessageDisplayer to display the error . If no error
 * available for that parameter it sets the value for each Access PIN parameter.
 *
 * @see ErrorMessageDisplayer
 * @see com.weldazo.commonlib.MessageHandler
 * @see ConfigureAccessPINScreen
 */
public class AccessPINConfigHandler {
    /**
     * Handles parameter configuration<br>
     * Reads the UT Parameter details from the Mapping class, and information
     * from the given object and obtains the corresponding response from
     * ConfigProcessor.
     *
     * @param             eventName event name for Access PIN configuration.
     * @param             info object to be processed.
     */
    public void handleConfiguration(String eventName, Object info) {
        String utName = "";
        String functionName = "";
        String status = "";
        String value = "";
        UTResponse utResponse;
        String errorCode = "";
        int errCode = 0;
        FirstPIN firstPIN = null;

        try {
            // Only ensures the logger exists. Failures are ignored.
            LogController.getLogController();
        } catch (Exception ioe) { //do nothing

        }

        utName = getCurrentUTName();

        Mapping mapping = Mapping.getInstance();
        functionName = (String) mapping.get(eventName);

        ConfigProcessor configProcessor = new ConfigProcessor(utName,
                                              functionName);

        try {

            // info is passed unchanged. The response type, not info, decides whether the screen is
            // updated.
            utResponse = configProcessor.processConfiguration(info);

            if (utResponse.hasErrors()) {
                errorCode = (String) utResponse.getError();
                ErrorMessageDisplayer.displayMessage(errorCode);
            } else if (utResponse.getResponse() instanceof FirstPIN) {
                firstPIN = (FirstPIN) utResponse.getResponse();

                status = firstPIN.getStatus();
                // Turns the UT status into the text shown in the combo box, using
                // accessPIN.properties as the lookup table.
                value = DataFetcher.getValue(
                                "com/weldazo/cif/resource/accessPIN.properties",
                                status);
                // Sets the static combo box on ConfigureAccessPINScreen directly, so that screen
                // must already have created it.
                ConfigureAccessPINScreen.s_PinEntryComboBox.setSelectedItem(value);
            }
        } catch (UTStateFatalException ufe) {
            MessageHandler.displayMessage(ufe.getMessage());
        } catch (TimeOutException toe) {
            MessageHandler.displayMessage(toe.getMessage());
        } catch (ConnectionException ce) {
            MessageHandler.displayMessage(ce.getMessage());
        } catch (FileNotFoundException fnfe) {
            // The second argument names the file that could not be found.
            MessageHandler.displayMessage(fnfe.getMessage(),
                                          "accessPIN.properties");
        } catch (ClassNotFoundException cnfe) {
            MessageHandler.displayMessage(cnfe.getMessage());
        } catch (BusinessException be) {
            MessageHandler.displayMessage(be.getMessage());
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
