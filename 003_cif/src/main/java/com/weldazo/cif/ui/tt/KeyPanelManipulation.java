/*
 * Fills a WiFiSettingScreen's key panel with key-entry fields chosen by the encryption type and by
 * whether hex or ASCII is selected. The constructor reads the encryption type once; setPanel then
 * picks a layout. For hex, initialiseText creates the fields, setTextBoxes positions them in rows,
 * and addTextBoxes clears the panel and adds them, so the three run in that order. For ASCII, one
 * field is built directly. Typing or caret movement marks the parent's data as not sent.
 */
package com.weldazo.cif.ui.tt;

import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.event.WiFiConfigOKListener;
import com.weldazo.cif.ui.ConfigureWiFiScreen;

import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class KeyPanelManipulation {

	WiFiSettingScreen m_parent;
	int n_button = 0, x = 0, m = 0;
	String m_strEncrypt = "";
	TextFieldKeyAdapter keyListener;
	/**
	 * 52 slots, though hex layouts here fill at most 32.
	 */
	JTextField[] m_hexFields = new JTextField[52];

	public KeyPanelManipulation(WiFiSettingScreen parent){
		m_parent = parent;
		// setPanel uses this captured value, not the combo's later selection.
		m_strEncrypt = (String)m_parent.m_encryCombo.getSelectedItem();

		if (m_strEncrypt == null){
			m_strEncrypt = "";
		}
	}
	
	public void setPanel(){

		if (m_parent.m_hexRadio.isSelected()){   // Setting Hex Panel

			// With no encryption, one wide disabled field is shown.
			if (m_strEncrypt.equalsIgnoreCase("none")){
		
				m_hexFields[0] = new JTextField();
				m_hexFields[0].setBounds(2, 5, 120, 20);
				m_hexFields[0].setEnabled(false);
				addTextBoxes(1);

			}

			else if (m_strEncrypt.equalsIgnoreCase("wep40")){

				// first add 5 text fields

				initialiseText(5);
				// Five 30-pixel fields on one row at y 2, stepping 31 pixels: x = 2, 33, 64, 95,
				// 126.
				setTextBoxes(5, 2, 2, 0);
				addTextBoxes(5);
				
			}

			else if (m_strEncrypt.equalsIgnoreCase("wep104")){

				initialiseText(13);
				setTextBoxes(13, 0, 2, 0);
				addTextBoxes(13);

			}

			else if (m_strEncrypt.equalsIgnoreCase("wpa-tkip")){
				// Four rows of eight fields at y 2, 25, 48, 71, filling slots 0–7, 8–15, 16–23 and
				// 24–31.
				initialiseText(32);
				setTextBoxes(8, 0, 2, 0);
				setTextBoxes(8, 0, 25, 8);
				setTextBoxes(8, 0, 48, 16);
				setTextBoxes(8, 0, 71, 24);
				addTextBoxes(32);
				
			}
			else if (m_strEncrypt.equalsIgnoreCase("wpa2-aes")){
				initialiseText(32);
				setTextBoxes(8, 0, 2, 0);
				setTextBoxes(8, 0, 25, 8);
				setTextBoxes(8, 0, 48, 16);
				setTextBoxes(8, 0, 71, 24);
				addTextBoxes(32);
			}
		}
		else if (m_parent.m_asciiRadio.isSelected()){   // Setting ASCII Panel

			// The ASCII branch clears the panel itself because it does not go through
			// addTextBoxes.
			m_parent.m_keyPanel.removeAll();

			m_hexFields[0] = new JTextField();

			if (m_strEncrypt.equalsIgnoreCase("none")){
			
				m_hexFields[0].setBounds(2, 5, 120, 20);
				m_hexFields[0].setEnabled(false);
				
			}

			else if (m_strEncrypt.equalsIgnoreCase("wep40")){
			
				m_hexFields[0].setBounds(2, 5, 120, 20);
				m_hexFields[0].setDocument(new LimitedLengthDocument(5));
				
			}

			else if (m_strEncrypt.equalsIgnoreCase("wep104")){
			
				m_hexFields[0].setBounds(2, 5, 120, 20);
				m_hexFields[0].setDocument(new LimitedLengthDocument(13));
				
			}

			else if (m_strEncrypt.equalsIgnoreCase("wpa-tkip")){
			
				m_hexFields[0].setBounds(2, 5, 200, 20);
				m_hexFields[0].setDocument(new LimitedLengthDocument(32));
				
			}

			else if (m_strEncrypt.equalsIgnoreCase("wpa2-aes")){

				m_hexFields[0].setBounds(2, 5, 200, 20);
				m_hexFields[0].setDocument(new LimitedLengthDocument(32));
				
			}

			// Any caret movement in the single field marks the data as not sent.
			m_hexFields[0].addCaretListener(new CaretListener(){

				public void caretUpdate(CaretEvent e) {
					m_parent.setDataSend(false);
				}

			});

			keyListener = new TextFieldKeyAdapter(m_parent);
			m_parent.m_keyPanel.add(m_hexFields[0]);
			m_hexFields[0].addKeyListener(keyListener);

			m_parent.m_keyPanel.repaint();
		}

	}

	/**
	 * Each field gets a LimitedLengthDocument built with 2; its listener re-enables Apply once
	 * after commands were sent, then clears the flag so later caret moves do nothing.
	 */
	public void initialiseText(int buttons){
		for (int i = 0; i < buttons; i++){
			m_hexFields[i] = new JTextField();
			m_hexFields[i].setDocument(new LimitedLengthDocument(2));

			m_hexFields[i].addCaretListener(new CaretListener(){

				public void caretUpdate(CaretEvent e) {
					if (WiFiConfigOKListener.areCommandsSent){

						ConfigureWiFiScreen.m_ApplyButton.setEnabled(true);
						WiFiConfigOKListener.areCommandsSent = false;

					}
				}

			});
		}
	}

	/**
	 * Lays out fields from slot startValue in a row from (x, y), 30x20 each and 31 pixels apart;
	 * the slots must already be created by initialiseText.
	 */
	public void setTextBoxes(int buttons, int x, int y, int startValue){
		int x1 = x;
		int y1 = y;
		int m1 = startValue;
		int p = 0;

		while (p < buttons){

			m_hexFields[m1].setBounds(x1, y1, 30, 20);
			m_hexFields[m1].addCaretListener(new CaretListener(){

				public void caretUpdate(CaretEvent e) {
					m_parent.setDataSend(false);
				}

			});
			x1 = x1 + 31;
			m1++;
			p++;
		}


	}


	public void addTextBoxes(int buttons){

		m_parent.m_keyPanel.removeAll();
		// One adapter instance is shared by all fields added below.
		keyListener = new TextFieldKeyAdapter(m_parent);

		for (int k = 0; k < buttons; k++){
		
			m_hexFields[k].addCaretListener(new CaretListener(){

				public void caretUpdate(CaretEvent e) {
					m_parent.setDataSend(false);
				}

			});

			m_parent.m_keyPanel.add(m_hexFields[k]);
			
			m_hexFields[k].addKeyListener(keyListener);
		}
		m_parent.m_keyPanel.repaint();	

	}

}
