package com.weldazo.cif.service;

import com.weldazo.cif.bo.BTConfig;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.ui.ConfigureBluetoothScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;

import java.awt.Color;

import javax.swing.JPanel;

public class BluetoothConfigHandler {

	/**
	 * Shared by all instances: it holds the status of the last BTConfig response and stays ""
	 * until the first one arrives.
	 */
	public static String status = "";

	/**
	 * The same call serves reads and writes. The screen changes only when the response is a
	 * BTConfig; any other successful response leaves it alone.
	 */
	public void handleConfiguration(String eventName, Object info) {
		String utName = "";
		String discoverMode = "";
		String name = "";
		String errorCode = "";
		BTConfig btConfig = null;
		JPanel panel;
		Color color1;
		Color color = new Color(255, 255, 255);

		// Get the name to pass as argument
		utName = getCurrentUTName();

		Mapping mapping = Mapping.getInstance();

		// Retrieve the function name that maps for the eventName
		String functionName = (String) mapping.get(eventName);

		// Pass the utName and config name as supplied by the user. If this is incorrect
		// or changed before passing here, the ConfigProcessor needs to throw out an
		// appropriate error message.
		ConfigProcessor configProcessor = new ConfigProcessor(utName, functionName);
		// Use the generic config processor to invoke the required functionality
		try {

			UTResponse utResponse = configProcessor.processConfiguration(info);
			// Check if there are any errors from the config processor. If we got back an
			// error, get the error message ID and invoke the popup message box with the
			// equivalent error
			if (utResponse.hasErrors()) {
				// This should display an error message.
				errorCode = (String) utResponse.getError();
				ErrorMessageDisplayer.displayMessage(errorCode);
			} else if (utResponse.getResponse() instanceof BTConfig) {
				btConfig = (BTConfig) utResponse.getResponse();
				status = btConfig.getStatus();
				// Only "0" disables. The text and password fields take the parent panel's
				// background so they look inactive, which needs that parent to be a JPanel. Any
				// other status enables them on a white background.
				if (status.equals("0")) {
					panel =(JPanel)ConfigureBluetoothScreen.s_NameJTextField.getParent();
					color1 = panel.getBackground();
					ConfigureBluetoothScreen.s_BTNameJLabel.setEnabled(false);
					ConfigureBluetoothScreen.s_DisModeJLabel.setEnabled(false);
					ConfigureBluetoothScreen.s_SecModeJLabel.setEnabled(false);
					ConfigureBluetoothScreen.s_NameJTextField.setEnabled(false);
					ConfigureBluetoothScreen.s_NameJTextField.setBackground(color1);
					ConfigureBluetoothScreen.s_ListJButton.setEnabled(false);
					ConfigureBluetoothScreen.s_DisableRadioButton.setSelected(true);
					ConfigureBluetoothScreen.s_EnableDisButton.setEnabled(false);
					ConfigureBluetoothScreen.s_DisableDisButton.setEnabled(false);
					ConfigureBluetoothScreen.s_PasswordField.setEnabled(false);
					ConfigureBluetoothScreen.s_PasswordField.setBackground(color1);	
				} else {
					ConfigureBluetoothScreen.s_BTNameJLabel.setEnabled(true);
					ConfigureBluetoothScreen.s_DisModeJLabel.setEnabled(true);
					ConfigureBluetoothScreen.s_SecModeJLabel.setEnabled(true);
					ConfigureBluetoothScreen.s_NameJTextField.setEnabled(true);
					ConfigureBluetoothScreen.s_ListJButton.setEnabled(true);
					ConfigureBluetoothScreen.s_NameJTextField.setBackground(color);
					ConfigureBluetoothScreen.s_EnableRadioButton.setSelected(true);
					ConfigureBluetoothScreen.s_EnableDisButton.setEnabled(true);
					ConfigureBluetoothScreen.s_DisableDisButton.setEnabled(true);
					ConfigureBluetoothScreen.s_PasswordField.setEnabled(true);	
					ConfigureBluetoothScreen.s_PasswordField.setBackground(color);
				}
				// Name and discover mode are filled in even when the controls are disabled.
				name = btConfig.getName();
				ConfigureBluetoothScreen.s_NameJTextField.setText(name);
				discoverMode = btConfig.getDiscoverMode();
				// "0" and "1" set the two buttons as a pair; any other value leaves both as they
				// were.
				if (discoverMode.equals("0")) {
					ConfigureBluetoothScreen.s_DisableDisButton.setSelected(true);
					ConfigureBluetoothScreen.s_EnableDisButton.setSelected(false);
				}
				if (discoverMode.equals("1")) {
					ConfigureBluetoothScreen.s_DisableDisButton.setSelected(false);
					ConfigureBluetoothScreen.s_EnableDisButton.setSelected(true);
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
