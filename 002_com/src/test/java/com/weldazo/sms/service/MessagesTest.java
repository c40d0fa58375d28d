/*
 * Runs the AddValue SMS handlers against one terminal that TerminalConnection.connect starts for
 * the whole class and disconnect stops. The first test lists the messages, reads one by its
 * storage index, deletes it and lists again. The second makes the terminal reply with an error,
 * then stop answering, and checks how each is reported. Both tests share s_terminal, so the second
 * resets each reply or answering change it makes.
 */
package com.weldazo.sms.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.weldazo.cif.TerminalConnection;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.sms.bo.Message;
import com.weldazo.sms.bo.NewMessageData;
import com.weldazo.stub.TerminalStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The messages of an AddValue terminal stand-in: listed, read and deleted through the program's
 * handlers. No window is needed.
 */
public class MessagesTest
{
	/**
	 * Created once in connect and stopped in disconnect; any reply or answering change set on it
	 * carries over to later tests.
	 */
	private static TerminalStandIn s_terminal;

	@BeforeClass
	public static void connect() throws Exception
	{
		// Set before connecting so the program runs without a display.
		System.setProperty("java.awt.headless", "true");
		s_terminal = TerminalConnection.connect("AddValue");
	}

	@AfterClass
	public static void disconnect()
	{
		s_terminal.stop();
	}

	@Test(timeout = 60000)
	public void listReadAndDeleteReachTheTerminal() throws Exception
	{
		// list() also checks the summary line; element 1 of the result is the meeting message.
		List messages = list();
		assertEquals(3, messages.size());
		Message meeting = (Message) messages.get(1);
		assertEquals("+4512345678", meeting.getAddress());
		// The read handler takes NewMessageData entries of memory "SM" and a storage index, and
		// answers with a list whose first element is the message with its text.
		UTResponse read = new AddValueReadMessageFunctionHandler().processRequest(
			new ArrayList(Arrays.asList(new NewMessageData("SM", meeting.getStorageIndex()))));
		assertEquals("Meeting moved to 10.30 tomorrow", ((Message) ((List) read.getResponse()).get(0)).getText());
		// The delete handler takes the listed Message itself; no errors means the terminal
		// accepted the deletion.
		assertFalse(new AddValueDeleteMessageFunctionHandler().processRequest(Arrays.asList(meeting)).hasErrors());
		messages = list();
		assertEquals(2, messages.size());
		// After the deletion the second entry is a different message, so the deleted one is no
		// longer listed.
		assertFalse("+4512345678".equals(((Message) messages.get(1)).getAddress()));
	}

	@Test(timeout = 60000)
	public void terminalErrorsAndSilenceAreReported() throws Exception
	{
		List read = new ArrayList(Arrays.asList(new NewMessageData("SM", 1)));
		// The handler reports the code after "+CMS ERROR: " as its error; setting null afterwards
		// restores the terminal's normal reply.
		s_terminal.setReply("AT+CMGR", "+CMS ERROR: 321");
		assertEquals("321", new AddValueReadMessageFunctionHandler().processRequest(read).getError());
		s_terminal.setReply("AT+CMGR", null);
		// a message without its memory is not sent to the terminal
		Message unstored = new Message("", 0, "", "+4512345678", "", "", "", 0);
		assertEquals("SMS_0031", new AddValueDeleteMessageFunctionHandler().processRequest(Arrays.asList(unstored)).getError());
		// With the terminal silent, the read handler throws TimeOutException carrying MMI_9012
		// instead of returning an error response.
		s_terminal.setAnswering(false);
		try
		{
			new AddValueReadMessageFunctionHandler().processRequest(read);
			fail();
		}
		catch (TimeOutException toe)
		{
			assertEquals("MMI_9012", toe.getMessage());
		}
		s_terminal.setAnswering(true);
	}

	/**
	 * The list handler takes null and answers with a summary string at element 0 and the list of
	 * messages at element 1.
	 */
	private static List list() throws Exception
	{
		UTResponse utResponse = new AddValueGetMessageListFunctionHandler().processRequest(null);
		assertEquals(null, utResponse.getError());
		assertEquals("2,1,0,0,0", ((List) utResponse.getResponse()).get(0));
		return (List) ((List) utResponse.getResponse()).get(1);
	}
}
