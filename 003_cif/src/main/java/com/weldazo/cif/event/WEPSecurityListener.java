/*
 * Switches the WEP key inputs of the WiFi configuration screen between editable and greyed out.
 * modifyWEPSecurity reads the screen's shared static components. It then enables or disables one
 * set of key fields, chosen by whether the ASCII or the hex radio button is selected, together
 * with the default-key buttons. Finally it toggles the key labels and both format radio buttons
 * through selectStatusForAll.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureWiFiScreen;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class WEPSecurityListener
{

	public void modifyWEPSecurity(String action)
	{
		// White is restored as the background of fields that become editable.
		Color bgColor = new Color(255,255,255);
		JPanel panel 		= null;
		Color bgColorPl		= null;
		JTextField textField = null;
		JTextField[] asciiTextField = null;
		JPanel[] keyPanels = new JPanel[4];
		JRadioButton[] defaultButtons = null;
		
		// These are all static fields of ConfigureWiFiScreen, so the screen must have built them
		// before this is called. defaultButtons is indexed in step with both the ASCII fields and
		// the four key panels, so it must be at least as long as each.
		asciiTextField = ConfigureWiFiScreen.s_ASCIIKeyTextFields;
		keyPanels[0] = ConfigureWiFiScreen.s_WEPKeyPanel;
		keyPanels[1] = ConfigureWiFiScreen.s_WEPKeyPanel1;
		keyPanels[2] = ConfigureWiFiScreen.s_WEPKeyPanel2;
		keyPanels[3] = ConfigureWiFiScreen.s_WEPKeyPanel3;
		defaultButtons = ConfigureWiFiScreen.defaultButtons;
		// The action is matched ignoring case, and any text other than enable or disable changes
		// nothing. If neither format button is selected, only the labels and format buttons are
		// toggled.
		if ( action.equalsIgnoreCase("enable") )
		{
			if ( ConfigureWiFiScreen.s_asciiRadioButton.isSelected() )
			{
				for (int j=0; j < asciiTextField.length; j++)
				{
					asciiTextField[j].setEnabled(true);
					asciiTextField[j].setBackground(bgColor);
					defaultButtons[j].setEnabled(true);
				}
			}
			else if( ConfigureWiFiScreen.s_hexRadioButton.isSelected() )
			{
				for (int i=0; i < keyPanels.length; i++)
				{
					Component components[] = keyPanels[i].getComponents();

					// Component 0 of each key panel is skipped, and every later component is cast
					// to JTextField.
					for ( int k = 1; k < components.length; k++)
					{
						textField = (JTextField) components[k];
						textField.setEnabled(true);
						textField.setBackground(bgColor);
					}
					defaultButtons[i].setEnabled(true);
				}
			} 
		
			selectStatusForAll(true);
				
		}
		
		if ( action.equalsIgnoreCase("disable") )
		{
			if ( ConfigureWiFiScreen.s_asciiRadioButton.isSelected() )
			{
				
				// Disabled fields take the first key panel's background, so they blend into the
				// panel instead of staying white.
				bgColorPl = keyPanels[0].getBackground();
				
				for (int j=0; j < asciiTextField.length; j++)
				{
					asciiTextField[j].setEnabled(false);
					asciiTextField[j].setBackground(bgColorPl);
					defaultButtons[j].setEnabled(false);
				}
				
			}
			else if ( ConfigureWiFiScreen.s_hexRadioButton.isSelected() )
			{
				bgColorPl = keyPanels[0].getBackground();
						for (int i=0; i < keyPanels.length; i++)
				{
						Component components[] = keyPanels[i].getComponents();

						for ( int k = 1; k < components.length; k++)
						{
								textField = (JTextField) components[k];
								textField.setEnabled(false);
								textField.setBackground(bgColorPl);
								
						}
						defaultButtons[i].setEnabled(false);
				}
			}
			
			selectStatusForAll(false);
		}
	}
	
	/**
	 * Enables or disables the key entry labels and the hex/ASCII choice of the WiFi screen.
	 */
	private void selectStatusForAll(boolean status)
	{
		ConfigureWiFiScreen.s_keyEnteringLabel.setEnabled(status);
		ConfigureWiFiScreen.s_wepKeyLabel.setEnabled(status);
		ConfigureWiFiScreen.s_wepKeyLabel1.setEnabled(status);
		ConfigureWiFiScreen.s_wepKeyLabel2.setEnabled(status);
		ConfigureWiFiScreen.s_wepKeyLabel3.setEnabled(status);
		ConfigureWiFiScreen.s_hexRadioButton.setEnabled(status);
		ConfigureWiFiScreen.s_asciiRadioButton.setEnabled(status);
	}
}
