package com.weldazo.startup.service;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.bo.Ethernet;
import com.weldazo.cif.bo.InfoBO;
import com.weldazo.cif.bo.UTInterface;
import com.weldazo.cif.service.EthernetRequestProcessor;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.gps.service.GPSReadInfoHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.startup.ui.SystemTrayManager;

import java.io.IOException;
import java.net.ServerSocket;

import javax.swing.ImageIcon;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Starts the launch pad and keeps the state of the link to the terminal: it finds the terminal
 * when the program starts, after the terminal was lost and after a reboot.
 */
public class StartupManager
{
	/** The launch pad's own look and feel, set again after each window shown in the system's. */
	public static final LookAndFeel LAUNCHPAD_LOOKANDFEEL = new MetalLookAndFeel();

	/** Whether a terminal is connected; the monitors of the link read and clear it. */
	public static boolean s_stbConnectionAvailable = false;

	/** 10 once the terminal has disconnected, been reset or changed its Ethernet mode. */
	public static int mode2 = 0;

	/** Port held while the launch pad runs; the installer finds a running launch pad by it. */
	public static final int INSTANCE_PORT = 21942;

	private static final String IMAGES = "com/weldazo/startup/resource/images/";

	private static StartupManager s_startupManager;

	private ServerSocket m_instanceSocket;

	/** The controller of the last link made, which can make the same link again. */
	private ConnnectionController m_connController;

	/** Set while a search after a lost terminal runs, so one loss starts one search. */
	private boolean m_bSearching = false;

	private StartupManager()
	{
	}

	public static synchronized StartupManager getStartupManager()
	{
		if (s_startupManager == null)
			{
			s_startupManager = new StartupManager();
			}
		return s_startupManager;
	}

	public static boolean isConnectionAvailable()
	{
		return s_stbConnectionAvailable;
	}

	public static void setConnectionAvailable(boolean available)
	{
		s_stbConnectionAvailable = available;
	}

	/**
	 * Starts the launch pad: takes the instance port, loads the session, lets a Corporate user
	 * log in, shows the main window and starts the search for the terminal.
	 * @return false when another launch pad is running
	 */
	public boolean startup()
	{
		try
			{
			m_instanceSocket = new ServerSocket(INSTANCE_PORT);
			}
		catch (IOException ioe)
			{
			LogController.addLogMsg("event", "warning", "LaunchPad is already running: " + ioe.getMessage());
			return false;
			}
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		LogController.getLogController();
		LogController.addLogMsg("event", "info", "LaunchPad started, terminal profile " + securityManager.getSessionInfo().getUTProfileName());
		if (securityManager.isCorporateEdition())
			{
			new CorporateLoginHandler().login();
			}
		try
			{
			UIManager.setLookAndFeel(LAUNCHPAD_LOOKANDFEEL);
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
					new LaunchPad();
				}
			});
			}
		catch (Exception e)
			{
			throw new IllegalStateException("The main window could not be built", e);
			}
		SystemTrayManager.updateSystemTrayIcon(0);
		SystemTrayManager.updateSystemTrayLabel("No open Connection");
		startSearch(false);
		return true;
	}

	/**
	 * Called when a link to a terminal has been made: the terminal is marked available, the way
	 * to reach it is kept in the session for the next start, and the main window shows it.
	 * @param connController the controller that made the link
	 */
	public void terminalConnected(ConnnectionController connController)
	{
		m_connController = connController;
		ConnnectionController.setSearchStatusFlag(false);
		setConnectionAvailable(true);
		UTInterface uti = connController.currentUTInterface;
		SessionInfo sessionInfo = connController.sessionInfo;
		String ip = null;
		String port = null;
		// WiFi and LAN interfaces are Ethernet ones too.
		if (uti instanceof Ethernet)
			{
			ip = ((Ethernet) uti).getIPAddress();
			port = ((Ethernet) uti).getPortNumber();
			}
		if (ip != null)
			{
			sessionInfo.setLastIP(ip);
			sessionInfo.setLastIPPort(port);
			try
				{
				com.weldazo.security.service.SecurityManager.getSecurityManager().saveSessionInfo();
				}
			catch (IOException ioe)
				{
				MessageHandler.displayMessage(ioe.getMessage());
				}
			}
		LogController.addLogMsg("event", "info", "Terminal connected: " + sessionInfo.getBrandName());
		LaunchPad.getStatusZone().setStatusInfo(new ImageIcon(IMAGES + "Registering.gif"), "BGAN terminal connected");
		LaunchPad.getMenuZone().updateMenu();
		LaunchPad.notifyUTConnect();
		// The GPS fix is read once the terminal is linked. A terminal without pointing mode
		// registers by itself: its registration reports (+CREG, CREGEventHandler) are turned on.
		final boolean pointingMode = InterfaceManager.getInstance().getUTGeneral().IsSupportPointingMode();
		new Thread(new Runnable()
			{
			public void run()
				{
				new GPSReadInfoHandler().getGPSStatus();
				if (!pointingMode)
					{
					try
						{
						new StartupServiceProcessor().process("CREG", "1");
						}
					catch (BusinessException be)
						{
						LogController.addLogMsg("event", "warning", "Registration reports not turned on: " + be.getMessage());
						}
					}
				}
			}, "GPS status").start();
	}

	/**
	 * Called when the terminal has been lost: it is marked unavailable, the main window and the
	 * tray show it, and the search starts again.
	 * @param reason text logged and shown in the status zone
	 */
	public void terminalLost(String reason)
	{
		setConnectionAvailable(false);
		LogController.addLogMsg("event", "warning", "Terminal lost: " + reason);
		if (LaunchPad.getStatusZone() != null)
			{
			LaunchPad.getStatusZone().setStatusInfo(new ImageIcon(IMAGES + "No_term_con.gif"), reason);
			}
		SystemTrayManager.updateSystemTrayIcon(0);
		SystemTrayManager.updateSystemTrayLabel("No open Connection");
		startSearch(true);
	}

	/**
	 * Sends AT+CFUN with the parameters stored in the data model, which restarts the terminal,
	 * then closes the link and searches for the terminal again.
	 */
	public void rebootUT()
	{
		InfoBO infobo = new InfoBO(CIFDataModelBO.getCIFDataModelBO().getRebootUTParams(), "CFUN", "set");
		try
			{
			UTResponse utResponse = new EthernetRequestProcessor("Nera", "Ethernet").processConfiguration(infobo);
			if (utResponse.hasErrors())
				{
				MessageHandler.displayMessage((String) utResponse.getError());
				return;
				}
			}
		catch (ClassNotFoundException cnfe)
			{
			MessageHandler.displayMessage(cnfe.getMessage());
			return;
			}
		catch (BusinessException be)
			{
			MessageHandler.displayMessage(be.getMessage());
			return;
			}
		mode2 = 10;
		// Cleared before closing, so the link's reader does not report the closed socket.
		setConnectionAvailable(false);
		InterfaceManager.getInstance().closeConnection();
		terminalLost("BGAN terminal restarting");
	}

	/**
	 * Searches for the terminal on a worker thread; a second request while one search runs is
	 * dropped. A search after a lost terminal first tries the link it had, then the session's.
	 */
	private synchronized void startSearch(final boolean reconnect)
	{
		if (m_bSearching)
			{
			return;
			}
		m_bSearching = true;
		new Thread("TerminalSearch")
		{
			public void run()
			{
				try
					{
					search(reconnect);
					}
				finally
					{
					searchEnded();
					}
			}
		}.start();
	}

	private synchronized void searchEnded()
	{
		m_bSearching = false;
	}

	private void search(boolean reconnect)
	{
		ConnnectionController connController = m_connController;
		if (reconnect)
			{
			LaunchPad.notifyUTDisconnect();
			}
		if (connController == null)
			{
			connController = new ConnnectionController();
			}
		connController.loadDefaultProfile();
		LaunchPad.getMenuZone().updateMenu();
		if (reconnect && connController.currentUTInterface != null)
			{
			LaunchPad.getStatusZone().setStatusInfo(new ImageIcon(IMAGES + "Searching_term.gif"), "Searching for BGAN Terminal");
			if (connController.connectTransparently())
				{
				terminalConnected(connController);
				return;
				}
			connController = new ConnnectionController();
			}
		if (connController.startConnection("", ""))
			{
			terminalConnected(connController);
			}
	}
}
