package com.weldazo.cif.ui.tt;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key adapter for the key fields: any key typed or pressed sets the parent screen's key-check flag
 * to true.
 */
class TextFieldKeyAdapter extends KeyAdapter{

	WiFiSettingScreen m_parent;

	public TextFieldKeyAdapter(WiFiSettingScreen parent){
		m_parent = parent;
	}

	public void keyTyped(KeyEvent ke){
		m_parent.setKeyCheck(true);
	}

	public void keyPressed(KeyEvent ke){
		m_parent.setKeyCheck(true);
	}

}
