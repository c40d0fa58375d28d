package com.weldazo.util.ui;

import com.weldazo.startup.service.StartupManager;

import javax.swing.UIManager;

/**
 * Puts the launch pad's look and feel back after a window shown in the system's look and feel.
 */
public class SetOSLookandFeel
{
	public void SetOSLook()
	{
		try
			{
			UIManager.setLookAndFeel(StartupManager.LAUNCHPAD_LOOKANDFEEL);
			}
		catch (Exception e)
			{
			// the current look and feel stays
			}
	}
}
