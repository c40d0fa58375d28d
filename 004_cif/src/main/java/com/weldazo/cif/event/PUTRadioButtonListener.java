package com.weldazo.cif.event;

import com.weldazo.cif.ui.PUTIndicator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enables Apply when an indoor or outdoor indicator choice changes, so the change can be sent.
 */
public class PUTRadioButtonListener implements ActionListener
{
	PUTIndicator m_parent;

	public PUTRadioButtonListener(PUTIndicator parent)
	{
		m_parent = parent;
	}

	public void actionPerformed(ActionEvent ae)
	{
		m_parent.m_applyButton.setEnabled(true);
		PUTIndicatorOKListener.areCommandsSent = false;
	}
}
