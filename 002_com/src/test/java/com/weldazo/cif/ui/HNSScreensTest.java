/*
 * Runs three HNS set-up screens against one TerminalStandIn that is connected once for the class
 * and stopped after it. Each test opens a screen from its menu class and checks the values read
 * into its static fields. It then changes a widget, calls the OK listener on the test thread,
 * waits for the dialog to close, and opens the screen again to see the change read back. Because
 * the tests share one terminal, a setting changed by one test stays changed for the tests that
 * follow.
 */
package com.weldazo.cif.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.TerminalConnection;
import com.weldazo.cif.event.AutoStartOKListener;
import com.weldazo.cif.event.IPConfigOKListener;
import com.weldazo.cif.event.IndicatorLightsOKListener;
import com.weldazo.stub.TerminalStandIn;

import java.awt.event.ActionEvent;

import javax.swing.JDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * HNS set-up screens against the terminal stand-in: each opens from its menu class with the
 * terminal's values, and its OK changes the terminal (the screen opened again shows the change).
 */
public class HNSScreensTest
{
	private static TerminalStandIn s_terminal;

	@BeforeClass
	public static void connect() throws Exception
	{
		s_terminal = TerminalConnection.connect("HNS");
	}

	@AfterClass
	public static void disconnect()
	{
		s_terminal.stop();
	}

	@Test(timeout = 120000)
	public void indicatorLightsAreReadAndSwitchedOff() throws Exception
	{
		JDialog dialog = TerminalConnection.open(new ConfigureIndicatorLightsScreen());
		assertTrue(ConfigureIndicatorLightsScreen.s_EnableRadioButton.isSelected());
		ConfigureIndicatorLightsScreen.s_DisableRadioButton.setSelected(true);
		// Run on the test thread because a successful change shows no message; the event is null.
		new IndicatorLightsOKListener().actionPerformed(null);
		// Waiting for the close lets the change reach the terminal before the screen is opened
		// again.
		TerminalConnection.closed(dialog);

		dialog = TerminalConnection.open(new ConfigureIndicatorLightsScreen());
		assertTrue(ConfigureIndicatorLightsScreen.s_DisableRadioButton.isSelected());
		dialog.dispose();
	}

	@Test(timeout = 120000)
	public void dnsServersAreReadAndChanged() throws Exception
	{
		JDialog dialog = TerminalConnection.open(new ConfigureLANScreen());
		assertEquals("192", ConfigureLANScreen.s_PrimaryTextField1.getText());
		assertEquals("1", ConfigureLANScreen.s_PrimaryTextField4.getText());
		ConfigureLANScreen.s_PrimaryTextField4.setText("7");
		// Unlike the other OK listeners here, this one is given an event whose source is the
		// dialog.
		new IPConfigOKListener().actionPerformed(new ActionEvent(dialog, ActionEvent.ACTION_PERFORMED, "OK"));
		TerminalConnection.closed(dialog);

		dialog = TerminalConnection.open(new ConfigureLANScreen());
		// The new last part "7" must come back from the terminal, not from the previous screen.
		assertEquals("7", ConfigureLANScreen.s_PrimaryTextField4.getText());
		dialog.dispose();
	}

	@Test(timeout = 120000)
	public void autoStartSettingsAreReadAndBothSent() throws Exception
	{
		JDialog dialog = TerminalConnection.open(new ConfigureAutoStartScreen());
		assertTrue(ConfigureAutoStartScreen.s_AntennaCheckBox.isSelected());
		assertFalse(ConfigureAutoStartScreen.s_PowerCheckBox.isSelected());
		ConfigureAutoStartScreen.s_AntennaCheckBox.setSelected(false);
		ConfigureAutoStartScreen.s_PowerCheckBox.setSelected(true);
		// Both checkboxes were changed, so the reopened screen must show each one flipped, which
		// needs both settings sent.
		new AutoStartOKListener().actionPerformed(null);
		TerminalConnection.closed(dialog);

		dialog = TerminalConnection.open(new ConfigureAutoStartScreen());
		assertFalse(ConfigureAutoStartScreen.s_AntennaCheckBox.isSelected());
		assertTrue(ConfigureAutoStartScreen.s_PowerCheckBox.isSelected());
		dialog.dispose();
	}
}
