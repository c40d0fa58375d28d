package com.weldazo.nativeresource;

/**
 * The launch pad's icon in the desktop's system tray.
 */
public interface SystemIcon
{
	/**
	 * @param state 0 no connection, 1 background connection, 2 streaming connection (flashing),
	 *        3 the alternate streaming icon
	 */
	void updateSystemTrayIcon(int state);

	/**
	 * @param label the tray icon's tooltip
	 */
	void updateSystemTrayLabel(String label);
}
