package com.weldazo.gps.bo;

/**
 * One satellite of a satellite information report (_IGPSINFO): the GPS status of the report, the
 * satellite's id and its signal strength.
 */
public class IGPSInfoUnsolic
{
	private int m_nGPSStatus;
	private int m_nSatelliteId;
	private int m_nSignalStrength;

	public IGPSInfoUnsolic(int gpsStatus, int satelliteId, int signalStrength)
	{
		m_nGPSStatus = gpsStatus;
		m_nSatelliteId = satelliteId;
		m_nSignalStrength = signalStrength;
	}

	public int getGPSStatus()
	{
		return m_nGPSStatus;
	}

	public int getSatelliteId()
	{
		return m_nSatelliteId;
	}

	public int getSignalStrength()
	{
		return m_nSignalStrength;
	}
}
