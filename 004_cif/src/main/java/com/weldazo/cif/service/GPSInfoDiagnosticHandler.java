package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.gps.bo.CityInfo;
import com.weldazo.gps.bo.GPSConfig;
import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.service.AzimElevCalculation;
import com.weldazo.gps.service.GPSRequestProcessor;
import com.weldazo.gps.service.MapManager;
import com.weldazo.security.bo.SessionInfo;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Title: GPSInfoDiagnosticHandler
 * </p>
 * <p>
 * Description: This class is display GPS information for the user based on the
 * infobo
 * </p>
 * 
 * 
 */
public class GPSInfoDiagnosticHandler {

	/** The session information of the current user. */
	SessionInfo session = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();

	/** The single instance of the security manager. */
	com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();

	/**
	 * Index 1 of the response list holds either the string "OK" or a GPSConfig.
	 */
	List m_gpsInfoList = new ArrayList();

	/** The GPS Command details */
	private static GPSConfig gpsConfig = null;

	/** The GPS information details */
	private GPSInfo gpsInfo = null;

	private CityInfo cityInfo = null;

	private MapManager mapManager = new MapManager();

	private AzimElevCalculation azimElevCalculation = new AzimElevCalculation();

	/** The flag to check the GPS display status */
	private static String m_strGpsDisplayStatus = "";

	private String m_strLongitude = "";

	private String m_strLatitude = "";

	private String m_strCityName = "";

	/**
	 * Sends the current gpsInfo, which is null on the first call, and returns gpsInfo. On any
	 * error, or when index 1 is "OK", the previous result is returned unchanged.
	 */
	public GPSInfo getGPSInformation() {

		String m_strUTName = secManager.getSessionInfo().getUTName();

		GPSRequestProcessor gpsrp = new GPSRequestProcessor(m_strUTName,
				"GetGPS");

		try {
			// sending the GPS request to the UT.
			UTResponse utResponse = gpsrp.gpsRequest(gpsInfo);

			// checking the response for errors.
			if (utResponse.hasErrors()) {
				// process displaying the error associated with the status
				// code
				String errorCode = (String) utResponse.getError();
				MessageHandler.displayMessage(errorCode);
			} else {

				// list holds GPStime and GPS location details
				m_gpsInfoList = (List) utResponse.getResponse();

				if (!m_gpsInfoList.get(1).equals("OK")) {

					// extracting the GPS information received from UT
					gpsConfig = (GPSConfig) m_gpsInfoList.get(1);

					// gpsConfig and the display status are static, so getGPSConfig and
					// getGPSDisplayStatus return the latest values set by any instance.
					m_strGpsDisplayStatus = gpsConfig.getType();

					m_strLatitude = gpsConfig.getLatitude();
					m_strLongitude = gpsConfig.getLongitude();

					try {

						// The city must be found before azimuth and elevation are computed. If
						// either step throws, only a message is shown and gpsInfo keeps its
						// previous value.
						cityInfo = mapManager.getCityInfo(m_strLatitude,
								m_strLongitude);

						m_strCityName = cityInfo.getCity();

						gpsInfo = azimElevCalculation.getAzimElevCalculation(
								m_strLatitude, m_strLongitude, m_strCityName);
					} catch (FileNotFoundException fnfe) {

						MessageHandler.displayMessage(fnfe.getMessage());

					} catch (Exception ioe) {

						MessageHandler.displayMessage(ioe.getMessage());
					}

				}

			}

		} catch (UTStateFatalException ufe) {
			MessageHandler.displayMessage(ufe.getMessage());
		} catch (TimeOutException toe) {
			MessageHandler.displayMessage(toe.getMessage());
		} catch (ConnectionException ce) {
			MessageHandler.displayMessage(ce.getMessage());
		} catch (BusinessException be) {
			MessageHandler.displayMessage(be.getMessage());
		}
		return gpsInfo;

	}

	public static GPSConfig getGPSConfig() {
		return gpsConfig;
	}

	public static String getGPSDisplayStatus() {
		return m_strGpsDisplayStatus;
	}

}
