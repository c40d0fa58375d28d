package com.weldazo.cif.bo;

/**
 * Bluetooth interface setting (_IBTIF): status, discover mode, security mode, name and passkey.
 */
public class BTConfig
{
	/**
	 * Status, "0" or "1".
	 */
	private String m_status;

	/**
	 * Discover mode, "0" or "1".
	 */
	private String m_discoverMode;

	/**
	 * Security mode.
	 */
	private String m_securityMode;

	/**
	 * Bluetooth name of the UT.
	 */
	private String m_name;

	/**
	 * Passkey.
	 */
	private String m_passkey;

	/**
	 * Keeps the values as given.
	 */
	public BTConfig(String a_status, String a_discoverMode, String a_securityMode, String a_name, String a_passkey)
	{
		m_status = a_status;
		m_discoverMode = a_discoverMode;
		m_securityMode = a_securityMode;
		m_name = a_name;
		m_passkey = a_passkey;
	}

	/**
	 * @return status, "0" or "1"
	 */
	public String getStatus()
	{
		return m_status;
	}

	/**
	 * @return discover mode, "0" or "1"
	 */
	public String getDiscoverMode()
	{
		return m_discoverMode;
	}

	/**
	 * @return security mode
	 */
	public String getSecurityMode()
	{
		return m_securityMode;
	}

	/**
	 * @return bluetooth name of the UT
	 */
	public String getName()
	{
		return m_name;
	}

	/**
	 * @return passkey
	 */
	public String getPasskey()
	{
		return m_passkey;
	}
}
