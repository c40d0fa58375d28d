/*
 * Handles OK on the Reset UT screen. It reads the phone lock code, and if the code is empty it
 * shows an error dialog under the system look and feel, then restores the previous look and feel.
 * Otherwise it passes the code to CIFManager, sends the reset command and closes the screen.
 * Message texts come from the ResetUTScreen resources, with built-in English text used if those
 * resources are missing.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ResetUTScreen;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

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
	public void actionPerformed(ActionEvent ae)
	{
		String code = "";
		String message1 = "";
		String message2 = "";
		boolean validated = true;
		Map mapping = null;
		
		code = ResetUTScreen.getScreen().getPhoneLockCode();
		
		try
		{
			// If the resource file is not found, the English fallback texts below are used
			// instead.
			mapping = ScreenResourceManager.getScreenElements("ResetUTScreen");
			message1 = (String)mapping.get("message1");
			message2 = (String)mapping.get("message2");
		}
		catch (FileNotFoundException fnfe)
		{
			message1 = "Phone Lock Code must be entered.";
			message2 = "Error";
		}
		
		// Only an exactly empty code is rejected; the code is not trimmed first.
		if(code.equals(""))
		{
			validated = false;
			// The current look and feel is saved so it can be restored once the modal error dialog
			// returns.
			LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
			setNativeLookAndFeel();
			JOptionDialog.showMessageDialog(
					LaunchPadUI.getLaunchPadUI().getMainFrame(),
					message1,
					message2,
					JOptionPane.ERROR_MESSAGE,
					new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif")));
			setLookAndFeel(oldLookAndFeel);
		}
		
		if(validated)
		{
			// The code must be set as input data before sendResetCommand, and the screen is closed
			// only after the send.
			CIFManager.getCIFManager().setInputData(code);
			CIFManager.getCIFManager().sendResetCommand();
			ResetUTScreen.getScreen().disposeDialog();
		}
	}
	
	/**
	 * Sets to look and feel.
	 * @param lookAndFeel
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel)
	{
		try
		{
			// Any failure is ignored, which leaves whatever look and feel is currently set.
			UIManager.setLookAndFeel(lookAndFeel);
		}
		catch(Exception error)
		{
			// Exceptions can be left here
		}
	}

	/**
	 * Sets to the system look and feel.
	 */
	private void setNativeLookAndFeel()
	{
		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception error)
		{
			// Exceptions can be left here
		}
	}
}
