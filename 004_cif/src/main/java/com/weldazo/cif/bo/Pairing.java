package com.weldazo.cif.bo;

/**
 * Bluetooth pairing request (_IBLTH): device address, status, passkey and service.
 */
public class Pairing
{
	/**
	 * Device address.
	 */
	private String m_address;

	/**
	 * Pairing status.
	 */
	private String m_status;

	/**
	 * Passkey, "" when none.
	 */
	private String m_passkey;

	/**
	 * Service, "" when none.
	 */
	private String m_service;

	/**
	 * Keeps the values as given.
	 */
	public Pairing(String a_address, String a_status, String a_passkey, String a_service)
	{
		m_address = a_address;
		m_status = a_status;
		m_passkey = a_passkey;
		m_service = a_service;
	}

	/**
	 * @return device address
	 */
	public String getAddress()
	{
		return m_address;
	}

	/**
	 * @return pairing status
	 */
	public String getStatus()
	{
		return m_status;
	}

	/**
	 * @return passkey, "" when none
	 */
	public String getPasskey()
	{
		return m_passkey;
	}

	/**
	 * @return service, "" when none
	 */
	public String getService()
	{
		return m_service;
	}
}
