/*
 * Handles OK on the NAT configuration dialog. It turns the Ethernet radio-button choice into a
 * one-element list holding a NATMode for interface "eth", passes that list to NATConfigHandler
 * under "NAT", and closes the dialog through ConfigureNATScreen's static reference. The chosen
 * mode also sets the static NATConfigHandler.isModemFlag.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.NATMode;
import com.weldazo.cif.service.NATConfigHandler;
import com.weldazo.cif.ui.ConfigureNATScreen;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;

public class NATOKListener implements ActionListener
{
	public JDialog natScreenUIObject = null;
	
	public NATOKListener(JDialog natScreenObj)
	{
		natScreenUIObject = natScreenObj;
		
	}
	
	public void actionPerformed(ActionEvent ae)
	{
		
		// Defaults to "1" (NAT), so if neither radio button is selected the list still carries NAT
		// mode and isModemFlag is left unchanged.
		String ethStatus = "1";
		String ethInterfaceName = "";
		
		List natModes = new Vector(); 
		
		ScreenResourceManager resManager = new ScreenResourceManager();
		Map<String,String> map = null;
		String message1 = "";
		String message2 = "";
		try
		{
			map = ScreenResourceManager.getScreenElements("NATokScreen");
			message1 = map.get("message1");
		    message2 = map.get("message2");
		    
		}catch(FileNotFoundException fnfe)
		{
			message1 = "This change will take effect after next reboot. \nDo you want to reboot now?";
		    message2 = "Restart terminal";
		}        
	    
		// NAT Interface Details
		if(ConfigureNATScreen.s_EthNATRadioButton.isSelected())
		{
			ethStatus = "1";
			NATConfigHandler.isModemFlag = false;
		}
		// Checked after the NAT button, so this modem choice wins if both report selected, giving
		// status "0" and isModemFlag true.
		if(ConfigureNATScreen.s_EthModemRadioButton.isSelected())
		{
			ethStatus = "0";
			NATConfigHandler.isModemFlag = true;
		}
		
		
		
		ethInterfaceName = "eth";
		NATMode ethNATMode = new NATMode(ethInterfaceName, ethStatus);
		
		
		natModes.add(ethNATMode);
		
		
		// Hands the changed NAT details to the config handler
		NATConfigHandler NATConfigObject = new NATConfigHandler();
	    NATConfigObject.handleConfiguration("NAT",natModes);
			
	    ConfigureNATScreen.s_JDialog.dispose();
	}   
	
}
