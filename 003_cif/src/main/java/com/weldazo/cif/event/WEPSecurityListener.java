package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureWiFiScreen;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class WEPSecurityListener
{

	/**
	 * Enables or disables the WEP key inputs for whichever format, ASCII or hex, is selected. Any
	 * action other than "enable" or "disable" changes nothing.
	 */
	public void modifyWEPSecurity(String action)
	{
		Color bgColor = new Color(255,255,255);
		JPanel panel 		= null;
		Color bgColorPl		= null;
		JTextField textField = null;
		JTextField[] asciiTextField = null;
		JPanel[] keyPanels = new JPanel[4];
		JRadioButton[] defaultButtons = null;
		
		asciiTextField = ConfigureWiFiScreen.getScreen().getAsciiTextField();
		keyPanels[0] = ConfigureWiFiScreen.getScreen().getPanel1();
		keyPanels[1] = ConfigureWiFiScreen.getScreen().getPanel2();
		keyPanels[2] = ConfigureWiFiScreen.getScreen().getPanel3();
		keyPanels[3] = ConfigureWiFiScreen.getScreen().getPanel4();
		defaultButtons = ConfigureWiFiScreen.getScreen().getDefaultButtons();
		if ( action.equalsIgnoreCase("enable") )
		{
			if ( ConfigureWiFiScreen.getScreen().isAsciiRBSelected() )
			{
				for (int j=0; j < asciiTextField.length; j++)
				{
					asciiTextField[j].setEnabled(true);
					asciiTextField[j].setBackground(bgColor);
					// defaultButtons is indexed alongside the ASCII fields, so it needs at least
					// as many entries.
					defaultButtons[j].setEnabled(true);
				}
			}
			else if( ConfigureWiFiScreen.getScreen().isHexRBSelected() )
			{
				for (int i=0; i < keyPanels.length; i++)
				{
					Component components[] = keyPanels[i].getComponents();

					// Component 0 of each key panel is skipped. Every later component must be a
					// JTextField or the cast throws.
					for ( int k = 1; k < components.length; k++)
					{
						textField = (JTextField) components[k];
						textField.setEnabled(true);
						textField.setBackground(bgColor);
					}
					defaultButtons[i].setEnabled(true);
				}
			} 
		
			ConfigureWiFiScreen.getScreen().selectStatusForAll(true);
				
		}
		
		if ( action.equalsIgnoreCase("disable") )
		{
			if ( ConfigureWiFiScreen.getScreen().isAsciiRBSelected() )
			{
				
				// Disabled fields take the first key panel's background so they blend into the
				// panel.
				bgColorPl = keyPanels[0].getBackground();
				
				for (int j=0; j < asciiTextField.length; j++)
				{
					asciiTextField[j].setEnabled(false);
					asciiTextField[j].setBackground(bgColorPl);
					defaultButtons[j].setEnabled(false);
				}
				
			}
			else if ( ConfigureWiFiScreen.getScreen().isHexRBSelected() )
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
			
			ConfigureWiFiScreen.getScreen().selectStatusForAll(false);
		}
	}
	
}
