package com.weldazo.cif.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.MessageDialogs;
import com.weldazo.cif.TerminalConnection;
import com.weldazo.cif.event.AccessPINOKListener;
import com.weldazo.cif.event.ResetUTCancelListener;
import com.weldazo.cif.event.ResetUTOKListener;
import com.weldazo.cif.event.SleepModeOKListener;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.service.TerminalConnector;
import com.weldazo.stub.TerminalStandIn;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * TT terminal settings against the terminal stand-in: sleep mode, access PIN and the reset, each
 * opened from its menu class. The reset closes the link, so it runs last (name order).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TTTerminalScreensTest
{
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
	public void accessPinIsChangedOnlyWithTheTerminalsPin() throws Exception
	{
		JDialog dialog = TerminalConnection.open(new ConfigureAccessPINScreen());
		assertEquals("On-enter once per UT power on", ConfigureAccessPINScreen.s_PinEntryComboBox.getSelectedItem());
		// The new PIN is always 5678, so reconfirming with 5679 is refused before anything is sent
		// and the dialog stays open.
		offWithNewPin("1234", "5679");
		assertEquals("New PIN must be same as Reconfirm PIN.", MessageDialogs.press(new AccessPINOKListener(), null));
		assertTrue(dialog.isShowing());
		// the terminal refuses a wrong PIN: its error is shown and nothing changes
		offWithNewPin("9999", "5678");
		// The terminal's own error text is shown, and the reopened screen still reads the old
		// entry mode.
		assertEquals("Incorrect password.", MessageDialogs.press(new AccessPINOKListener(), null));
		TerminalConnection.closed(dialog);

		dialog = TerminalConnection.open(new ConfigureAccessPINScreen());
		assertEquals("On-enter once per UT power on", ConfigureAccessPINScreen.s_PinEntryComboBox.getSelectedItem());
		offWithNewPin("1234", "5678");
		// With the correct current PIN 1234 and a matching reconfirmation, no message appears; the
		// command carries mode 0, the current PIN and the new PIN.
		assertNull(MessageDialogs.press(new AccessPINOKListener(), null));
		assertTrue(s_terminal.getCommands().contains("AT_ITPIN=0,\"1234\",\"5678\""));

		dialog = TerminalConnection.open(new ConfigureAccessPINScreen());
		assertEquals("Off", ConfigureAccessPINScreen.s_PinEntryComboBox.getSelectedItem());
		dialog.dispose();
	}

	@Test(timeout = 120000)
	public void accessPinWithTheSimRemovedShowsTheSimRemovedNotice() throws Exception
	{
		// Set inside the try so that the finally block undoes it even if an assertion fails.
		s_terminal.setSimRemoved(true);
		try
		{
			// the program still identifies the terminal (its IMSI is not available)
			assertTrue(new TerminalConnector().matchProfile(null));
			JDialog notice = TerminalConnection.open(new ConfigureAccessPINScreen());
			// With no SIM, opening the access PIN menu class returns SIMRemovedScreen's dialog
			// rather than the PIN screen.
			assertEquals(SIMRemovedScreen.s_JDialog, notice);
			assertEquals("SIM Card", notice.getTitle());
			final JButton ok = (JButton) MessageDialogs.find(notice, JButton.class);
			// The click runs on the event dispatch thread, and invokeAndWait lets its handlers
			// finish before the dialog is checked.
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
					ok.doClick();
				}
			});
			assertFalse(notice.isShowing());
			// the screen opens once the notice is closed
			while (!ConfigureAccessPINScreen.s_JDialog.isShowing())
			{
				Thread.sleep(50);
			}
			ConfigureAccessPINScreen.s_JDialog.dispose();
		}
		finally
		{
			// The connection is marked unavailable and the SIM is restored for the tests that
			// follow.
			StartupManager.setConnectionAvailable(false);
			s_terminal.setSimRemoved(false);
		}
	}

	@Test(timeout = 120000)
	public void idleTimeAndConditionOfSleepModeAreReadAndChanged() throws Exception
	{
		JDialog dialog = TerminalConnection.open(new ConfigureSleepModeScreen());
		assertEquals("30", ConfigureSleepModeScreen.s_IdleTextField.getText());
		assertEquals("Battery or mains powered", ConfigureSleepModeScreen.s_PowerComboBox.getSelectedItem());
		// -5 is refused as not positive and an empty field as missing, while the dialog stays
		// open.
		ConfigureSleepModeScreen.s_IdleTextField.setText("-5");
		assertEquals("Enter a positive integer value.", MessageDialogs.press(new SleepModeOKListener(), null));
		ConfigureSleepModeScreen.s_IdleTextField.setText("");
		assertEquals("Please enter the value for idle time.", MessageDialogs.press(new SleepModeOKListener(), null));
		assertTrue(dialog.isShowing());
		ConfigureSleepModeScreen.s_IdleTextField.setText("45");
		ConfigureSleepModeScreen.s_PowerComboBox.setSelectedItem("Never sleep");
		// Valid values give no message and close the dialog; the reopened screen reads 45 and
		// "Never sleep".
		assertNull(MessageDialogs.press(new SleepModeOKListener(), null));
		assertFalse(dialog.isShowing());

		dialog = TerminalConnection.open(new ConfigureSleepModeScreen());
		assertEquals("45", ConfigureSleepModeScreen.s_IdleTextField.getText());
		assertEquals("Never sleep", ConfigureSleepModeScreen.s_PowerComboBox.getSelectedItem());
		dialog.dispose();
	}

	@Test(timeout = 120000)
	public void resetNeedsTheLockCodeThenDropsTheLinkToSearchAgain() throws Exception
	{
		JDialog dialog = TerminalConnection.open(new ResetUTScreen());
		// Cancel closes the dialog; the reset test then opens it again for the real attempts.
		new ResetUTCancelListener().actionPerformed(null);
		assertFalse(dialog.isShowing());

		dialog = TerminalConnection.open(new ResetUTScreen());
		// A lone space counts as no lock code entered.
		ResetUTScreen.s_PhoneLockCodeField.setText(" ");
		assertEquals("Phone Lock Code must be entered.", MessageDialogs.press(new ResetUTOKListener(), null));
		ResetUTScreen.s_PhoneLockCodeField.setText("1111");
		assertEquals("Incorrect password.", MessageDialogs.press(new ResetUTOKListener(), null));
		assertEquals(0, StartupManager.mode2);

		dialog = TerminalConnection.open(new ResetUTScreen());
		ResetUTScreen.s_PhoneLockCodeField.setText("0000");
		// 0000 is accepted: the dialog closes and the reset command carries the code.
		assertNull(MessageDialogs.press(new ResetUTOKListener(), null));
		assertFalse(dialog.isShowing());
		assertTrue(s_terminal.getCommands().contains("AT+CMAR=\"0000\""));
		// the link is closed and marked for a new search (the terminal restarts on its own)
		assertEquals(10, StartupManager.mode2);
	}

	/**
	 * Fills the access PIN screen: entry "Off", the current PIN, new PIN 5678 and its
	 * reconfirmation.
	 */
	private static void offWithNewPin(String current, String reconfirm)
	{
		// Sets the entry to "Off", ticks s_PINCheckBox and fills the new PIN 5678 along with the
		// given current PIN and reconfirmation.
		ConfigureAccessPINScreen.s_PinEntryComboBox.setSelectedItem("Off");
		ConfigureAccessPINScreen.s_CurrentPasswordField.setText(current);
		ConfigureAccessPINScreen.s_PINCheckBox.setSelected(true);
		ConfigureAccessPINScreen.s_NewPasswordField.setText("5678");
		ConfigureAccessPINScreen.s_ReconfirmPasswordField.setText(reconfirm);
	}
}
