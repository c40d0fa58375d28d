package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureWiFiScreen;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Enables Apply again when a WiFi text field changes after the last values were sent.
 */
public class TextInputListener implements CaretListener
{
	public void caretUpdate(CaretEvent e)
	{
		if (WiFiConfigOKListener.areCommandsSent)
		{
			ConfigureWiFiScreen.m_ApplyButton.setEnabled(true);
			WiFiConfigOKListener.areCommandsSent = false;
		}
	}
}
