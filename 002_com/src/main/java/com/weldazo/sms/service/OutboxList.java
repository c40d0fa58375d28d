package com.weldazo.sms.service;

import com.weldazo.sms.bo.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * The messages sent from this program, by message reference, so that a status report can be
 * matched with the message it reports on. The program has no message sending of its own, so the
 * list stays empty and a status report keeps the addresses the terminal gives.
 */
public class OutboxList
{
	private static OutboxList s_outboxList;

	private Map m_messages = new HashMap();

	public static synchronized OutboxList getInstance()
	{
		if (s_outboxList == null)
		{
			s_outboxList = new OutboxList();
		}
		return s_outboxList;
	}

	/**
	 * @return the sent message with the reference, null when there is none
	 */
	public synchronized Message getMessage(int reference)
	{
		return (Message) m_messages.get(new Integer(reference));
	}
}
