package com.weldazo.cif.bo;

/**
 * InfoBO of the AddValue Ethernet settings, carrying the address and interface status as well.
 */
public class ConfigInfoBO extends InfoBO
{
	/**
	 * Local IP address of the UT.
	 */
	private String m_ipAddress;

	/**
	 * Interface status: 0 off, 1 on, 2 on with automatic context.
	 */
	private int m_interfaceStatus;

	/**
	 * Keeps the values as given.
	 */
	public ConfigInfoBO(String a_ipAddress, int a_interfaceStatus, String a_type, String a_name, Object a_object)
	{
		super(a_object, a_name, a_type);
		m_ipAddress = a_ipAddress;
		m_interfaceStatus = a_interfaceStatus;
	}

	/**
	 * @return local IP address of the UT
	 */
	public String getIPAddress()
	{
		return m_ipAddress;
	}

	/**
	 * @return interface status: 0 off, 1 on, 2 on with automatic context
	 */
	public int getInterfaceStatus()
	{
		return m_interfaceStatus;
	}
}
