package com.weldazo.cif.bo;

/**
 * ISDN interface of the UT, named in the terminal profile.
 */
public class ISDN extends UTInterface
{
	/**
	 * Dial-up networking name of the interface.
	 */
	private String m_dunName;

	/**
	 * Keeps the name and dial-up name as given.
	 */
	public ISDN(String a_name, String a_dunName)
	{
		super(a_name);
		m_dunName = a_dunName;
	}
}
