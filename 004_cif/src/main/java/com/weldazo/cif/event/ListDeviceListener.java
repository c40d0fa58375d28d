/*
 * Handles the list-devices button on the Bluetooth configuration screen. It disables that button,
 * asks DeviceDiscoveryConfigHandler to run "Discovery", then shows an information dialog. The
 * dialog text comes from the "ListDeviceScreen" resource, or from built-in English text when that
 * resource file is missing. The dialog is drawn in the system look and feel, and the previous look
 * and feel is put back after it closes.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.DeviceDiscoveryConfigHandler;
import com.weldazo.cif.ui.ConfigureBluetoothScreen;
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

public class ListDeviceListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		ScreenResourceManager resManager = new ScreenResourceManager();
		Map<String,String> map = null;
		String message = "";
		String message1 = "";
		try
		{
			map = ScreenResourceManager.getScreenElements("ListDeviceScreen");
			message = map.get("message");
		    message1 = map.get("message1");
		    
		}catch(FileNotFoundException fnfe)
		{
			message = "This operation may take some time.";
		    message1 = "Information";
		}  
	// Disabled before discovery is requested; this listener never turns it back on.
	ConfigureBluetoothScreen.s_ListJButton.setEnabled(false);
	
	DeviceDiscoveryConfigHandler ddch = new DeviceDiscoveryConfigHandler();
	ddch.handleConfiguration("Discovery", null);
		
	LookAndFeel oldLAF = UIManager.getLookAndFeel();
	setNativeLookAndFeel();

	JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), message, message1, JOptionPane.INFORMATION_MESSAGE, 
			new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif")));
	// showMessageDialog is modal, so this restore runs only after the user dismisses the dialog; a
	// failed switch is ignored and leaves the current look and feel in place.
	setLookAndFeel(oldLAF);
}


private void setLookAndFeel(LookAndFeel laf)
{
	try
	{
		UIManager.setLookAndFeel(laf);
	}
	catch(Exception e)
	{}// Just use default look and feel
}

private void setNativeLookAndFeel()
{
	try
	{
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	}
	catch(Exception e)
	{// Just use default look and feel
	}
}
}
