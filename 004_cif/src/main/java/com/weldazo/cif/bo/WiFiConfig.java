package com.weldazo.cif.bo;

/**
 * One WiFi setting of the UT (_IHWLAN): quoted parameter (e.g. "\"SSID\"") and value.
 */
public class WiFiConfig
{
	/**
	 * Parameter name.
	 */
	private String m_parameter;

	/**
	 * Value.
	 */
	private String m_value;

	/**
	 * Keeps the values as given.
	 */
	public WiFiConfig(String a_parameter, String a_value)
	{
		m_parameter = a_parameter;
		m_value = a_value;
	}

	/**
	 * @return parameter name
	 */
	public String getParameter()
	{
		return m_parameter;
	}

	/**
	 * @return value
	 */
	public String getValue()
	{
		return m_value;
	}
}
