package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureLANScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the ConfigureLANScreen dialog without sending anything to the UT.
 */
public class IPConfigCancelListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		ConfigureLANScreen.s_JDialog.dispose();
	}
}
