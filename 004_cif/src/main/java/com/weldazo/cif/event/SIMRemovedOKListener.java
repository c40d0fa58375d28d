/*
 * OK button action that closes the SIM removed notice by disposing the dialog kept in the screen's
 * static field.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.ui.SIMRemovedScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the SIM removed notice.
 */
public class SIMRemovedOKListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		SIMRemovedScreen.s_JDialog.dispose();
	}
}
