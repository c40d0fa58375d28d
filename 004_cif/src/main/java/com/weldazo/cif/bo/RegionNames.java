package com.weldazo.cif.bo;

/**
 * One WiFi region: its name in the user's language and in English.
 */
public class RegionNames
{
	/**
	 * Name in the user's language.
	 */
	private String m_localeName;

	/**
	 * English name.
	 */
	private String m_englishName;

	/**
	 * Keeps the values as given.
	 */
	public RegionNames(String a_localeName, String a_englishName)
	{
		m_localeName = a_localeName;
		m_englishName = a_englishName;
	}

	/**
	 * @return name in the user's language
	 */
	public String getLocaleName()
	{
		return m_localeName;
	}

	/**
	 * @return english name
	 */
	public String getEnglishName()
	{
		return m_englishName;
	}
}
