package com.weldazo.cif.bo;

/**
 * DHCP server mode of a Nera UT (_INDHCP): "2" on, "0" off.
 */
public class INDHCPBO
{
	/**
	 * DHCP mode.
	 */
	private String m_mode;

	/**
	 * Keeps the values as given.
	 */
	public INDHCPBO(String a_mode)
	{
		m_mode = a_mode;
	}

	/**
	 * @return DHCP mode
	 */
	public String getMode()
	{
		return m_mode;
	}
}
