package com.weldazo.cif.event;

import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the help topic of the screen under the alias "AutoPointingHelpListener".
 */
public class AutoPointingHelpListener implements ActionListener
{
	private String m_smyAliasName = "AutoPointingHelpListener";

	public void actionPerformed(ActionEvent evt)
	{
		IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(null, m_smyAliasName);
	}
}
