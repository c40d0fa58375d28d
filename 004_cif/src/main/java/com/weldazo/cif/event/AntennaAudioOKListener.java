/*
 * Turns the antenna audio radio buttons into an "APA" InitConfig, sends it to the audio
 * configuration handler under "AUDIO", and closes the dialog.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.InitConfig;
import com.weldazo.cif.service.AntennaAudioConfigHandler;
import com.weldazo.cif.ui.ConfigureAntennaAudioScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class AntennaAudioOKListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		// "1" is the default and is kept when neither radio button is selected. The disable button
		// is checked last, so it wins if both report selected.
		String audioStatus = "1";
		String antennaFunctName = "APA";
		
		if(ConfigureAntennaAudioScreen.s_EnableRadioButton.isSelected())
		{
			audioStatus = "1";
		}
		if(ConfigureAntennaAudioScreen.s_DisableRadioButton.isSelected())
		{
			audioStatus = "0";
		}
		InitConfig audioInitConfig = new InitConfig(antennaFunctName, audioStatus);
		AntennaAudioConfigHandler antennaAudioConfigHandler = new AntennaAudioConfigHandler();
		antennaAudioConfigHandler.handleConfiguration("AUDIO", audioInitConfig);
		
		ConfigureAntennaAudioScreen.s_JDialog.dispose();
	}
}
