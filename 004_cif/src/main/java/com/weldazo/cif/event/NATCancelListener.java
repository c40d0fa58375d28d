package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureNATScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the ConfigureNATScreen dialog without sending anything to the UT.
 */
public class NATCancelListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		ConfigureNATScreen.s_JDialog.dispose();
	}
}
