package com.weldazo.cif.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.Dialogs;
import com.weldazo.cif.TerminalConnection;
import com.weldazo.cif.event.ISDNListener;
import com.weldazo.cif.event.ISDNOKListener;
import com.weldazo.cif.event.USBOKListener;
import com.weldazo.cif.service.ISDNScreenHolder;
import com.weldazo.stub.TerminalStandIn;

import javax.swing.JDialog;

import org.junit.Test;

/**
 * ISDN screens of HNS and Nera terminals and the Nera USB screen against the terminal stand-in:
 * each opens from its menu class with the terminal's values and its OK changes the terminal; an
 * MSN that is no number is refused before the numbers are sent.
 */
public class InterfaceScreensTest
{
	@Test(timeout = 120000)
	public void hnsISDNIsReadAndChangedAndABadMSNRefused() throws Exception
	{
		TerminalStandIn terminal = TerminalConnection.connect("HNS");
		JDialog dialog = TerminalConnection.open(new ConfigureISDNScreen());
		// Fully qualified, because this package has a menu class of the same simple name; the
		// holder's current screen is cast to the HNS screen.
		com.weldazo.cif.ui.hns.ConfigureISDNScreen screen = (com.weldazo.cif.ui.hns.ConfigureISDNScreen) ISDNScreenHolder.getCurrentISDNScreen();
		assertFalse(screen.m_EnDisCheckBox.isSelected());
		assertTrue(screen.m_PowCheckBox.isSelected());
		assertEquals("1001", screen.m_SpeechTextField.getText());
		screen.m_SpeechTextField.setText("10a1");
		// Dialogs.message drives the listener with "OK" against the dialog, and its result is
		// compared with the refusal text.
		String refusal = Dialogs.message(dialog, new ISDNListener(screen), "OK");
		assertEquals("Please enter valid MSN numbers.", refusal);
		// The whole command list is searched as one string, so no command starting with AT_IHSET=
		// may have been sent for "10a1".
		assertFalse(terminal.getCommands().toString().contains("AT_IHSET="));

		screen.m_SpeechTextField.setText("1005");
		screen.m_EnDisCheckBox.setSelected(true);
		screen.m_PowCheckBox.setSelected(false);
		// A valid MSN, with enable on and power off, is sent through the same listener class.
		new ISDNListener(screen).actionPerformed(null);
		TerminalConnection.closed(dialog);

		dialog = TerminalConnection.open(new ConfigureISDNScreen());
		screen = (com.weldazo.cif.ui.hns.ConfigureISDNScreen) ISDNScreenHolder.getCurrentISDNScreen();
		assertTrue(screen.m_EnDisCheckBox.isSelected());
		assertFalse(screen.m_PowCheckBox.isSelected());
		assertEquals("1005", screen.m_SpeechTextField.getText());
		dialog.dispose();
		terminal.stop();
	}

	@Test(timeout = 120000)
	public void neraISDNAndUSBModeAreReadAndChanged() throws Exception
	{
		TerminalStandIn terminal = TerminalConnection.connect("Nera");
		JDialog dialog = TerminalConnection.open(new ConfigureISDNScreen());
		// The Nera screen is reached through the holder's getEnDisCheckBox accessor, with no cast
		// to a family class.
		assertFalse(ISDNScreenHolder.getCurrentISDNScreen().getEnDisCheckBox().isSelected());
		ISDNScreenHolder.getCurrentISDNScreen().getEnDisCheckBox().setSelected(true);
		// Nera's OK listener takes no screen argument, unlike HNS's ISDNListener.
		new ISDNOKListener().actionPerformed(null);
		TerminalConnection.closed(dialog);
		dialog = TerminalConnection.open(new ConfigureISDNScreen());
		assertTrue(ISDNScreenHolder.getCurrentISDNScreen().getEnDisCheckBox().isSelected());
		dialog.dispose();

		dialog = TerminalConnection.open(new ConfigureUSBScreen());
		assertEquals("WDM (Windows Device Model)", ConfigureUSBScreen.s_ModeComboBox.getSelectedItem());
		ConfigureUSBScreen.s_ModeComboBox.setSelectedItem("CDC (Composite Device Class)");
		new USBOKListener().actionPerformed(null);
		TerminalConnection.closed(dialog);
		dialog = TerminalConnection.open(new ConfigureUSBScreen());
		assertEquals("CDC (Composite Device Class)", ConfigureUSBScreen.s_ModeComboBox.getSelectedItem());
		dialog.dispose();
		terminal.stop();
	}
}
