package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureAccessPINScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the ConfigureAccessPINScreen dialog without sending anything to the UT.
 */
public class AccessPINCancelListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		ConfigureAccessPINScreen.s_JDialog.dispose();
	}
}
