package com.weldazo.telephony.ui;

import com.weldazo.startup.ui.LaunchPad;

import javax.swing.JDialog;

/**
 * The window holding a telephony tab.
 */
public class TelephonyWindow extends JDialog
{
	private static final long serialVersionUID = 1L;

	public TelephonyWindow()
	{
		super(LaunchPad.getLaunchPadFrame(), "Telephony");
	}

	public void close()
	{
		dispose();
	}
}
