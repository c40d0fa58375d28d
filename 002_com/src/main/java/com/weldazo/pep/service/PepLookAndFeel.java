package com.weldazo.pep.service;

import javax.swing.UIManager;

/**
 * Switches to the system's look and feel before a window is built.
 */
public class PepLookAndFeel
{
	public void setNativeLookAndFeel()
	{
		try
			{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			}
		catch (Exception e)
			{
			// the current look and feel stays
			}
	}
}
