/*
 * Closes the Reset UT dialog by disposing the static dialog that ResetUTScreen holds.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.ui.ResetUTScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ResetUTCancelListener implements ActionListener
{
	public void actionPerformed(ActionEvent ae)
	{
		ResetUTScreen.s_JDialog.dispose();
	}
}
