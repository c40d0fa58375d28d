package com.weldazo.cif.bo;

/**
 * One WEP key of the WiFi settings.
 */
public class WEPKey
{
	/**
	 * Key text.
	 */
	private String m_key;

	/**
	 * Keeps the values as given.
	 */
	public WEPKey(String a_key)
	{
		m_key = a_key;
	}

	/**
	 * @return key text
	 */
	public String getKey()
	{
		return m_key;
	}
}
