package com.weldazo.gps.bo;

/**
 * A GPS fix as the terminal reports it (_IGPS): time stamp "yy/MM/dd hh:mm:ss", status (allowed,
 * barred or undetermined), type (Stored, Acquiring, 2D or 3D) and the position in signed decimal
 * degrees.
 */
public class GPSConfig
{
	private String m_strTime;
	private String m_strStatus;
	private String m_strType;
	private String m_strLongitude;
	private String m_strLatitude;

	/**
	 * Note the order: longitude comes before latitude.
	 */
	public GPSConfig(String timeDate, String status, String type, String longitude, String latitude)
	{
		m_strTime = timeDate;
		m_strStatus = status;
		m_strType = type;
		m_strLongitude = longitude;
		m_strLatitude = latitude;
	}

	public String getTime()
	{
		return m_strTime;
	}

	public String getStatus()
	{
		return m_strStatus;
	}

	public String getType()
	{
		return m_strType;
	}

	public String getLongitude()
	{
		return m_strLongitude;
	}

	public String getLatitude()
	{
		return m_strLatitude;
	}
}
