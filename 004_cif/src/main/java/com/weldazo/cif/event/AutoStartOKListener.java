package com.weldazo.cif.event;

import com.weldazo.cif.bo.InitConfig;
import com.weldazo.cif.service.AutoStartConfigHandler;
import com.weldazo.cif.ui.ConfigureAutoStartScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends the auto start on external power (APO) and auto antenna pointing (BAP) settings of the
 * screen, in that order, and closes the dialog.
 */
public class AutoStartOKListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		List initConfigList = new ArrayList();
		initConfigList.add(new InitConfig("APO", ConfigureAutoStartScreen.s_PowerCheckBox.isSelected() ? "1" : "0"));
		initConfigList.add(new InitConfig("BAP", ConfigureAutoStartScreen.s_AntennaCheckBox.isSelected() ? "1" : "0"));
		new AutoStartConfigHandler().handleConfiguration("AutoStart", initConfigList);

		ConfigureAutoStartScreen.s_JDialog.dispose();
	}
}
