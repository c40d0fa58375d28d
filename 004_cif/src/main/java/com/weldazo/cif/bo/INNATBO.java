package com.weldazo.cif.bo;

/**
 * NAT mode of a Nera UT (_INNAT): "1" on, "0" off.
 */
public class INNATBO
{
	/**
	 * NAT mode.
	 */
	private String m_natMode;

	/**
	 * Keeps the values as given.
	 */
	public INNATBO(String a_natMode)
	{
		m_natMode = a_natMode;
	}

	/**
	 * @return NAT mode
	 */
	public String getNatMode()
	{
		return m_natMode;
	}
}
