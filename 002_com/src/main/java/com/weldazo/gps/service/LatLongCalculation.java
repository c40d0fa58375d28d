/*
 * Converts a pixel position on the pointing map into latitude and longitude, then finds the
 * matching city through MapManager. It computes azimuth and elevation with AzimElevCalculation and
 * pushes those values to PointingMainUI. All of this happens in the constructor, and the resulting
 * GPSInfo is kept in a static field read through getGPSInfo.
 */
package com.weldazo.gps.service;

import com.weldazo.gps.bo.CityInfo;
import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.ui.PointingMainUI;

import java.io.FileNotFoundException;
import java.io.IOException;

public class LatLongCalculation {

	private int m_nXCoord       = 0;
	private int m_nYCoord       = 0;
	private double m_nLatitude  = 0.00;
	private double m_nLongitude = 0.00;
	private String m_strLatitude  = "";
	private String m_strLongitude = "";
	private String m_strCityName  = "";
	private String elevation = "";
	private String elevation1 = "";
	private String azimuth = "";
	private String azimuth1 = "";

	MapManager mapManager = new MapManager();
	AzimElevCalculation azimElevaClaculation = new AzimElevCalculation();
	CityInfo cityInfo;

	private static GPSInfo gpsInfo;

	public LatLongCalculation(int xCoord, int yCoord) {
	
		m_nXCoord = xCoord;
		m_nYCoord = yCoord;

		// map pixel coordinates to latitude/longitude, per map quadrant
		if (m_nXCoord > 189) {
			if (m_nYCoord > 98) {
				m_nLatitude = (90 - m_nYCoord * 0.9588) +10;
				m_nLongitude= ((m_nXCoord * 0.9588) - 180);
				System.out.println("in the else if loop " +m_nLatitude);
			} else if(m_nYCoord <= 98) {
				m_nLatitude = (90 - m_nYCoord * 0.9126);
				m_nLongitude= ((m_nXCoord * 0.9523) - 180);
			}
		}
		else if (m_nXCoord <= 189) {
			if (m_nYCoord > 98) {
				m_nLatitude = 90 - m_nYCoord * 0.849;
				m_nLongitude= (m_nXCoord * 0.9347) - 180;
			} 
			else if(m_nYCoord <= 98) {
				m_nLatitude = (90 - m_nYCoord * 0.9278) -10;
				m_nLongitude= (((m_nXCoord * 0.9821) - 180))+1;

			}
		}

		m_strLatitude  = String.valueOf(m_nLatitude);
		m_strLongitude = String.valueOf(m_nLongitude);

		System.out.println("The LatLongCalculation is " + m_nLatitude +":" + m_nLongitude);
		try {
			// If the city file cannot be read, the static result is cleared and the constructor
			// returns before the UI is updated.
			cityInfo = mapManager.getCityInfo(m_strLatitude, m_strLongitude);
			System.out.println("In the LatLongCalculation is "+cityInfo.getCity());

		} catch(FileNotFoundException fe) {
			fe.printStackTrace();
			gpsInfo = null;
			return;
		} catch(IOException ie) {
			ie.printStackTrace();
			gpsInfo = null;
			return;
		}

		m_strCityName  = cityInfo.getCity();
		gpsInfo = azimElevaClaculation.getAzimElevCalculation(m_strLatitude, m_strLongitude, m_strCityName);
		azimuth   = gpsInfo.getAzimuth1();
		azimuth1  = gpsInfo.getAzimuth2();
		elevation = gpsInfo.getElevation1();
		elevation1= gpsInfo.getElevation2();
		// The UI is updated through a static call during construction, every time the city lookup
		// succeeds.
		PointingMainUI.setAlignmentDetails(azimuth, elevation, azimuth1, elevation1, m_strCityName);

	}

	/**
	 * gpsInfo is static, so this returns the result of the most recent construction on any
	 * instance, and null before the first one or when its city lookup failed.
	 */
	public static GPSInfo getGPSInfo() {
		return gpsInfo;
	} 
}
