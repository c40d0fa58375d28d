package com.weldazo.gps.bo;

/**
 * The position chosen or reported last and the pointing towards it: building one records it for
 * the pointing screens, which read it back through the static getters.
 */
public class LatLonInfo
{
	private static String s_strLatitude = "";
	private static String s_strLongitude = "";
	private static String s_strAzimuth1 = "";
	private static String s_strAzimuth2 = "";
	private static String s_strElevation1 = "";
	private static String s_strElevation2 = "";
	private static String s_strCity = "";

	public LatLonInfo(String latitude, String longitude, String azimuth1, String azimuth2,
		String elevation1, String elevation2, String city)
	{
		s_strLatitude = latitude;
		s_strLongitude = longitude;
		s_strAzimuth1 = azimuth1;
		s_strAzimuth2 = azimuth2;
		s_strElevation1 = elevation1;
		s_strElevation2 = elevation2;
		s_strCity = city;
	}

	public static String getLatitude()
	{
		return s_strLatitude;
	}

	public static String getLongitude()
	{
		return s_strLongitude;
	}

	public static String getCity()
	{
		return s_strCity;
	}
}
