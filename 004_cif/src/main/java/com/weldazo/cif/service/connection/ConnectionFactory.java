/*
 * Builds the UTConnection for a unit under test, either directly from an IP address and port or
 * from a UTInterface chosen by its case-insensitive name. Network names (WiFi, Ethernet, all
 * Interfaces, LAN) give a LanConnection. Its constructor pings the address and opens the socket,
 * so a ConnectionException from here means the unit could not be reached. The serial-style names
 * give a SerialConnection built with no arguments. Each call fetches the log controller again into
 * the public field before logging.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.cif.bo.ConnectionConfig;
import com.weldazo.cif.bo.Ethernet;
import com.weldazo.cif.bo.LAN;
import com.weldazo.cif.bo.UTInterface;
import com.weldazo.cif.bo.WiFi;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.exception.InvalidConnectionTypeException;
import com.weldazo.log.service.LogController;

public class ConnectionFactory {
	public LogController m_LogController = null;
	/**
	 * Constructor
	 */
	public ConnectionFactory() 
	{
		
	}
	/**
	 * Skips the interface lookup: it logs the target and builds a LanConnection from the given
	 * address and port, which throws ConnectionException when the ping or the socket fails.
	 */
	public UTConnection getConnection(String a_IPAddress, String a_PortNo) throws InvalidConnectionTypeException, ConnectionException 
	{
		UTConnection t_Connection = null;
		m_LogController = getLogger();
		m_LogController.addLogMsg("event", "info","Attempting to connect at IP: " + a_IPAddress + " and port: " + a_PortNo);
 		t_Connection = new LanConnection(a_IPAddress, a_PortNo);
		return t_Connection;
	}
	public UTConnection getConnection(UTInterface a_UTInterface) throws InvalidConnectionTypeException, ConnectionException 
	{
		UTConnection t_Connection = null;
		String t_IPAddress = "";
		String t_PortNo = "";
		String t_COMPort = "";
		m_LogController = getLogger();
		
		String t_Interface = a_UTInterface.getName();
		m_LogController.getLogController();
		m_LogController.addLogMsg("debug", "info", this.getClass().getName()+ ":" + "In the ConnectionFactory"+t_Interface);
		
		if (t_Interface.equalsIgnoreCase("WiFi")) {
			t_IPAddress = ((WiFi)a_UTInterface).getIPAddress();
			t_PortNo = ((WiFi)a_UTInterface).getPortNumber();
			m_LogController.addLogMsg("event", "info","Attempting to connect on WiFi Interface at IP: " + t_IPAddress + " and port: " + t_PortNo);
			t_Connection = new LanConnection(t_IPAddress, t_PortNo);
		} else if (t_Interface.equalsIgnoreCase("Ethernet") || t_Interface.equalsIgnoreCase("all Interfaces")) {
			
			// The Ethernet test comes before the LAN one, so this branch also takes "all
			// Interfaces", and the cast here then requires an Ethernet object.
			t_IPAddress = ((Ethernet)a_UTInterface).getIPAddress();
			t_PortNo = ((Ethernet)a_UTInterface).getPortNumber();
			m_LogController.getLogController();
			m_LogController.addLogMsg("debug", "info", this.getClass().getName()+ ":" + "The ipaddredss is "+t_IPAddress+" and portnumber is"+t_PortNo);
			m_LogController.addLogMsg("event", "info","Attempting to connect on Ethernet Interface at IP: " + t_IPAddress + " and port: " + t_PortNo);
			t_Connection = new LanConnection(t_IPAddress, t_PortNo);
		} else if (t_Interface.equalsIgnoreCase("LAN") || t_Interface.equalsIgnoreCase("all Interfaces")) {
			
			// Address and port come from the UTInterface only when both ConnectionConfig values
			// are null. If either one is set, both are taken from ConnectionConfig as they stand.
			if((ConnectionConfig.m_portAddress == null) && (ConnectionConfig.m_portID == null))
			{
				t_IPAddress = ((LAN)a_UTInterface).getIPAddress();
				t_PortNo = ((LAN)a_UTInterface).getPortNumber();
			}
			else
			{
				t_IPAddress =  ConnectionConfig.m_portAddress;
				t_PortNo = ConnectionConfig.m_portID;
				
			}
			t_Connection = new LanConnection(t_IPAddress, t_PortNo);
		}
		else if (t_Interface.equalsIgnoreCase("Bluetooth")) {
			// Bluetooth, USB, ISDN, RJ11, SORJ and Serial all produce the same SerialConnection,
			// which takes nothing from the interface.
			t_Connection = new SerialConnection();
		} 
		else if (t_Interface.equalsIgnoreCase("USB")) 
		{
			t_Connection = new SerialConnection();
		} 
		else if (t_Interface.equalsIgnoreCase("ISDN")) {
			t_Connection = new SerialConnection();
		} 
		else if (t_Interface.equalsIgnoreCase("RJ11")) {
			t_Connection = new SerialConnection();
		} 
		else if (t_Interface.equalsIgnoreCase("SORJ")) {
			t_Connection = new SerialConnection();
		} 
		else if(t_Interface.equalsIgnoreCase("Serial"))
		{
			m_LogController.getLogController();
			m_LogController.addLogMsg("debug", "info", this.getClass().getName()+ ":" + "The interface is Serial");
			t_Connection = new SerialConnection();
		}
		else
		{
			// Any other name ends with InvalidConnectionTypeException CIF_0001.
			throw new InvalidConnectionTypeException("CIF_0001");
		}
		return t_Connection;
	}
	/**
	 * Returns null instead of throwing when LogController.getLogController fails, and the
	 * exception is dropped.
	 */
	private LogController getLogger()
	{
		LogController t_LogController = null;
		try 
		{
			t_LogController = LogController.getLogController();
		} 
		catch (Exception ioe) 
		{

		}
		return t_LogController;
	}
}
