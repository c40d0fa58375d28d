package com.weldazo.cif.event;

import com.weldazo.cif.ui.BGANSearchScreen;
import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the connection help when the help choice of the search screen is selected; the other
 * choices are acted on by the OK button.
 */
public class BGANSearchRadioButtonListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		if (BGANSearchScreen.s_HelpRadioButton.isSelected())
		{
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(BGANSearchScreen.s_JDialog, "BGANSearchScreen");
		}
	}
}
