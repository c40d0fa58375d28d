/*
 * Queries the terminal (UT) for its GPS fix and refreshes the GPS status icon and text in the
 * LaunchPad status zone. Each request goes through GPSRequestProcessor with the function name
 * "GetGPS"; element 1 of the response list holds either a GPSConfig or the string "OK". For an
 * "allowed" fix, the fresh latitude and longitude are turned into a city, azimuth/elevation values
 * and map x/y coordinates, saved to the session through GPSSaveList, and pushed to the pointing
 * UI. For an "undetermined" or "barred" fix, the same work runs on the latitude and longitude last
 * saved in the session. The static gpsConfig, isGPSFixOld and display-status fields are shared by
 * every instance.
 */
package com.weldazo.gps.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.gps.bo.CityInfo;
import com.weldazo.gps.bo.GPSConfig;
import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.bo.LatLonInfo;
import com.weldazo.gps.bo.XYCoordinates;
import com.weldazo.gps.event.MapListener;
import com.weldazo.gps.ui.GPSDialog;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.gps.ui.RegistrationStatusUI;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.LaunchPad;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * This class is responsible for retreive  the GPS details of the current location.  
 */

public class GPSReadInfoHandler {

	/**
	 * Captured once when the instance is created; the barred/undetermined path later reads the
	 * saved GPS list from this same SessionInfo object.
	 */
	SessionInfo session = com.weldazo.security.service.SecurityManager.getSecurityManager()
			.getSessionInfo();

	com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();

	/**
	 * Static, so it is shared across instances; it keeps the last config received and is returned
	 * unchanged when a request brings no new one.
	 */
	public static GPSConfig gpsConfig = null;

	/**
	 * Holds the result of the last azimuth/elevation calculation, and is also passed as the
	 * argument of every "GetGPS" request, so the first request sends null.
	 */
	GPSInfo gpsInfo = null;

	CityInfo cityInfo = null;

	MapManager mapManager = new MapManager();

	AzimElevCalculation azimElevCalculation = new AzimElevCalculation();

	Map mapping = null;
	
	public static boolean bCurrentLocAvailable;
	
	/**
	 * Written by getGPSStatus for a stored fix and read by updateMMIGpsStatus to choose between
	 * the valid and invalid icons.
	 */
	public static boolean isGPSFixOld = false;

	private String latitude = "";

	private String longitude = "";

	private String cityName = "";

	private String status = "";

	private List gpsList = new ArrayList();
	
	private static String m_strGpsDisplayStatus = "";



	/**
	 * Maps the config type (case-insensitive) to a message and icon: "Stored" gives GPS_STORED,
	 * with the valid icon unless isGPSFixOld is set; "Acquiring" gives GPS_ACQ; "2D" or "3D" gives
	 * GPS_VALID; any other type gives GPS_STORED with the invalid icon.
	 */
	public void updateMMIGpsStatus(GPSConfig gpsConfig) {
		String gpsUTType = "";
		ImageIcon image = null;
		
		gpsUTType = gpsConfig.getType();
		
		System.out.println("the value of the gpstype is " + gpsUTType+"       MapHandler.isGPSIconRequired()" + MapHandler.isGPSIconRequired());
		
		if(!MapHandler.isGPSIconRequired())
		{
			if(gpsUTType.equalsIgnoreCase("Stored"))
			{
				m_strGpsDisplayStatus = getMessage("GPS_STORED");
				if(!isGPSFixOld)
				{
					image=new ImageIcon("com/weldazo/startup/resource/images/GPS_valid.gif");
				}
				else
				{
					image=new ImageIcon("com/weldazo/startup/resource/images/GPS_invalid.gif");
				}
			}
			else if(gpsUTType.equalsIgnoreCase("Acquiring"))
			{
				m_strGpsDisplayStatus = getMessage("GPS_ACQ");
				image=new ImageIcon("com/weldazo/startup/resource/images/GPS_acquiring.gif");
			}
			else if(gpsUTType.equalsIgnoreCase("2D")||gpsUTType.equalsIgnoreCase("3D"))
			{
				m_strGpsDisplayStatus = getMessage("GPS_VALID");
				image=new ImageIcon("com/weldazo/startup/resource/images/GPS_valid.gif");
			}
			else
			{
				m_strGpsDisplayStatus = getMessage("GPS_STORED");
				image=new ImageIcon("com/weldazo/startup/resource/images/GPS_invalid.gif");
			}
			LaunchPad.getStatusZone().updateGPSLabel(image,m_strGpsDisplayStatus);
		}
		else
		{
			System.out.println("the value of the GPS icon in the else is ");
			if(gpsUTType.equalsIgnoreCase("Stored"))
			{
				m_strGpsDisplayStatus = getMessage("GPS_STORED");
				if(!isGPSFixOld)	
				{
					image=new ImageIcon("com/weldazo/startup/resource/images/GPS_valid.gif");
				}
				else
				{
					image=new ImageIcon("com/weldazo/startup/resource/images/GPS_invalid.gif");
				}
			}
			else if(gpsUTType.equalsIgnoreCase("Acquiring"))
			{
				m_strGpsDisplayStatus = getMessage("GPS_ACQ");
				image=new ImageIcon("com/weldazo/startup/resource/images/GPS_acquiring.gif");
			}
			else if(gpsUTType.equalsIgnoreCase("2D")||gpsUTType.equalsIgnoreCase("3D"))
			{
				m_strGpsDisplayStatus = getMessage("GPS_VALID");
				image=new ImageIcon("com/weldazo/startup/resource/images/GPS_valid.gif");
			}
			else
			{
				m_strGpsDisplayStatus = getMessage("GPS_STORED");
				image=new ImageIcon("com/weldazo/startup/resource/images/GPS_invalid.gif");
			}
			
			LaunchPad.getStatusZone().setGPSStatusInfo(image,m_strGpsDisplayStatus);
			LaunchPad.getStatusZone().updateGPSLabel(image,m_strGpsDisplayStatus);
		}
	}

	public static String getGPSDisplayStatus()
	{
		return m_strGpsDisplayStatus;
	}
	
	/**
	 * Any exception from the message lookup yields an empty string, so the status label shows no
	 * text instead of the failure propagating.
	 */
	private String getMessage(String msgCode)
	{
		String str = "";
		try {
			str = MessageController.getMessage(msgCode);
		} catch (Exception e) {
		}
		return str;
	}
	
	/**
	 * Returns false without checking when the unquoted time is empty. When TimeCheck reports an
	 * old fix, it also opens a GPSDialog and writes a network warning.
	 */
	private boolean checkAgeOfGPSFix(String dateAndTime)
	{
		boolean isOld=false;
		dateAndTime = removeQuotesFromDate(dateAndTime);

		if(!(dateAndTime.equals("")) && (dateAndTime != null))
		{
			TimeCheck timeCheck=new TimeCheck();
			isOld=timeCheck.isGPSFixOld(dateAndTime);
			if(isOld)
			{
				new GPSDialog(LaunchPad.getLaunchPadFrame());
				recordInNetworkLog(dateAndTime);
			}
		}
		return isOld;
	}
	
	/**
	 * The warning text is the GPS_0002 message, then the fix date, a space, and the GPS_0003
	 * message; any failure while building or logging it is ignored.
	 */
	private void recordInNetworkLog(String fixDate)
	{
		try {
			String strFixedOn = MessageController.getMessage("GPS_0002");
			String strOutOfDate = MessageController.getMessage("GPS_0003");
			LogController.getLogController().addLogMsg("network","warning",strFixedOn+ fixDate +" "+ strOutOfDate);	
		} catch (Exception e) {}
	}
		
	/**
	 * Strips at most one leading and one trailing double quote, e.g. "\"abc\"" becomes "abc". A
	 * lone "\"" becomes "" after the first step, so the end check then finds nothing to remove.
	 */
	private String removeQuotesFromDate(String timeAndDate)
	{		
			if(timeAndDate.startsWith("\""))
			{
				timeAndDate=timeAndDate.substring(1,timeAndDate.length());
			}
			if(timeAndDate.endsWith("\""))
			{
				timeAndDate=timeAndDate.substring(0,timeAndDate.length()-1);
			}
			return timeAndDate;
	}
	

	/**
	 * This method requests the GPS configuration from the UT and returns it.
	 * The previously stored configuration is returned when the UT supplies
	 * none or the request fails.
	 */
	public GPSConfig getGPSConfig() {

		try {
			String m_strUTName = secManager.getSessionInfo().getUTName();

			GPSRequestProcessor gpsrp = new GPSRequestProcessor(m_strUTName,
					"GetGPS");
			
			UTResponse utResponse = gpsrp.gpsRequest(gpsInfo);
			
			
			if (utResponse.hasErrors()) {
				String errorCode = (String) utResponse.getError();
				MessageHandler.displayMessage(errorCode);
			} else {
				List responseList = (List) utResponse.getResponse();

				// A reply of "OK" in element 1 means no new config, so the static gpsConfig from
				// an earlier call is returned.
				if (!responseList.get(1).equals("OK")) {
					gpsConfig = (GPSConfig) responseList.get(1);

				}
			}

		} catch (UTStateFatalException ufe) {
			
			MessageHandler.displayMessage(ufe.getMessage());

		} catch (TimeOutException toe) {

			MessageHandler.displayMessage(toe.getMessage());

		} catch (ConnectionException ce) {

			MessageHandler.displayMessage(ce.getMessage());

		} catch (BusinessException be) {

		}
		return gpsConfig;
	}

	/**
	 * This method gets GPS information from the UT and displays the latitude
	 * and longitude details. It also gets the city name based upon the
	 * latitude and longitude and renders it in the MMI GUI.
	 */
	public void getGPSStatus() {
		System.out.println("The GPSStatus method is called ###############");
		try {
			String m_strUTName = secManager.getSessionInfo()
						.getUTName();

				GPSRequestProcessor gpsrp = new GPSRequestProcessor(m_strUTName,
						"GetGPS");

				UTResponse utResponse = gpsrp.gpsRequest(gpsInfo);
				
				// On a UT error, the error icon is shown only when a status zone exists; the error
				// code is always shown through MessageHandler.
				if (utResponse.hasErrors()) {
					if(LaunchPad.getStatusZone() != null)
					LaunchPad.getStatusZone().updateGPSLabel(new ImageIcon("com/weldazo/startup/resource/images/GPS_error.gif"),getMessage("GPS_ERROR"));
					String errorCode = (String) utResponse.getError();
					MessageHandler.displayMessage(errorCode);
				}else {
					List responseList = (List) utResponse.getResponse();
					if (!responseList.get(1).equals("OK")) {
						gpsConfig = (GPSConfig) responseList.get(1);
						if(LaunchPad.getStatusZone() != null)
							updateMMIGpsStatus(gpsConfig);
						
					} else {
						// An "OK" reply carries no config, so nothing below runs.
						return;
					}
					
					String gpsUTType = gpsConfig.getType();
					latitude = gpsConfig.getLatitude();

					longitude = gpsConfig.getLongitude();

					status = gpsConfig.getStatus();
					
					String utName =com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
					// an AddValue terminal still acquiring a fix only gets its exit pointing button disabled
					if ( "AddValue".equalsIgnoreCase(utName)){
						if (gpsUTType
							.equalsIgnoreCase("Acquiring")) {
					
							System.out.println("GPSReadInfoHandler.getGPSStatus()" + PointingMainUI.m_RegisterNetworkButton.getMouseListeners().toString());
							System.out.println("Before"+PointingMainUI.m_RegisterNetworkButton.getMouseListeners().length);
							// Disables the exit pointing button both in the UI and in MapHandler's
							// recorded status, then returns before any location processing.
							PointingMainUI.setEnabledExitPointingButton(false);
							System.out.println("After"+PointingMainUI.m_RegisterNetworkButton.getMouseListeners().length);
							MapHandler.setExitPointingEnableStatus(false);	
							
							System.out.println("GPSReadInfoHandler.getGPSStatus()" + PointingMainUI.m_RegisterNetworkButton.getMouseListeners().toString());
							return;
							
						}
					}
					// A stored fix is age-checked only when not in exit pointing mode and the
					// status is "allowed". The icon is then refreshed again so that it reflects
					// the newly computed isGPSFixOld.
					if (gpsUTType
							.equalsIgnoreCase("Stored")) {
						
						if(!MapHandler.getUTExitPointingMode())
						{
							
							if(status
									.equalsIgnoreCase("allowed"))
							{
								isGPSFixOld = checkAgeOfGPSFix(gpsConfig.getTime());
								if(LaunchPad.getStatusZone() != null)
									updateMMIGpsStatus(gpsConfig);
							}
						}
						
					}	

					// Only this branch uses the fresh coordinates from the UT and saves the result
					// to the session.
					if (status
							.equalsIgnoreCase("allowed")) {

						try {
							cityInfo = mapManager.getCityInfo(latitude,
									longitude);

							cityName = cityInfo.getCity();

							gpsInfo = azimElevCalculation
									.getAzimElevCalculation(latitude, longitude,
											cityName);

						} catch (FileNotFoundException fe) {

							// After an I/O failure, gpsInfo keeps its value from the earlier
							// calculation, so the code below may use stale azimuth and elevation
							// values.
							MessageHandler.displayMessage(fe.getMessage());

						} catch (IOException io) {

							MessageHandler.displayMessage(io.getMessage());
						}
						
						String elevation1 = "";
						
						String elevation2 = "";
						
						if (gpsInfo == null)
							return;
						String azim1 = gpsInfo.getAzimuth1();
						
						String azim2 = gpsInfo.getAzimuth2();
						
						elevation1 = gpsInfo.getElevation1();
						
						elevation2 = gpsInfo.getElevation2();
						
						// The elevation check, like the other UI steps, runs only when a status
						// zone exists; the session save and coordinate conversion below run
						// regardless.
						if(LaunchPad.getStatusZone() != null)
						ElevationCheck.isElevationNegativeCheck(elevation1,elevation2);

						// Saves latitude, longitude, city, azimuth1, elevation1, azimuth2 and
						// elevation2 in that order as the session's GPS list, which the
						// barred/undetermined branch reads back by index.
						new GPSSaveList(gpsInfo);

						XandYCoordinates xAndyCoordinates = new XandYCoordinates();

						XYCoordinates xyCoordinate = xAndyCoordinates
								.getXYCoordinates(latitude, longitude);

						int xCoord = xyCoordinate.getXCord();
						
						int yCoord = xyCoordinate.getYCord();

						
						
						
						if(LaunchPad.getStatusZone() != null){
						
						// The map listener receives the same x/y that positions the pointer image,
						// so both refer to one location.
						MapListener.setXCoord(xCoord);
						
						MapListener.setYCoord(yCoord);

						PointingMainUI.setPointerImage(xCoord, yCoord);
						
						PointingMainUI.setAlignmentDetails(azim1,elevation1,azim2, elevation2,cityName);
						
							new LatLonInfo(latitude,
									longitude, azim1, azim2, elevation1,
									elevation2,cityName);		
							if(MapHandler.isGPSIconRequired()) {
								RegistrationStatusUI.setGPSNewInformation(latitude,
											longitude,cityName);
							}
						}
						
						return;

					} else if (status
							.equalsIgnoreCase("undetermined")
							||status.equalsIgnoreCase("barred")) {
						
						try {

							// Replaces this instance's list with the session's list.
							gpsList = session.getGPSInfoList();
							
							latitude = (String) gpsList.get(0);

							longitude = (String) gpsList.get(1);

							cityInfo = mapManager.getCityInfo(latitude,
									longitude);

							cityName = cityInfo.getCity();

							gpsInfo = azimElevCalculation
									.getAzimElevCalculation(latitude, longitude,
											cityName);

						} catch (FileNotFoundException fe) {

							MessageHandler.displayMessage(fe.getMessage());

						} catch (IOException io) {

							MessageHandler.displayMessage(io.getMessage());
						}

						String elevation1 = "";
						String elevation2 = "";
						if (gpsInfo == null)
							return;
						String azim1 = gpsInfo.getAzimuth1();
						String azim2 = gpsInfo.getAzimuth2();
						elevation1 = gpsInfo.getElevation1();
						elevation2 = gpsInfo.getElevation2();
						

						XandYCoordinates xAndyCoordinates = new XandYCoordinates();

						XYCoordinates xyCoordinate = xAndyCoordinates
								.getXYCoordinates(latitude, longitude);

						int xCoord = xyCoordinate.getXCord();
						
						int yCoord = xyCoordinate.getYCord();

						if(LaunchPad.getStatusZone() != null){
						
						MapListener.setXCoord(xCoord);
						MapListener.setYCoord(yCoord);

						PointingMainUI.setPointerImage(xCoord, yCoord);
						
						PointingMainUI.setAlignmentDetails(azim1,elevation1,azim2, elevation2,cityName);
						
							new LatLonInfo(latitude,
									longitude, azim1,azim2, elevation1,
									elevation2,cityName);									
							if(MapHandler.isGPSIconRequired()) {
								RegistrationStatusUI.setGPSNewInformation(latitude,
											longitude, cityName);
							}
						}
						return;
					}


				}
			
		} catch (UTStateFatalException ufe) {
			MessageHandler.displayMessage(ufe.getMessage());
		} catch (TimeOutException toe) {
			MessageHandler.displayMessage(toe.getMessage());
		} catch (ConnectionException ce) {
			MessageHandler.displayMessage(ce.getMessage());
		} catch (BusinessException be) {
		}
	}
	}
