package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConfigureLANScreen;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Enables Apply again when a DNS field changes after the last values were sent.
 */
public class IPInputListener implements CaretListener
{
	public void caretUpdate(CaretEvent e)
	{
		if (IPConfigOKListener.areCommandsSent)
		{
			ConfigureLANScreen.s_ApplyButton.setEnabled(true);
			IPConfigOKListener.areCommandsSent = false;
		}
	}
}
