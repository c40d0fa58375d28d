/*
 * Switches the WEP key fields and WPA cipher fields of the new Wi-Fi screen between editable and
 * locked, according to the option string. The screen is fetched as a shared instance. Only the key
 * fields of the selected format, ASCII or hex, change, together with their default buttons.
 * Locking also disables the WPA2 AES panel and, when the wireless details hold a SEC_MODE entry,
 * reformats the key field for WPA-TKIP.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.NewWEPKeyFormatter;
import com.weldazo.cif.ui.ConfigureNewWiFiScreen;

import java.awt.Component;
import java.awt.SystemColor;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class NewWEPSecurityListener {

	/**
	 * An option other than enable or disable changes nothing.
	 */
	public void modifyWEPSecurity(String option) {
		
		ConfigureNewWiFiScreen newWiFiScreen = ConfigureNewWiFiScreen.getScreen();
		JTextField field = null;
		JTextField[] asciiTextFields = newWiFiScreen.getAsciiTextField();
		JPanel[] panels = new JPanel[4];
		JRadioButton[] defaultButtons = newWiFiScreen.getDefaultButtons();
		
		panels[0] = newWiFiScreen.getWEPPanel1();
		panels[1] = newWiFiScreen.getWEPPanel2();
		panels[2] = newWiFiScreen.getWEPPanel3();
		panels[3] = newWiFiScreen.getWEPPanel4();

		if(option.equalsIgnoreCase("enable")) {
			newWiFiScreen.getAESTextField().setEnabled(true);
			newWiFiScreen.getAESTextField().setEditable(true);
			newWiFiScreen.getTKIPTextField().setEnabled(true);
			newWiFiScreen.getTKIPTextField().setEditable(true);
			newWiFiScreen.getWPATextField().setEnabled(true);
			newWiFiScreen.getWPATextField().setEditable(true);
			newWiFiScreen.getWPA2TextField().setEnabled(true);
			newWiFiScreen.getWPA2TextField().setEditable(true);

			// Enable the passphrase and cipher labels.
			newWiFiScreen.getWPAPassphraseLabel().setEnabled(true);
			newWiFiScreen.getWPA2PassphraseLabel().setEnabled(true);
			newWiFiScreen.getTKIPLabel().setEnabled(true);
			newWiFiScreen.getAESLabel().setEnabled(true);	
			
			if(newWiFiScreen.isAsciiRBSelected()) {
				// defaultButtons is indexed with the same counter, so it needs at least as many
				// entries as the field array, and at least four for the hex branch.
				for(int i =0; i < asciiTextFields.length; i++){
					asciiTextFields[i].setEnabled(true);
					asciiTextFields[i].setBackground(SystemColor.white);
					asciiTextFields[i].setEditable(true);
					defaultButtons[i].setEnabled(true);
				}
			} else if(newWiFiScreen.isHexRBSelected()) {
				for(int i =0; i < panels.length; i++){
					Component[] component = panels[i].getComponents();
					// Index 0 of each hex panel is skipped, and every later component is cast to
					// JTextField, so any other component type there fails the cast.
					for(int j = 1; j < component.length; j++) {
						field = (JTextField) component[j];
						field.setEnabled(true);
						field.setEditable(true);
						field.setBackground(SystemColor.white);
					}
					defaultButtons[i].setEnabled(true);
				}
			}
			newWiFiScreen.selectStatusForAll(true);
		} else if(option.equalsIgnoreCase("disable")) {
			// Disable every component in the WPA2 AES panel.
		Map<String, String> WiFiList = CIFManager.getCIFManager().getWHLANDetails();
			Component[] wpa2AesComponents = newWiFiScreen.getWPA2AESPanel().getComponents();
			for(int i=0; i < wpa2AesComponents.length; i++) {
				wpa2AesComponents[i].setEnabled(false);
			}
			
			// These four fields become read-only but keep their enabled state, while the enable
			// path sets both enabled and editable.
			newWiFiScreen.getAESTextField().setEditable(false);
			newWiFiScreen.getTKIPTextField().setEditable(false);
			newWiFiScreen.getWPATextField().setEditable(false);
			newWiFiScreen.getWPA2TextField().setEditable(false);
			
			if(newWiFiScreen.isAsciiRBSelected()) {
				for(int i =0; i < asciiTextFields.length; i++){
					asciiTextFields[i].setEnabled(false);
					asciiTextFields[i].setEditable(false);
					// Locked fields take the control colour and unlocked ones white, so the
					// background shows each field's state.
					asciiTextFields[i].setBackground(SystemColor.control);
					defaultButtons[i].setEnabled(false);
				}
			} else if(newWiFiScreen.isHexRBSelected()) {
				for(int i =0; i < panels.length; i++){
					Component[] component = panels[i].getComponents();
					for(int j = 1; j < component.length; j++) {
						field = (JTextField) component[j];
						field.setEnabled(false);
						field.setEditable(false);
						field.setBackground(SystemColor.control);
					}
					defaultButtons[i].setEnabled(false);
				}
			}
			
			if(WiFiList.containsKey("SEC_MODE")) 
				NewWEPKeyFormatter.formatKeyField("WPA-TKIP");
			newWiFiScreen.selectStatusForAll(false);
		}
	}
}
