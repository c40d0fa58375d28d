package com.weldazo.cif.bo;

/**
 * Bluetooth interface of the UT: a serial port of this machine.
 */
public class Bluetooth extends UTInterface
{
	/**
	 * Dial-up networking name of the interface.
	 */
	private String m_dunName;

	/**
	 * Serial port name, "" when not known.
	 */
	private String m_portNumber;

	/**
	 * Keeps the name and dial-up name as given.
	 */
	public Bluetooth(String a_name, String a_dunName)
	{
		super(a_name);
		m_dunName = a_dunName;
		m_portNumber = "";
	}

	/**
	 * Keeps the name, dial-up name and serial port as given.
	 */
	public Bluetooth(String a_name, String a_dunName, String a_portNumber)
	{
		super(a_name);
		m_dunName = a_dunName;
		m_portNumber = a_portNumber;
	}

	/**
	 * @return serial port name, "" when not known
	 */
	public String getPortNumber()
	{
		return m_portNumber;
	}
}
