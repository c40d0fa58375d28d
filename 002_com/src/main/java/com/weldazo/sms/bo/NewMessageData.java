package com.weldazo.sms.bo;

/**
 * Where a message to be read is stored, as a new message indication names it
 * ("+CMTI: &lt;memory&gt;,&lt;index&gt;").
 */
public class NewMessageData
{
	private String m_strMemory;
	private int m_nIndex;

	public NewMessageData(String memory, int index)
	{
		m_strMemory = memory;
		m_nIndex = index;
	}

	public String getMemory()
	{
		return m_strMemory;
	}

	public int getIndex()
	{
		return m_nIndex;
	}
}
