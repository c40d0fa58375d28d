package com.weldazo.startup.ui;

import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.gps.ui.HomeTabPointingUIHandler;
import com.weldazo.startup.service.StartupManager;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The launch pad's main window: the menu bar, the pointing screen in the centre with the data
 * connection area below it, and the status zone at the bottom. Run with the folder holding com/... as working directory and on the class
 * path.
 */
public class LaunchPad extends JFrame
{
	private static final long serialVersionUID = 1L;

	private static LaunchPad s_launchPad;
	private static StatusZone s_statusZone;
	private static MenuZone s_menuZone;

	/** The part of the window that follows the terminal's state. */
	private ComponentUIHandler m_homeTabHandler = new HomeTabPointingUIHandler();

	/**
	 * Starts the launch pad; exits when another one is already running.
	 */
	public static void main(String[] args)
	{
		if (!StartupManager.getStartupManager().startup())
			{
			System.exit(0);
			}
	}

	/**
	 * Builds and shows the main window. The frame is published first, since the menu's screens
	 * open their dialogs on it.
	 */
	public LaunchPad()
	{
		super("LaunchPad");
		s_launchPad = this;
		s_menuZone = new MenuZone();
		setJMenuBar(s_menuZone.getMenuBar());
		JPanel centre = new JPanel(new BorderLayout());
		m_homeTabHandler.createCompUI(centre, false);
		centre.add(LaunchTab.getLaunchTab(), BorderLayout.SOUTH);
		getContentPane().add(centre, BorderLayout.CENTER);
		s_statusZone = new StatusZone();
		getContentPane().add(s_statusZone, BorderLayout.SOUTH);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}

	public static JFrame getLaunchPadFrame()
	{
		return s_launchPad;
	}

	/**
	 * @return the status zone, null until the main window is built
	 */
	public static StatusZone getStatusZone()
	{
		return s_statusZone;
	}

	public static MenuZone getMenuZone()
	{
		return s_menuZone;
	}

	/**
	 * Tells the window's parts that a terminal has been connected.
	 */
	public static void notifyUTConnect()
	{
		s_launchPad.m_homeTabHandler.notifyUTConnect();
	}

	/**
	 * Tells the window's parts that the terminal has been lost.
	 */
	public static void notifyUTDisconnect()
	{
		s_launchPad.m_homeTabHandler.notifyUTDisconnect();
		LaunchTab.getLaunchTab().notifyUTDetached();
	}
}
