package com.weldazo.startup.ui;

import java.awt.Frame;

import javax.swing.JFrame;

import snoozesoft.systray4j.SysTrayMenuEvent;
import snoozesoft.systray4j.SysTrayMenuListener;

/**
 * A click on the tray icon brings the main window back to the front.
 */
public class SysTrayIconListener implements SysTrayMenuListener
{
	public void menuItemSelected(SysTrayMenuEvent e)
	{
	}

	public void iconLeftClicked(SysTrayMenuEvent e)
	{
		showMainWindow();
	}

	public void iconLeftDoubleClicked(SysTrayMenuEvent e)
	{
		showMainWindow();
	}

	private void showMainWindow()
	{
		JFrame frame = LaunchPad.getLaunchPadFrame();
		if (frame != null)
			{
			frame.setExtendedState(Frame.NORMAL);
			frame.setVisible(true);
			frame.toFront();
			}
	}
}
