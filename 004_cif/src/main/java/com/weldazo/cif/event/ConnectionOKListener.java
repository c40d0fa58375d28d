package com.weldazo.cif.event;

import com.weldazo.cif.bo.ConnectionConfig;
import com.weldazo.cif.service.ConnectionConfigHolder;
import com.weldazo.cif.ui.ConnectionConfigScreen;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class ConnectionOKListener implements ActionListener {
	/**
	 * Bluetooth is saved with interface "Serial", so this flag is what tells the two apart
	 * afterwards.
	 */
	public static boolean isBluetoothRBSelected = false;

	public static String selectedModem = "";


	String errorIcon = "com/weldazo/startup/resource/images/Error.gif";

	/**
	 * Set to true on every OK click, even when validation fails.
	 */
	static boolean manualFlag = false;

	/*
	 * To save the values of ConnectionConfigScreen
	 */
	public void actionPerformed(ActionEvent ae) {

		ConnectionConfigScreen.m_bIsCancelClicked = false;
	    
		String selectedInterface = null;
		String interfacePortAddress = null;
		String portID = "";

		String text1 = ConnectionConfigScreen.s_PortTextField1.getText();
		String text2 = ConnectionConfigScreen.s_PortTextField2.getText();
		String text3 = ConnectionConfigScreen.s_PortTextField3.getText();
		String text4 = ConnectionConfigScreen.s_PortTextField4.getText();

		boolean statusChk = true;

		String errMessage = "";
		String message1 = "";
		String message2 = "";

		ConnectionConfig conConfig = null;
		Map mapp = null;

		ScreenResourceManager srm = null;

		try {
			srm = new ScreenResourceManager();
			mapp = srm.getScreenElements("ConnectionConfigScreen");
			errMessage = (String) mapp.get("errMessage");
			message1 = (String) mapp.get("message2");
			message2 = (String) mapp.get("message4");			
		}

		catch (FileNotFoundException fnfe) {

			errMessage = "IP or port address is Invalid";
			// Built-in text is used when the screen resource file cannot be found.
			message1 = "Invalid Serial Port. \nPlease enter only port number. \n e.g For COM1, enter 1, for COM2 enter 2";
			message2 = "Error";

		}

		// Check for whether the radiobutton selected is LAN radio button
		

		if (ConnectionConfigScreen.s_LANRadioButton.isSelected()) {

			selectedInterface = "LAN";
			isBluetoothRBSelected = false;

			// Get the IP Address & Port Address

			text1 = ConnectionConfigScreen.s_PortTextField1.getText();

			// Validate the characters for the Port Address

			statusChk = validate(text1);

			// Each octet is checked only if the one before it passed, so the first bad field stops
			// the checks.
			if (statusChk == true) {

				text2 = ConnectionConfigScreen.s_PortTextField2.getText();

				// Validate the characters for the Port Address

				statusChk = validate(text2);
			}

			if (statusChk == true) {

				text3 = ConnectionConfigScreen.s_PortTextField3.getText();

				// Validate the characters for the Port Address

				statusChk = validate(text3);

			}

			if (statusChk == true) {

				text4 = ConnectionConfigScreen.s_PortTextField4.getText();

				// Validate the characters for the Port Address

				statusChk = validate(text4);
			}

			if (statusChk == true) {

				portID = ConnectionConfigScreen.s_PortAddTextField.getText();

				// Validate the characters for the Port Address

				statusChk = validatePortNumber(portID);
			}

			if (statusChk == true) {

				interfacePortAddress = text1 + "." + text2 + "." + text3 + "."
						+ text4;

				// Get the Port Address

				portID = ConnectionConfigScreen.s_PortAddTextField.getText();

				// Create ConnectionConfig class object with Interface &
				// Port Address

				conConfig = new ConnectionConfig(selectedInterface,
						interfacePortAddress, portID);

				// To Construct Log Message
				LogController.getLogController();
				LogController.addLogMsg("debug", "info", this.getClass()
						.getName()
						+ ":" + interfacePortAddress);
			}

			if (statusChk == false) {

				// Show the dialog in the native look and feel
				LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
				setNativeLookAndFeel();

				// LAN errors use errMessage; serial and Bluetooth errors use message1. Both use
				// message2 as the title.
				JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
						errMessage, message2, JOptionPane.ERROR_MESSAGE,
						new ImageIcon(ClassLoader.getSystemClassLoader()
								.getResource(errorIcon)));
				// Restore the previous look and feel
				setLookAndFeel(oldLookAndFeel);
			}
		}

		// Check for whether the radiobutton selected is Serial radio button

		else if (ConnectionConfigScreen.s_SerialRadioButton.isSelected()) {

			selectedInterface = "Serial";
			isBluetoothRBSelected = false;

			// Get the Port Address

			String ComPortTextField = ConnectionConfigScreen.s_ComPortTextField.getText();

			// On Windows the text must be digits only and greater than zero, so "0" and "" are
			// both rejected.
			statusChk = validate(ComPortTextField);

			// Determine the OS on which MMI is running

			if (statusChk == true) {

				String osName = System.getProperty("os.name").toLowerCase()
						.trim();

				// On Windows the number gets a prefix, e.g. "3" becomes "COM3"; elsewhere the text
				// is used as entered, e.g. a device path.
				if (osName.indexOf("windows") != -1) {

					// Create ConnectionConfig class object with Interface &
					// portConfiguration

					conConfig = new ConnectionConfig(selectedInterface, "COM"
							+ ComPortTextField);
				}
				else {

					// Create ConnectionConfig class object with Interface &
					// portConfiguration

					conConfig = new ConnectionConfig(selectedInterface,
							ComPortTextField);
				}

			}

			else {

				// Show the dialog in the native look and feel
				 LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel( );
				 setNativeLookAndFeel();
				
				JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
						message1, message2, JOptionPane.ERROR_MESSAGE,
						new ImageIcon(ClassLoader.getSystemClassLoader()
								.getResource(errorIcon)));
				// Restore the previous look and feel
				setLookAndFeel(oldLookAndFeel);
            }
		}
		else {
			
			selectedInterface = "Serial";
			// Bluetooth shares the "Serial" interface name; isBluetoothRBSelected and
			// selectedModem carry the difference.
			isBluetoothRBSelected = true;
			
			// Get the Port Address

			String BlthTextField = ConnectionConfigScreen.s_BlthPortTextField
					.getText();
			selectedModem = (String) ConnectionConfigScreen.s_BlthComboBox
					.getSelectedItem();

			// validate applies no "greater than zero" check here because the Serial button is not
			// selected, so "0" passes on Windows.
			statusChk = validate(BlthTextField);

			// Determine the OS on which MMI is running

			if (statusChk == true) {

				String osName = System.getProperty("os.name").toLowerCase()
						.trim();

				if (osName.indexOf("windows") != -1) {

					// Create ConnectionConfig class object with Interface &
					// port Configuration

					conConfig = new ConnectionConfig(selectedInterface, "COM"
							+ BlthTextField);
				}
				else {

					// Create ConnectionConfig class object with Interface &
					// Port Configuration

					conConfig = new ConnectionConfig(selectedInterface,
							BlthTextField);
				}

			}

			else {

				// Show the dialog in the native look and feel
				LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
				setNativeLookAndFeel();

				JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
						message1, message2, JOptionPane.ERROR_MESSAGE,
						new ImageIcon(ClassLoader.getSystemClassLoader()
								.getResource(errorIcon)));
				// Restore the previous look and feel
				setLookAndFeel(oldLookAndFeel);
			}

		}

		// The dialog stays open after a failed check so the user can correct the input.
		if (statusChk == true) {

			// Store the ConnectionConfig object in ConnectionConfigHolder

			ConnectionConfigHolder.setConnectionConfig(conConfig);

			// Close the ConnectionConfigScreen

			ConnectionConfigScreen.s_JDialog.dispose();
		}
		
		manualFlag = true;
	}

	/**
	 * Validate the characters
	 * 
	 * @param textAdd
	 * @return
	 */

	private boolean validate(String textAdd) {

		String osName = System.getProperty("os.name").toLowerCase()
				.trim();

		boolean status = true;

		// The OS is read on every call. The Windows rules depend on which radio button is
		// selected, so the same text can pass for one interface and fail for another.
		if (osName.indexOf("windows") != -1) {

			// Get the Port Address

			int IPLength = textAdd.length();

			if (textAdd.equals("")) {

				status = false;
			}

			if (status == true) {

				// iterate through the characters

				for (int i = 0; i < IPLength; i++) {

					// Check for number - 0-9

					if (Character.isDigit(textAdd.charAt(i)) == false) {

						status = false;

					}
				}
			}

			// Check for IP Address - the value should be between 0 to 255

			if ((ConnectionConfigScreen.s_LANRadioButton.isSelected() == true)
					&& (status == true)) {

				// An octet must be 0 to 255, e.g. "256" fails and "255" passes.
				try {
				if ((Integer.parseInt(textAdd) > 255)
						|| (Integer.parseInt(textAdd) < 0)) {

					status = false;

				}
				} catch (NumberFormatException nfe) {
					status = false;
				}
			}

			// Check for serial port number - the value should be greater than 0

			if ((ConnectionConfigScreen.s_SerialRadioButton.isSelected() == true)
					&& (status == true)) {

				try {
				if (Integer.parseInt(textAdd) <= 0) {

					status = false;
				}
				} catch (NumberFormatException nfe) {
					status = false;
				}
			}
		} else if (ConnectionConfigScreen.s_SerialRadioButton.isSelected() == true || ConnectionConfigScreen.s_BlthRadioButton.isSelected())  {
			
		      for (int j = 0; j < textAdd.length(); j++) {
		            char ch = textAdd.charAt(j);
		            int nChar = Character.getNumericValue(ch);
		            if (nChar > 255) {
		              status = false;
		            }
		          }
		    }
            
        
		return status;
	}

	/**
	 * Validate the port Number
	 * 
	 * @param textAdd
	 * @return
	 */

	private boolean validatePortNumber(String textAdd) {

		boolean status = true;
		int IPLength = textAdd.length();

		// An empty port is rejected before the digit loop runs.
		if (textAdd.equals("")) {
			status = false;
		}

		if (status == true) {
			// iterate through the characters
			for (int i = 0; i < IPLength; i++) {
				// Check for number - 0-9
				if (Character.isDigit(textAdd.charAt(i)) == false) {
					status = false;
				}
			}
		}

		// Check for Port Address - the value should not exceed 65535

		if ((ConnectionConfigScreen.s_LANRadioButton.isSelected() == true)
				&& (status == true)) {

			// A LAN port must not be above 65535; "0" passes.
			try {
			if (Integer.parseInt(textAdd) > 65535) {
				status = false;
			}
			} catch (NumberFormatException nfe) {
				status = false;
			}
		}


		return status;
	}
	/**
	 * setLookAndFeel
	 * To set To specific LookAndFeel
	 */	
    private void setLookAndFeel(LookAndFeel lookAndFeel) {
	    try {	      
	    	UIManager.setLookAndFeel(lookAndFeel);
	    } catch (Exception ex) {
         
	    }
	  }
	 
    /**
	 * setNativeLookAndFeel
	 * To set To Native LookAndFeel
	 */	
	private void setNativeLookAndFeel() {
	    try {
	    	UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		    } catch (Exception ex) {
	        
		    }
	 }
	public static boolean isBluetoothSelected(){
		
		return isBluetoothRBSelected;
		
	}
	public static String getSelectedBluetoothModem(){
		
		return selectedModem;
		
	}
	
	public static void setManualFlag(boolean flag){
		manualFlag = flag;
		
	}
	public static boolean getManualFlag(){
		
		return manualFlag;
		
	}
	
}
