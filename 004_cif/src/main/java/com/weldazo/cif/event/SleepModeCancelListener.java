package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureSleepModeScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the ConfigureSleepModeScreen dialog without sending anything to the UT.
 */
public class SleepModeCancelListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		ConfigureSleepModeScreen.s_JDialog.dispose();
	}
}
