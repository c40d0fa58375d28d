package com.weldazo.cif.event;

import com.weldazo.cif.bo.USBConfig;
import com.weldazo.cif.service.USBConfigHandler;
import com.weldazo.cif.ui.ConfigureUSBScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class performs the USB configuration.
 *
 */
public class USBOKListener implements ActionListener
{
	/**
	 * Maps the chosen USB mode name to "1", "2" or "3", sends it as the "USB" configuration, and
	 * closes the dialog. A name matching none of them sends an empty mode value.
	 */
	public void actionPerformed(ActionEvent ae)
	{
		USBConfigHandler usbConfigHandler = null;
		USBConfig usbConfig = null;
		String modeValue = "";
		//Get the Current Value
		String mode = (String)ConfigureUSBScreen.s_ModeComboBox.getSelectedItem();

		//Assign Respective value
		if(mode.equalsIgnoreCase("Legacy"))
			modeValue = "1";
		if(mode.equalsIgnoreCase("WDM (Windows Device Model)"))
			modeValue = "2";
		if(mode.equalsIgnoreCase("CDC (Composite Device Class)"))
			modeValue = "3";
		
		//create the Business Object
		usbConfig = new USBConfig(modeValue);

		//Call Handler with parameter
		usbConfigHandler = new USBConfigHandler();
		usbConfigHandler.handleConfiguration("USB", usbConfig);

		//Dispose the window
        ConfigureUSBScreen.s_JDialog.dispose();
	}
}
