package com.weldazo.cif.bo;

/**
 * DNS servers of a Nera UT (_INDNSSRV).
 */
public class INDNSSRVBO
{
	/**
	 * Primary DNS address.
	 */
	private String m_dnsAddr1;

	/**
	 * Secondary DNS address.
	 */
	private String m_dnsAddr2;

	/**
	 * Keeps the values as given.
	 */
	public INDNSSRVBO(String a_dnsAddr1, String a_dnsAddr2)
	{
		m_dnsAddr1 = a_dnsAddr1;
		m_dnsAddr2 = a_dnsAddr2;
	}

	/**
	 * @return primary DNS address
	 */
	public String getDnsAddr1()
	{
		return m_dnsAddr1;
	}

	/**
	 * @return secondary DNS address
	 */
	public String getDnsAddr2()
	{
		return m_dnsAddr2;
	}
}
