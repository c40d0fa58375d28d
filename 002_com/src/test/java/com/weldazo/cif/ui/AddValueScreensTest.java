package com.weldazo.cif.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.TerminalConnection;
import com.weldazo.cif.event.EthernetDHCPConfigListener;
import com.weldazo.cif.ui.addvalue.EthernetDHCPConfigScreen;
import com.weldazo.stub.TerminalStandIn;

import java.awt.event.ActionEvent;

import javax.swing.JDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * AddValue DHCP server screen (the Advanced screen of the Ethernet set-up) against the terminal
 * stand-in: it shows the terminal's DHCP server and address pool, and its OK changes the pool.
 */
public class AddValueScreensTest
{
	private static TerminalStandIn s_terminal;

	@BeforeClass
	public static void connect() throws Exception
	{
		s_terminal = TerminalConnection.connect("AddValue");
	}

	@AfterClass
	public static void disconnect()
	{
		s_terminal.stop();
	}

	@Test(timeout = 120000)
	public void dhcpPoolIsReadAndChanged() throws Exception
	{
		EthernetDHCPConfigScreen screen = openDHCPScreen();
		assertTrue(screen.m_OnRadioButton.isSelected());
		assertEquals("100", screen.m_IpAddrFrom4.getText());
		screen.m_IpAddrFrom4.setText("110");
		new EthernetDHCPConfigListener(screen).actionPerformed(new ActionEvent(screen, ActionEvent.ACTION_PERFORMED, "OK"));
		TerminalConnection.closed(screen);

		screen = openDHCPScreen();
		assertEquals("110", screen.m_IpAddrFrom4.getText());
		screen.dispose();
	}

	@Test(timeout = 120000)
	public void dhcpPoolWithoutASecondDNSServerOpensWithItsLeaseKept() throws Exception
	{
		s_terminal.setReply("AT_IADHCPPOOL?", "_IADHCPPOOL: \"192.168.0.100\",\"192.168.0.200\",\"192.168.0.1\",,3600");
		try
		{
			EthernetDHCPConfigScreen screen = openDHCPScreen();
			assertEquals("1", screen.m_IpAddrFirst4.getText());
			assertEquals("", screen.m_IpAddrSecond4.getText());
			assertEquals(3600, EthernetDHCPConfigScreen.iLeaseTime);
			screen.dispose();
		}
		finally
		{
			s_terminal.setReply("AT_IADHCPPOOL?", null);
		}
	}

	/**
	 * Opens the DHCP screen as the Advanced button of the Ethernet screen does (it is modal).
	 */
	private static EthernetDHCPConfigScreen openDHCPScreen() throws InterruptedException
	{
		return (EthernetDHCPConfigScreen) TerminalConnection.showingDialog(null, new Thread()
		{
			public void run()
			{
				new EthernetDHCPConfigScreen((JDialog) null);
			}
		});
	}
}
