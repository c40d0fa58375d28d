package com.weldazo.startup.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.nativeresource.win.SystemTrayAccess;

import org.junit.Test;

/**
 * The tray icon follows the connection state; a desktop without a system tray (Xvfb) shows none
 * and nothing fails.
 */
public class SystemTrayManagerTest
{
	@Test
	public void streamingFlashesUntilTheConnectionsClose() throws Exception
	{
		SystemTrayManager.updateSystemTrayIcon(1);
		SystemTrayManager.updateSystemTrayIcon(0);
		SystemTrayManager.updateSystemTrayLabel("No open Connection");
		SystemTrayAccess tray = new SystemTrayAccess();
		tray.updateSystemTrayIcon(2);
		assertTrue(tray.m_flashIconThr.isAlive());
		tray.updateSystemTrayIcon(0);
		tray.m_flashIconThr.join(1000);
		assertFalse(tray.m_flashIconThr.isAlive());
	}
}
