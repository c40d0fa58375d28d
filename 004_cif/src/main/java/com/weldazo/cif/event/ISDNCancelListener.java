package com.weldazo.cif.event;

import com.weldazo.cif.service.ISDNScreenHolder;
import com.weldazo.cif.ui.ISDNScreenInterface;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the ISDN screen currently shown without sending anything to the UT.
 */
public class ISDNCancelListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		ISDNScreenInterface screen = ISDNScreenHolder.getCurrentISDNScreen();
		if (screen != null)
		{
			screen.getDialog().dispose();
		}
	}
}
