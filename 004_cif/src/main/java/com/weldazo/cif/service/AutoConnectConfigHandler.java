package com.weldazo.cif.service;

import com.weldazo.cif.bo.InitConfig;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.bo.APN;
import com.weldazo.cnm.service.ConnectionHandlerHelper;
import com.weldazo.cif.ui.AutoConnectScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.resource.SecurityResourceManager;
import com.weldazo.security.service.SecurityManager;

import java.util.List;
import java.util.Vector;

/**
 * Check box updates go through the static AutoConnectScreen.s_JCheckBox, never the stored screen,
 * so the no-argument constructor is enough.
 */
public class AutoConnectConfigHandler {
	private AutoConnectScreen m_autoConnectScreen;

	public AutoConnectConfigHandler() {
	};

	public AutoConnectConfigHandler(AutoConnectScreen autoConnectScreen) {
		m_autoConnectScreen = autoConnectScreen;
	}

	/**
	 * This functions is used to read and store the data into the configuration file
	 * of the preferred connection.
	 * 
	 * @param info
	 *            The information data object which stores the configured data
	 */
	public void handleConfiguration(String eventName, Object info) {
		String utName = "";
		String connectStatus = "";
		String errorCode = "";
		String feature = "";
		Mapping mapping = null;
		List startupList = null;
		List modes = null;
		List autoList = new Vector();
		InitConfig contextConfig = null;
		APNConfigHandler apnConfigHandler = null;
		APN apn = null;
		// Get the name to pass as argument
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
					// The loop stops at the first ACA, CSA or PSA entry. A CSA or PSA entry listed
					// before ACA means ACA is never applied. Other entries are skipped, and with
					// no match nothing changes.
					for (int k = 0; k < startupList.size(); k++) {
						contextConfig = (InitConfig) startupList.get(k);

						feature = contextConfig.getParameter();
						connectStatus = contextConfig.getValue();
						if (feature.equalsIgnoreCase("ACA")) {
							// Only "1" enables: it sets the static flag, clears the session's auto
							// connection status and saves the session. Any other value clears the
							// flag and the box.
							if (connectStatus.equals("1")) {

								ConnectionHandlerHelper.s_bHNSTerminalAutoContextEnable = true;
								SecurityResourceManager srm = new SecurityResourceManager();
								SessionInfo sessionInfo = SecurityManager.getSecurityManager().getSessionInfo();
								sessionInfo.setAutoConnectionStatus(false);
								try {
									srm.writeSessionInfo(sessionInfo);
								} catch (Exception e) {
									// A failed session write shows MMI_9005, but the flag and
									// check box are still set.
									MessageHandler.displayMessage("MMI_9005");
								}
								// The static check box is null until the screen has been built.
								if (AutoConnectScreen.s_JCheckBox != null) {
									AutoConnectScreen.s_JCheckBox.setSelected(true);
								}
								return;
							} else { // if no
								ConnectionHandlerHelper.s_bHNSTerminalAutoContextEnable = false;
								if (AutoConnectScreen.s_JCheckBox != null) {
									AutoConnectScreen.s_JCheckBox.setSelected(false);
								}
								return;
							}

						} else if (feature.equalsIgnoreCase("CSA") || feature.equalsIgnoreCase("PSA")) {
							return;
						}
					}
				} else {
					errorCode = (String) utResponse.getError();
					ErrorMessageDisplayer.displayMessage(errorCode);
				}
			} else { // info is !=null

				modes = (List) info;
				// Runs once: only the first element, which must be an InitConfig, is sent. An
				// empty list throws IndexOutOfBoundsException.
				for (int i = 0; i < 1; i++) {
					contextConfig = (InitConfig) modes.get(i);
					autoList.add(contextConfig);

				}
				// Check if there are any errors from the config processor. If we got back an
				// error, get the error message ID and invoke the popup message box with the
				// equivalent error
				UTResponse utResponse = configProcessor.processConfiguration(autoList);
				if (utResponse.hasErrors()) {
					// This should display an error message.
					errorCode = (String) utResponse.getError();
					ErrorMessageDisplayer.displayMessage(errorCode);
				} else {
					// A second element, if present, must be an APN. It is saved only after the
					// first write succeeded, and later elements are ignored.
					if (modes.size() > 1) {
						apn = (APN) modes.get(1);
						apnConfigHandler = new APNConfigHandler();
						apnConfigHandler.handleConfiguration("APN", apn);

					}
				}
			}
		} catch (UTStateFatalException ufe) {

			MessageHandler.displayMessage(ufe.getMessage());

		} catch (TimeOutException toe) {

			MessageHandler.displayMessage(toe.getMessage());

		} catch (ConnectionException ce) {
			MessageHandler.displayMessage(ce.getMessage());
		} catch (ClassNotFoundException e) {

			MessageHandler.displayMessage(e.getMessage());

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
