package com.weldazo.cif.event;

import com.weldazo.cif.ui.PairingScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the pairing screen for the device chosen in the discovered devices table.
 */
public class PairListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		new PairingScreen().display();
	}
}
