package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureAutoStartScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the ConfigureAutoStartScreen dialog without sending anything to the UT.
 */
public class AutoStartCancelListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		ConfigureAutoStartScreen.s_JDialog.dispose();
	}
}
