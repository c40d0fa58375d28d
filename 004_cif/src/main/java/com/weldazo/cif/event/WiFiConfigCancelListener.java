package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureWiFiScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the ConfigureWiFiScreen dialog without sending anything to the UT.
 */
public class WiFiConfigCancelListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		ConfigureWiFiScreen.s_JDialog.dispose();
	}
}
