package com.weldazo.cif.bo;

/**
 * Ethernet interface of the UT: reached over TCP at an IP address and port.
 */
public class Ethernet extends UTInterface
{
	/**
	 * IP address of the UT.
	 */
	private String m_ipAddress;

	/**
	 * TCP port of the UT.
	 */
	private String m_portNumber;

	/**
	 * Keeps the name, address and port as given.
	 */
	public Ethernet(String a_name, String a_ipAddress, String a_portNumber)
	{
		super(a_name);
		m_ipAddress = a_ipAddress;
		m_portNumber = a_portNumber;
	}

	/**
	 * @return IP address of the UT
	 */
	public String getIPAddress()
	{
		return m_ipAddress;
	}

	/**
	 * @return TCP port of the UT
	 */
	public String getPortNumber()
	{
		return m_portNumber;
	}
}
