package com.weldazo.gps.service;

public class DegreeMinutesConverter {

	/**
	 * This function is used to format degree
	 *
	 * @strDegree latitude as string
	 */
	public static String formatDegree(String strDegree) {
		return removeDirection(strDegree);
	}//end of function formateDegree

	/**
	 * This function is used to remove latitude and longitude direction
	 *
	 * @strDegree latitude as string
	 */
	private static String removeDirection(String strDegree) {
		String latitude = "";
		String longitude = "";
		latitude = strDegree.substring(0, strDegree.indexOf(','));
		latitude = latitude.trim();
		longitude = strDegree.substring(strDegree.indexOf(',') + 1);
		longitude = longitude.trim();
		if (latitude.indexOf('N') != -1) {
			latitude = latitude.replace('N', ' ');
			latitude = latitude.trim();
		} else if (latitude.indexOf('S') != -1) {
			latitude = latitude.replace('S', ' ');
			latitude = latitude.trim();
			latitude = new StringBuffer("-").append(latitude).toString();
		}
		if (longitude.indexOf('W') != -1) {
			longitude = longitude.replace('W', ' ');
			longitude = longitude.trim();
		} else if (longitude.indexOf('E') != -1) {
			longitude = longitude.replace('E', ' ');
			longitude = longitude.trim();
			longitude = new StringBuffer("-").append(longitude).toString();
		}
		return new StringBuffer(String.valueOf(latitude)).append(
				",").append(longitude).toString();
	}//end of function removeDirection

	/**
	 * This function is used to replace a '-' in latitude by the 'S' direction,
	 * otherwise 'N' is appended
	 *
	 * @strdegree latitude as string
	 */
	public static String formatLatitude(String strDegree) {

		// Reverses the latitude sign rule of removeDirection. Text after the first '-' is kept, so
		// "-12.5" becomes "12.5S" and "12.5" becomes "12.5N".
		String strlatitude = strDegree;
		if (strlatitude.indexOf('-') != -1) {
			strlatitude = strlatitude.substring(strlatitude.indexOf('-') + 1);
			strlatitude = new StringBuffer(String.valueOf(strlatitude)).append(
					"S").toString();
		} else {
			strlatitude = new StringBuffer(String.valueOf(strlatitude)).append(
					"N").toString();
		}
		return strlatitude;

	}//end of function formatLatitude

	/**
	 * This function is used to replace a '-' in longitude by the 'E' direction,
	 * otherwise 'W' is appended
	 *
	 * @strdegree longitude as string
	 */
	public static String formatLongitude(String strDegree) {

		// West is positive here, matching removeDirection. For example, "-77.2" becomes "77.2E"
		// and "77.2" becomes "77.2W".
		String strlongitude = strDegree;
		if (strlongitude.indexOf('-') != -1) {
			strlongitude = strlongitude.substring(strlongitude.indexOf('-') + 1);
			strlongitude = new StringBuffer(String.valueOf(strlongitude)).append(
					"E").toString();
		} else {
			strlongitude = new StringBuffer(String.valueOf(strlongitude)).append(
					"W").toString();
		}
		return strlongitude;
	}//end of function formatLongitude

}//end of class DegreeMinutesConverter
