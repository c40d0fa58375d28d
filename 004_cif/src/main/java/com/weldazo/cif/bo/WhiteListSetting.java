package com.weldazo.cif.bo;

import java.util.List;

/**
 * WLAN white list of a TT UT (_ITWLANF): one entry per allowed device.
 */
public class WhiteListSetting
{
	/**
	 * Entries of the white list.
	 */
	private List m_witeListSetting;

	/**
	 * Keeps the values as given.
	 */
	public WhiteListSetting(List a_witeListSetting)
	{
		m_witeListSetting = a_witeListSetting;
	}

	/**
	 * @return entries of the white list
	 */
	public List getWiteListSetting()
	{
		return m_witeListSetting;
	}
}
