package com.weldazo.startup.service;

import com.weldazo.cif.bo.USB;
import com.weldazo.cif.bo.UT;
import com.weldazo.cif.bo.UTInterface;
import com.weldazo.cif.exception.InvalidConnectionTypeException;
import com.weldazo.cif.exception.ProfileNotFoundException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.cif.service.connection.LanConnection;
import com.weldazo.cif.service.connection.MonitorAddValueUSBConnection;
import com.weldazo.cif.service.connection.MonitorMacEthernetConnection;
import com.weldazo.cif.service.connection.MonitorWinEthernetConnection;
import com.weldazo.cif.service.connection.SerialConnection;
import com.weldazo.cif.service.connection.UTConnection;
import com.weldazo.command.Command;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CGMI;
import com.weldazo.command.at3gpp.CGMM;
import com.weldazo.command.at3gpp.CGMR;
import com.weldazo.command.at3gpp.CGSN;
import com.weldazo.command.at3gpp.CIMI;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.bo.UTInfoObject;

import java.util.List;

/**
 * Connects to the UT through an interface and makes it the current terminal: the UT is asked who
 * it is (AT+CGMI, AT+CGMM, AT+CGMR, AT+CGSN, AT+CIMI), the terminal profile with that
 * manufacturer and model is loaded, the session names its UT, brand and profile, the monitor of
 * the connection is started and the connection is marked available.
 */
public class TerminalConnector
{
	/**
	 * Monitor of the current LAN connection on a non-Windows system; it runs until stopped.
	 */
	private static MonitorMacEthernetConnection s_MacMonitor;

	/**
	 * Operating system name, which chooses the monitor of a LAN connection.
	 */
	private String m_strOSName = System.getProperty("os.name");

	/**
	 * Connects through the interface (a serial interface through its port, else the last port
	 * used) and matches the UT to its profile.
	 *
	 * @return true when the UT answered and its profile is loaded
	 */
	public boolean checkConnection(String osName, UTInterface uti) throws InvalidConnectionTypeException
	{
		m_strOSName = osName;
		String port = null;
		// Bluetooth and Serial interfaces are USB ones too.
		if (uti instanceof USB)
		{
			port = ((USB) uti).getPortNumber();
		}
		if (port != null && port.length() == 0)
		{
			port = ConnnectionController.getPortNumber();
			if (port.length() == 0)
			{
				port = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLastSerialPort();
			}
		}
		return checkLastConnection(uti, port);
	}

	/**
	 * Connects through the interface and port and matches the UT to its profile.
	 *
	 * @return true when the UT answered and its profile is loaded
	 */
	public boolean checkLastConnection(UTInterface uti, String port) throws InvalidConnectionTypeException
	{
		// Until the new terminal is matched none is available: the monitors of the former
		// connection stop and its reader no longer reports the link as lost.
		StartupManager.setConnectionAvailable(false);
		if (!InterfaceManager.getInstance().startConnection(uti, port))
		{
			return false;
		}
		return matchProfile(uti);
	}

	/**
	 * Identifies the UT on the current connection and loads the profile with its manufacturer
	 * and model; the Default profile is loaded when none matches.
	 *
	 * @return true when a profile matched
	 */
	public boolean matchProfile(UTInterface uti)
	{
		UTInfoObject utInfo = null;
		try
		{
			utInfo = new UTInfoObject(send(new CGMI(), "CGMI"), send(new CGMM(), "CGMM"), send(new CGMR(), "CGMR"),
				send(new CGSN(), "CGSN"), send(new CIMI(), "CIMI"));
		}
		catch (BusinessException be)
		{
			LogController.addLogMsg("event", "info", "The terminal did not identify itself: " + be.getMessage());
			return false;
		}
		InterfaceManager interfaceManager = InterfaceManager.getInstance();
		try
		{
			List profiles = interfaceManager.getAllUT();
			for (int i = 0; i < profiles.size(); i++)
			{
				String profile = (String) profiles.get(i);
				interfaceManager.init(profile);
				UT ut = interfaceManager.getUT();
				if (!profile.equals("Default") && ut != null && utInfo.getManuName().equalsIgnoreCase(ut.getUTManufacturer())
					&& utInfo.getModel().equalsIgnoreCase(ut.getUTModelNumber()))
				{
					SessionInfo sessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
					sessionInfo.setBrandName(interfaceManager.getUTGeneral().getBrandName());
					sessionInfo.setUTName(profile);
					sessionInfo.setUTProfileName(profile);
					InfoHandler.setCurrentUTInfo(utInfo);
					StartupManager.setConnectionAvailable(true);
					startMonitor();
					LogController.addLogMsg("event", "info", "Terminal " + utInfo.getManuName() + " " + utInfo.getModel()
						+ " uses profile " + profile);
					return true;
				}
			}
			LogController.addLogMsg("event", "info", "No terminal profile for " + utInfo.getManuName() + " " + utInfo.getModel());
			interfaceManager.init("Default");
		}
		catch (ProfileNotFoundException pnfe)
		{
			LogController.addLogMsg("event", "info", pnfe.getMessage());
		}
		return false;
	}

	/**
	 * Starts the monitor that notices when the UT of the current connection is lost.
	 */
	private void startMonitor()
	{
		if (s_MacMonitor != null)
		{
			s_MacMonitor.stopThread();
			s_MacMonitor = null;
		}
		UTConnection connection = UTContext.getConnection();
		if (connection instanceof LanConnection)
		{
			if (m_strOSName.toLowerCase().indexOf("windows") != -1)
			{
				MonitorWinEthernetConnection monitor = new MonitorWinEthernetConnection();
				monitor.setIpAddress(LanConnection.ipAdd);
				monitor.startMonitoring();
			}
			else
			{
				s_MacMonitor = new MonitorMacEthernetConnection();
				s_MacMonitor.setIpAddress(LanConnection.ipAdd);
				s_MacMonitor.startMonitoring();
			}
		}
		else if (connection instanceof SerialConnection)
		{
			new MonitorAddValueUSBConnection().startMonitoringUSBPort();
		}
	}

	/**
	 * Sends an identification command and waits for its reply, as the function handlers do.
	 *
	 * @return the reply, "" when the UT answers an error
	 * @throws TimeOutException when the UT is never idle (MMI_9013) or does not reply (MMI_9012)
	 */
	private String send(Command command, String name) throws BusinessException
	{
		InterfaceManager interfaceManager = InterfaceManager.getInstance();
		int waitPeriod = interfaceManager.getWaitPeriod();
		int timeOut = interfaceManager.getTimeOutPeriod(name);
		boolean sent = false;
		while (timeOut > 0 && !sent)
		{
			UTState state = UTContext.requestToSend();
			if (state.isIdle())
			{
				ResponseProcessor.register("+" + name);
				command.execute("exec", null, state);
				sent = true;
			}
			else if (state.isAsleep() || state.isError())
			{
				throw new UTStateErrorException("MMI_9010");
			}
			else if (state.isFatal())
			{
				throw new UTStateFatalException("MMI_9011");
			}
			else
			{
				sleep(waitPeriod);
				timeOut -= waitPeriod;
			}
		}
		if (!sent)
		{
			throw new TimeOutException("MMI_9013");
		}
		while (timeOut > 0)
		{
			if (ResponseProcessor.hasResponseCome())
			{
				Response response = command.processResponse(ResponseProcessor.getResponse());
				return response.hasErrors() ? "" : (String) response.getResponse();
			}
			sleep(waitPeriod);
			timeOut -= waitPeriod;
		}
		UTContext.notify("IDLE");
		ResponseProcessor.responseTimedOut(true);
		throw new TimeOutException("MMI_9012");
	}

	private static void sleep(int period)
	{
		try
		{
			Thread.sleep(period);
		}
		catch (InterruptedException ie)
		{
			Thread.currentThread().interrupt();
		}
	}
}
