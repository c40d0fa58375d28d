/*
 * Opens a connection to the unit under test and makes it the current one in UTContext.
 * startConnection gets a connection from ConnectionFactory and stores it in a static field shared
 * by every instance. It then hands the connection to connect, which resets ResponseProcessor and
 * runs the connection's own connect, the handshake. Only when that succeeds does it close the
 * previous UTContext connection and register the new one. The CancelclickTracer flag is checked
 * before connecting, and closeConnection later closes whatever the static field last held.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.cif.bo.UTInterface;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.exception.InvalidConnectionTypeException;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.service.CancelclickTracer;

public class ConnectionHandler 
{
	private static UTConnection utConnection = null;
	public LogController m_LogController = null;
	
	public boolean startConnection(UTInterface a_UTInterface, String a_PortId) throws InvalidConnectionTypeException
	{
		ConnectionFactory t_ConnectionFactory = null;
		// Cleared first, so a factory failure leaves no older connection for closeConnection. The
		// field is set before connecting, so it can also hold a connection whose handshake failed.
		utConnection = null;
		boolean t_Connected = true;
		m_LogController = getLogger();
		t_ConnectionFactory = new ConnectionFactory();
		try 
		{
			utConnection = t_ConnectionFactory.getConnection(a_UTInterface);
			try
			{
				// Waits two seconds between building the connection and the handshake; an
				// interrupt only ends the wait early.
				Thread.sleep(2000);
			}
			catch(InterruptedException ex)
			{
				//do nothing
			}
			m_LogController.getLogController();
			m_LogController.addLogMsg("debug", "info", (this.getClass().getName()+ ":" + "the port ID is "+a_PortId));
			// A cancel here skips connect entirely and the method returns false.
			if(!CancelclickTracer.isCancelClicked())
			{
				t_Connected = connect(utConnection, a_PortId);
			}
			else
			{
				t_Connected = false;
			}
			if(t_Connected)
			{
				m_LogController.addLogMsg("event", "info","Connection successfull at the specified interface");
			}
			m_LogController.getLogController();
			m_LogController.addLogMsg("debug", "info", (this.getClass().getName()+ ":" + "Connected: " + t_Connected));
		} 
		catch (ConnectionException ce) 
		{
			t_Connected = false;
			m_LogController.addLogMsg("event", "info","Could not establish connection at the specified interface");
		}
		return t_Connected;
	}
	/**
	 * Works like the interface overload, but without the two-second wait and with an empty port
	 * ID; the cancel flag is still checked inside connect.
	 */
	public boolean startConnection(String a_IPAddress, String a_PortNo) throws InvalidConnectionTypeException
	{
		ConnectionFactory t_ConnectionFactory = null;
		utConnection = null;
		boolean t_Connected = true;
		m_LogController = getLogger();
		t_ConnectionFactory = new ConnectionFactory();
		try 
		{
			utConnection = t_ConnectionFactory.getConnection(a_IPAddress, a_PortNo);
			t_Connected = connect(utConnection, "");
			if(t_Connected)
			{
				m_LogController.addLogMsg("event", "info","Connection successfull at the specified interface");
			}
			m_LogController.getLogController();
			m_LogController.addLogMsg("debug", "info", (this.getClass().getName()+ ":" + "Connected: " + t_Connected));
		} 
		catch (ConnectionException ce) 
		{
			t_Connected = false;
			m_LogController.addLogMsg("event", "info","Could not establish connection at the specified interface");
		}
		return t_Connected;
	}
	/**
	 * Connects the given connection and makes it the current one, closing the previous connection.
	 */
	private boolean connect(UTConnection a_UTConnection, String a_PortID) 
	{
		boolean t_Connected = true;
		UTConnection t_UTConnection = null;
		try
		{
			ResponseProcessor.reset();
			if(!CancelclickTracer.isCancelClicked())
			{
				m_LogController.getLogController();
				m_LogController.addLogMsg("debug", "info", (this.getClass().getName()+ ":" + "in cif.service.connection connect method. port is "+a_PortID));
				a_UTConnection.connect(a_PortID);
			}
			else
			{
				t_Connected = false;
			}
		}
		catch (ConnectionException ce)
		{
			t_Connected = false;
		}
		// The old UTContext connection is closed only after the new one has connected, so a failed
		// attempt leaves the current connection in place. A close failure is only logged, and the
		// new connection is still set.
		if(t_Connected)
		{
			t_UTConnection = UTContext.getConnection();
			if(t_UTConnection != null)
			{
				try
				{
					t_UTConnection.close();
					System.out.println("ConnectionHandler.connect() Connection Closed: "+t_UTConnection);
				}
				catch (ConnectionException ce)
				{
					m_LogController.getLogController();
					m_LogController.addLogMsg("debug", "info", (this.getClass().getName()+ ":" + "Connection could not be closed"));
					m_LogController.addLogMsg("event", "info","Connection could not be closed");
				}
			}
			UTContext.setConnection(a_UTConnection);
		}
		return t_Connected;
	}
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
	
	/**
	 * Closes the connection from the most recent startConnection, if there is one, and ignores
	 * ConnectionException. The field is not cleared, so a second call closes the same object
	 * again.
	 */
	public static void closeConnection()
	{
		if (utConnection == null)
		{
			return;
		}
		try
		{
			utConnection.close();
		}
		catch (ConnectionException ce)
		{
			//do nothing
		}
	}
	
}
