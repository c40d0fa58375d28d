/*
 * Computes two azimuth and elevation pairs for a location, one for each fixed longitude, satLong1
 * (64) and satLong2 (-53). The pairs are rounded to whole numbers and returned in a GPSInfo
 * together with the input strings. Angles become radians by multiplying by fdr and go back to
 * degrees by dividing by it. Azimuth comes from the longitude difference and a latitude adjusted
 * by ec2, through atan. Elevation uses xis with the same angles. Every intermediate and result is
 * kept in an instance field, so each call overwrites the last one.
 */
package com.weldazo.gps.service;

import com.weldazo.gps.bo.GPSInfo;

public class AzimElevCalculation {
	private double ec2 = 0.007;
	/**
	 * Because 0.017 is slightly below the exact degree-to-radian factor, an atan result divided by
	 * it can reach about 92.4 instead of 90.
	 */
	private double fdr = 0.017;
	private double xis = 6.61;
	private double aga1 = 0.04f;
	private double aga2 = 0.04f;
	private double elt = 0.04f;
	private double phi = 0.04f;
	private double azaga11 = 0.04f;
	private double azaga21 = 0.04f;
	private double ae1aga1 = 0.04f;
	private double ae1aga2 = 0.04f;
	private double ae2aga1 = 0.04f;
	private double ae2aga2 = 0.04f;
	private double c5 = 0.04f;
	
	double azimuth1 = 0.04f;
	double azimuth2 = 0.04f;
	double elevation1 = 0.04f;
	double elevation2 = 0.04f;
	double latitude = 0.04f;
	double latitudeTemp = 0.04f;
	double longitude = 0.04f;
	double satLong1 = 64;
	double satLong2 = -53;
	double satLat = 0.04;
	
	 public GPSInfo getAzimElevCalculation(String lat,String lon,String cityName)
	 {
		 
		latitude = Double.parseDouble(lat);
		latitudeTemp = latitude;
		longitude = Double.parseDouble(lon);
		
		// This is the longitude difference in radians. Longitude 0 gives aga1 = 0.017*64 = 1.088.
		aga1 = fdr*(satLong1-longitude);
		
		aga2 = fdr*(satLong2-longitude);
		
		c5 = latitude*fdr;
		
		// A latitude of zero gives elt exactly 0 without calling tan.
		if(c5==0)
			elt = 0;
		else
			elt = Math.atan((1-ec2)*Math.tan(c5));
		
		double satLatRad = satLat*fdr;
		
		phi = (satLatRad) - elt;
		
		// When phi is zero, azaga11 is set to 0 instead of dividing by sin(0).
		if(phi==0)
			azaga11 = 0;
		else 
			if(aga1!=0)
			{
			// Take latitude 0 and longitude 0: phi = 0.04*0.017 = 0.00068, and
			// tan(1.088)/sin(0.00068) ≈ 2800. Its atan ≈ 1.5704, and dividing by 0.017 gives ≈
			// 92.4. Since elt is not positive, azimuth1 stays 92.4.
			azaga11 = (Math.atan(Math.tan(aga1)/Math.sin(phi)))/fdr;
			System.out.println("azaga11"+azaga11);
			}
			else
				azaga11 = 0;
		
		if(phi==0)
			azaga21 = 0;
		else if(aga2!=0){
			azaga21 = (Math.atan(Math.tan(aga2)/Math.sin(phi)))/fdr;
		System.out.println("azaga21 in degrees"+azaga21+"in radians"+azaga21*fdr);
		}
		else
			azaga21 = 0;
		// With no longitude difference, only the sign of phi decides whether to add 180.
		if(aga1==0){
			if(phi<0)
				azimuth1 = azaga11+180;
			else
				azimuth1 = azaga11;
		}
		else{
			if (elt>0) {
				if(azaga11 < 0) {
					azimuth1 = azaga11+180;
				} else {
					if(azaga11 > 180) {
						azimuth1 = azaga11-180;
					} else{
						azimuth1 = azaga11;
					}
				}
				// This applies only to positive latitude and longitude. Longitudes east of 64 add
				// 180, and exactly 64 restores the raw azaga11.
				if(latitude > 0 && longitude > 0){
					if(longitude > 64) {
						azimuth1 = azimuth1 + 180;
					} else {
						if(longitude == 64) {
							azimuth1 = azaga11;
						}
					}
				}
			} else
				azimuth1 = azaga11;
		}
		
		if(aga2==0){
			if(phi<0)
				azimuth2 = azaga21+180;
			else
				azimuth2 = azaga21;
		}
		else{
			// For the second longitude, any positive elt adds 180 without further quadrant checks.
			if (elt>0) {
				azimuth2 = azaga21+180;
				
			}
			else
				azimuth2 = azaga21;
		}
		ae1aga1 = xis*Math.cos(phi)*Math.cos(aga1);
		ae1aga2 = xis*Math.cos(phi)*Math.cos(aga2);

		
		// ae2aga1 feeds the arcsine below, so values of 1 or more take the other branch.
		ae2aga1 = (ae1aga1 - 1)/ Math.pow((xis*xis + 1 - 2*ae1aga1),0.5);
		
		ae2aga2 = (ae1aga2 - 1)/Math.pow((xis*xis + 1 - 2*ae1aga2),0.5);
		
		
			
		 if(ae2aga1 < 1) {
		 	// atan(x/sqrt(1-x²)) is the arcsine of x. After dividing by fdr it can pass 90, and
		 	// then it is cut to 88.8 (90 minus 1.2).
		 	elevation1 = Math.atan((ae2aga1/Math.pow((1-(ae2aga1*ae2aga1)),0.5)))/fdr;
			if(elevation1 > 90) {
		    double elevaDiff1 = elevation1 - 90;
			elevation1 = elevation1 - elevaDiff1 - 1.2;
		 }
		 } else {
			 // When ae2aga1 is 1 or more, elevation1 is 90*fdr, which is about 1.53.
			 elevation1 = 90*fdr;
			 
			 if(elevation1 > 90) {
			    double elevaDiff1 = elevation1 - 90;
				elevation1 = elevation1 - elevaDiff1 - 1.2;
			 }				 
		 }
		  
		   
		 if(ae2aga2 < 1) {
			 elevation2 = Math.atan((ae2aga2/Math.pow((1-(ae2aga2*ae2aga2)),0.5)))/fdr;
			if(elevation2 > 90) {
			    double elevaDiff2 = elevation2 - 90;
				elevation2 = elevation2 - elevaDiff2 - 1.2;
			}
		 } else {
			 elevation2 = 90*fdr;
			 
			 if(elevation2 > 90) {
				 
			    double elevaDiff2 = elevation2 - 90;
				
				elevation2 = elevation2 - elevaDiff2 - 1.2;
				
			 }	
		 }
		 
		// Negative azimuths are shifted into the 0 to 360 range. For example, -30 becomes 330.
		if (azimuth1 < 0) {
			azimuth1 = azimuth1 + 360;
		}
		if (azimuth2 < 0) {
			azimuth2 = azimuth2 + 360;
		}
			
		// Math.round returns a long, so the strings carry no decimal part. For example, 92.4
		// becomes "92".
		String azim1 = String.valueOf(Math.round(azimuth1));
		String azim2 = String.valueOf(Math.round(azimuth2));
		String elev1 = String.valueOf(Math.round(elevation1));
		String elev2 = String.valueOf(Math.round(elevation2));
		
		System.out.println("n the ElevCalculation 1 "+elev1+" ElevCalculation 2 "+elev2);
		
		System.out.println("n the AzimCalculation 1 "+azim1+" AzimCalculation 2 "+azim2);
		
		return new GPSInfo(lat,lon,cityName,azim1,azim2,elev1,elev2);
	 }
}
