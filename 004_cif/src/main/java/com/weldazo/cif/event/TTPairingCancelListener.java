package com.weldazo.cif.event;

import com.weldazo.cif.ui.TTPairingRequestScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the TTPairingRequestScreen dialog without sending anything to the UT.
 */
public class TTPairingCancelListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		TTPairingRequestScreen.s_JDialog.dispose();
	}
}
