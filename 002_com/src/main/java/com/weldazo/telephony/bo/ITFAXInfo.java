package com.weldazo.telephony.bo;

/**
 * Call settings of one telephony interface of a TT terminal (_ITCSI): the interface name and its
 * two settings, each "0" (off) or "1" (on): voice calls and fax calls.
 */
public class ITFAXInfo
{
	private String m_strInterfaceName;
	private String m_strVoice;
	private String m_strFax;

	public ITFAXInfo(String interfaceName, String voice, String fax)
	{
		m_strInterfaceName = interfaceName;
		m_strVoice = voice;
		m_strFax = fax;
	}

	public String getInterfaceName()
	{
		return m_strInterfaceName;
	}

	public String getVoice()
	{
		return m_strVoice;
	}

	public String getFax()
	{
		return m_strFax;
	}
}
