package com.weldazo.sms.bo;

/**
 * One short message as the terminal lists or reads it (+CMGL, +CMGR): where it is stored, its
 * status, who sent it (or, for a status report, the message reference it reports on) and when, the
 * service centre address and the text.
 */
public class Message
{
	private String m_strStorageType;
	private int m_nStorageIndex;
	private String m_strStatus;
	private String m_strAddress;
	private String m_strTime;
	private String m_strName;
	private String m_strText;
	private int m_nReference;

	/**
	 * @param storageType memory the message is stored in, e.g. "SM"
	 * @param storageIndex index of the message in that memory
	 * @param status status as text mode names it, e.g. "REC UNREAD"
	 * @param address sender's number; "" for a status report
	 * @param time service centre time stamp as text mode gives it, "yy/MM/dd,hh:mm:ss+zz"; ""
	 *            when the reply holds none
	 * @param name service centre address; "" when the reply holds none
	 * @param text message text; "" when there is none
	 * @param reference message reference a status report reports on, 0 for other messages
	 */
	public Message(String storageType, int storageIndex, String status, String address, String time,
		String name, String text, int reference)
	{
		m_strStorageType = storageType;
		m_nStorageIndex = storageIndex;
		m_strStatus = status;
		m_strAddress = address;
		m_strTime = time;
		m_strName = name;
		m_strText = text;
		m_nReference = reference;
	}

	public String getStorageType()
	{
		return m_strStorageType;
	}

	public int getStorageIndex()
	{
		return m_nStorageIndex;
	}

	public String getStatus()
	{
		return m_strStatus;
	}

	public String getTime()
	{
		return m_strTime;
	}

	public String getAddress()
	{
		return m_strAddress;
	}

	public void setAddress(String address)
	{
		m_strAddress = address;
	}

	public String getName()
	{
		return m_strName;
	}

	public void setName(String name)
	{
		m_strName = name;
	}

	public String getText()
	{
		return m_strText;
	}

	public void setText(String text)
	{
		m_strText = text;
	}

	public int getReference()
	{
		return m_nReference;
	}
}
