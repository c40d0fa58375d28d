package com.weldazo.gps.service;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.security.bo.SessionInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for storing the required GPS information in the
 * session information by taking them one by one from the GPSInfo object
 */

public class GPSSaveList {

	/**
	 * Each instance starts with a fresh list, so the session always receives exactly seven
	 * entries.
	 */
	private List gpsInfoList = new ArrayList();

	private static GPSInfo gpsInfo = null;

	SessionInfo session = com.weldazo.security.service.SecurityManager.getSecurityManager()
			.getSessionInfo();

	com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();

	/**
	 * constructor
	 * 
	 * @param gpsInfo
	 *            GPSInfo object contains the needed information for save
	 */
	public GPSSaveList(GPSInfo gpsInfo) {

		GPSSaveList.gpsInfo = gpsInfo;

		saveSessionInfo(gpsInfoList);
	}

	/**
	 * This method adds the GPSinfo details to the list which stores all the
	 * required GPS information and set it in the session information.
	 * 
	 * 
	 * @param gpsList
	 *            List object contains the needed information to store in session
	 */
	private void saveSessionInfo(List gpsList) {
		// The order is fixed: latitude, longitude, city, azimuth1, elevation1, azimuth2,
		// elevation2. GPSReadInfoHandler reads indexes 0 and 1 back. Appending an empty string
		// turns a null value into the text null.
		gpsList.add(gpsInfo.getLatitude() + "");
		gpsList.add(gpsInfo.getLongitude() + "");
		gpsList.add(gpsInfo.getCityName() + "");
		gpsList.add(gpsInfo.getAzimuth1() + "");
		gpsList.add(gpsInfo.getElevation1() + "");
		gpsList.add(gpsInfo.getAzimuth2() + "");
		gpsList.add(gpsInfo.getElevation2() + "");

		session.setGPSInfoList(gpsList);

		// A failed save is shown to the user, and the session object already holds the new list.
		try {
			secManager.saveSessionInfo();
		} catch (IOException ioe) {
			MessageHandler.displayMessage(ioe.getMessage());
		}
	}
}
