/*
 * Handles OK on the reset dialog. It reads the phone lock code and, when the code is empty, shows
 * an error dialog in the system look and feel and keeps the dialog open. Otherwise it passes the
 * code to ResetUTConfigHandler under "ResetUT" and closes the dialog. Error texts come from the
 * "ResetUTScreen" resource, with English fallbacks when that file is missing.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.ResetUTConfigHandler;
import com.weldazo.cif.ui.ResetUTScreen;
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

public class ResetUTOKListener implements ActionListener
{
	public ResetUTOKListener()
		{}
		
	public void actionPerformed(ActionEvent ae)
	{
		
		String code = "";
		String message1 = "";
		String message2 = "";
		boolean codeCorrect = true;
		Map<String,String> map = null;
		ResetUTConfigHandler resetUTConfigHandler = null;
		
		// Trimmed before the emptiness check and before sending, so a code of only spaces is
		// rejected and " 1234 " is sent as "1234".
		code = ResetUTScreen.s_PhoneLockCodeField.getText().trim();
	
	    try
		{
			ScreenResourceManager resManager = new ScreenResourceManager();
			map = ScreenResourceManager.getScreenElements("ResetUTScreen");
			message1 = map.get("message1");
			message2 = map.get("message2");
		}catch(FileNotFoundException fnfe)
		{
			message1 = "Phone Lock Code must be entered.";
		    message2 = "Error";
		}
	
		if(code.equals(""))
		{
			codeCorrect=false;
			LookAndFeel oldLAF1 = UIManager.getLookAndFeel();
			setNativeLookAndFeel();
			JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),  message1, message2, JOptionPane.ERROR_MESSAGE, 
			new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif")));
			// The dialog is modal, so the earlier look and feel is restored only after the user
			// closes it; failures in either switch are ignored.
			setLookAndFeel(oldLAF1);
		}
	
		if(codeCorrect)
		{
			
			resetUTConfigHandler = new ResetUTConfigHandler();
			resetUTConfigHandler.handleConfiguration("ResetUT",code);
			
			ResetUTScreen.s_JDialog.dispose();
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
