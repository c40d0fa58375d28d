/*
 * Finds which stored coordinate pair lies closest to a received latitude and longitude. Both
 * inputs are parsed as floats, and each "lat,lon" string from MapResourceHelper.getAllValues() is
 * split at its first comma. Each pair is scored by plain Euclidean distance in degree units. The
 * best pair is returned as a two-element list of strings, latitude first.
 */
package com.weldazo.gps.resource;

import java.awt.geom.Point2D;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

public class NearestPosition {
	MapResourceHelper mrh = new MapResourceHelper();
	public List nearestLocation(String recLat,String recLon) 
	throws FileNotFoundException,IOException,NullPointerException{

			String strLine = " "; 
			float recLatFloat = 0.02f; 
			float recLongFloat = 0.02f;

		/*to parse the received latitude */
			recLatFloat=Float.parseFloat(recLat);

		/*to parse the received longitude */
		recLongFloat =Float.parseFloat(recLon);
		System.out.println("In the NearestPosition the lat is "+recLatFloat+"and lon is "+recLongFloat);

		// The minimum starts far above any distance between degree values, so the first parsed
		// pair replaces it.
		float m_dMinDiff = 65535.02f;
		float m_dMinLonDiff = 65535.02f;
		float m_dNearestLat = 0.01f;
		float m_dNearestLon = 0.01f;
		float m_dDiff = 0.01f;
		List res = new Vector();
		List latAndLongList = new Vector();
		List gps=mrh.getAllValues();
		for(int i=0;i<gps.size();i++){
			strLine=(String)gps.get(i);
			float lat=0.01f;
			float longit=0.01f;
			if(strLine != null){
				// Any text before the first comma is the latitude, and everything after it is the
				// longitude.
				lat=Float.parseFloat(strLine.substring(0,strLine.indexOf(',')));
				longit=Float.parseFloat(strLine.substring(strLine.indexOf(',')+1));
				
				// For example, received (10,20) and stored "10,23" give a distance of 3.
				m_dDiff = (float)Point2D.distance(recLatFloat,recLongFloat,lat,longit);
			if(m_dDiff == 0 || m_dDiff == m_dMinDiff)
			{
				m_dNearestLat = lat;
				m_dNearestLon = longit;
				m_dMinDiff = m_dDiff;
			}
			else if(m_dDiff < m_dMinDiff)
			{
				m_dMinDiff = m_dDiff;

				if(res.isEmpty())
				{
					m_dNearestLat = lat;
				}


				m_dNearestLon = longit;
				
			}
			}
		}
		// If the list is empty or holds only nulls, the initial 0.01 values are returned, as
		// "0.01".
		latAndLongList.add(""+m_dNearestLat);
		latAndLongList.add(""+m_dNearestLon);

				return latAndLongList;
	}
	



}
