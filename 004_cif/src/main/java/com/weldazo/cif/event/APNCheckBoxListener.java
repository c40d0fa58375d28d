package com.weldazo.cif.event;

import com.weldazo.cif.ui.AutoConnectScreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Enables the APN selection of the auto connect screen only while auto connect is ticked.
 */
public class APNCheckBoxListener implements ItemListener
{
	public void itemStateChanged(ItemEvent e)
	{
		boolean selected = e.getStateChange() == ItemEvent.SELECTED;
		AutoConnectScreen.s_JComboBox.setEnabled(selected);
		AutoConnectScreen.s_SelectAPNLabel.setEnabled(selected);
	}
}
