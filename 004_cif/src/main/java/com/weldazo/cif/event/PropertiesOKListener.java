/*
 * OK button action that closes the properties dialog by disposing the dialog held in the screen's
 * static field.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.ui.PropertiesScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the terminal properties dialog.
 */
public class PropertiesOKListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		PropertiesScreen.s_JDialog.dispose();
	}
}
