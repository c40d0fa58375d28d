/*
 * Handles the OK press on the sleep mode dialog. It reads the idle time text and the power
 * selection from static fields of ConfigureSleepModeScreen and checks that the idle time is a
 * non-negative integer. On success it builds a SleepMode, passes it to SleepModeConfigHandler
 * under "SLEEP" and closes the dialog. Each failed check instead shows an error dialog in the
 * native look and feel and leaves the screen open so the user can correct the value.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.SleepMode;
import com.weldazo.cif.service.SleepModeConfigHandler;
import com.weldazo.cif.ui.ConfigureSleepModeScreen;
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

/**
 * This Class performs the Sleep Configuration.
 *
 */
public class SleepModeOKListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae) 
	{	
		/*Variables and Objects required*/
		String condition = "0";
		// The mode is fixed at "1" for every submission; only the idle time and the condition
		// vary.
		String mode = "1";
		String idleTime = "";
		String message1 = "";
		String message2 = "";
		String message3 = "";
		String powerCondition = "";
		Map mapping = null;
		ScreenResourceManager srm = null;
		// This starts true and any failed check clears it; only a true value reaches the handler
		// and closes the dialog.
		boolean validated = true;
		int time = 0;
		SleepMode sleepMode = null;
		SleepModeConfigHandler sleepModeConfigHandler = null;
		String errorIcon = "com/weldazo/startup/resource/images/Error.gif";
		
		//Getting the Screen Resources
		try
		{
			srm = new ScreenResourceManager();
			// The texts come from the screen resource file for this screen; message3 is used as
			// the title of every error dialog.
			mapping = srm.getScreenElements("ConfigureSleepModeScreen");
			message1 = (String)mapping.get("message1");
			message2 = (String)mapping.get("message2");
			message3 = (String)mapping.get("message3");
		}
		catch(FileNotFoundException fnfe)
		{
			// These built-in texts are used when the resource file is missing, so the error
			// dialogs still have a message and a title.
			message1 = "Please enter the value for idle time.";
		    message2 = "Enter a positive integer value.";
		    message3 = "Error";
		}
		
		//Get the IDLE Time Text
		idleTime = ConfigureSleepModeScreen.s_IdleTextField.getText();
		
		//validate
		if(idleTime.equals(""))
		{
			// The empty check runs before parsing so that a blank field shows message1 rather than
			// the format error message2.
			validated = false;
			LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
			// The current look and feel is saved first so it can be restored once the modal dialog
			// is closed.
			setNativeLookAndFeel();

			JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
					message1, message3,
					JOptionPane.ERROR_MESSAGE,
					new ImageIcon(ClassLoader.getSystemClassLoader().getResource(errorIcon)));

			setLookAndFeel(oldLookAndFeel);
		}
		//Parse the Text to Integer
		else
		{			
			try
			{
				// Non-digit or overflowing text, such as "12a" or "99999999999", throws
				// NumberFormatException and is reported with message2 below.
				time = Integer.parseInt(idleTime);
				// Zero passes this check, so "0" is accepted; only negative values such as "-5"
				// are rejected.
				if(time<0)
           		{
					validated = false;
					LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
					setNativeLookAndFeel();

					JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
							message2, message3,
							JOptionPane.ERROR_MESSAGE,
							new ImageIcon(ClassLoader.getSystemClassLoader().getResource(errorIcon)));

					setLookAndFeel(oldLookAndFeel);
           		}
			}
			catch(NumberFormatException nfe)
			{
				validated = false;
				LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
				setNativeLookAndFeel();

				JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
						message2, message3,
						JOptionPane.ERROR_MESSAGE,
						new ImageIcon(ClassLoader.getSystemClassLoader().getResource(errorIcon)));

				setLookAndFeel(oldLookAndFeel);
			}
		}
		//Check if everything is fine then proceed
		if(validated)
		{
			//Get the current selection
			powerCondition = (String)ConfigureSleepModeScreen.s_PowerComboBox.getSelectedItem();
	
			//Assign power conditions
			if(powerCondition.equalsIgnoreCase("Battery only"))
				condition = "0";
			// The three checks are independent, so a selection that matches none of them leaves
			// the condition at its default "0".
			if(powerCondition.equalsIgnoreCase("Battery or mains powered"))
				condition = "1";
			if(powerCondition.equalsIgnoreCase("Never sleep"))
				condition = "2";
	
			//Create the Business Object
			sleepMode = new SleepMode(mode, idleTime, condition);
	
			//Call the Handler with Parameter
			sleepModeConfigHandler = new SleepModeConfigHandler();
			// SleepMode holds the text as typed, not the parsed int, so "007" is sent as "007".
			sleepModeConfigHandler.handleConfiguration("SLEEP", sleepMode);
	
			//Dispose of the Window
            ConfigureSleepModeScreen.s_JDialog.dispose();
		}
	}
	
	/**
	 * Restores a saved look and feel; any exception from UIManager is swallowed, so whichever look
	 * is active stays in place.
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel) {
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception exception) {
		}
	}

	/**
	 * Switches to the platform look named by UIManager; if that fails, the dialog is shown in the
	 * current look.
	 */
	private void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception exception) {
		}
	}
}
