package com.weldazo.cif.bo;

/**
 * DHCP server of an AddValue UT: on ("1") or off ("0"), address pool and DNS servers.
 */
public class EthernetDHCPConfigBO
{
	/**
	 * DHCP server, "1" on or "0" off.
	 */
	private String m_DHCPServer;

	/**
	 * First address of the pool.
	 */
	private String m_addrRangeFrom;

	/**
	 * Last address of the pool.
	 */
	private String m_addrRangeTo;

	/**
	 * Primary DNS server.
	 */
	private String m_DNSServerI;

	/**
	 * Secondary DNS server.
	 */
	private String m_DNSServerII;

	/**
	 * Keeps the values as given.
	 */
	public EthernetDHCPConfigBO(String a_DHCPServer, String a_addrRangeFrom, String a_addrRangeTo, String a_DNSServerI, String a_DNSServerII)
	{
		m_DHCPServer = a_DHCPServer;
		m_addrRangeFrom = a_addrRangeFrom;
		m_addrRangeTo = a_addrRangeTo;
		m_DNSServerI = a_DNSServerI;
		m_DNSServerII = a_DNSServerII;
	}

	/**
	 * @return DHCP server, "1" on or "0" off
	 */
	public String getDHCPServer()
	{
		return m_DHCPServer;
	}

	/**
	 * @return first address of the pool
	 */
	public String getAddrRangeFrom()
	{
		return m_addrRangeFrom;
	}

	/**
	 * @return last address of the pool
	 */
	public String getAddrRangeTo()
	{
		return m_addrRangeTo;
	}

	/**
	 * @return primary DNS server
	 */
	public String getDNSServerI()
	{
		return m_DNSServerI;
	}

	/**
	 * @return secondary DNS server
	 */
	public String getDNSServerII()
	{
		return m_DNSServerII;
	}
}
