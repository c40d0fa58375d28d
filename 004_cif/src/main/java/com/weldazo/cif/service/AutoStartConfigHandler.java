package com.weldazo.cif.service;

import com.weldazo.cif.bo.InitConfig;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.ui.ConfigureAutoStartScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;

import java.util.List;

/**
 * Reads or writes the auto start settings and reflects BAP and APO onto the static check boxes of
 * ConfigureAutoStartScreen.
 */
public class AutoStartConfigHandler {

	/**
	 * This functions is used to read and store the data into the configuration file
	 * of the preferred connection.
	 * 
	 * @param info
	 *                 The information data object which stores the configured data
	 */
	public void handleConfiguration(String eventName, Object info) {
		String utName = "";
		String antennaStatus = "";
		String powerStatus = "";
		String errorCode = "";
		Mapping mapping = null;
		String feature = "";
		List startupList = null;
		LogController m_LogController = null;
		InitConfig initConfig = null;
		try {
			m_LogController = LogController.getLogController();
		} catch (Exception ioe) {

		}

		utName = getCurrentUTName();

		// Gets the mapping of event names to function names

		mapping = Mapping.getInstance();

		// Retrieve the function name that maps for the eventName
		String functionName = (String) mapping.get(eventName);

		// Pass the utName and config name as supplied by the user. If this is incorrect
		// or changed before passing here, the ConfigProcessor needs to throw out an
		// appropriate error message.
		ConfigProcessor configProcessor = new ConfigProcessor(utName, functionName);
		// Use the generic config processor to invoke the required functionality
		try {

			if (info == null) {
				UTResponse utResponse = configProcessor.processConfiguration(info);
				if (!utResponse.hasErrors()) {
					startupList = (List) utResponse.getResponse();
					// The value is taken only from the BAP entry; if none exists,
					// antennaStatus keeps its initial value.
					for (int k = 0; k < startupList.size(); k++) {

						initConfig = (InitConfig) startupList.get(k);
						feature = initConfig.getParameter();
						if (feature.equalsIgnoreCase("BAP")) {
							antennaStatus = initConfig.getValue();
							break;
						}
					}
					// Same search for APO, keeping the initial value if no entry exists.
					for (int k = 0; k < startupList.size(); k++) {
						initConfig = (InitConfig) startupList.get(k);
						feature = initConfig.getParameter();
						if (feature.equalsIgnoreCase("APO")) {
							powerStatus = initConfig.getValue();
							break;
						}
					}

					// Only "0" clears a check box; every other value, including "", ticks it.
					if (antennaStatus.equals("0")) {
						ConfigureAutoStartScreen.s_AntennaCheckBox.setSelected(false);
					} else {
						ConfigureAutoStartScreen.s_AntennaCheckBox.setSelected(true);
					}
					if (powerStatus.equals("0")) {
						ConfigureAutoStartScreen.s_PowerCheckBox.setSelected(false);
					} else {
						ConfigureAutoStartScreen.s_PowerCheckBox.setSelected(true);
					}
				} else {
					errorCode = (String) utResponse.getError();
					ErrorMessageDisplayer.displayMessage(errorCode);
				}
			} else { // info is !=null

				// If there is a request to store the information entered by the user, pass
				// it to the config processor
				UTResponse utResponse = configProcessor.processConfiguration(info);
				if (utResponse.hasErrors()) {
					// This should display an error message.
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
			MessageHandler.displayMessage(be.getMessage());
		}

	}

	private String getCurrentUTName() {
		// Get the current User object using the SecurityManager
		SecurityManager securityManager = SecurityManager.getSecurityManager();
		// Get the current session using the SecurityManager
		SessionInfo sessionInfo = securityManager.getSessionInfo();
		// Get the current unique username using the SessionInfo
		String name = sessionInfo.getUTName();

		return name;
	}

}
