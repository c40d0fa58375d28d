package com.weldazo.cif.bo;

/**
 * One way of reaching the UT (Ethernet, WiFi, LAN, USB, Bluetooth, Serial, ISDN, RJ11, SORJ).
 * ConnectionFactory chooses the connection by its name.
 */
public abstract class UTInterface
{
	/**
	 * Name of the interface, as the terminal profile or the connection dialog gives it.
	 */
	private String m_name;

	/**
	 * @param a_name name of the interface
	 */
	public UTInterface(String a_name)
	{
		m_name = a_name;
	}

	/**
	 * @return name of the interface, as the terminal profile or the connection dialog gives it
	 */
	public String getName()
	{
		return m_name;
	}
}
