package com.weldazo.cif.bo;

/**
 * One IP setting of the UT: parameter (e.g. "\"DNS\"") and value.
 */
public class IPConfig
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
	public IPConfig(String a_parameter, String a_value)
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
