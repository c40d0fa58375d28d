package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureUSBScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the ConfigureUSBScreen dialog without sending anything to the UT.
 */
public class USBCancelListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		ConfigureUSBScreen.s_JDialog.dispose();
	}
}
