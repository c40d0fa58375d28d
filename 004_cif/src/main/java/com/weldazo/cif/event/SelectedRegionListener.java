package com.weldazo.cif.event;

import com.weldazo.cif.service.ChannelChanger;
import com.weldazo.cif.ui.ConfigureWiFiScreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
* Inherits ItemListener to get notified when Region of the 
* combo list is selected to choose the channels.
**/

public class SelectedRegionListener implements ItemListener
{
	/**
	* Called when notification is received.
	* @param ie Item event.
	**/
	public void itemStateChanged(ItemEvent ie)
	{
		//Get the selected item of comboRegion
		String selectedRegion = (String)ie.getItem();
		//set the channel for using the selected combo content
		ChannelChanger.setChannel(selectedRegion);
		
		// A combo box fires a DESELECTED event for the old region and a SELECTED one for the new,
		// so setChannel runs for both and the new region is set last.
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
