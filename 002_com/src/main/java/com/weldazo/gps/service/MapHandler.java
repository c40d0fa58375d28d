package com.weldazo.gps.service;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.event.IPOINTEventHandler;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.gps.ui.RegistrationAnimation;
import com.weldazo.log.service.LogController;
import com.weldazo.pep.service.MACPEPResponseUpdate;
import com.weldazo.pep.service.WINPEPResponseUpdate;
import com.weldazo.startup.ui.LaunchPad;

import java.util.List;

import javax.swing.JMenuItem;

/**
 * The pointing state the map, the pointing screens and the registration events share, and the
 * requests that take the terminal out of pointing mode or give it the position chosen on the map.
 */
public class MapHandler
{
	/** True once the terminal has left pointing mode and registers (or is registered). */
	private static boolean s_bExitPointingFlag = false;

	/** True while the terminal reports that it has left pointing mode (_IPOINT: 1). */
	private static boolean s_bUTExitPointingMode = false;

	/** True when the status zone is to show the GPS state. */
	private static boolean s_bGPSIconRequired = false;

	/** Text of the last registration status (REG_n), "unknown" before the first one. */
	private static String s_strRegStatus = "unknown";

	/** True while the terminal is not registered and keeps searching for the network. */
	private static boolean s_bContinueSearching = false;

	/** True while the TCP accelerator is switched on. */
	private static boolean s_bSpoofing = false;

	/**
	 * Takes the terminal out of pointing mode: asks whether it is still pointing
	 * (CheckPointingMode) and, if so, tells it to leave (ExitPointingMode), on a thread of its own
	 * while the registration animation shows. The terminal's _IPOINT report then starts the
	 * registration (IPOINTEventHandler); a terminal already out of pointing mode starts it at once.
	 * An error is shown and the exit controls enabled again.
	 */
	public void getPointingMode()
	{
		final String utName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
		final RegistrationAnimation animation = new RegistrationAnimation();
		new Thread("ExitPointing")
		{
			public void run()
			{
				String error = null;
				try
				{
					UTResponse utResponse = new GPSRequestProcessor(utName, "CheckPointingMode").gpsRequest(null);
					if (utResponse != null && !utResponse.hasErrors())
					{
						if ("1".equals(((List) utResponse.getResponse()).get(0)))
						{
							// Already out of pointing mode: no _IPOINT report follows, so the
							// registration is shown as that report shows it.
							new IPOINTEventHandler().processEvent("_IPOINT: 1");
						}
						else
						{
							utResponse = new GPSRequestProcessor(utName, "ExitPointingMode").gpsRequest(null);
						}
					}
					if (utResponse != null && utResponse.hasErrors())
					{
						error = (String) utResponse.getError();
					}
				}
				catch (BusinessException be)
				{
					error = be.getMessage();
				}
				animation.dispose();
				if (error != null)
				{
					PointingMainUI.m_RegisterNetworkButton.setEnabled(true);
					setExitPointingEnableStatus(true);
					MessageHandler.displayMessage(error);
				}
			}
		}.start();
	}

	/**
	 * Gives the terminal the position chosen on the map (SendGPS), for terminals that take it
	 * from the user (Nera).
	 */
	public void sendGPS(GPSInfo gpsInfo)
	{
		String utName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
		try
		{
			UTResponse utResponse = new GPSRequestProcessor(utName, "SendGPS").gpsRequest(gpsInfo);
			if (utResponse != null && utResponse.hasErrors())
			{
				MessageHandler.displayMessage((String) utResponse.getError());
			}
		}
		catch (BusinessException be)
		{
			MessageHandler.displayMessage(be.getMessage());
		}
	}

	public static boolean getIsExitPointingFlag()
	{
		return s_bExitPointingFlag;
	}

	public static void setIsExitPointingFlag(boolean exitPointing)
	{
		s_bExitPointingFlag = exitPointing;
	}

	public static boolean getUTExitPointingMode()
	{
		return s_bUTExitPointingMode;
	}

	public static void setUTExitPointingMode(boolean exitPointingMode)
	{
		s_bUTExitPointingMode = exitPointingMode;
	}

	public static boolean isGPSIconRequired()
	{
		return s_bGPSIconRequired;
	}

	public static void setIsGPSIconRequired(boolean required)
	{
		s_bGPSIconRequired = required;
	}

	/**
	 * @return the text of the last registration status, never null
	 */
	public static String getRegStatus()
	{
		return s_strRegStatus;
	}

	public static void setRegStatus(String regStatus)
	{
		s_strRegStatus = regStatus;
	}

	public static void setContinueSearching(boolean continueSearching)
	{
		s_bContinueSearching = continueSearching;
	}

	/**
	 * Enables or disables the "Exit Pointing" menu item (AddValue terminals allow leaving pointing
	 * mode only once the GPS has a position).
	 */
	public static void setExitPointingEnableStatus(boolean enable)
	{
		if (LaunchPad.getMenuZone() != null)
		{
			JMenuItem item = LaunchPad.getMenuZone().getMenuItem("Exit Pointing");
			if (item != null)
			{
				item.setEnabled(enable);
			}
		}
	}

	/**
	 * Called on the first registration: the data connections may now be opened. The program opens
	 * none by itself (the terminal starts its own automatic context), so this records it in the
	 * event log.
	 */
	public static void startAutoBackground()
	{
		LogController.addLogMsg("event", "info", "Data connections are available");
	}

	/**
	 * Switches the TCP accelerator on, when one is installed on this computer.
	 */
	public static void enableSpoofing()
	{
		if (WINPEPResponseUpdate.PEPInstalled == 1 || MACPEPResponseUpdate.PEPInstalled == 1)
		{
			setSpoofing(true);
		}
	}

	public static void disableSpoofing()
	{
		setSpoofing(false);
	}

	private static void setSpoofing(boolean on)
	{
		if (s_bSpoofing != on)
		{
			s_bSpoofing = on;
			LogController.addLogMsg("network", "info", "TCP acceleration " + (on ? "on" : "off"));
		}
	}
}
