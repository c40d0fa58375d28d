package com.weldazo.cif.bo;

/**
 * SORJ interface of the UT, named in the terminal profile.
 */
public class SORJ extends UTInterface
{
	/**
	 * Dial-up networking name of the interface.
	 */
	private String m_dunName;

	/**
	 * Keeps the name and dial-up name as given.
	 */
	public SORJ(String a_name, String a_dunName)
	{
		super(a_name);
		m_dunName = a_dunName;
	}
}
