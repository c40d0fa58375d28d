/*
 * Keeps the access PIN screen's new and reconfirm PIN inputs in step with its checkbox by reading
 * and writing the screen's static components. Unchecking greys the inputs out and clears them;
 * checking enables them with a white background.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureAccessPINScreen;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JPanel;

public class AccessPINCheckBoxListener implements ItemListener
{
  public void itemStateChanged(ItemEvent e)
  {
	  Color color = new Color(255, 255, 255);
	  int state = e.getStateChange();
  	  if (state == ItemEvent.DESELECTED)
  	  {
  		  // The disabled password fields take the background of the panel holding the new-PIN
  		  // label, so they blend into the dialog instead of staying white.
  		  JPanel panel = (JPanel)ConfigureAccessPINScreen.s_NewLabel.getParent();
  		  Color color1 = panel.getBackground();
  		  ConfigureAccessPINScreen.s_NewLabel.setEnabled(false);
  		  ConfigureAccessPINScreen.s_ReconfirmLabel.setEnabled(false);
  		  ConfigureAccessPINScreen.s_NewPasswordField.setEnabled(false);
	      ConfigureAccessPINScreen.s_ReconfirmPasswordField.setEnabled(false);
	      ConfigureAccessPINScreen.s_NewPasswordField.setBackground(color1);
	      ConfigureAccessPINScreen.s_ReconfirmPasswordField.setBackground(color1);
	      // Clearing both fields means that re-checking the box starts from empty entries, never
	      // from a half-typed PIN.
	      ConfigureAccessPINScreen.s_NewPasswordField.setText("");
		  ConfigureAccessPINScreen.s_ReconfirmPasswordField.setText("");
      }
      if (state == ItemEvent.SELECTED)
      {
      	  ConfigureAccessPINScreen.s_NewLabel.setEnabled(true);
      	  ConfigureAccessPINScreen.s_ReconfirmLabel.setEnabled(true);
      	  ConfigureAccessPINScreen.s_NewPasswordField.setEnabled(true);
	      ConfigureAccessPINScreen.s_NewPasswordField.setBackground(color);
          ConfigureAccessPINScreen.s_ReconfirmPasswordField.setEnabled(true);
          ConfigureAccessPINScreen.s_ReconfirmPasswordField.setBackground(color);
      }
	}
}
