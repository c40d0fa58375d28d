package com.weldazo.startup.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.bo.Ethernet;
import com.weldazo.cif.bo.Serial;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.UTContext;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.stub.TerminalStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The program connects to the terminal stand-in over LAN and over the serial path, identifies it
 * and loads its terminal profile.
 */
public class TerminalConnectorTest
{
	/**
	 * Assigned by each test and stopped after it in disconnect.
	 */
	private TerminalStandIn m_terminal;

	@Before
	public void loadDefaultProfile() throws Exception
	{
		// As the start-up does before searching for the terminal.
		InterfaceManager.getInstance().init("Default");
	}

	@After
	public void disconnect()
	{
		StartupManager.setConnectionAvailable(false);
		InterfaceManager.getInstance().closeConnection();
		m_terminal.stop();
	}

	@Test(timeout = 60000)
	public void lanConnectionIdentifiesTheTerminalAndLoadsItsProfile() throws Exception
	{
		m_terminal = new TerminalStandIn("HNS");
		// start(0) returns the port actually bound, which Ethernet takes as a string.
		String port = String.valueOf(m_terminal.start(0));
		// checkConnection returns true once the terminal is identified and its profile loaded; the
		// session, UT model and current info are then filled in.
		assertTrue(new TerminalConnector().checkConnection("Linux", new Ethernet("Ethernet", "127.0.0.1", port)));
		SessionInfo session = SecurityManager.getSecurityManager().getSessionInfo();
		assertEquals("HNS", session.getUTProfileName());
		assertEquals("HNS BGAN UT", InterfaceManager.getInstance().getUT().getUTModelNumber());
		assertEquals("356000100000011", InfoHandler.getCurrentUTInfo().getSINo());
		assertTrue(StartupManager.isConnectionAvailable());
	}

	@Test(timeout = 60000)
	public void lanConnectionCloses() throws Exception
	{
		m_terminal = new TerminalStandIn("HNS");
		String port = String.valueOf(m_terminal.start(0));
		assertTrue(new TerminalConnector().checkConnection("Linux", new Ethernet("Ethernet", "127.0.0.1", port)));
		// as a restart closes it, the reader told first; a failed close throws CIF_0009
		StartupManager.setConnectionAvailable(false);
		UTContext.getConnection().close();
	}

	@Test(timeout = 60000)
	public void serialConnectionIdentifiesTheTerminal() throws Exception
	{
		m_terminal = new TerminalStandIn("Nera");
		// Points the name COM7 at the terminal's loopback address and port, so the serial path
		// reaches it.
		System.setProperty("serialio.port.COM7", "127.0.0.1:" + m_terminal.start(0));
		assertTrue(new TerminalConnector().checkLastConnection(new Serial("Serial", "serial", "COM7"), "COM7"));
		assertEquals("Nera", SecurityManager.getSecurityManager().getSessionInfo().getUTName());
		assertEquals("2.04", InfoHandler.getCurrentUTInfo().getRevision());
	}

	@Test(timeout = 60000)
	public void terminalWithoutProfileIsNotTaken() throws Exception
	{
		m_terminal = new TerminalStandIn("TT");
		// AT+CGMI asks for the manufacturer; with an unknown maker no terminal profile matches, so
		// the connection is refused, the flag stays false and the general brand stays "Neutral".
		m_terminal.setReply("AT+CGMI", "Unknown Maker");
		String port = String.valueOf(m_terminal.start(0));
		assertFalse(new TerminalConnector().checkConnection("Linux", new Ethernet("Ethernet", "127.0.0.1", port)));
		assertFalse(StartupManager.isConnectionAvailable());
		assertEquals("Neutral", InterfaceManager.getInstance().getUTGeneral().getBrandName());
	}
}
