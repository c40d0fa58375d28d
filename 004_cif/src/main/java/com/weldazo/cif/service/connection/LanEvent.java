package com.weldazo.cif.service.connection;

import java.util.EventObject;

/**
 * One complete response read from the UT socket, handed from the socket reader to the
 * LanConnection.
 */
public class LanEvent extends EventObject
{
	private String m_strData;

	/**
	 * @param source the socket reader
	 * @param data the response text as read, line ends included
	 */
	public LanEvent(Object source, String data)
	{
		super(source);
		m_strData = data;
	}

	/**
	 * @return the response text
	 */
	public String data()
	{
		return m_strData;
	}
}
