package com.weldazo.cif.bo;

/**
 * Ethernet address of a Nera UT (_INIP): IP address, subnet mask and gateway.
 */
public class INIPBO
{
	/**
	 * IP address.
	 */
	private String m_IPAddress;

	/**
	 * Subnet mask.
	 */
	private String m_maskAddress;

	/**
	 * Gateway address.
	 */
	private String m_GWAddress;

	/**
	 * Keeps the values as given.
	 */
	public INIPBO(String a_IPAddress, String a_maskAddress, String a_GWAddress)
	{
		m_IPAddress = a_IPAddress;
		m_maskAddress = a_maskAddress;
		m_GWAddress = a_GWAddress;
	}

	/**
	 * @return IP address
	 */
	public String getIPAddress()
	{
		return m_IPAddress;
	}

	/**
	 * @return subnet mask
	 */
	public String getMaskAddress()
	{
		return m_maskAddress;
	}

	/**
	 * @return gateway address
	 */
	public String getGWAddress()
	{
		return m_GWAddress;
	}
}
