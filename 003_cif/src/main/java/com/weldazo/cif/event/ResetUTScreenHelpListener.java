/*
 * Shows the RESET_FACT_DEFAULT help topic in the main help window when the action fires, passing
 * true as the second argument.
 */
package com.weldazo.cif.event;

import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ResetUTScreenHelpListener implements ActionListener
{
	private String m_smyAliasName = "ResetUTScreenHelpListener";
	
	public void actionPerformed(ActionEvent evt) 
	{
		
		IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("RESET_FACT_DEFAULT", true);
	}

}
