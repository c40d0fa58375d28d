package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureEthernetOnOFFScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the ConfigureEthernetOnOFFScreen dialog without sending anything to the UT.
 */
public class EthernetOnOffCancelListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		ConfigureEthernetOnOFFScreen.s_JDialog.dispose();
	}
}
