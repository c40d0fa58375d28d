package com.weldazo.cif.event;

import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the help topic of the screen under the alias "ConfigureWiFiHelpListener".
 */
public class ConfigureWiFiHelpListener implements ActionListener
{
	private String m_smyAliasName = "ConfigureWiFiHelpListener";

	public void actionPerformed(ActionEvent evt)
	{
		IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(null, m_smyAliasName);
	}
}
