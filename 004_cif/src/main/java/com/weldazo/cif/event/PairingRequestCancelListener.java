package com.weldazo.cif.event;

import com.weldazo.cif.ui.PairingRequestScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the PairingRequestScreen dialog without sending anything to the UT.
 */
public class PairingRequestCancelListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		PairingRequestScreen.s_JDialog.dispose();
	}
}
