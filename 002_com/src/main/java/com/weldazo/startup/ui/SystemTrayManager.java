package com.weldazo.startup.ui;

import com.weldazo.log.service.LogController;
import com.weldazo.nativeresource.SystemIcon;
import com.weldazo.nativeresource.win.SystemTrayAccess;

/**
 * Shows the state of the data connections in the system tray. The tray icon is created on the
 * first update; when it cannot be (an icon file is missing), updates are only logged.
 */
public class SystemTrayManager
{
	private static SystemIcon s_systemIcon;
	private static boolean s_bCreated = false;

	/**
	 * @param state 0 no connection, 1 background, 2 streaming (flashing), 3 streaming alternate
	 */
	public static void updateSystemTrayIcon(int state)
	{
		SystemIcon systemIcon = getSystemIcon();
		if (systemIcon != null)
			{
			systemIcon.updateSystemTrayIcon(state);
			}
	}

	public static void updateSystemTrayLabel(String label)
	{
		SystemIcon systemIcon = getSystemIcon();
		if (systemIcon != null)
			{
			systemIcon.updateSystemTrayLabel(label);
			}
	}

	private static synchronized SystemIcon getSystemIcon()
	{
		if (!s_bCreated)
			{
			s_bCreated = true;
			try
				{
				s_systemIcon = new SystemTrayAccess();
				}
			catch (Exception e)
				{
				LogController.addLogMsg("debug", "warning", SystemTrayManager.class.getName() + ": no tray icon: " + e);
				}
			}
		return s_systemIcon;
	}
}
