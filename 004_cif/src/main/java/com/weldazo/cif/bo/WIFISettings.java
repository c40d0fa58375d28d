package com.weldazo.cif.bo;

import java.util.List;

/**
 * WiFi settings of a TT UT (_ITWLAN, _ITWLANCC): the current settings or countries, the country, or
 * the modes, channels and encryptions the UT supports.
 */
public class WIFISettings
{
	/**
	 * Current settings (or country codes).
	 */
	private List m_currentWIFISettings;

	/**
	 * Country code.
	 */
	private String m_countryName;

	/**
	 * Supported modes.
	 */
	private List m_modeList;

	/**
	 * Supported channels.
	 */
	private List m_channelList;

	/**
	 * Supported encryptions.
	 */
	private List m_encryptionList;

	/**
	 * Current settings or country codes.
	 */
	public WIFISettings(List a_currentWIFISettings)
	{
		m_currentWIFISettings = a_currentWIFISettings;
	}

	/**
	 * Country code.
	 */
	public WIFISettings(String a_countryName)
	{
		m_countryName = a_countryName;
	}

	/**
	 * Supported modes, channels and encryptions.
	 */
	public WIFISettings(List a_modeList, List a_channelList, List a_encryptionList)
	{
		m_modeList = a_modeList;
		m_channelList = a_channelList;
		m_encryptionList = a_encryptionList;
	}

	/**
	 * @return current settings (or country codes)
	 */
	public List getCurrentWIFISettings()
	{
		return m_currentWIFISettings;
	}

	/**
	 * @return country code
	 */
	public String getCountryName()
	{
		return m_countryName;
	}

	/**
	 * @return supported modes
	 */
	public List getModeList()
	{
		return m_modeList;
	}

	/**
	 * @return supported channels
	 */
	public List getChannelList()
	{
		return m_channelList;
	}

	/**
	 * @return supported encryptions
	 */
	public List getEncryptionList()
	{
		return m_encryptionList;
	}
}
