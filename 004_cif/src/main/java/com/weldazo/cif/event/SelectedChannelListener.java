package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureWiFiScreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Enables Apply again when another channel is chosen after the last values were sent.
 */
public class SelectedChannelListener implements ItemListener
{
	public void itemStateChanged(ItemEvent e)
	{
		if (WiFiConfigOKListener.areCommandsSent)
		{
			ConfigureWiFiScreen.m_ApplyButton.setEnabled(true);
			WiFiConfigOKListener.areCommandsSent = false;
		}
	}
}
