package com.weldazo.gps.service;

import com.weldazo.gps.bo.CityInfo;
import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.resource.MapResourceHelper;
import com.weldazo.gps.resource.NearestPosition;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Answers the pointing screens' questions about the cities of the city list.
 */
public class MapManager
{
	private MapResourceHelper m_mapResourceHelper = new MapResourceHelper();

	/**
	 * @return the city of the list nearest to the position (decimal degrees)
	 */
	public CityInfo getCityInfo(String latitude, String longitude) throws FileNotFoundException, IOException
	{
		List nearest = new NearestPosition().nearestLocation(latitude, longitude);
		return new CityInfo(m_mapResourceHelper.getCity(Float.parseFloat((String) nearest.get(0)),
			Float.parseFloat((String) nearest.get(1))));
	}

	/**
	 * @return the country of the city, "" when the city or the list cannot be found
	 */
	public String getCountry(String city)
	{
		try
		{
			return m_mapResourceHelper.getCountry(city);
		}
		catch (IOException e)
		{
			return "";
		}
	}

	/**
	 * @return the city's position with the azimuth and elevation of both satellites, null when
	 *         the city list cannot be read
	 */
	public GPSInfo getPointingDetails(String city)
	{
		try
		{
			String[] position = m_mapResourceHelper.getPosition(city);
			return new AzimElevCalculation().getAzimElevCalculation(position[0], position[1], city);
		}
		catch (IOException e)
		{
			return null;
		}
	}
}
