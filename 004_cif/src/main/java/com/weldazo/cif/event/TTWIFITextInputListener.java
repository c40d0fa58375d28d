package com.weldazo.cif.event;

import com.weldazo.cif.ui.tt.WiFiSettingScreen;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Marks the TT WiFi settings as changed and not yet sent when a text field changes.
 */
public class TTWIFITextInputListener implements CaretListener
{
	WiFiSettingScreen m_parent;

	public TTWIFITextInputListener(WiFiSettingScreen parent)
	{
		m_parent = parent;
	}

	public void caretUpdate(CaretEvent e)
	{
		m_parent.setDataSend(false);
	}
}
