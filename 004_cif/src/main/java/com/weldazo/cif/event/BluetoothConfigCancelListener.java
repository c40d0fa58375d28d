package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureBluetoothScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the ConfigureBluetoothScreen dialog without sending anything to the UT.
 */
public class BluetoothConfigCancelListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		ConfigureBluetoothScreen.s_JDialog.dispose();
	}
}
