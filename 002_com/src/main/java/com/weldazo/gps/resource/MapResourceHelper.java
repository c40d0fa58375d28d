package com.weldazo.gps.resource;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * Reads the city list of the pointing map, com/weldazo/gps/resource/Cities.properties under the
 * working directory: one line "&lt;city&gt;=&lt;country&gt;,&lt;latitude&gt;,&lt;longitude&gt;" per city,
 * positions in decimal degrees, north and east positive.
 */
public class MapResourceHelper
{
	private static final String FILE_NAME = "com/weldazo/gps/resource/Cities.properties";

	/**
	 * @return the city names in alphabetical order
	 */
	public List getAllCities() throws FileNotFoundException, IOException
	{
		Vector cities = new Vector(load().stringPropertyNames());
		Collections.sort(cities);
		return cities;
	}

	/**
	 * @return the position of every city as "latitude,longitude"
	 */
	public List getAllValues() throws FileNotFoundException, IOException
	{
		List values = new ArrayList();
		Properties cities = load();
		for (Iterator it = cities.stringPropertyNames().iterator(); it.hasNext();)
		{
			String[] fields = cities.getProperty((String) it.next()).split(",");
			values.add(fields[1].trim() + "," + fields[2].trim());
		}
		return values;
	}

	/**
	 * @return the city at the position, "" when none is
	 */
	public String getCity(float latitude, float longitude) throws IOException
	{
		Properties cities = load();
		for (Iterator it = cities.stringPropertyNames().iterator(); it.hasNext();)
		{
			String city = (String) it.next();
			String[] fields = cities.getProperty(city).split(",");
			if (Float.parseFloat(fields[1]) == latitude && Float.parseFloat(fields[2]) == longitude)
			{
				return city;
			}
		}
		return "";
	}

	/**
	 * @return the city's country, "" for a city not in the list
	 */
	public String getCountry(String city) throws IOException
	{
		String value = load().getProperty(city);
		return value == null ? "" : value.split(",")[0].trim();
	}

	/**
	 * @return latitude and longitude of the city, "0" and "0" for a city not in the list
	 */
	public String[] getPosition(String city) throws IOException
	{
		String value = load().getProperty(city, ",0,0");
		String[] fields = value.split(",");
		return new String[] {fields[1].trim(), fields[2].trim()};
	}

	private Properties load() throws FileNotFoundException, IOException
	{
		Properties cities = new Properties();
		FileInputStream in = new FileInputStream(FILE_NAME);
		try
		{
			cities.load(in);
		}
		finally
		{
			in.close();
		}
		return cities;
	}
}
