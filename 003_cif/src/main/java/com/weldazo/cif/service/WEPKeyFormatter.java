/*
 * Rebuilds the four key panels of ConfigureWiFiScreen for a chosen WEP key type and length.
 * formatKeyField first strips every panel back to its first component, clearing each field it
 * removes. It then adds either one length-limited ASCII field or a run of hex fields to each
 * panel. Each step switches the global look and feel to the system one and restores it at the end
 * of the step. Exceptions are caught and ignored, so a failed step does not stop the later ones.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.ui.ConfigureWiFiScreen;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class WEPKeyFormatter {
	
	public static void formatKeyField(String type,String length)
	{
		JPanel[] panels = new JPanel[4];
		JTextField[] asciiKeyTextFields = ConfigureWiFiScreen.getScreen().getAsciiTextField();
		
		panels[0] = ConfigureWiFiScreen.getScreen().getPanel1();
		panels[1] = ConfigureWiFiScreen.getScreen().getPanel2();
		panels[2] = ConfigureWiFiScreen.getScreen().getPanel3();
		panels[3] = ConfigureWiFiScreen.getScreen().getPanel4();
		
		for (int i=0;i<panels.length;i++)
		{
			// getComponents returns a snapshot array, so removing from the panel in the loop does
			// not shift the indexes read. Components from index 1 on must be JTextFields, or the
			// cast throws and the rest of that panel stays as is.
			Component[] component = panels[i].getComponents();
			
			try
			{
				LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName()); 
				
				for (int j=1;j<component.length;j++)
				{
					JTextField hexKeyField = (JTextField)component[j];
					hexKeyField.setText("");

					panels[i].remove(component[j]);
					panels[i].repaint();
				}
				UIManager.setLookAndFeel(oldLookAndFeel);
			}
			catch (Exception e)
			{
			}
		}
		// A type and length pair that matches none of the four blocks leaves the panels cleared.
		if (type.equals("ASCII") && length.equals("64"))
		{	
			try
			{
				LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName()); 
				
				for (int i=0;i<asciiKeyTextFields.length;i++)
				{
					// Panel i gets ASCII field i, so at most four ASCII fields are used; 64-bit
					// keys allow 5 characters per field and 128-bit keys 13.
					asciiKeyTextFields[i].setDocument(new LimitedLengthDocument(5));

					panels[i].add(asciiKeyTextFields[i]);
					panels[i].repaint();
				}
				UIManager.setLookAndFeel(oldLookAndFeel);
			}
			catch (Exception e)
			{
			}
		}
		
		if (type.equals("ASCII") && length.equals("128"))
		{	
			try
			{
				LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				
				for (int i=0;i<asciiKeyTextFields.length;i++)
				{
					asciiKeyTextFields[i].setDocument(new LimitedLengthDocument(13));

					panels[i].add(asciiKeyTextFields[i]);
					panels[i].repaint();
				}
				UIManager.setLookAndFeel(oldLookAndFeel);
			}
			catch (Exception e)
			{
			}
		}
		
		JTextField[] hexFields = ConfigureWiFiScreen.getScreen().getHexFields();
		
		if (type.equals("HEX") && length.equals("64"))
		{
			// m picks five fields at the start of each panel's block of 13: 0-4, 13-17, 26-30 and
			// 39-43. This works because m ends each panel 4 past its start, and 9 more reaches the
			// next block.
			int m = -9;
			try
			{
				LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				
				for (int i=0;i<4;i++)
				{
					m = m + 9;
					
					for(int j=1;j<=5;j++)
					{
						panels[i].add(hexFields[m]);
						
						if (j != 5) { m++; }
					}
					panels[i].repaint();
				}
				UIManager.setLookAndFeel(oldLookAndFeel);
			}
			catch (Exception e)
			{
			}
		}
		
		if (type.equals("HEX") && length.equals("128"))
		{
			// Adds fields 0-12, 13-25, 26-38 and 39-51 to the four panels, so hexFields needs at
			// least 52 entries.
			int s = -1;
			try
			{
				LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				
				for (int i=0;i<4;i++)
				{
					for(int j=1;j<=13;j++)
					{
						s++;
						panels[i].add(hexFields[s]);
					}
					panels[i].repaint();
				}
				UIManager.setLookAndFeel(oldLookAndFeel);
			}
			catch (Exception e)
			{
			}
		}
	}
	
}
