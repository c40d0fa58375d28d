/*
 * Enables or disables the Bluetooth settings inputs to match the enable and disable radio buttons
 * on the static Bluetooth screen. Enabled text and password fields get a white background, and
 * disabled ones take the background of the name field's parent panel. The list button follows
 * BluetoothConfigHandler.status rather than the radio choice: it is disabled when status is "0"
 * and enabled otherwise. Each block runs only when its own button is selected.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.BluetoothConfigHandler;
import com.weldazo.cif.ui.ConfigureBluetoothScreen;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public class BluetoothAccessListener implements ActionListener
{
  public void actionPerformed(ActionEvent ae)
  {     
  	  Color color = new Color(255, 255, 255);
  
      if(ConfigureBluetoothScreen.s_EnableRadioButton.isSelected())
      {
      	  ConfigureBluetoothScreen.s_BTNameJLabel.setEnabled(true);
      	  ConfigureBluetoothScreen.s_DisModeJLabel.setEnabled(true);
          ConfigureBluetoothScreen.s_SecModeJLabel.setEnabled(true);
      	  ConfigureBluetoothScreen.s_NameJTextField.setEnabled(true);
          
          // The same status test is repeated in both branches, so the list button's state does not
          // depend on which radio button was chosen.
          if (BluetoothConfigHandler.status.equals("0"))
	  	  {
	  	  	  ConfigureBluetoothScreen.s_ListJButton.setEnabled(false);
	  	  }
	  	  else
	  	  {
	  	  	  ConfigureBluetoothScreen.s_ListJButton.setEnabled(true);
	  	  }
      	  ConfigureBluetoothScreen.s_NameJTextField.setBackground(color);
	   	  ConfigureBluetoothScreen.s_EnableDisButton.setEnabled(true);
	      ConfigureBluetoothScreen.s_DisableDisButton.setEnabled(true);  		
	      
	      ConfigureBluetoothScreen.s_PasswordField.setEnabled(true);  
	      
	      // set the background of the password field to white.
	      ConfigureBluetoothScreen.s_PasswordField.setBackground(color);
      }
	  if(ConfigureBluetoothScreen.s_DisableRadioButton.isSelected())
      {
	      // The disabled name field uses the panel's colour, so greyed inputs match the
	      // surrounding dialog rather than staying white.
	      JPanel panel = (JPanel)ConfigureBluetoothScreen.s_NameJTextField.getParent();
	      Color color1 = panel.getBackground();
	      ConfigureBluetoothScreen.s_BTNameJLabel.setEnabled(false);
	   	  ConfigureBluetoothScreen.s_DisModeJLabel.setEnabled(false);
	      ConfigureBluetoothScreen.s_SecModeJLabel.setEnabled(false);
	      ConfigureBluetoothScreen.s_NameJTextField.setEnabled(false);
	      ConfigureBluetoothScreen.s_NameJTextField.setBackground(color1);
          
          if (BluetoothConfigHandler.status.equals("0"))
	  	  {
	  	  	  ConfigureBluetoothScreen.s_ListJButton.setEnabled(false);
	  	  }
	  	  else
	  	  {
	  	  	  ConfigureBluetoothScreen.s_ListJButton.setEnabled(true);
	  	  }

	      ConfigureBluetoothScreen.s_EnableDisButton.setEnabled(false);
	      ConfigureBluetoothScreen.s_DisableDisButton.setEnabled(false);
	      // Unlike the name field's state, the password text is left as it is when disabling, so
	      // re-enabling shows the earlier passkey again.
	      ConfigureBluetoothScreen.s_PasswordField.setEnabled(false);  
	      
	      // set the background of the password field to the panel background.
	      ConfigureBluetoothScreen.s_PasswordField.setBackground(color1);
      }  
  }
}
