package com.weldazo.telephony.ui;

import static org.junit.Assert.assertEquals;

import com.weldazo.cif.TerminalConnection;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.stub.TerminalStandIn;
import com.weldazo.telephony.bo.CallHistory;
import com.weldazo.telephony.bo.ITFAXInfo;

import java.awt.event.ActionEvent;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Telephony interface settings and call lists of a TT terminal stand-in. No window is needed.
 */
public class TelephonyTest
{
	private static TerminalStandIn s_terminal;

	@BeforeClass
	public static void connect() throws Exception
	{
		System.setProperty("java.awt.headless", "true");
		s_terminal = TerminalConnection.connect("TT");
	}

	@AfterClass
	public static void disconnect()
	{
		s_terminal.stop();
	}

	@Test(timeout = 60000)
	public void interfaceSettingsAreReadAndApplied() throws Exception
	{
		TTInterfaceStatusTab tab = new TTInterfaceStatusTab(null);
		new TTInterfaceStatusEventHandler(tab).actionPerformed(new ActionEvent(tab, 0, "CurrentValues"));
		assertEquals("Phone2 1 0", text((ITFAXInfo) tab.getData().get(1)));
		tab.refresh(new ITFAXInfo("Phone2", "1", "1"));
		new TTInterfaceStatusEventHandler(tab).actionPerformed(new ActionEvent(tab, 0, "Apply"));
		tab = new TTInterfaceStatusTab(null);
		new TTInterfaceStatusEventHandler(tab).actionPerformed(new ActionEvent(tab, 0, "CurrentValues"));
		assertEquals("Phone2 1 1", text((ITFAXInfo) tab.getData().get(1)));
	}

	@Test(timeout = 60000)
	public void callListsShowThePhoneBooks() throws Exception
	{
		// a phone book the terminal refuses shows as not available
		s_terminal.setReply("AT+CPBS=\"RC\"", "+CME ERROR: 3");
		CallHistory calls = new PhoneContactsEventHandler().getPhoneContacts();
		s_terminal.setReply("AT+CPBS=\"RC\"", null);
		List missed = calls.getMissedCallsList();
		assertEquals(2, missed.size());
		assertEquals("Office +4512345678", ((Contact) missed.get(0)).getName() + " " + ((Contact) missed.get(0)).getNumber());
		assertEquals(2, calls.getDialledCallsList().size());
		assertEquals("Not Available", ((Contact) calls.getReceivedCallsList().get(0)).getName());
	}

	private static String text(ITFAXInfo info)
	{
		return info.getInterfaceName() + " " + info.getVoice() + " " + info.getFax();
	}
}
