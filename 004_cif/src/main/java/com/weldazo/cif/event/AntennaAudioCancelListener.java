package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureAntennaAudioScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the ConfigureAntennaAudioScreen dialog without sending anything to the UT.
 */
public class AntennaAudioCancelListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		ConfigureAntennaAudioScreen.s_JDialog.dispose();
	}
}
