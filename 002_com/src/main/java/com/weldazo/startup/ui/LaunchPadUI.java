package com.weldazo.startup.ui;

import javax.swing.JFrame;

/**
 * The main window as the older screens reach it: the launch pad's own frame.
 */
public class LaunchPadUI
{
	private static LaunchPadUI s_launchPadUI = new LaunchPadUI();

	public static LaunchPadUI getLaunchPadUI()
	{
		return s_launchPadUI;
	}

	public JFrame getMainFrame()
	{
		return LaunchPad.getLaunchPadFrame();
	}
}
