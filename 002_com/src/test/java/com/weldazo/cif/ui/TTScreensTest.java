package com.weldazo.cif.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.TerminalConnection;
import com.weldazo.cif.event.ConfigureISDNOKListener;
import com.weldazo.cif.event.NATOKListener;
import com.weldazo.cif.service.ISDNScreenHolder;
import com.weldazo.stub.TerminalStandIn;

import javax.swing.JDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * TT set-up screens against the terminal stand-in: each opens from its menu class with the
 * terminal's values, and its OK changes the terminal (the screen opened again shows the change).
 */
public class TTScreensTest
{
	/**
	 * Shared by both tests and stopped after the last one.
	 */
	private static TerminalStandIn s_terminal;

	@BeforeClass
	public static void connect() throws Exception
	{
		s_terminal = TerminalConnection.connect("TT");
	}

	@AfterClass
	public static void disconnect()
	{
		s_terminal.stop();
	}

	@Test(timeout = 120000)
	public void natModeIsReadAndSwitchedToModem() throws Exception
	{
		JDialog dialog = TerminalConnection.open(new ConfigureNATScreen());
		assertTrue(ConfigureNATScreen.s_EthNATRadioButton.isSelected());
		ConfigureNATScreen.s_EthModemRadioButton.setSelected(true);
		// The NAT OK listener is given the dialog it belongs to.
		new NATOKListener(dialog).actionPerformed(null);
		TerminalConnection.closed(dialog);

		dialog = TerminalConnection.open(new ConfigureNATScreen());
		assertTrue(ConfigureNATScreen.s_EthModemRadioButton.isSelected());
		dialog.dispose();
	}

	@Test(timeout = 120000)
	public void isdnSettingsAreReadAndChanged() throws Exception
	{
		JDialog dialog = TerminalConnection.open(new ConfigureISDNScreen());
		// Fully qualified to tell the TT screen from the menu class of the same simple name; it is
		// taken from the holder after open.
		com.weldazo.cif.ui.tt.ConfigureISDNScreen screen = (com.weldazo.cif.ui.tt.ConfigureISDNScreen) ISDNScreenHolder.getCurrentISDNScreen();
		assertTrue(screen.m_powerCheck.isSelected());
		assertEquals("1001", screen.m_speechCombo.getSelectedItem());
		screen.m_powerCheck.setSelected(false);
		screen.m_speechCombo.setSelectedItem("1002");
		// This OK listener takes the TT screen, whose power check box and speech combo are
		// instance fields.
		new ConfigureISDNOKListener(screen).actionPerformed(null);
		TerminalConnection.closed(dialog);

		dialog = TerminalConnection.open(new ConfigureISDNScreen());
		screen = (com.weldazo.cif.ui.tt.ConfigureISDNScreen) ISDNScreenHolder.getCurrentISDNScreen();
		assertFalse(screen.m_powerCheck.isSelected());
		assertEquals("1002", screen.m_speechCombo.getSelectedItem());
		dialog.dispose();
	}
}
