package com.weldazo.cif.bo;

/**
 * NAT mode of one interface: interface name and status "0" or "1".
 */
public class NATMode
{
	/**
	 * Interface name.
	 */
	private String m_interface;

	/**
	 * Status.
	 */
	private String m_status;

	/**
	 * Keeps the values as given.
	 */
	public NATMode(String a_interface, String a_status)
	{
		m_interface = a_interface;
		m_status = a_status;
	}

	/**
	 * @return interface name
	 */
	public String getInterface()
	{
		return m_interface;
	}

	/**
	 * @return status
	 */
	public String getStatus()
	{
		return m_status;
	}
}
