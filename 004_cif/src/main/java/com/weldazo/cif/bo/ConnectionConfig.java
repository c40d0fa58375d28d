package com.weldazo.cif.bo;

/**
 * Connection chosen in the connection dialog: LAN with address and port, or Serial with a port.
 */
public class ConnectionConfig
{
	/**
	 * Connection type, "LAN" or "Serial".
	 */
	private String m_connectionType;

	/**
	 * IP address (LAN) or serial port name (Serial).
	 */
	private String m_connectionAddress;

	/**
	 * TCP port (LAN), null for Serial.
	 */
	private String m_strPortID;

	/**
	 * Keeps the type, address and port as given.
	 */
	public ConnectionConfig(String a_connectionType, String a_connectionAddress, String a_portID)
	{
		m_connectionType = a_connectionType;
		m_connectionAddress = a_connectionAddress;
		m_strPortID = a_portID;
	}

	/**
	 * Serial form: type and port name.
	 */
	public ConnectionConfig(String a_connectionType, String a_connectionAddress)
	{
		this(a_connectionType, a_connectionAddress, null);
	}

	/**
	 * @return connection type, "LAN" or "Serial"
	 */
	public String getConnectionType()
	{
		return m_connectionType;
	}

	/**
	 * @return IP address (LAN) or serial port name (Serial)
	 */
	public String getConnectionAddress()
	{
		return m_connectionAddress;
	}

	/**
	 * @return TCP port (LAN), null for Serial
	 */
	public String getPortID()
	{
		return m_strPortID;
	}

	/**
	 * Address and port that ConnectionFactory uses for a LAN connection instead of those of the LAN
	 * object when either is set.
	 */
	public static String m_portAddress;

	public static String m_portID;

}
