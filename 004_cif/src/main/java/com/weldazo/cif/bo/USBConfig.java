package com.weldazo.cif.bo;

/**
 * USB mode of the UT: "1" legacy, "2" WDM, "3" CDC.
 */
public class USBConfig
{
	/**
	 * USB mode.
	 */
	private String m_mode;

	/**
	 * Keeps the values as given.
	 */
	public USBConfig(String a_mode)
	{
		m_mode = a_mode;
	}

	/**
	 * @return USB mode
	 */
	public String getMode()
	{
		return m_mode;
	}
}
