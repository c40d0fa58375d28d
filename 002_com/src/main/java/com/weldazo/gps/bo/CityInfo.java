package com.weldazo.gps.bo;

/**
 * The city of the city list nearest to a position.
 */
public class CityInfo
{
	private String m_strCity;

	public CityInfo(String city)
	{
		m_strCity = city;
	}

	public String getCity()
	{
		return m_strCity;
	}
}
