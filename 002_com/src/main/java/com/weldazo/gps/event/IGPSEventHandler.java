/*
 * Takes each "_IGPS: " response, strips framing and checks for error text, then reads latitude,
 * longitude, type, status and an optional date and time from it by position. Every accepted
 * response sends the GPS type to PointingSequenceUI, and some also switch on the exit-pointing
 * controls. An "allowed" status uses the reported position, while "barred" or "undetermined" uses
 * the first two entries of the session's GPS info list. Either way the position is turned into a
 * city, azimuth and elevation values and map X/Y coordinates, which are pushed to PointingMainUI,
 * MapListener and the MMI GPS status. Parsed values are kept in instance fields, so each one stays
 * as the last response left it.
 */
package com.weldazo.gps.event;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.gps.bo.CityInfo;
import com.weldazo.gps.bo.GPSConfig;
import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.bo.LatLonInfo;
import com.weldazo.gps.bo.XYCoordinates;
import com.weldazo.gps.service.AzimElevCalculation;
import com.weldazo.gps.service.ElevationCheck;
import com.weldazo.gps.service.GPSReadInfoHandler;
import com.weldazo.gps.service.GPSSaveList;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.gps.service.MapManager;
import com.weldazo.gps.service.XandYCoordinates;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.gps.ui.PointingSequenceUI;
import com.weldazo.gps.ui.RegistrationStatusUI;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.util.service.StringUtilities;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public class IGPSEventHandler implements EventHandler {

    private String m_strRecievedResponse = "";
    private String m_strParsedResponse = "";
    private boolean m_bSuccess = true;
    private String m_strErrorCode = "";
    private String m_gpsDate = "";
    private String m_gpsType = "";
    private String m_gpsStatus = "";
    private String m_gpsLatitude = "";
    private String m_gpsLongitude = "";
    private String m_gpsTime = "";
    private String m_gpsTimeDate = "";
    private String m_strCityName = "";
    private String m_strAzimuth1 = "";
    private String m_strAzimuth2 = "";
    private String m_strElevation1 = "";
    private String m_strElevation2 = "";
    StringTokenizer st = null;
    Vector vectorListGPS = null;
    private JLabel m_Label3;
    ImageIcon m_PointerImage = new ImageIcon("com/weldazo/gps/resource/image/Black_ball.gif");
    static LogController m_logController = getLogger();
    private List gpsList = new ArrayList();
    /**
     * Captured once when the handler is constructed; processEvent reads the stored GPS list from
     * this instance but fetches the SessionInfo again to get the UT name.
     */
    SessionInfo session = SecurityManager.getSecurityManager().getSessionInfo();
    SecurityManager secManager = SecurityManager.getSecurityManager();
    MapManager mapManager = new MapManager();
    AzimElevCalculation azimEleCalculation = new AzimElevCalculation();
    XandYCoordinates xAndyCoordinates = new XandYCoordinates();
    CityInfo cityInfo = null;
    GPSInfo gpsInfo = null;
    /**
     * Both images are loaded from relative paths at construction; this map image is handed to
     * PointingMainUI together with a new registration panel whenever the exit-pointing flag is
     * set.
     */
    ImageIcon m_MapImage = new ImageIcon("com/weldazo/gps/resource/image/ConvertedMap.gif");

    /**
     * May return null, because an exception from getLogController is swallowed.
     */
    public static LogController getLogger() {
        LogController logCont = null;
        try {
            logCont = LogController.getLogController();
        }
        catch (Exception e) {
        }
        return logCont;
    }

    /**
     * Returns m_bSuccess after looking for two error forms: a "+CME ERROR:" prefix keeps the text
     * after it as the code, so "+CME ERROR: 30" gives "30", and any other response containing
     * "ERROR" gets the fixed code "MMI_9999".
     */
    private boolean findErrorPattern(String strResponse) {
        if (strResponse.indexOf("+CME ERROR:") != -1) {
            m_bSuccess = false;
            m_strErrorCode = strResponse.substring("+CME ERROR:".length()).trim();
        }
        else if (strResponse.indexOf("ERROR") != -1) {
            m_bSuccess = false;
            m_strErrorCode = "MMI_9999";
        }
        return m_bSuccess;
    }

    /**
     * Only responses that pass the error check and start with "_IGPS: " change any state;
     * everything else returns without touching the UI. The object must be a String, or the cast
     * throws ClassCastException.
     */
    @Override
    public void processEvent(Object object) {
		RegistrationStatusUI registrationStatus = new  RegistrationStatusUI ();

        m_strRecievedResponse = (String) object;
        // Leading and trailing newlines and a trailing OK are removed first, so the prefix test
        // and the field split see only the payload line.
        m_strRecievedResponse = StringUtilities.removeBeginNewLine(m_strRecievedResponse);
        m_strRecievedResponse = StringUtilities.removeEndNewLine(m_strRecievedResponse);
        m_strRecievedResponse = StringUtilities.removeEndOK(m_strRecievedResponse);
        m_strRecievedResponse = m_strRecievedResponse.trim();

        if (!findErrorPattern(m_strRecievedResponse)) {
            return;
        }
        else {
            //Start - this part is for GPS.
            if (m_strRecievedResponse.startsWith("_IGPS: ")) {
                // Keeps everything after the first colon, so "_IGPS: a,b,c,d" leaves " a,b,c,d",
                // and each field is trimmed after it is read.
                m_strRecievedResponse = m_strRecievedResponse.substring(m_strRecievedResponse.indexOf(":") + 1);
                vectorListGPS = StringUtilities.getGroupedList(m_strRecievedResponse);
                // Elements 0 to 3 are read without a size check, so the grouped list must hold at
                // least four entries or get throws.
                m_gpsLatitude = (String) vectorListGPS.get(0);
                m_gpsLatitude = m_gpsLatitude.trim();
                m_gpsLatitude = StringUtilities.removeDoubleQuotes(m_gpsLatitude);
                m_gpsLongitude = (String) vectorListGPS.get(1);
                m_gpsLongitude = m_gpsLongitude.trim();
                m_gpsLongitude = StringUtilities.removeDoubleQuotes(m_gpsLongitude);
                m_gpsType = (String) vectorListGPS.get(2);
                m_gpsType = m_gpsType.trim();
                m_gpsType = StringUtilities.removeDoubleQuotes(m_gpsType);
                m_gpsStatus = (String) vectorListGPS.get(3);
                m_gpsStatus = m_gpsStatus.trim();
                m_gpsStatus = StringUtilities.removeDoubleQuotes(m_gpsStatus);
                // Date and time are optional: with five entries the time is empty, and with only
                // four the combined time-date string is a single space.
                if (vectorListGPS.size() > 4) {
                    m_gpsDate = (String) vectorListGPS.get(4);
                    m_gpsDate = m_gpsDate.trim();
                    m_gpsDate = StringUtilities.removeDoubleQuotes(m_gpsDate);
                    // A quote that is still at the start after removeDoubleQuotes is cut off here,
                    // and the time field gets the same treatment for a trailing quote.
                    if (m_gpsDate.startsWith("\"")) {
                        m_gpsDate = m_gpsDate.substring("\"".length());
                    }
                    if (vectorListGPS.size() > 5) {
                        m_gpsTime = (String) vectorListGPS.get(5);
                        m_gpsTime = m_gpsTime.trim();
                        m_gpsTime = StringUtilities.removeDoubleQuotes(m_gpsTime);
                        if (m_gpsTime.endsWith("\"")) {
                            int index = m_gpsTime.lastIndexOf("\"");
                            m_gpsTime = m_gpsTime.substring(0, index);
                        }
                    }
                    else
                    {
                        m_gpsTime = "";
                    }
                    // For date D and time T this gives "D T"; with no time it gives "D " with a
                    // trailing space.
                    m_gpsTimeDate = new StringBuffer(String.valueOf(m_gpsDate)).append(" ").append(m_gpsTime).toString();
                }
                else {
                    m_gpsTimeDate = " ";
                }
                // The stored list stands in for the reported position in the barred or
                // undetermined branch, which reads index 0 as latitude and index 1 as longitude.
                gpsList = session.getGPSInfoList();
                GPSConfig gpsConfig = null;
                System.out.println(new StringBuffer("IGPSEventHandler.processEvent() ").append(m_gpsType).toString());

                SecurityManager securityManager = SecurityManager.getSecurityManager();
                SessionInfo sessionInfo = securityManager.getSessionInfo();

                String UTName = sessionInfo.getUTName();

                // The type is handed to PointingSequenceUI before the status is checked, so this
                // happens for every accepted response, including ones with an unrecognised status.
                PointingSequenceUI.setGpsType(m_gpsType);

                // The exit-pointing button on both screens and the "Exit Pointing" menu item are
                // enabled only when the type is not "Acquiring" (ignoring case) and the UT name
                // equals "AddValue" (ignoring case); nothing here disables them again.
                if (!("Acquiring".equalsIgnoreCase(m_gpsType)) && ("AddValue".equalsIgnoreCase(UTName))) {
                     PointingMainUI.setEnabledExitPointingButton(true);

                     JMenuItem jMenuItem= LaunchPad.getMenuZone().getMenuItem("Exit Pointing");
                     jMenuItem.setEnabled(true);

                    PointingSequenceUI.setEnabledExitPointingButton(true);
                }

                // Statuses are compared ignoring case; a status other than allowed, barred or
                // undetermined leaves the map, alignment details and MMI status untouched.
                if (m_gpsStatus.equalsIgnoreCase("allowed")) {
                    gpsConfig = new GPSConfig(m_gpsTimeDate, m_gpsStatus, m_gpsType, m_gpsLongitude, m_gpsLatitude);
                    RegistrationStatusUI.setBarredStatus(false);
                    PointingMainUI.setAlignmentPanels(true);
                    // The registration display is refreshed only the first time, while the barred
                    // branch below calls it with false on every response.
                    if (!registrationStatus.isRegistrationScreenUpdated())
						registrationStatus.displayRegistrationInfo(true);
                    
                    try {
                        // The city lookup's file errors are only printed, and cityInfo then keeps
                        // whatever value it held before this call.
                        cityInfo = mapManager.getCityInfo(m_gpsLatitude, m_gpsLongitude);
                    }
                    catch (FileNotFoundException fnfe) {
                        fnfe.printStackTrace();
                    }
                    catch (IOException ioe) {
                        ioe.printStackTrace();
                    }

                    m_strCityName = cityInfo.getCity();

                    // The city name found above is passed in along with the coordinates, so the
                    // lookup has to run before this calculation.
                    gpsInfo = azimEleCalculation.getAzimElevCalculation(m_gpsLatitude, m_gpsLongitude, m_strCityName);

                    m_strAzimuth1 = gpsInfo.getAzimuth1();
                    m_strAzimuth2 = gpsInfo.getAzimuth2();
                    m_strElevation1 = gpsInfo.getElevation1();
                    m_strElevation2 = gpsInfo.getElevation2();

                    LatLonInfo latlonInfo = new LatLonInfo(m_gpsLatitude, m_gpsLongitude, m_strAzimuth1, m_strAzimuth2, m_strElevation1,
                        m_strElevation2, m_strCityName);
                    ElevationCheck.isElevationNegativeCheck(m_strElevation1, m_strElevation2);

                    GPSSaveList gpsSaveList = new GPSSaveList(gpsInfo);
                    // Map X/Y pixel coordinates come from the same latitude and longitude and feed
                    // both MapListener and the pointer image, so the two stay at the same spot.
                    XYCoordinates xyCoordinate = xAndyCoordinates.getXYCoordinates(m_gpsLatitude, m_gpsLongitude);
                    int xCoord = xyCoordinate.getXCord();
                    int yCoord = xyCoordinate.getYCord();

                    // When the exit-pointing flag is set, a newly built registration panel and the
                    // map image are placed in PointingMainUI's instruction panel before the
                    // pointer is moved.
                    if (MapHandler.getIsExitPointingFlag())
                    {
                        RegistrationStatusUI registrationStatus_Object = new RegistrationStatusUI();
                        JPanel registrationPanel = registrationStatus_Object.getMainRegistrationPanel();
                        PointingMainUI.setInstructionPanel(registrationPanel,m_MapImage,true);
                    }

                    MapListener.setXCoord(xCoord);
                    MapListener.setYCoord(yCoord);

                    PointingMainUI.setAlignmentDetails(m_strAzimuth1, m_strElevation1, m_strAzimuth2, m_strElevation2, m_strCityName);
                    PointingMainUI.setPointerImage(xCoord, yCoord);
                    GPSReadInfoHandler gpsInfoHandler = new GPSReadInfoHandler();
                    if (gpsConfig != null) {
                        gpsInfoHandler.updateMMIGpsStatus(gpsConfig);
                    }
                }
                else if ((m_gpsStatus.equalsIgnoreCase("barred")) || (m_gpsStatus.equalsIgnoreCase("undetermined"))) {

                    // In this branch the reported coordinates are replaced by the stored ones
                    // before GPSConfig is built, so the MMI status, city and map pointer all use
                    // the stored position.
                    m_gpsLatitude = (String) gpsList.get(0);
                    m_gpsLongitude = (String) gpsList.get(1);

                    gpsConfig = new GPSConfig(m_gpsTimeDate, m_gpsStatus, m_gpsType, m_gpsLongitude, m_gpsLatitude);

                    // Marks the terminal as barred and turns off the alignment panels, the reverse
                    // of the allowed branch, while still showing the city and pointer for the
                    // stored position.
                    RegistrationStatusUI.setBarredStatus(true);
                    PointingMainUI.setAlignmentPanels(false);
					registrationStatus.displayRegistrationInfo(false);
					registrationStatus.setRegistrationStatusDetails(false);


                    try {
                        cityInfo = mapManager.getCityInfo(m_gpsLatitude, m_gpsLongitude);
                    }
                    catch (FileNotFoundException fnfe) {
                        fnfe.printStackTrace();
                    }
                    catch (IOException ioe) {
                        ioe.printStackTrace();
                    }

                    m_strCityName = cityInfo.getCity();

                    gpsInfo = azimEleCalculation.getAzimElevCalculation(m_gpsLatitude, m_gpsLongitude, m_strCityName);

                    m_strAzimuth1 = gpsInfo.getAzimuth1();
                    m_strAzimuth2 = gpsInfo.getAzimuth2();
                    m_strElevation1 = gpsInfo.getElevation1();
                    m_strElevation2 = gpsInfo.getElevation2();

                    LatLonInfo latlonInfo = new LatLonInfo(m_gpsLatitude, m_gpsLongitude, m_strAzimuth1, m_strAzimuth2, m_strElevation1,
                        m_strElevation2, m_strCityName);
                    XYCoordinates xyCoordinate = xAndyCoordinates.getXYCoordinates(m_gpsLatitude, m_gpsLongitude);
                    
                    int xCoord = xyCoordinate.getXCord();
                    int yCoord = xyCoordinate.getYCord();

                    if (MapHandler.getIsExitPointingFlag())
                    {
                        RegistrationStatusUI registrationStatus_Object = new RegistrationStatusUI();
                        registrationStatus_Object = new RegistrationStatusUI();
                        JPanel registrationPanel = registrationStatus_Object.getMainRegistrationPanel();
                        PointingMainUI.setInstructionPanel(registrationPanel,m_MapImage,true);


                    }

                    MapListener.setXCoord(xCoord);
                    MapListener.setYCoord(yCoord);

                    PointingMainUI.setAlignmentDetails(m_strAzimuth1, m_strElevation1, m_strAzimuth2, m_strElevation2, m_strCityName);
                    PointingMainUI.setPointerImage(xCoord, yCoord);
                    GPSReadInfoHandler gpsInfoHandler = new GPSReadInfoHandler();
                    if (gpsConfig != null) {
                        gpsInfoHandler.updateMMIGpsStatus(gpsConfig);
                    }
                }
            }
        }
    }
}
