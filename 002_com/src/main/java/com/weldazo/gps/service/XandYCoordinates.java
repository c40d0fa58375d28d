/*
 * Converts a latitude and longitude given as decimal strings into integer X and Y positions and
 * returns them as an XYCoordinates object. The scale and offset used depend on the signs and
 * ranges of the two values. Text that cannot be parsed makes Double.parseDouble throw.
 */
package com.weldazo.gps.service;

import com.weldazo.gps.bo.XYCoordinates;

public class XandYCoordinates {

	private String m_strLatitude = "", m_strLongitude = "";

	private double m_nLatitude = 0, m_nLongitude = 0;

	int m_nXCoord = 0, m_nYCoord = 0;
	
	XYCoordinates xyCoordinates = null;
		
	

	public XYCoordinates getXYCoordinates(String currLatitude,String currLongitude)
	{
		m_strLatitude = currLatitude;
		m_strLongitude = currLongitude;

		m_nLatitude = Double.parseDouble(m_strLatitude);
		m_nLongitude = Double.parseDouble(m_strLongitude);

		System.out.println("In the XandYCoordinates "+m_nLatitude+"Longi "+m_nLongitude);
		// Zero or negative longitude
		if (m_nLongitude <= 0) {
			// Each formula rounds the shifted value, divides it by a double and truncates to int.
			// With latitude 20 and longitude -50, X is 130/.9821 ≈ 132.4, giving 132, and Y is
			// 70/.9278 ≈ 75.4, giving 75, minus 4 for 71.
			if (m_nLatitude > 0) {
				m_nXCoord = (int) (Math.round(m_nLongitude + 180) / .9821);
				System.out.println("in the xyCoordinates class if loop file");
				m_nYCoord = (int) (Math.round(90 - m_nLatitude) / .9278) - 4;
				

			}
			// Longitude between -10 and 0 overrides the values above
			if (m_nLongitude < 0 && m_nLongitude > -10) {
				m_nXCoord = (int) (Math.round(m_nLongitude + 180) / .98);
				m_nYCoord = (int) (Math.round(90 - m_nLatitude) / (1.125)) - 1;
				

			}

			// Latitude and longitude both zero
			else if (m_nLatitude == 0 && m_nLongitude == 0) {
				// This branch runs only when both values are exactly zero: X is 180/.9927 ≈ 181.3,
				// giving 181 + 8 = 189, and Y is 90/.9727 ≈ 92.5, giving 92 + 5 = 97.
				m_nXCoord = (int) (Math.round(m_nLongitude + 180) / .9927) + 8;
				System.out.println("In the XandYCoordinates the m_nLongitude and m_nXCoord :"+m_nLongitude+":"+m_nXCoord);
				m_nYCoord = (int) (Math.round(90 - m_nLatitude) / .9727) + 5;

			}

			// Zero or negative latitude
			else {
				// When latitude is positive and longitude is -10 or less, or exactly 0, nothing
				// here applies, so the values from the first block stand.
				if (m_nLatitude <= 0) {
					m_nXCoord = (int) (Math.round(m_nLongitude + 180) / .9995) + 8;
					m_nYCoord = (int) (Math.round(90 - m_nLatitude) / .9666) + 5;
				}

			}
         xyCoordinates = new XYCoordinates(m_nXCoord,m_nYCoord);
			
		}

		// Positive longitude
		else if (m_nLongitude > 0) {
			// Positive latitude
			if (m_nLatitude > 0) {
				m_nXCoord = (int) (Math.round(m_nLongitude + 180) / .9526);
				m_nYCoord = (int) (Math.round(90 - m_nLatitude) / .8457) - 6;
			}
			// Zero or negative latitude
			else if (m_nLatitude <= 0) {
				m_nXCoord = (int) (Math.round(m_nLongitude + 180) / .9543);
				m_nYCoord = (int) (Math.round(90 - m_nLatitude) / .8657) - 1;}
				// With latitude exactly 0, the second branch sets X and Y.
				xyCoordinates = new XYCoordinates(m_nXCoord,m_nYCoord);
		}
       System.out.println("In the XandYCoordinates"+m_nXCoord+"and"+m_nYCoord);
		// X and Y are fields, so a case that sets neither returns values left over from the
		// previous call.
		return xyCoordinates;
	}

}
