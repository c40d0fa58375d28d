package com.weldazo.cif.service;

import com.weldazo.cif.bo.InfoBO;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.ui.AutoAntennaPointingScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;

import java.util.Vector;

/**
 * Reads and writes the INANTP and INSETUP settings through a ConfigProcessor named
 * "AutoStartConfig". Read results go onto the AutoAntennaPointingScreen. registerMode and
 * switchOnPowerMode with null info write to that screen, so they need the constructor that takes
 * one. getValueList does not use it.
 */
public class AutoConfigHandler {
	private AutoAntennaPointingScreen aaPointingScreen;

	public AutoConfigHandler(AutoAntennaPointingScreen aap) {
		this.aaPointingScreen = aap;
	}
	public AutoConfigHandler(){
		
	}

	/**
	 * Null info reads the current INANTP value into the screen. Any other value is wrapped in an
	 * InfoBO with "set" and written. Processor exceptions are shown in a message box,
	 * BusinessException is only logged, and nothing is thrown to the caller.
	 */
	public void registerMode(Object info) {
		String utName = "";
		String errorCode = "";
		String feature = "";
		LogController m_LogController = null;
		try {
			m_LogController = LogController.getLogController();
		} catch (Exception ioe) {
			System.out.println("Error getting the log object");
			ioe.printStackTrace();
		}

		// If no argument is supplied, that means that we need to display the current
		// configuration. Else, we need to store the new configuration.
		utName = getCurrentUTName();

		// Get an instance of the config processor and invoke the required methods
		ConfigProcessor configProcessor = new ConfigProcessor(utName, "AutoStartConfig");
		// Use the generic config processor to invoke the required functionality
		try {
			if (info == null) {
				// If there is a request to display the current configuration, call the
				// processConfiguration method
				info = new InfoBO(null, "INANTP", "read");
				UTResponse utResponse = configProcessor.processConfiguration(info);

				// Check if there are any errors from the config processor. If we got back an
				// error, get the error message ID and invoke the popup message box with the
				// equivalent error
				if (utResponse.hasErrors()) {
					// This should display an error message.
					errorCode = (String) utResponse.getError();
					ErrorMessageDisplayer.displayMessage(errorCode);
				} else {
					feature = (String) utResponse.getResponse();
					// The response must be a String or the cast throws. "1" clears the box, "2"
					// ticks it, and any other value leaves it unchanged.
					if (feature.equals("1")) {
						aaPointingScreen.m_AutoCheckBox.setSelected(false);
					} else if (feature.equals("2")) {
						aaPointingScreen.m_AutoCheckBox.setSelected(true);
					}
				}
			} else {
				Object infoBO = new InfoBO(info, "INANTP", "set");
				// If there is a request to store the information entered by the user, pass
				// it to the config processor
				UTResponse utResponse = configProcessor.processConfiguration(infoBO);
				if (utResponse.hasErrors()) {
					// This should display an error message.
					errorCode = (String) utResponse.getError();
					ErrorMessageDisplayer.displayMessage(errorCode);
				}
			}
		}catch (UTStateFatalException ufe) {

			MessageHandler.displayMessage(ufe.getMessage());

		} catch (TimeOutException toe) {
			MessageHandler.displayMessage(toe.getMessage());
		} catch (ConnectionException ce) {
			MessageHandler.displayMessage(ce.getMessage());
		} catch (ClassNotFoundException cnfe) {
			MessageHandler.displayMessage(cnfe.getMessage());
		} catch (BusinessException be) {
			LogController.getLogController();
			// BusinessException is logged and printed only; the user sees no message.
			LogController.addLogMsg("debug", "info", getClass().getName() + ":" + "Error executing the INANTP command");
			be.printStackTrace();
		}

	}

	/**
	 * Returns the INSETUP items with the 9-character prefix removed. On an error response or a
	 * caught exception the vector is empty, never null.
	 */
	public Vector getValueList(){
		String utName = "";
		String errorCode = "";
		Vector itemValueList = new Vector();
		// Get the currently logged on user. This needs to be passed as an argument to
		// the config processor
		utName = getCurrentUTName();

		// Get an instance of the config processor and invoke the required methods
		ConfigProcessor configProcessor = new ConfigProcessor(utName, "AutoStartConfig");
		// Use the generic config processor to invoke the required functionality
		try {

			InfoBO info = new InfoBO(null, "INSETUP", "read");
			UTResponse utResponse = configProcessor.processConfiguration(info);
			if (utResponse.hasErrors()) {
				// This should display an error message.
				errorCode = (String) utResponse.getError();
				ErrorMessageDisplayer.displayMessage(errorCode);
			} else {
				String responseText = (String) utResponse.getResponse();

				// "_INSETUP" is 8 characters, so substring(9) drops the marker and the one
				// character after it. Searching from index 2 skips the marker at the head of the
				// current chunk. Example: "_INSETUP=A_INSETUP=B" finds 10, adds "A", then keeps
				// "_INSETUP=B", finds nothing and adds "B".
				int ind = responseText.indexOf("_INSETUP", 2);
				

				// Any chunk shorter than 9 characters makes substring throw
				// StringIndexOutOfBoundsException, which none of the catches handle. A response
				// without the marker still yields one element, its text from index 9.
				while (ind > 0) {
					itemValueList.addElement(responseText.substring(9, ind));
					responseText = responseText.substring(ind);
					ind = responseText.indexOf("_INSETUP", 2);
				}
				// Add the last element
				itemValueList.addElement(responseText.substring(9));
			}
		}catch (UTStateFatalException ufe) {

			MessageHandler.displayMessage(ufe.getMessage());

		} catch (TimeOutException toe) {
			MessageHandler.displayMessage(toe.getMessage());
		} catch (ConnectionException ce) {
			MessageHandler.displayMessage(ce.getMessage());
		} catch (ClassNotFoundException cnfe) {
			MessageHandler.displayMessage(cnfe.getMessage());
		} catch (BusinessException be) {
			LogController.getLogController();
			LogController.addLogMsg("debug", "info",
					getClass().getName() + ":" + "Error executing the INSETUP command");
			be.printStackTrace();
		}

		return itemValueList;
	}
	
	/**
	 * Null info reads INSETUP and sets switchOn from the Auto_Start_With_External_Power item. Any
	 * other value is written with "set".
	 */
	public void switchOnPowerMode(Object info) {
		String utName = "";
		String errorCode = "";
		LogController m_LogController = null;
		String autoSWEP = "Auto_Start_With_External_Power";
		String goOp = "go_operational";
		String chOnly = "charge_only";
		try {
			m_LogController = LogController.getLogController();
		} catch (Exception ioe) {
			System.out.println("Cannot get log controller object");
			ioe.printStackTrace();
		}

		// If no argument is supplied, that means that we need to display the current
		// configuration. Else, we need to store the new configuration.
		utName = getCurrentUTName();

		// Get an instance of the config processor and invoke the required methods
		ConfigProcessor configProcessor = new ConfigProcessor(utName, "AutoStartConfig");
		// Use the generic config processor to invoke the required functionality
		try {
			if (info == null) {
				// If there is a request to display the current configuration, call the
				// processConfiguration method
				info = new InfoBO(null, "INSETUP", "read");
				UTResponse utResponse = configProcessor.processConfiguration(info);
				if (utResponse.hasErrors()) {
					// This should display an error message.
					errorCode = (String) utResponse.getError();
					ErrorMessageDisplayer.displayMessage(errorCode);
				} else {
					String responseText = (String) utResponse.getResponse();

					int ind = responseText.indexOf("_INSETUP", 2);
					Vector itemValueList = new Vector();

					// Unlike getValueList, each chunk is stored whole, marker included. The marker
					// is removed later, only for the matching item.
					while (ind > 0) {
						// Add the item and value as separately into a vector
						itemValueList.addElement(responseText.substring(0, ind)); // returns items

						// Chop off the processed item and its value
						responseText = responseText.substring(ind);

						// start at 2 to make sure the current element at ind is not read again
						ind = responseText.indexOf("_INSETUP", 2);
					}
					// Add the last element
					itemValueList.addElement(responseText);
					for (int i = 0; i < itemValueList.size(); i++) {
						String itemStr = (String) itemValueList.elementAt(i);

						// A match at index 0 is ignored. Chunks after the first begin with the
						// marker, so the name is found after it.
						if (itemStr.indexOf(autoSWEP) > 0) {
							// only if the returned string contains the same as loop.
							itemStr = StringUtilities.oldReplace(itemStr, "\r\n", "");
							itemStr = itemStr.trim();
							// This drops the 8-character marker and the character after it,
							// leaving the feature name, a comma and the mode.
							itemStr = itemStr.substring(9).trim(); // Auto_Start_With_external power, Charge only

							// With no comma this is -1, and substring(0) keeps the whole string.
							int firstCommaIndex = itemStr.indexOf(",");
							
							// get the last part of info coz the first one is the
							// feature name(Auto_Start_With_External_Power )
							itemStr = itemStr.substring(firstCommaIndex + 1);
							itemStr = itemStr.trim();
							// go_operational is checked before charge_only. If neither is found,
							// the checkbox keeps its current state.
							if (itemStr.indexOf(goOp) >= 0) {
								aaPointingScreen.switchOn.setSelected(true);
							} else if (itemStr.indexOf(chOnly) >= 0) {
								aaPointingScreen.switchOn.setSelected(false);
							}
						}
					}
				}
			} else {
				Object infoBO = new InfoBO(info, "INSETUP", "set");
				// If there is a request to store the information entered by the user, pass
				// it to the config processor
				UTResponse utResponse = configProcessor.processConfiguration(infoBO);
				if (utResponse.hasErrors()) {
					// This should display an error message.
					errorCode = (String) utResponse.getError();
					ErrorMessageDisplayer.displayMessage(errorCode);
				}
			}
		}catch (UTStateFatalException ufe) {

			MessageHandler.displayMessage(ufe.getMessage());

		} catch (TimeOutException toe) {
			MessageHandler.displayMessage(toe.getMessage());
		} catch (ConnectionException ce) {
			MessageHandler.displayMessage(ce.getMessage());
		} catch (ClassNotFoundException cnfe) {
			MessageHandler.displayMessage(cnfe.getMessage());
		} catch (BusinessException be) {
			LogController.getLogController();
			LogController.addLogMsg("debug", "info",
					getClass().getName() + ":" + "Error executing the INSETUP command");
			be.printStackTrace();
		}
	}

	/**
	 * Takes the name from the current session held by SecurityManager.
	 */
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
