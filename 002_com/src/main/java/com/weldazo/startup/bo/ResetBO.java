package com.weldazo.startup.bo;

/**
 * Parameters of AT+CFUN: functionality and reset; ("1", "1") restarts the UT in full
 * functionality.
 */
public class ResetBO
{
	/**
	 * Functionality, "1" full.
	 */
	private String m_function;

	/**
	 * Reset, "1" to restart the UT.
	 */
	private String m_reset;

	/**
	 * Keeps the values as given.
	 */
	public ResetBO(String a_function, String a_reset)
	{
		m_function = a_function;
		m_reset = a_reset;
	}

	/**
	 * @return functionality, "1" full
	 */
	public String getFunction()
	{
		return m_function;
	}

	/**
	 * @return reset, "1" to restart the UT
	 */
	public String getReset()
	{
		return m_reset;
	}
}
