/*
 * Closes the open data connections when the tray menu item is selected, through a new
 * ConnectionManager, and shows the message of any BusinessException; clicks on the tray icon do
 * nothing.
 */
package com.weldazo.startup.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;

import snoozesoft.systray4j.SysTrayMenuEvent;
import snoozesoft.systray4j.SysTrayMenuListener;

/**
 * The tray's "Disconnect" item closes the open data connections.
 */
public class SysTrayDisconnectListener implements SysTrayMenuListener
{
	public void menuItemSelected(SysTrayMenuEvent e)
	{
		try
			{
			ConnectionManager.newInstance().closeMMIConnections();
			}
		catch (BusinessException be)
			{
			// The failure is shown rather than rethrown, so the menu callback always returns
			// normally.
			MessageHandler.displayMessage(be.getMessage());
			}
	}

	public void iconLeftClicked(SysTrayMenuEvent e)
	{
	}

	public void iconLeftDoubleClicked(SysTrayMenuEvent e)
	{
	}
}
