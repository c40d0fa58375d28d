package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureWiFiScreen;
import com.weldazo.log.service.LogController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Inherits ActionListener to get notified when SSID or Hiden
* String are selected or typed in.
**/

public class SelectedActionListener implements ActionListener
{
	/**
	* Called when SSID or Hiden String are selected or typed in
	* @param ae Action event.
	**/
	public void actionPerformed(ActionEvent ae)
	{
		LogController.getLogController().addLogMsg("debug","info", getClass().getName() + ":" + "From SelectedActionListener");
		
		//re-enable the Apply button once something changed after the last apply
		if(WiFiConfigOKListener.areCommandsSent == true)
		{
			ConfigureWiFiScreen.m_ApplyButton.setEnabled(true);
	
			//boolean to ensure that the caommands to
			//configure WiFi is sent only when any unsent
			//values exist and not every time when apply 
			//button is pressed for unetchanged values.
			WiFiConfigOKListener.areCommandsSent = false;
		}
	}
}
