package com.weldazo.cif.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.TerminalConnection;
import com.weldazo.cif.event.DHCPOkListener;
import com.weldazo.cif.event.EthernetOnOffOKListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.nera.ConfigureDHCPScreen;
import com.weldazo.cif.ui.nera.ConfigureEthernetScreen;
import com.weldazo.stub.TerminalStandIn;

import java.awt.event.ActionEvent;

import javax.swing.JDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Nera set-up screens against the terminal stand-in, among them the older Ethernet and DHCP
 * screens, which read and write the terminal through CIFManager and ActionManager.
 */
public class NeraScreensTest
{
	private static TerminalStandIn s_terminal;

	@BeforeClass
	public static void connect() throws Exception
	{
		s_terminal = TerminalConnection.connect("Nera");
	}

	@AfterClass
	public static void disconnect()
	{
		s_terminal.stop();
	}

	@Test(timeout = 120000)
	public void ethernetIsReadAndSwitchedOff() throws Exception
	{
		JDialog dialog = TerminalConnection.open(new ConfigureEthernetOnOFFScreen());
		assertTrue(ConfigureEthernetOnOFFScreen.s_EnableRadioButton.isSelected());
		ConfigureEthernetOnOFFScreen.s_DisableRadioButton.setSelected(true);
		new EthernetOnOffOKListener().actionPerformed(null);
		TerminalConnection.closed(dialog);

		dialog = TerminalConnection.open(new ConfigureEthernetOnOFFScreen());
		assertTrue(ConfigureEthernetOnOFFScreen.s_DisableRadioButton.isSelected());
		dialog.dispose();
	}

	@Test(timeout = 120000)
	public void ethernetAddressAndDHCPServerAreReadAndDHCPSwitchedOff() throws Exception
	{
		final ConfigureEthernetScreen ethernetScreen = new ConfigureEthernetScreen();
		JDialog ethernetDialog = TerminalConnection.open(ethernetScreen);
		// The first fields of two address rows, m_jtrow11 and m_jtRow21, are filled from the
		// terminal's values.
		assertEquals("192", ethernetScreen.m_jtrow11.getText());
		assertEquals("255", ethernetScreen.m_jtRow21.getText());

		// What Advanced does: the DHCP screen over the Ethernet screen.
		final ConfigureDHCPScreen[] dhcpScreen = new ConfigureDHCPScreen[1];
		// showingDialog runs the thread and returns the dialog that appears over the Ethernet
		// dialog.
		JDialog dhcpDialog = TerminalConnection.showingDialog(ethernetDialog, new Thread()
		{
			public void run()
			{
				dhcpScreen[0] = ConfigureDHCPScreen.getObject();
				dhcpScreen[0].setVisible();
			}
		});
		assertTrue(dhcpScreen[0].m_jrOnradiobutton.isSelected());
		assertEquals("100", dhcpScreen[0].m_jtFromIp4.getText());
		dhcpScreen[0].m_jrOffRadioButon.setSelected(true);
		// The listener receives an event whose source is the DHCP dialog and whose command is
		// "ok".
		new DHCPOkListener(dhcpScreen[0]).actionPerformed(new ActionEvent(dhcpDialog, ActionEvent.ACTION_PERFORMED, "ok"));
		TerminalConnection.closed(dhcpDialog);
		ethernetDialog.dispose();

		// The details are reloaded from the terminal; the first DHCP status entry is expected to
		// read "0" after switching off.
		assertTrue(CIFManager.getCIFManager().readDHCPScreenDetails());
		assertEquals("0", CIFManager.getCIFManager().getINDHCPStatus().get(0));
	}
}
