package com.weldazo.cif.ui;

import com.weldazo.cif.MessageDialogs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.TerminalConnection;
import com.weldazo.cif.bo.ActiveAlarm;
import com.weldazo.cif.event.AutoAntennaOKListener;
import com.weldazo.cif.service.ActiveScreenHandler;
import com.weldazo.cif.ui.nera.ActiveAlarmsScreen;
import com.weldazo.stub.TerminalStandIn;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Nera terminal settings against the terminal stand-in: automatic antenna pointing and start on
 * external power (Nera's auto start), and the active alarms the terminal reports, each opened from
 * its menu class.
 */
public class NeraTerminalScreensTest
{
	/**
	 * Shared by both tests; the alarms raised in one test stay in the program's list unless
	 * cleared.
	 */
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
	public void autoPointingAndAutoStartAreReadAndSwitchedOff() throws Exception
	{
		AutoAntennaPointingScreen screen = new AutoAntennaPointingScreen();
		JDialog dialog = TerminalConnection.open(screen);
		assertTrue(screen.m_AutoCheckBox.isSelected());
		assertTrue(screen.switchOn.isSelected());
		screen.m_AutoCheckBox.setSelected(false);
		screen.switchOn.setSelected(false);
		// This OK listener is built on the screen instance, because m_AutoCheckBox and switchOn
		// are instance fields.
		new AutoAntennaOKListener(screen).actionPerformed(null);
		TerminalConnection.closed(dialog);
		// Switching auto start off is sent as the "charge_only" value of
		// Auto_Start_With_External_Power.
		assertTrue(s_terminal.getCommands().contains("AT_INSETUP=\"Auto_Start_With_External_Power\",\"charge_only\""));

		screen = new AutoAntennaPointingScreen();
		dialog = TerminalConnection.open(screen);
		assertFalse(screen.m_AutoCheckBox.isSelected());
		assertFalse(screen.switchOn.isSelected());
		dialog.dispose();
	}

	@Test(timeout = 120000)
	public void activeAlarmsListTheAlarmsTheTerminalReportsUntilCleared() throws Exception
	{
		// State 1 reports an alarm and state 2 clears the same code, so after these three reports
		// only 1102 is held.
		s_terminal.alarm("1101", 1, "Antenna cable fault");
		s_terminal.alarm("1102", 1, "Low battery, charge soon");
		s_terminal.alarm("1101", 2, "Antenna cable fault");
		// The wait comes before the screen opens, because the reports are handled as they arrive.
		awaitAlarms("[1102]");
		ActiveAlarmsScreen screen = new ActiveAlarmsScreen();
		JDialog dialog = TerminalConnection.open(screen);
		// The table and the text area are located by type within the dialog.
		JTable table = (JTable) MessageDialogs.find(dialog, JTable.class);
		assertEquals(1, table.getRowCount());
		assertEquals("Low battery, charge soon", table.getValueAt(0, 0));
		// Selecting the row puts that alarm's text into the text area.
		table.setRowSelectionInterval(0, 0);
		assertEquals("Low battery, charge soon", ((JTextArea) MessageDialogs.find(dialog, JTextArea.class)).getText());
		// The screen is its own listener; with a null event it is expected to close the dialog.
		screen.actionPerformed(null);
		assertFalse(dialog.isShowing());

		s_terminal.alarm("1102", 2, "Low battery, charge soon");
		awaitAlarms("[]");
		dialog = TerminalConnection.open(new ActiveAlarmsScreen());
		assertEquals(0, ((JTable) MessageDialogs.find(dialog, JTable.class)).getRowCount());
		dialog.dispose();
	}

	/**
	 * Waits until the program holds the alarms of these codes, the reports being handled as they
	 * come.
	 */
	private static void awaitAlarms(String codes) throws InterruptedException
	{
		// The loop has no bound of its own; a list that never matches is ended by the test's
		// timeout.
		while (true)
		{
			// The codes are collected in the handler's order, so the list's string form looks like
			// "[1102]", or "[]" when empty.
			List held = new ArrayList();
			for (Iterator it = ActiveScreenHandler.getInstance().getDataVector().iterator(); it.hasNext();)
			{
				held.add(((ActiveAlarm) it.next()).getErrorCode());
			}
			if (held.toString().equals(codes))
			{
				return;
			}
			Thread.sleep(50);
		}
	}
}
