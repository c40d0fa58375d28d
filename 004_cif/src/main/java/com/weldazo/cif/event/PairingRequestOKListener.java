/*
 * Handles OK on the pairing-request dialog, mirroring the pairing dialog's handler. It reads
 * PairingRequestScreen's passkey field and the address and service held in
 * PairingRequestDeviceHolder, and sends the Pairing to PairingRequestConfigHandler under "Pair".
 * An empty passkey shows an error dialog in the system look and feel and keeps the dialog open.
 * Any other passkey is quoted and sent with status "1", and the dialog is disposed.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.Pairing;
import com.weldazo.cif.configuration.PairingRequestDeviceHolder;
import com.weldazo.cif.service.PairingRequestConfigHandler;
import com.weldazo.cif.ui.PairingRequestScreen;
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

public class PairingRequestOKListener implements ActionListener
{
	public PairingRequestOKListener()
		{}
		
	public void actionPerformed(ActionEvent ae)
	{
		String address = "";
		String message1 = "";
		String message2 = "";
		String status = "1";
		Map<String,String> map = null;
		ScreenResourceManager resManager = null;
		boolean passkeyCorrect = true;
		Pairing pair = null;
	
		PairingRequestConfigHandler passkeyHandler = null;
	
	    try
		{

			resManager = new ScreenResourceManager();
			// Error texts are read from the same "PairingScreen" resource entries as the pairing
			// dialog; the English fallbacks apply only when that file cannot be found.
			map = ScreenResourceManager.getScreenElements("PairingScreen");
			message1 = map.get("message1");
			message2 = map.get("message2");
		}catch(FileNotFoundException fnfe)
		{
			message1 = "Passkey must be entered.";
		message2 = "Error";
		}

		char[] passkey1 = PairingRequestScreen.s_PasskeyField.getPassword();
		String passcode  = new String(passkey1);

		// A passkey made only of spaces is not empty here and is accepted as typed.
		if (passcode.equals(""))
		{
			passkeyCorrect=false;
			LookAndFeel oldLAF1 = UIManager.getLookAndFeel();
			setNativeLookAndFeel();
			JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),  message1, message2, JOptionPane.ERROR_MESSAGE, 
			new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif")));
			setLookAndFeel(oldLAF1);
		}

		if(passkeyCorrect)
		{
			address = PairingRequestDeviceHolder.getBTDeviceAddress();
		
			String serv = PairingRequestDeviceHolder.getService();
		
			// Wrapped in literal double quotes, so an address like 00:11:22:33:44:55 reaches the
			// handler as "00:11:22:33:44:55"; the passkey gets the same treatment.
			address = "\""+address+"\"";
		
			passcode = "\""+passcode+"\"";
		
			pair = new Pairing(address, status, passcode, serv);
		
			passkeyHandler = new PairingRequestConfigHandler();
			passkeyHandler.handleConfiguration("Pair",pair);
		
			PairingRequestScreen.s_JDialog.dispose();
		}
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
