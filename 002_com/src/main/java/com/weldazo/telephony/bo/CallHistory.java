package com.weldazo.telephony.bo;

import java.util.List;

/**
 * The terminal's call lists: missed (MC), dialled (DC) and received (RC) calls, each a List of
 * contacts.bo.Contact.
 */
public class CallHistory
{
	private List m_missedCallsList;
	private List m_dialledCallsList;
	private List m_receivedCallsList;

	public List getMissedCallsList()
	{
		return m_missedCallsList;
	}

	public void setMissedCallsList(List missedCallsList)
	{
		m_missedCallsList = missedCallsList;
	}

	public List getDialledCallsList()
	{
		return m_dialledCallsList;
	}

	public void setDialledCallsList(List dialledCallsList)
	{
		m_dialledCallsList = dialledCallsList;
	}

	public List getReceivedCallsList()
	{
		return m_receivedCallsList;
	}

	public void setReceivedCallsList(List receivedCallsList)
	{
		m_receivedCallsList = receivedCallsList;
	}
}
