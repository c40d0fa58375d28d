package com.weldazo.cif.event;

import com.weldazo.cif.bo.InitConfig;
import com.weldazo.cif.service.IndicatorLightsConfigHandler;
import com.weldazo.cif.ui.ConfigureIndicatorLightsScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the indicator lights setting (OBL) of the screen and closes the dialog.
 */
public class IndicatorLightsOKListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		// Enabled "1" unless Disable is selected.
		String lightStatus = "1";
		if (ConfigureIndicatorLightsScreen.s_DisableRadioButton.isSelected())
		{
			lightStatus = "0";
		}
		new IndicatorLightsConfigHandler().handleConfiguration("LIGHTS", new InitConfig("OBL", lightStatus));

		ConfigureIndicatorLightsScreen.s_JDialog.dispose();
	}
}
