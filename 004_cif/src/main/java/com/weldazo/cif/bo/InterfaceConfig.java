package com.weldazo.cif.bo;

/**
 * State of one interface of the UT (_INIS): interface name ("eth", "isdn", "wlan", ...) and
 * status "0" off or "1" on.
 */
public class InterfaceConfig
{
	/**
	 * Interface name.
	 */
	private String m_interface;

	/**
	 * Status, "0" or "1".
	 */
	private String m_status;

	/**
	 * Keeps the values as given.
	 */
	public InterfaceConfig(String a_interface, String a_status)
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
	 * @return status, "0" or "1"
	 */
	public String getStatus()
	{
		return m_status;
	}
}
