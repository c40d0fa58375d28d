package com.weldazo.telephony.bo;

/**
 * One subscriber number of the terminal (+CNUM).
 */
public class CNUMInfo
{
	private String m_strTelNum;

	public CNUMInfo(String telNum)
	{
		m_strTelNum = telNum;
	}

	public String getTelNum()
	{
		return m_strTelNum;
	}
}
