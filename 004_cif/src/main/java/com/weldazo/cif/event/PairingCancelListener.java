package com.weldazo.cif.event;

import com.weldazo.cif.ui.PairingScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the PairingScreen dialog without sending anything to the UT.
 */
public class PairingCancelListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		PairingScreen.s_JDialog.dispose();
	}
}
