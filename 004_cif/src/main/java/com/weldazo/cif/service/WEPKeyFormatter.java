/*
 * Rebuilds the four WEP key panels of ConfigureWiFiScreen for a given key type and length. It
 * first strips every component except the first from each panel. It then adds either the ASCII
 * text fields or a block of hex fields to each panel. Every Swing change runs with the system look
 * and feel set, and the previous look and feel is restored afterwards.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.ui.ConfigureWiFiScreen;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * <p>
 * The service formats the look of ASCII/HEX password field  
 * </P>  
 *  
 * 
 */


public class WEPKeyFormatter {
	
	/**
	   * Formats the WEP key fields based on the key type and key length  
	   * 
	   * @param type key type, ASCII or HEX
	   * @param length key length, 64 or 128
	   * 
	   */  
	public static void formatKeyField(String type, String length) {
		
		JPanel[] kp = new JPanel[] {ConfigureWiFiScreen.s_WEPKeyPanel,ConfigureWiFiScreen.s_WEPKeyPanel1,ConfigureWiFiScreen.s_WEPKeyPanel2,ConfigureWiFiScreen.s_WEPKeyPanel3};
		JTextField[] tf = ConfigureWiFiScreen.s_ASCIIKeyTextFields;
		for(int k=0; k<kp.length; k++){
			Component[] components = kp[k].getComponents();
			try {			
				LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
				UIManager.setLookAndFeel(UIManager
						.getSystemLookAndFeelClassName());
				// Index 0 of each panel is kept. From index 1 on, components are cast to
				// JTextField, emptied and removed, so a non-text component stops clearing for that
				// panel in the empty catch.
				for (int i = 1; i < components.length; i++) {
					JTextField field = (JTextField) components[i];
					field.setText("");
					kp[k].remove(components[i]);
					kp[k].repaint();
				}

				UIManager.setLookAndFeel(lookAndFeel);
			} catch (Exception pnf) {
			}


		}
		if (type.equals("ASCII") && length.equals("64"))
		{
			try {			
				
				LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				
				for (int i =0; i < tf.length; i++)
				{
		         // ASCII field i goes into panel i, so every field is placed only when tf holds at
		         // most four. The length is 5 here for 64-bit keys and 13 below for 128-bit keys.
		         tf[i].setDocument(new LimitedLengthDocument(5));
		         kp[i].add(tf[i]);
		         kp[i].repaint();
		         
				}
		         UIManager.setLookAndFeel(lookAndFeel);
			} catch (Exception ex) {
			}
		}	
		if (type.equals("ASCII") && length.equals("128"))
		{
			try {
				
				LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
				UIManager.setLookAndFeel(UIManager
						.getSystemLookAndFeelClassName());
				for (int i = 0; i < tf.length; i++) {
					tf[i].setDocument(new LimitedLengthDocument(13));
					kp[i].add(tf[i]);
					kp[i].repaint();
				}
				UIManager.setLookAndFeel(lookAndFeel);
			} catch (Exception ex) {
			}
		}
		if (type.equals("HEX") && length.equals("64"))
		{
			// i starts at -9, jumps by 9 per panel and takes four +1 steps inside, so panel j gets
			// hexFields 13j to 13j+4. That gives 0–4, 13–17, 26–30 and 39–43.
			int i = -9;
			try {
				
				LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
				UIManager.setLookAndFeel(UIManager
						.getSystemLookAndFeelClassName());
				for (int j = 0; j < 4; j++) {
					i += 9;
					for (int k = 1; k <= 5; k++) {
						kp[j].add(ConfigureWiFiScreen.hexFields[i]);
						if(k==5)
							continue;
						i+=1;
					}
					kp[j].repaint();
				}
				UIManager.setLookAndFeel(lookAndFeel);
			} catch (Exception ex) {
			}
		}
		
		if (type.equals("HEX") && length.equals("128"))
		{			
			// i rises by one per field, so the panels get hexFields 0–12, 13–25, 26–38 and 39–51.
			// The array must hold at least 52 entries.
			int i = -1;
			try {
				
				LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
				UIManager.setLookAndFeel(
					UIManager.getSystemLookAndFeelClassName());
				for (int j = 0; j < 4; j++) {					
					for (int k = 1; k <= 13; k++) {
						i+=1;
						kp[j].add(ConfigureWiFiScreen.hexFields[i]);						
					}
					kp[j].repaint();
				}
				UIManager.setLookAndFeel(lookAndFeel);
			} catch (Exception ex) {
			}
		}
	}
	
}
