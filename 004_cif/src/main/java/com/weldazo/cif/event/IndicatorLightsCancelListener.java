package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureIndicatorLightsScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the ConfigureIndicatorLightsScreen dialog without sending anything to the UT.
 */
public class IndicatorLightsCancelListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		ConfigureIndicatorLightsScreen.s_JDialog.dispose();
	}
}
