/*
 * Drives the messages window through Swing against a terminal started once for the class. The main
 * menu's "Messages" item is clicked on a separate thread, and TerminalConnection.showingDialog
 * returns the window it brings up. The table and text area are then found by class, and choose()
 * clicks items of the window's menu. choose() runs each click through MessageDialogs.message, so
 * it returns the message a click shows, or null when it shows none. The terminal's recorded
 * commands show what Delete sent.
 */
package com.weldazo.sms.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.MessageDialogs;
import com.weldazo.cif.TerminalConnection;
import com.weldazo.startup.ui.MenuZone;
import com.weldazo.stub.TerminalStandIn;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The messages window of an AddValue terminal stand-in, opened from its item of the main menu:
 * the messages listed, two read and one deleted through the window's own menu.
 */
public class MessagesWindowTest
{
	/**
	 * Created in connect and stopped in disconnect; its recorded commands are cleared before
	 * Delete.
	 */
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
	public void messagesAreListedReadAndDeleted() throws Exception
	{
		MenuZone menu = new MenuZone();
		// The menu is updated for the connected terminal before the Messages item's enabled state
		// is checked.
		menu.updateMenu();
		final JMenuItem item = menu.getMenuItem("Messages");
		assertTrue(item.isEnabled());
		// The click runs on its own thread, and showingDialog returns the dialog that the click
		// shows.
		JDialog window = TerminalConnection.showingDialog(null, new Thread()
		{
			public void run()
			{
				item.doClick();
			}
		});
		// Both components are looked up by class in the window's content pane; the table's columns
		// hold the address, time stamp and status.
		JTable table = (JTable) MessageDialogs.find(window.getContentPane(), JTable.class);
		JTextArea text = (JTextArea) MessageDialogs.find(window.getContentPane(), JTextArea.class);
		assertEquals(3, table.getRowCount());
		assertEquals("+4512345678", table.getValueAt(1, 0));
		assertEquals("24/01/15,10:02:11+04", table.getValueAt(1, 1));
		assertEquals("REC UNREAD", table.getValueAt(1, 2));

		// Selecting a row and choosing Read puts that message's text into the text area; null
		// means no message dialog appeared.
		table.setRowSelectionInterval(0, 0);
		assertNull(choose(window, "Read"));
		assertEquals("Welcome to the satellite service", text.getText());
		table.setRowSelectionInterval(1, 1);
		assertNull(choose(window, "Read"));
		assertEquals("Meeting moved to 10.30 tomorrow", text.getText());

		// Clears the recorded commands so the checks below see only what Delete sent.
		s_terminal.clearCommands();
		assertNull(choose(window, "Delete"));
		// Row 1 is still selected from the second Read, so Delete sends AT+CMGD=2.
		assertTrue(s_terminal.getCommands().contains("AT+CMGD=2"));
		// listed again from the terminal
		assertTrue(s_terminal.getCommands().contains("AT+CMGL=4"));
		// The table is rebuilt from the new listing: two rows, the deleted address gone.
		assertEquals(2, table.getRowCount());
		assertEquals("+870772001234", table.getValueAt(0, 0));
		assertEquals("+4487654321", table.getValueAt(1, 0));

		assertNull(choose(window, "Close"));
		assertFalse(window.isShowing());
	}

	/**
	 * Chooses the item of the window's menu with the text.
	 *
	 * @return the message the item shows, null when it shows none
	 */
	private static String choose(JDialog window, String text) throws InterruptedException
	{
		// Only the window's first menu is searched, matching item text exactly; an AssertionError
		// is thrown when no item matches.
		JMenu menu = window.getJMenuBar().getMenu(0);
		for (int i = 0; i < menu.getItemCount(); i++)
		{
			final JMenuItem item = menu.getItem(i);
			if (item.getText().equals(text))
			{
				return MessageDialogs.message(new Runnable()
				{
					public void run()
					{
						item.doClick();
					}
				});
			}
		}
		throw new AssertionError("no menu item " + text);
	}
}
