package com.weldazo.cif.event;

import com.weldazo.cif.ui.AutoConnectScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the AutoConnectScreen dialog without sending anything to the UT.
 */
public class AutoConnectCancelListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		AutoConnectScreen.s_JDialog.dispose();
	}
}
