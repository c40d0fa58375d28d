package com.weldazo.cif.service;

import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.ui.ConfigureNewWiFiScreen;

import java.awt.Component;
import java.awt.SystemColor;

import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * Rebuilds the security area of the shared ConfigureNewWiFiScreen, either for WEP keys in a given
 * format and size or for one of the WPA panels.
 */
public class NewWEPKeyFormatter {

	/**
	 * ASCIIorHex must be "ASCII" or "HEX" and choice "WEP-64" or "WEP-128". Both must be non-null
	 * because equals is called on them. Any other pair strips the key fields and adds none back.
	 */
	public static void formatKeyField(String ASCIIorHex, String choice) {
		// this is the object for ConfigureNewWiFiScreen
		ConfigureNewWiFiScreen newWiFiScreen = ConfigureNewWiFiScreen
				.getScreen();
		// declaration for all objects to remove if it is necessary
		JPanel securityPanel = newWiFiScreen.getSecurityPanel();
		// String for all hex64
		String[] hex64Array = newWiFiScreen.getHEX64Array();
		// String for all hex128
		String[] hex128Array = newWiFiScreen.getHEX128Array();
		String ascii64WepKey = newWiFiScreen.getAscii64WepKey();
		String ascii128WepKey = newWiFiScreen.getAscii128WepKey();
		// remove the panel from the other security types
		securityPanel.remove(newWiFiScreen.getWPATKIPPanel());
		// The WPA panels come out first so that only the WEP controls remain in the security
		// panel.
		securityPanel.remove(newWiFiScreen.getWPA2AESPanel());
		securityPanel.repaint();
		
		//add the ascii or hex selections
		securityPanel.add(newWiFiScreen.getKeyEnterLabel());
		securityPanel.add(newWiFiScreen.getHexRadioButton());
		securityPanel.add(newWiFiScreen.getASCIIRadioButton());
		
		//add the panel for all the wep keys
		JPanel [] panels = new JPanel[4];
		panels[0] = newWiFiScreen.getWEPPanel1();
		panels[1] = newWiFiScreen.getWEPPanel2();
		panels[2] = newWiFiScreen.getWEPPanel3();
		panels[3] = newWiFiScreen.getWEPPanel4();
		// Container.add moves a child that is already present to the end instead of adding a copy,
		// so calling this method again does not stack duplicates.
		securityPanel.add(panels[0]);
		securityPanel.add(panels[1]);
		securityPanel.add(panels[2]);
		securityPanel.add(panels[3]);
		
		//add the default key selections
		JPanel [] defaultPanel = new JPanel [4];
		defaultPanel[0] = newWiFiScreen.getDefaultPanel1();
		defaultPanel[1] = newWiFiScreen.getDefaultPanel2();
		defaultPanel[2] = newWiFiScreen.getDefaultPanel3();
		defaultPanel[3] = newWiFiScreen.getDefaultPanel4();
		securityPanel.add(defaultPanel[0]);
		securityPanel.add(defaultPanel[1]);
		securityPanel.add(defaultPanel[2]);
		securityPanel.add(defaultPanel[3]);
		
		//define and construct
		Component [] component = null;
		JTextField [] asciiTexts = null;
		
		//collect the 4 wep panels again
		panels = new JPanel[4];
		panels[0] = newWiFiScreen.getWEPPanel1();
		panels[1] = newWiFiScreen.getWEPPanel2();
		panels[2] = newWiFiScreen.getWEPPanel3();
		panels[3] = newWiFiScreen.getWEPPanel4();
		
		//remove all the key fields and repaint the panels
		for (int i = 0; i < panels.length; i++) {
			// Child 0 of each panel is kept. Every later child is cast to JTextField, so a child
			// of any other type throws and the catch skips the rest of that panel.
			component = panels[i].getComponents();
			try{
				//getting the look and feel
				LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
				// The system look and feel is installed only while fields are changed. It is
				// restored on the last line of the try, so an exception before that line leaves it
				// installed.
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				//remove the key text fields, keeping the first component
				for (int j=1; j<component.length; j++) {
					JTextField field = (JTextField) component[j];	
					panels[i].remove(field);
					panels[i].repaint();
				}			
				//go back to old look and feel
				UIManager.setLookAndFeel(oldLookAndFeel);
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}	
			
		//check for expected ascii64
		if (ASCIIorHex.equals("ASCII") && choice.equals("WEP-64")){
			try{
				//getting the look and feel
				LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());									
				//enable the field to be accepted maximum 5 characters for each keys
				asciiTexts = newWiFiScreen.getAsciiTextField();
				JRadioButton[] radioButton = newWiFiScreen.getDefaultButtons();
				for (int i = 0; i < asciiTexts.length; i++) {
					component = panels[i].getComponents();
					// 5 ASCII characters are 5 × 8 = 40 key bits for WEP-64. The 128 branch allows
					// 13 characters, which is 104 bits.
					asciiTexts[i].setDocument(new LimitedLengthDocument(5));					
					// Only key 1 stays editable and receives the stored key. Keys 2–4 are disabled
					// and greyed, and key 1's default button is forced on.
					if (i != 0) {
						asciiTexts[i].setEditable(false);
						asciiTexts[i].setEnabled(false);
						radioButton[i].setEnabled(false);
						radioButton[0].setSelected(true);
						asciiTexts[i].setBackground(SystemColor.control);
					} else {
						asciiTexts[i].setText(ascii64WepKey);
					}					
					panels[i].add(asciiTexts[i]);
					panels[i].repaint();
				}	
				
				//go back to old look and feel
				UIManager.setLookAndFeel(oldLookAndFeel);
			}
			catch(Exception e){
				e.printStackTrace();
			}
		
		} else if (ASCIIorHex.equals("ASCII") && choice.equals("WEP-128")){
			try{
				//getting the look and feel
				LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());								
				//enable the field to be accepted maximum 13 characters for each keys
				asciiTexts = newWiFiScreen.getAsciiTextField();
				JRadioButton[] radioButton = newWiFiScreen.getDefaultButtons();
				for (int i = 0; i < asciiTexts.length; i++) {
					component = panels[i].getComponents();
					asciiTexts[i].setDocument(new LimitedLengthDocument(13));	
					if (i != 0) {
						asciiTexts[i].setEnabled(false);
						asciiTexts[i].setEditable(false);
						radioButton[i].setEnabled(false);
						radioButton[0].setSelected(true);
						asciiTexts[i].setBackground(SystemColor.control);
					} else {
						asciiTexts[i].setText(ascii128WepKey);
					}
					
					panels[i].add(asciiTexts[i]);
					panels[i].repaint();
				}	
				
				//go back to old look and feel
				UIManager.setLookAndFeel(oldLookAndFeel);
			}
			catch(Exception e){
				e.printStackTrace();
			}
		//check for the expected hex64
		} else if (ASCIIorHex.equals("HEX") && choice.equals("WEP-64")) {
			//put all the hex field
			JTextField [] textfield = newWiFiScreen.getHexFields();
			JRadioButton[] radioButton = newWiFiScreen.getDefaultButtons();
			
			// k starts at -9 so the first +9 gives 0. Each panel then advances k four times,
			// giving indices 0–4, 13–17, 26–30 and 39–43. This is a stride of 13, matching the
			// WEP-128 layout, so the hex field array needs at least 44 entries.
			int k = -9;
			try{
				//getting the look and feel
				LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				for (int i = 0; i < panels.length; i++) {
					component = panels[i].getComponents();							
					component[0].setEnabled(true);
					k = k + 9;
					
					//add all hex field
					for (int j = 1; j <= 5; j++) {
						if (i != 0){					
							// 2 hex digits make one byte. Five bytes give 40 bits for WEP-64 and
							// thirteen give 104 bits for WEP-128.
							textfield[k].setDocument(new LimitedLengthDocument(2));					
							textfield[k].setEditable(false);
							textfield[k].setEnabled(false);
							textfield[k].setBackground(SystemColor.control);
							panels[i].add(textfield[k]);
							if (j!=5){
								k = k + 1;
							}
							radioButton[i].setEnabled(false);
						} else {
							textfield[k].setDocument(new LimitedLengthDocument(2));
							// hex64Array must hold at least 5 entries, one per byte of key 1.
							textfield[k].setText(hex64Array[j-1]);
							textfield[k].setEditable(true);
							textfield[k].setEnabled(true);
							textfield[k].setBackground(SystemColor.white);
							panels[i].add(textfield[k]);
							if (j!=5){
								k = k + 1;
							}
							radioButton[i].setEnabled(true);
						}			
					}
					panels[i].repaint();
				}	
				
				//go back to old look and feel
				UIManager.setLookAndFeel(oldLookAndFeel);
			}
			catch(Exception e){
				e.printStackTrace();
			}
		} else if (ASCIIorHex.equals("HEX") && choice.equals("WEP-128")) {
			//put all the hex field
			JTextField [] textfield = newWiFiScreen.getHexFields();
			
			// l is incremented before use, so the panels take indices 0–12, 13–25, 26–38 and
			// 39–51. The hex field array must hold 52 entries, and hex128Array at least 13.
			int l = -1;
			try{
				//getting the look and feel
				LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				JRadioButton[] radioButton = newWiFiScreen.getDefaultButtons();
				for (int i = 0; i < panels.length; i++) {
					component = panels[i].getComponents();
					//add all hex field
					for (int j = 1; j <= 13; j++) {
						l = l + 1;
						textfield[l].setDocument(new LimitedLengthDocument(2));
						if (i != 0){					
							textfield[l].setEditable(false);
							textfield[l].setEnabled(false);
							textfield[l].setBackground(SystemColor.control);
							radioButton[i].setEnabled(false);
							radioButton[0].setSelected(true);
						} else {
							textfield[l].setText(hex128Array[j-1]);
						}
						
						panels[i].add(textfield[l]);
					}
					panels[i].repaint();
				}	
				
				//go back to old look and feel
				UIManager.setLookAndFeel(oldLookAndFeel);
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
		
	}
	
	/**
	 * Overload for WPA. The security type "WPA-TKIP" or "WPA2-AES" adds that panel, and any other
	 * value leaves neither WEP nor WPA controls shown.
	 */
	public static void formatKeyField(String securityType) {
			ConfigureNewWiFiScreen newWiFiScreen = ConfigureNewWiFiScreen
					.getScreen();
			// declaration for all objects to remove if it is necessary
			JPanel securityPanel = ConfigureNewWiFiScreen.getScreen().getSecurityPanel();	
			
			JPanel [] panels = new JPanel[4];
			panels[0] = newWiFiScreen.getWEPPanel1();
			panels[1] = newWiFiScreen.getWEPPanel2();
			panels[2] = newWiFiScreen.getWEPPanel3();
			panels[3] = newWiFiScreen.getWEPPanel4();
			
			JPanel [] defaultPanel = new JPanel [4];
			defaultPanel[0] = newWiFiScreen.getDefaultPanel1();
			defaultPanel[1] = newWiFiScreen.getDefaultPanel2();
			defaultPanel[2] = newWiFiScreen.getDefaultPanel3();
			defaultPanel[3] = newWiFiScreen.getDefaultPanel4();
			
			//remove the panel from the other security types
			securityPanel.remove(newWiFiScreen.getKeyEnterLabel());
			// Container.remove does nothing for a component that is not a child, so these calls
			// are harmless when the WEP controls were never added.
			securityPanel.remove(newWiFiScreen.getHexRadioButton());
			securityPanel.remove(newWiFiScreen.getASCIIRadioButton());
			securityPanel.remove(panels[0]);
			securityPanel.remove(panels[1]);
			securityPanel.remove(panels[2]);
			securityPanel.remove(panels[3]);
			securityPanel.remove(defaultPanel[0]);
			securityPanel.remove(defaultPanel[1]);
			securityPanel.remove(defaultPanel[2]);
			securityPanel.remove(defaultPanel[3]);
			securityPanel.repaint();
				
			//check for WPA-TKIP			
			if (securityType.equals("WPA-TKIP")){
				// The other WPA panel is removed so that only one is ever shown.
				securityPanel.remove(newWiFiScreen.getWPA2AESPanel());
				securityPanel.add(newWiFiScreen.getWPATKIPPanel());
			//check for WPA2-AES
			} else if (securityType.equals("WPA2-AES")){
				securityPanel.remove(newWiFiScreen.getWPATKIPPanel());
				securityPanel.add(newWiFiScreen.getWPA2AESPanel());
			}
			
			securityPanel.repaint();		
		}
	


}
