/*
 * Opens TelephonyWindow against a terminal of a given family started by
 * TerminalConnection.connect, and finds the family's tab in it by class. Buttons are driven
 * through Dialogs.message, which passes the named action to a handler and returns the message
 * shown, or null when none appears. A saved change is checked by closing the window and opening it
 * again, so the values are read back from the terminal. It is also checked against the commands
 * the terminal recorded. Each test stops its own terminal at its end; the last test calls the
 * phone book handler directly and checks how a refused phone book is shown.
 */
package com.weldazo.telephony.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.weldazo.cif.Dialogs;
import com.weldazo.cif.MessageDialogs;
import com.weldazo.cif.TerminalConnection;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.stub.TerminalStandIn;
import com.weldazo.telephony.bo.CallHistory;
import com.weldazo.telephony.bo.ITFAXInfo;

import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.Test;

/**
 * The telephony window against the terminal stand-in, opened from its menu class: the interface
 * settings come from the terminal, a change saved reads back, and the call lists show the
 * terminal's phone books. Needs a display (Xvfb).
 */
public class TelephonyTest
{
	@Test(timeout = 120000)
	public void ttWindowChangesTheInterfaceSettingsAndShowsTheCallLists() throws Exception
	{
		TerminalStandIn terminal = TerminalConnection.connect("TT");
		JDialog window = TerminalConnection.open(new TelephonyWindow());
		TTInterfaceStatusTab tab = (TTInterfaceStatusTab) MessageDialogs.find(window, TTInterfaceStatusTab.class);
		// Element 1 of the tab's data is the Phone2 entry; text() joins its name, voice and fax
		// values, so voice is 1 and fax 0 here.
		assertEquals("Phone2 1 0", text((ITFAXInfo) tab.getData().get(1)));
		assertMissedCalls(window);
		// Fax is changed from 0 to 1 in the tab, and Save writes it; the reopened window reads
		// "Phone2 1 1" back from the terminal.
		tab.refresh(new ITFAXInfo("Phone2", "1", "1"));
		assertNull(Dialogs.message(window, tab.createEventHandler(), "Save"));
		TerminalConnection.closed(window);

		window = TerminalConnection.open(new TelephonyWindow());
		tab = (TTInterfaceStatusTab) MessageDialogs.find(window, TTInterfaceStatusTab.class);
		assertEquals("Phone2 1 1", text((ITFAXInfo) tab.getData().get(1)));
		window.dispose();
		terminal.stop();
	}

	@Test(timeout = 120000)
	public void explorer700SaveWritesTheSettingsAfterAFailedApply() throws Exception
	{
		TerminalStandIn terminal = TerminalConnection.connect("TT");
		// Setting this brand on the session before opening makes the window show a
		// TT700InterfaceStatusTab, found by that class and used through its TTInterfaceStatusTab
		// type.
		SecurityManager.getSecurityManager().getSessionInfo().setBrandName("Explorer 700");
		JDialog window = TerminalConnection.open(new TelephonyWindow());
		TTInterfaceStatusTab tab = (TTInterfaceStatusTab) MessageDialogs.find(window, TT700InterfaceStatusTab.class);
		ActionListener handler = tab.createEventHandler();
		// an Apply that went through earlier does not make Save skip the settings
		assertNull(Dialogs.message(window, handler, "Apply"));
		// With the terminal silent, the second Apply ends in the timeout message; answering is
		// switched back on right after.
		terminal.setAnswering(false);
		assertEquals("The terminal did not reply in time.", Dialogs.message(window, handler, "Apply"));
		terminal.setAnswering(true);
		// The timed-out Apply leaves no busy cursor set on the tab.
		assertFalse(tab.isCursorSet());
		// Cleared so that the wait for AT_ITCSI= sees only what Save sent.
		terminal.clearCommands();
		assertNull(Dialogs.message(window, handler, "Save"));
		TerminalConnection.closed(window);
		assertTrue(terminal.awaitCommand("AT_ITCSI=", 1000));
		terminal.stop();
	}

	@Test(timeout = 120000)
	public void addValueWindowChangesTheCallingLineIdentityAndShowsTheCallLists() throws Exception
	{
		TerminalStandIn terminal = TerminalConnection.connect("AddValue");
		JDialog window = TerminalConnection.open(new TelephonyWindow());
		AddValueInterfaceStatusTab tab = (AddValueInterfaceStatusTab) MessageDialogs.find(window, AddValueInterfaceStatusTab.class);
		// The calling line identity box starts ticked, as the terminal reports it.
		assertTrue(((JCheckBox) MessageDialogs.find(tab, JCheckBox.class)).isSelected());
		assertMissedCalls(window);
		((JCheckBox) MessageDialogs.find(tab, JCheckBox.class)).setSelected(false);
		// Here the tab itself is passed as the handler; Save with the box unticked sends
		// AT_IACLID=0, and the reopened window shows it unticked.
		assertNull(Dialogs.message(window, tab, "Save"));
		TerminalConnection.closed(window);
		assertTrue(terminal.getCommands().contains("AT_IACLID=0"));

		window = TerminalConnection.open(new TelephonyWindow());
		assertFalse(((JCheckBox) MessageDialogs.find(window, JCheckBox.class)).isSelected());
		window.dispose();
		terminal.stop();
	}

	@Test(timeout = 60000)
	public void aRefusedPhoneBookShowsAsNotAvailable() throws Exception
	{
		TerminalStandIn terminal = TerminalConnection.connect("TT");
		// The terminal refuses to select the RC phone book; the handler then shows a message,
		// which must be non-empty, and still returns the call history.
		terminal.setReply("AT+CPBS=\"RC\"", "+CME ERROR: 3");
		// A one-element array lets the Runnable hand the result out, since it cannot assign a
		// local variable.
		final CallHistory[] calls = new CallHistory[1];
		assertTrue(MessageDialogs.message(new Runnable()
		{
			public void run()
			{
				calls[0] = new PhoneContactsEventHandler().getPhoneContacts();
			}
		}).length() > 0);
		// The missed calls still load, and the refused received list holds an entry named "Not
		// Available".
		assertEquals(2, calls[0].getMissedCallsList().size());
		assertEquals("Not Available", ((Contact) calls[0].getReceivedCallsList().get(0)).getName());
		terminal.stop();
	}

	/**
	 * The first call list of the window is the missed calls: the stand-in's MC phone book.
	 */
	private static void assertMissedCalls(JDialog window)
	{
		// The first JList found in the window is taken as the missed calls list; its elements'
		// toString values are compared in order.
		ListModel missed = ((JList) MessageDialogs.find(window, JList.class)).getModel();
		Object[] entries = new Object[missed.getSize()];
		for (int i = 0; i < entries.length; i++)
		{
			entries[i] = missed.getElementAt(i);
		}
		assertEquals("[Office +4512345678, +4922112345]", Arrays.toString(entries));
	}

	private static String text(ITFAXInfo info)
	{
		return info.getInterfaceName() + " " + info.getVoice() + " " + info.getFax();
	}
}
