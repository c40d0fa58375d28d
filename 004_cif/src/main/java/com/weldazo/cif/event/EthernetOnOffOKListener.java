package com.weldazo.cif.event;

import com.weldazo.cif.bo.InterfaceConfig;
import com.weldazo.cif.service.ISDNConfigHandler;
import com.weldazo.cif.ui.ConfigureEthernetOnOFFScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches the Ethernet interface of the UT on ("1") or off ("0") as selected and closes the
 * dialog.
 */
public class EthernetOnOffOKListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		String status = "";
		if (ConfigureEthernetOnOFFScreen.s_EnableRadioButton.isSelected())
		{
			status = "1";
		}
		else if (ConfigureEthernetOnOFFScreen.s_DisableRadioButton.isSelected())
		{
			status = "0";
		}
		new ISDNConfigHandler().handleConfiguration("eth", new InterfaceConfig("eth", status));

		ConfigureEthernetOnOFFScreen.s_JDialog.dispose();
	}
}
