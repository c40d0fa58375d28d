/*
 * Opens the AddValue language screen from its menu class; TerminalConnection.open returns once the
 * terminal's four languages are read into it. LanguageOKListener is then driven directly. An empty
 * selection is refused with a message while the dialog stays open. Choosing German closes the
 * dialog and sends "de", and opening the screen again shows German read back from the terminal.
 */
package com.weldazo.cif.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.MessageDialogs;
import com.weldazo.cif.TerminalConnection;
import com.weldazo.cif.event.LanguageOKListener;
import com.weldazo.cif.ui.addvalue.SupportingLanguageScreen;
import com.weldazo.stub.TerminalStandIn;

import javax.swing.JDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * AddValue terminal language against the terminal stand-in, opened from its menu class: the
 * terminal's languages by name, its own selected, and OK sends the one chosen.
 */
public class AddValueTerminalScreensTest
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
	public void languageIsChosenFromTheTerminalsList() throws Exception
	{
		SupportingLanguageScreen screen = new SupportingLanguageScreen();
		JDialog dialog = TerminalConnection.open(screen);
		assertEquals(4, screen.m_langList.getModel().getSize());
		assertEquals("English", screen.m_langList.getSelectedValue());
		screen.m_langList.clearSelection();
		// The refusal is a modal message, so press runs the listener on its own thread and closes
		// the message; the event is null.
		assertEquals("Please select a language.", MessageDialogs.press(new LanguageOKListener(screen), null));
		assertTrue(dialog.isShowing());
		screen.m_langList.setSelectedValue("German", false);
		// Called on the test thread because a valid choice shows no message to block on.
		new LanguageOKListener(screen).actionPerformed(null);
		assertFalse(dialog.isShowing());
		assertTrue(s_terminal.getCommands().contains("AT+CLAN=\"de\""));

		screen = new SupportingLanguageScreen();
		dialog = TerminalConnection.open(screen);
		assertEquals("German", screen.m_langList.getSelectedValue());
		dialog.dispose();
	}
}
