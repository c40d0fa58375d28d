/*
 * Validates the access PIN dialog when OK is pressed and passes the result to the PIN
 * configuration handler. Messages come from the screen's resource entries, with built-in English
 * text as a fallback. The new and reconfirm fields are checked only while the PIN checkbox is
 * ticked, but the current PIN is always checked. Each failure shows an error dialog under the
 * system look and feel. Only when every check passes is a FirstPIN built, handed to the handler,
 * and the dialog closed.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.FirstPIN;
import com.weldazo.cif.service.AccessPINConfigHandler;
import com.weldazo.cif.ui.ConfigureAccessPINScreen;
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

public class AccessPINOKListener implements ActionListener
{
  public void actionPerformed(ActionEvent ae)
  {
	  String currentPIN = "";
	  String newPIN = "";
	  String reconfirmPIN = "";
	  String status = "0";
	  String pinStatus = "";
	  Map mapping = null;
	  ScreenResourceManager srm = null;
	  String message1 = "";
	  String message2 = "";
	  String message3 = "";
	  String message4 = "";
	  // set the boolean value to true.
	  boolean validated = true;
	  FirstPIN firstPIN = null;
	  LookAndFeel oldLookAndFeel = null;
	  String errIconFilePath = "com/weldazo/startup/resource/images/Error.gif";
	  
	  // create the resource manager object to get the error messages.
	   try
	   {
		   // Only a FileNotFoundException switches to the built-in messages, and it replaces all
		   // four together, including the dialog title in message4.
		   srm = new ScreenResourceManager();
		   mapping = srm.getScreenElements("ConfigureAccessPINScreen");
		   message1 = (String)mapping.get("message1");
		   message2 = (String)mapping.get("message2");
		   message3 = (String)mapping.get("message3");
		   message4 = (String)mapping.get("message4");
	   }
	   catch(FileNotFoundException fnfe)
	   {
		   message1 = "Please enter current PIN before proceeding.";
		   message2 = "Either New PIN field or Reconfirm PIN field is blank.";
		   message3 = "New PIN must be same as Reconfirm PIN.";
		   message4 = "Error";
	   }

	  // now check the changed PIN fields.

          if(ConfigureAccessPINScreen.s_PINCheckBox.isSelected())
	  {
                char[] newpasswordChars = ConfigureAccessPINScreen.s_NewPasswordField.getPassword();
                newPIN = new String(newpasswordChars);
	
                char[] reconpasswordChars = ConfigureAccessPINScreen.s_ReconfirmPasswordField.getPassword();
                reconfirmPIN = new String(reconpasswordChars);
		
		// The blank test runs first, so a single click reports either the blank-field message or
		// the mismatch message, never both.
		if ((newPIN.equals("")) || (reconfirmPIN.equals("")))
		{
			 // set the boolean value.
			 validated = false;
			 // Saving the current look and feel before switching lets it be restored after the
			 // modal dialog returns, so only the error popup uses the native style.
			 oldLookAndFeel = UIManager.getLookAndFeel();
			 setNativeLookAndFeel();
			 //  display another error popup.
			 JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), 
			                               message2, message4, JOptionPane.ERROR_MESSAGE,
										   new ImageIcon(ClassLoader.getSystemClassLoader().getResource(errIconFilePath)));
			 setLookAndFeel(oldLookAndFeel);
		}
		else if (!(newPIN.equals(reconfirmPIN)))
		{
			 validated = false;
			 oldLookAndFeel = UIManager.getLookAndFeel();
			 setNativeLookAndFeel();
			 //  display another error popup.
			 JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), 
			                               message3, message4, JOptionPane.ERROR_MESSAGE,
										   new ImageIcon(ClassLoader.getSystemClassLoader().getResource(errIconFilePath)));
			 setLookAndFeel(oldLookAndFeel);
		}
      }

      // now check whether the current PIN field is left blank or not.
      char[] currpasswordChars = ConfigureAccessPINScreen.s_CurrentPasswordField.getPassword();
      currentPIN = new String(currpasswordChars);

      // This check runs even after a new-PIN error, so a click with every field empty shows two
      // dialogs in turn.
      if (currentPIN.equals(""))
      {
		  validated = false;
		  oldLookAndFeel = UIManager.getLookAndFeel();
          setNativeLookAndFeel();
          //  display another error popup.
          JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
                                        message1, message4, JOptionPane.ERROR_MESSAGE,
                                        new ImageIcon(ClassLoader.getSystemClassLoader().getResource(errIconFilePath)));
          setLookAndFeel(oldLookAndFeel);
	  }
	  
	  // now check whether the variable validated is true or not.
	  if (validated)
	  {
	      // The combo text is matched case-insensitively to a status code: "Off" gives "0", the
	      // once-per-power-on entry gives "1", and the once-per-handset entry gives "2". Any other
	      // text keeps the initial "0".
	      pinStatus = (String)ConfigureAccessPINScreen.s_PinEntryComboBox.getSelectedItem();
	      if (pinStatus.equalsIgnoreCase("Off"))
	      {
	          status = "0";
		  }
		  if (pinStatus.equalsIgnoreCase("On-enter once per UT power on"))
	      {
	          status = "1";
		  }
		  if (pinStatus.equalsIgnoreCase("On-enter once per handset"))
	      {
	          status = "2";
		  }
		  // When the checkbox is unticked, newPIN is still the empty string, so the handler
		  // receives only the status and current PIN.
		  firstPIN = new FirstPIN(status, currentPIN, newPIN);
		   //  Call the handler.
		  AccessPINConfigHandler accessPINConfigHandler = new AccessPINConfigHandler();
		  // The dialog is disposed only on this path, so after any validation error it stays open
		  // for the user to correct the entries.
		  accessPINConfigHandler.handleConfiguration("PIN", firstPIN);
		  // now close the dialog.
          ConfigureAccessPINScreen.s_JDialog.dispose();
	  }
  }

  // Set the look and feel that is passed as 
  // the lookAndFeel parameter.
  
  private void setLookAndFeel(LookAndFeel lookAndFeel)
  {
  	try
    {
 	  // Any failure to restore the look and feel is swallowed, so the listener carries on under
 	  // whichever look and feel is then active.
 	  UIManager.setLookAndFeel(lookAndFeel);
    }
    catch(Exception exception)
    {
    }  
  }
  
   //Set the native look and feel. 
 	 
  private void setNativeLookAndFeel()
  {
	try
	{
 		// If the system look and feel cannot be set, the error dialog is shown under the current
 		// one.
 		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	}
	catch(Exception exception)
	{
		// Ignore exception.
	}	
  }
  
}
