/*
 * Builds a plain-text diagnostic report of the terminal (UT) and writes it into the text area of
 * the current report screen. createReport drives the whole flow: it sets a wait cursor, may
 * initialise the PEP interface, then calls the private display methods in a fixed order, each
 * appending one labelled section to m_reportArea. Because every display method writes to
 * m_reportArea, createReport must assign that field before any of them run. Section data comes
 * from cached UT properties, the status zone, GPS handlers, SIM records read through UtilHandler,
 * and 3GPP or UT-specific commands sent through FunctionHandlerHelper and parsed by their command
 * classes. Which sections appear depends on the session's UT name and brand name and on the UT's
 * battery and TCP PEP support flags.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.SIMInfo;
import com.weldazo.cif.bo.UTProperties;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.ui.DiagnosticReportInterface;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CGCLASS;
import com.weldazo.command.at3gpp.CIND;
import com.weldazo.command.ut.hns.IHSTATUS;
import com.weldazo.command.ut.tt.ITWLANMAC;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.contacts.service.FunctionHandlerHelper;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.gps.bo.GPSConfig;
import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.gps.ui.ImageParser;
import com.weldazo.log.service.LogController;
import com.weldazo.pep.service.MACPEPResponseUpdate;
import com.weldazo.pep.service.PEPInterfaceManager;
import com.weldazo.pep.service.WINPEPResponseUpdate;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.sms.service.SimStatusHandler;
import com.weldazo.startup.bo.CBCInfo;
import com.weldazo.startup.service.StartupServiceProcessor;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.startup.ui.StatusZone;
import com.weldazo.util.service.HexToString;
import com.weldazo.util.service.StringUtilities;
import com.weldazo.util.service.UtilHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JTextArea;

/**
* @fl_name	:DiagnosticReportHelper.java
* @pkg_name	:com.weldazo.cif.service
* @desc		:<p>The class handles the display of all the information present
 * 			 in the tab panel</p>
*/

public class DiagnosticReportHelper {
	
	/**
	 * Text area of the current report screen. It is null until createReport assigns it, and every
	 * display method appends its section here.
	 */
	private JTextArea m_reportArea;
	/**
	 * Command value passed to UtilHandler.getUTResponse by the two SIM name sections when they
	 * read a SIM record.
	 */
	String commandRead = "176"; //Check the decimal value for the read type command 
	String commandResponse = "192"; 
	/**
	 * The SIM and GPS references below are fetched once, when the helper is constructed;
	 * createReport does not fetch them again.
	 */
	InterfaceManager interFace = InterfaceManager.getInstance();
	SIMInfo simInfo =  interFace.getSIMInfo();
	GPSInfo gpsInfo = new GPSInfoDiagnosticHandler().getGPSInformation();	
	
	/**
	 * Produces the full report. The order of sections in the text is the order of the calls below,
	 * and each section supplies its own leading line breaks.
	 */
	public void createReport(){
		LaunchPad.getLaunchPadFrame().setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
		// Clears the static flag that displayTCPPEPStatus reads later, so a value left by an
		// earlier report does not carry into this one for this flag.
		MACPEPResponseUpdate.PEPInstalled = 0;
		if(InterfaceManager.getInstance().getUTGeneral()!=null)	{
			// PEP initialisation runs only when UTGeneral exists, reports TCP PEP support, and the
			// PEP manager has no error.
			boolean pepSupport=InterfaceManager.getInstance().getUTGeneral().isTCPPEPSupported();							
			System.out.println("The PEP SUPPORT FROM UTGENERALLLLLLLLLLLLLLLL "+pepSupport);
			if(pepSupport){
				PEPInterfaceManager pepIntf = PEPInterfaceManager.getInstance();
				if(!pepIntf.hasError()){
					pepIntf.initialize();
				}
			}			
		}
		try {
			// Pauses 200 ms after the PEP step and before the report screen is read. If the pause
			// is interrupted, the stack trace is printed and the report continues.
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// The holder supplies the screen currently shown. Its text area becomes the target of
		// every section, so this assignment must come before the first display call.
		DiagnosticReportInterface reportInterface = DiagnosticReportHolder.getCurrentReportScreen();
		m_reportArea = reportInterface.getTextArea();
		m_reportArea.append("		----------- Diagnostic Report -----------\r\n\r\n");
		
		displayUTProperties();	//display information from UTProperties
		displaySignalStrength();
		// The battery section is added only when UTGeneral exists and says the battery is
		// supported; otherwise it is left out entirely.
		if(InterfaceManager.getInstance().getUTGeneral()!=null && InterfaceManager.getInstance().getUTGeneral().isBatterySupported())
		displayBatLevelAndStatus();
		displayGPSStatus();	//Display GPS status
		displayGPSData();	//Display GPS data
		displayDistPartnerName();	//Display Distribution Partner in SIM
		displaySrvProviderName();	//Display Service Provider in SIM
		displayTCPPEPStatus();
		// Unless the session's UT name matches the excluded value, one UT name gets the full
		// indicator list and every other name gets the SMS-full status. Both of those cases then
		// get the operation class. The comparisons ignore case.
		if(!SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase("AddValue")){
			if(SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase("hns")){							
				displayCompleteCINDInfo();
			}else{
				displaySMSFullStatus();
			}		
			displayOperationClass(); // Display the operating class of the UT
		}
		// The registration status and OS details are added for every UT, whatever its name or
		// brand.
		displayRegStatus(); // Display the registration status	
		displayOSDetails();
		
		// Extra sections depend on the session: auto-start and SIM readiness for one UT name,
		// IHSTATUS for another, and the WLAN MAC address for two brand names.
		if(SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase("nera")){
			displayINSETUPStatus(); // Display the Auto Configuration parameters
			displayINSIMRDYStatus(); //Display the SIM readiness status
		}
		if(SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase("HNS")){
			displayIHStatus();
		}
		if(SecurityManager.getSecurityManager().getSessionInfo().getBrandName().equalsIgnoreCase("Explorer 700")||SecurityManager.getSecurityManager().getSessionInfo().getBrandName().equalsIgnoreCase("Explorer 727")){
			displayITWLANMACStatus();
		}
		
		// scroll to the top
		m_reportArea.setCaretPosition(0);
		// Puts the default cursor back once all sections have been appended and the caret has been
		// moved to the top.
		LaunchPad.getLaunchPadFrame().setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
	}
	/**
	 * Displays the OS details
	 * @return void
	 */
	private  void displayOSDetails(){
		// Adds the OS name from the os.name system property, followed by the architecture only
		// when getArch recognised one. For example, a recognised "i386" gives "Operating System:
		// <os.name> i386", while an unrecognised architecture adds no suffix.
		String osName = "";
		String arch = getArch();
		osName = "\r\n\r\n" + "Operating System:		" + System.getProperty("os.name") + (arch != null ? " "+arch : "");
		
		m_reportArea.append(osName);
	}
	
	/**
	 * Runs the external command "uname -m" and reads its standard output line by line. It returns
	 * the last line that, once trimmed, equals "i386" or "power macintosh" ignoring case; the line
	 * is returned as read, not trimmed. Any other output, such as "x86_64", gives null. If the
	 * command cannot be started or read, the IOException is caught and the method also returns
	 * null.
	 */
	public String getArch(){
		String s = null;
		String sarch = null;
		Process p = null;
		BufferedReader stdInput = null;
		try {
			// using the Runtime exec method:
			p = Runtime.getRuntime().exec("uname -m");

			stdInput = new BufferedReader(new
				 InputStreamReader(p.getInputStream()));

			// read the output from the command
			while ((s = stdInput.readLine()) != null) {
				// Each output line is echoed to standard output before it is tested.
				System.out.println(s);
				if(s.trim().equalsIgnoreCase("i386"))
					sarch = s;
				if(s.trim().equalsIgnoreCase("power macintosh"))
					sarch = s;
			}
		}
		catch (IOException e) {
			// the architecture stays unknown
		}
		finally {
			// The finally block closes the reader and destroys the process on both the success
			// path and the IOException path, so no child process is left running.
			if(stdInput != null){
				try {
					stdInput.close();
				} catch (IOException e) {
					// nothing more to release
				}
			}
			if(p != null)
				p.destroy();
		}
		return sarch;
	}

	
	/**
	 * Displays the contents in the UTProperties
	 * @return void
	 */
	private  void displayUTProperties(){
		// A new UTPropertiesHelper is created on each call. The code uses the returned properties
		// and both of their lists without null checks.
		UTPropertiesHelper propertiesHelper = null;
		UTProperties properties = null;
		
		//get the UT properties
		propertiesHelper = new UTPropertiesHelper();
		properties = propertiesHelper.getUTProperties();
		String number="";
		//display the manufacturer name
		String manufactureName = "Manufacture Name:		" + properties.getManufacturerName();
		m_reportArea.append(manufactureName);
		
		//display the software version(s)
		List softwareVersionList = properties.getSoftwareVersion();
		// The first software version goes on the labelled line, and an empty list prints "Not
		// Available". For example, the list ["1.0","2.0"] prints "Software Version: 1.0" followed
		// by an indented line holding "2.0".
		String softwareVersion = "\r\n\r\n" + "Software Version:		" + (softwareVersionList.size() > 0 ? (String)softwareVersionList.get(0) : "Not Available");
		m_reportArea.append(softwareVersion);
	 
		// The loop starts at index 1 because index 0 has already been printed on the labelled
		// line.
		if(softwareVersionList.size() > 0){
			for(int i = 1; i < softwareVersionList.size(); i++){
				softwareVersion = "\r\n"+ "		" + (String)softwareVersionList.get(i);
				m_reportArea.append(softwareVersion);
			}
		}
		
		//display the hardware version
		String hardwareVersion = "\r\n\r\n" + "Hardware Model:		" + properties.getHardwareVersion();
		m_reportArea.append(hardwareVersion);
		
		//Get the IMEI number
		String imeiNumber = "\r\n\r\n" + "IMEI Number:			" + properties.getIMEI();
		m_reportArea.append(imeiNumber);
		
		//Display the IMSI
		String imsiNumber = "\r\n\r\n" + "IMSI Number:			" + properties.getIMSI();
		m_reportArea.append(imsiNumber);
		
		//Display the MSISDN
		
		List msisdnList = properties.getMSISDNList();
		// The MSISDN list follows the same layout as the software versions: an empty list prints
		// "Not Available", the first entry goes on the label line and any further entries go on
		// indented lines.
		if(msisdnList.size() == 0 )
			number = "Not Available";
		else
			number = (String)msisdnList.get(0);
		String msisdnNumber = "\r\n\r\n" + "MSISDN Number(s):		" + number;
		m_reportArea.append(msisdnNumber);
		if(msisdnList.size() > 1){
			for(int j = 1; j < msisdnList.size(); j++){
				msisdnNumber = "\r\n" +"			"+(String)msisdnList.get(j);
				m_reportArea.append(msisdnNumber);
			}
		}
		
		//Display the software version of the MMI
		String mmiVersion = "\r\n\r\nMMI Version:			" +properties.getMMISoftwareVersion();
		m_reportArea.append(mmiVersion);
		
	}
	
	/**
	 * Displays the Signal Strength
	 * @return void
	 */
	
	private void displaySignalStrength(){
		// The label is always appended. The value is the status zone's integer signal value, or
		// "No Information" when LaunchPad has no status zone. The null check calls getStatusZone a
		// second time rather than testing the local variable.
		StatusZone statusZone = LaunchPad.getStatusZone();
		String SignalStrength = "\r\n\r\n"+"Signal Strength:		";
		m_reportArea.append(SignalStrength);
		if(LaunchPad.getStatusZone()!=null){
			int nSignalStrength=statusZone.getSignalValue();
			SignalStrength = ""+nSignalStrength;
			m_reportArea.append(SignalStrength);
		}
		else{
			m_reportArea.append("No Information");
		}
		
	}
	
	/**
	 * Displays the Battery Level and status
	 * @return void
	 */
	private void displayBatLevelAndStatus(){
		// Sends CBC through a new StartupServiceProcessor and appends the battery level and
		// charging status. When the response reports errors or a checked exception is thrown, the
		// message goes to MessageHandler and this section is not appended.
		UTResponse utResponse = null;
		
		StartupServiceProcessor startupServiceProcessor = new StartupServiceProcessor();
		
		try{
			utResponse = startupServiceProcessor.process("CBC",null);
			if(utResponse.hasErrors()){
				String strError =(String)utResponse.getError();
				MessageHandler.displayMessage(strError);
			}else{				
				
				CBCInfo response = (CBCInfo)utResponse.getResponse();
				
				int nStatus = 0;
				int nLevel = 0;
				String strStatus = null;
				String strLevel = null;
				String strStatusInfo = "";
				boolean bValid = true;
				
				//Without a response the level is shown as 0 and the status as 'NA'
				if(response==null){
					nLevel = 0;
					strStatusInfo = "NA";
				}
				else{
					
					try{
						// If parsing fails, level and status both show "Not Available".
						nLevel = Integer.parseInt(response.getLevel().trim());
						nStatus = Integer.parseInt(response.getStatus().trim());
					}
					catch(NumberFormatException nfex){
						LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+nfex.getMessage());
						bValid = false;
					}

					// Status codes 0 to 3 map to fixed sentences. Any other code leaves
					// strStatusInfo empty, so the status line shows its label with nothing after
					// it. For example, level "45" with status "1" prints 45 and the sentence for a
					// connected battery running on mains.
					switch(nStatus){
						case 0: strStatusInfo = "The UT is powered by the battery" ; break;
						case 1: strStatusInfo = "The UT has a battery connected, but is powered by mains" ; break;
						case 2: strStatusInfo = "The UT is powered by mains"; break;
						case 3: strStatusInfo = "Recognized power fault, calls inhibited"; break;
					}
				}
				
				strLevel = null;
				strLevel = "\r\n\r\n"+ "Battery Level:			" + (bValid ? String.valueOf(nLevel) : "Not Available");
				strStatus = "\r\n\r\n"+ "Charging Status:		" + (bValid ? strStatusInfo : "Not Available");
				
				m_reportArea.append(strLevel+strStatus);
			}
		}catch(UTStateErrorException utseEx){
			MessageHandler.displayMessage(utseEx.getMessage());	  						
		}
		catch(UTStateFatalException utsfEx){
			MessageHandler.displayMessage(utsfEx.getMessage());
		}
		catch(TimeOutException toEx){
			MessageHandler.displayMessage(toEx.getMessage());
		}
		catch(ConnectionException cEx){
			MessageHandler.displayMessage(cEx.getMessage());  						
		}
		catch(BusinessException bEx){
			MessageHandler.displayMessage(bEx.getMessage());	  						
		}
		
	}
	
	/**
	 * Display GPS status
	 * @return void
	 */
	private void displayGPSStatus(){
		// Starts from the handler's display status, printing "Not Available" when that status is
		// empty. A second line with the date and time is added only when the handler returns a GPS
		// config.
		String strGpsStatus = GPSInfoDiagnosticHandler.getGPSDisplayStatus();
		String strDate = "";
		String strTime = "";
		String strDateTime = "";
		String strGPSStatusTxt = "\r\n\r\n"+"GPS Status:			";
		
		if(strGpsStatus.length()!= 0 ){
			strGPSStatusTxt += strGpsStatus;
			
		}else{
			strGPSStatusTxt += "Not Available";
		}
			
		GPSConfig objGPSConfig =GPSInfoDiagnosticHandler.getGPSConfig();
		
		if(objGPSConfig!=null){
			strGPSStatusTxt+="\r\n"+"			"+"Date & Time : ";
			strDateTime = objGPSConfig.getTime().trim();
			
			// The non-empty time string must have at least eight characters. Its first eight are
			// read as year at positions 0–1, month at 3–4 and day from 6, and anything from index
			// 9 on is the time. The output order is day, month name, year, then time.
			if(strDateTime.length()!=0){
				strDate = strDateTime.substring(0,8).trim();
				String year = strDate.substring(0, 2);
				String month = strDate.substring(3,5);
				String day = strDate.substring(6);
				
				if(strDateTime.length()>8){
					strTime = strDateTime.substring(9).trim();
				}else{
					strTime = "";
				}
				
				// An unrecognised month code is left out, and only day, year and time are printed.
				if(getMonth(month)!=null)
					strGPSStatusTxt+=day+" "+getMonth(month)+" "+year+" "+strTime;
				else
					strGPSStatusTxt+=day+" "+year+" "+strTime;
			}else{
				strGPSStatusTxt+="  Not Available";
			}
		}
		
		
		m_reportArea.append(strGPSStatusTxt);
			
	}
	
	
	/**
	 * Displays the GPS Data
	 * @return void
	 */
	private void displayGPSData(){
		// Uses the gpsInfo captured at construction. The section is built in a local string, so
		// any exception, such as a non-numeric angle or a missing gpsInfo, discards the partial
		// lines and prints only "GPS Data: NA".
		String strGPSData = "\r\n\r\n"+"GPS Data:";
		try{
			strGPSData += "			"+"Latitude: "   + FormatLatitude(gpsInfo.getLatitude());
			strGPSData += "\r\n"+"			"+"Longitude: " + FormatLongitude(gpsInfo.getLongitude());
			strGPSData += "\r\n"+"			"+"NearestCity: " + (gpsInfo.getCityName());
			
			int nAltCompDirection = Integer.parseInt(gpsInfo.getAzimuth2());
			int nAltAntennaAngle = Integer.parseInt(gpsInfo.getElevation2());
			int nRecCompDirection = Integer.parseInt(gpsInfo.getAzimuth1());
			int nRecAntennaAngle = Integer.parseInt(gpsInfo.getElevation1());
			
			// The pair with the higher elevation becomes the recommended one. Elevation and
			// azimuth are swapped together so each pair stays matched. For example,
			// elevation1=10/azimuth1=200 and elevation2=30/azimuth2=180 give recommended 30º at
			// 180 and alternative 10º at 200.
			if(nRecAntennaAngle<nAltAntennaAngle){
				
				int nTemp = 0;
				nTemp = nAltAntennaAngle;
				nAltAntennaAngle = nRecAntennaAngle;
				nRecAntennaAngle = nTemp;
				nTemp = nAltCompDirection;
				nAltCompDirection = nRecCompDirection;
				nRecCompDirection = nTemp;
			}
						
			// An elevation below -5 prints "Satellite out of Range" for both lines of that pair.
			// An elevation of exactly -5 is still formatted as an angle.
			if(nRecAntennaAngle<-5){
                strGPSData += "\r\n"+ "			"+"Recommended Antenna angle: " + "Satellite out of Range";
                strGPSData += "\r\n"+"			"+"Recommended Compass direction: " + "Satellite out of Range";
			}
			else{
				strGPSData += "\r\n"+ "			"+"Recommended Antenna angle: " + FormatAntennaAngle(Integer.toString(nRecAntennaAngle));
				strGPSData += "\r\n"+"			"+"Recommended Compass direction: " + FormatstrCompassDirection(Integer.toString(nRecCompDirection));
			}
			
			if(nAltAntennaAngle<-5){
				strGPSData += "\r\n"+"			"+"Alternative Antenna angle: " + "Satellite out of Range";
		        strGPSData += "\r\n"+"			"+"Alternative Compass direction: " + "Satellite out of Range";
			}
			else{
				strGPSData += "\r\n"+"			"+"Alternative Antenna angle: " + FormatAntennaAngle(Integer.toString(nAltAntennaAngle));
		        strGPSData += "\r\n"+"			"+"Alternative Compass direction: " + FormatstrCompassDirection(Integer.toString(nAltCompDirection));
			}
		}
		catch(Exception exp){
			LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+exp.getMessage());
			strGPSData = "\r\n\r\n"+"GPS Data:			"+"NA";
		}
		
		m_reportArea.append(strGPSData);
	}
		
    /**
     * Takes a decimal-degree string where a leading "-" means west. The fraction, dot included, is
     * parsed as a float, multiplied by 60 and rounded to whole minutes. For example, "-73.5"
     * becomes "73º30'W", and "12" becomes "12ºE" because zero minutes are omitted.
     */
    public String FormatLongitude(String strLongitude)
    {
        String strFormattedLongitude = null;
        int dotPosition = 0;
        int roundMins = 0;
        float minutes = 0;
        String strDeg = null;
        String strMin = null;
        boolean bNegative = false;

        strLongitude = strLongitude.trim();

        // The assignment inside the condition records the sign, and the branch then strips the
        // minus so only the digits remain for splitting.
        if (bNegative = strLongitude.startsWith("-"))
        {
            strLongitude = strLongitude.substring(1, strLongitude.length());
        }

        if( (dotPosition = strLongitude.indexOf(".")) != -1)
        {
            strDeg = strLongitude.substring(0, dotPosition);
            strMin = strLongitude.substring(dotPosition, strLongitude.length());

            minutes = Float.parseFloat(strMin);
            roundMins = java.lang.Math.round(minutes * 60);
        }
        else
        {
            strDeg = strLongitude;
        }

        strFormattedLongitude = strDeg + '\u00ba';

        if (roundMins != 0)
        {
            strFormattedLongitude = strFormattedLongitude + roundMins + "'";
        }

        if (bNegative)
        {
            strFormattedLongitude = strFormattedLongitude + "W";
        }
        else
        {
            strFormattedLongitude = strFormattedLongitude + "E";
        }

        return strFormattedLongitude;
    }

    /**
     * Works like FormatLongitude, but a negative value maps to S and any other value to N. For
     * example, "51.25" gives 0.25×60=15 and the result "51º15'N".
     */
    public String FormatLatitude(String strLatitude)
    {
        String strFormattedLatitude = null;
        int dotPosition = 0;
        int roundMins = 0;
        float minutes = 0;
        String strDeg = "";
        String strMin = "";
        boolean m_bNegative = false;

        strLatitude = strLatitude.trim();
        if (m_bNegative = strLatitude.startsWith("-"))
        {
            strLatitude = strLatitude.substring(1, strLatitude.length());
        }
        if ((dotPosition = strLatitude.indexOf(".")) != -1)
        {
            strDeg = strLatitude.substring(0, dotPosition);
            strMin = strLatitude.substring(dotPosition, strLatitude.length());

            minutes = Float.parseFloat(strMin);
            roundMins = java.lang.Math.round(minutes * 60);
        }
        else
        {
            strDeg = strLatitude;
        }

        strFormattedLatitude = strDeg + '\u00ba';

        if (roundMins != 0)
        {
            strFormattedLatitude = strFormattedLatitude + roundMins + "'";
        }

        if (m_bNegative)
        {
            strFormattedLatitude = strFormattedLatitude + "S";
        }
        else
        {
            strFormattedLatitude = strFormattedLatitude + "N";
        }

        return strFormattedLatitude;
    }

    /**
     * Appends the degree mark to the angle exactly as given. For example, "30" becomes "30º".
     */
    public String FormatAntennaAngle(String strAntenna)
    {
        String strFormattedAntenna = null;

        strFormattedAntenna = strAntenna + '\u00ba';

        return strFormattedAntenna;
    }

    /**
     * Combines ImageParser's compass reading with the numeric bearing in parentheses. For example,
     * "180" becomes the reading for 180 followed by "(180º)".
     */
    public String FormatstrCompassDirection(String strCompass)
    {
        String strFormattedCompass = null;
        String strCompassDir = null;

        strCompassDir = ImageParser.getCompassReading(strCompass);
        strFormattedCompass = strCompassDir + "(" + strCompass + '\u00ba' + ")";
        return strFormattedCompass;
    }
	

	/**
	 * Displays the Distribution Partner Name
	 * @return void
	 */
	private void displayDistPartnerName(){
		// The SIM info holds the record location as a hexadecimal string. It is parsed base 16 and
		// read through UtilHandler with commandRead, and the hex text of the response is decoded
		// by HexToString. A null or error response leaves only the label with no value, while a
		// missing SIMInfo prints "Not Available".
		String resName = null;
		String strDistPartnerName = null;
		HexToString decode = new HexToString();
		strDistPartnerName = "\r\n\r\n"+"Distribution Partner Name:		";
		String strDPName ="";
		if(simInfo!=null){
			strDPName = simInfo.getDPName();
			int splocation=Integer.parseInt(strDPName,16);
			UTResponse spresponse=new UtilHandler().getUTResponse(splocation,commandRead,0,0,0);
			if(spresponse!=null){
				if(!spresponse.hasErrors()){
					resName=(String)spresponse.getResponse();
			     	resName = resName.trim();
			     	strDistPartnerName = strDistPartnerName + decode.hexToString(resName);
				}
			}	
		}else{
			strDistPartnerName+="Not Available";
		}

		m_reportArea.append(strDistPartnerName);
	}
	
	/**
	 * Displays the Service Provider Name
	 * @return void
	 */
	private void displaySrvProviderName(){
		// Follows the same read-and-decode path as the distribution partner section, using the
		// provider name's location. The label is set separately in each branch, so both the
		// success and the missing-SIM paths start with it.
		String resName = null;
		String strSrvProviderName = null;
		HexToString decode = new HexToString();
		String serviceProviderName= "";
		if(simInfo!=null){
			serviceProviderName = simInfo.getProviderName();
			int splocation=Integer.parseInt(serviceProviderName,16);
			strSrvProviderName = "\r\n\r\n"+"Service Provider Name:		";
			UTResponse spresponse=new UtilHandler().getUTResponse(splocation,commandRead,0,0,0);
			if(spresponse!=null){
				if(!spresponse.hasErrors()){
					resName=(String)spresponse.getResponse();
			     	resName = resName.trim();
			     	strSrvProviderName = strSrvProviderName + decode.hexToString(resName);
				}	
			}
		}else{
			strSrvProviderName = "\r\n\r\n"+"Service Provider Name:		";
			strSrvProviderName+="Not Available";
		}
		m_reportArea.append(strSrvProviderName);
	}
	
	/**
	 * This section appears only when UTGeneral exists and reports TCP PEP support. A value of 1 in
	 * either static PEP flag shows the session's On/Off state. Otherwise a value of -1 or 0 in
	 * either flag shows "not installed", and any other combination leaves the label with no value.
	 */
	private void displayTCPPEPStatus(){
		boolean tcppepSupport = false;
		if(InterfaceManager.getInstance().getUTGeneral()!=null)
			tcppepSupport=InterfaceManager.getInstance().getUTGeneral().isTCPPEPSupported();
		
		if (!tcppepSupport){
			return;
		}
		String strTCPPEPStatus = "\r\n\r\n"+"TCP PEP Status : 		";
		
		if(WINPEPResponseUpdate.PEPInstalled == 1 || MACPEPResponseUpdate.PEPInstalled == 1){
			//The above if block is to make sure that PEP is installed.
			SessionInfo sessionInfo	= SecurityManager.getSecurityManager().getSessionInfo();
			
			if(sessionInfo.isTcpPepStatus())
				strTCPPEPStatus +="On";
			else
				strTCPPEPStatus += "Off";
		}else{
			if(WINPEPResponseUpdate.PEPInstalled == -1 || MACPEPResponseUpdate.PEPInstalled == -1){
				strTCPPEPStatus += "TCP PEP is not installed"; 
			}
			else if(WINPEPResponseUpdate.PEPInstalled == 0 || MACPEPResponseUpdate.PEPInstalled == 0){
				strTCPPEPStatus += "TCP PEP is not installed";
			}
		}
		m_reportArea.append(strTCPPEPStatus);
	}
	
	/**
	 * Sends a read of ITWLANMAC and shows the response text from index 12 onward as the address.
	 * An error or null response prints "Not Available" and returns early. A checked exception is
	 * shown to the user, and the label is then appended with no value.
	 */
	private void displayITWLANMACStatus(){
		String strITWLANMAC = "\r\n\r\n"+"MAC address(WiFi Interface):	";
		String strResponse  = null;
		Response cmdResponse = null;
		
		//Create an instance of the Command Class
		ITWLANMAC itwlanmacCMD = new ITWLANMAC();
		
		try{
			strResponse = new FunctionHandlerHelper().sendCommand(itwlanmacCMD, "read", null,"ITWLANMAC");
			cmdResponse = itwlanmacCMD.processResponse(strResponse);
			
			if(cmdResponse.hasErrors()){
				strITWLANMAC += "Not Available";
				m_reportArea.append(strITWLANMAC);
				return;
			}else{
				String strTemp = (String) cmdResponse.getResponse();
				
				if(strTemp==null){
					strITWLANMAC += "Not Available";
					m_reportArea.append(strITWLANMAC);
					return;
				}
				else{
					strTemp=strTemp.substring(12, strTemp.length());
					strITWLANMAC += strTemp;
				}
			}//(if(cmdResponse.hasErrors()))
		}catch(UTStateErrorException utseEx){
			MessageHandler.displayMessage(utseEx.getMessage());	  						
		}
		catch(UTStateFatalException utsfEx){
			MessageHandler.displayMessage(utsfEx.getMessage());
		}
		catch(TimeOutException toEx){
			MessageHandler.displayMessage(toEx.getMessage());
		}
		catch(ConnectionException cEx){
			MessageHandler.displayMessage(cEx.getMessage());  						
		}
		m_reportArea.append(strITWLANMAC);
	}
	
	/**
	 * Each entry from AutoConfigHandler has its first comma replaced by a colon and all double
	 * quotes removed. For example, "KEY","VAL" becomes KEY:VAL. The first entry goes on the
	 * labelled line and the rest on indented lines. An empty list appends an empty string.
	 */
	public void displayINSETUPStatus(){
		LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"INSETUP:Display INSETUP status called");
		//read the setup parameters
		String strIHStatus="";
		
		AutoConfigHandler handler = new AutoConfigHandler();
		Vector list = handler.getValueList();
		
		if(list.size()>0){
			String str1 = (String)list.get(0);
			int index = str1.indexOf(",");
			str1 = str1.substring(0,index)+":"+str1.substring(index+1);
			str1 = StringUtilities.oldReplace(str1, "\"","").trim();
	        strIHStatus = "\r\n\r\n"+"Auto Start parameters:		"+str1+"\r\n";
		}
		for(int i=1;i<list.size();i++){
			String str1 = (String)list.get(i);
			int index = str1.indexOf(",");
			str1 = str1.substring(0,index)+":"+str1.substring(index+1);
			str1 = StringUtilities.oldReplace(str1, "\"","").trim();
	        strIHStatus = strIHStatus+"			"+str1+"\r\n";          
	   }
		 m_reportArea.append(strIHStatus);
		
	}
	
	/**
	 * Maps the two static SIM readiness flags to "Ready" or "Not ready". The section begins with a
	 * single line break because the auto-start block before it already ends with one.
	 */
	public void displayINSIMRDYStatus(){
		LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"INSIMRDY:Display INSETUP status called");
		boolean pbStatus = false;
		boolean smsStatus = false;
		
		pbStatus = SimStatusHandler.getPBStatus();
		smsStatus = SimStatusHandler.getSMSStatus();
		
		String pbString = "Not ready";
		String smsString = "Not ready";
		if(pbStatus)
			pbString = "Ready";
		if(smsStatus)
			smsString = "Ready";
		
		String strIHStatus = "\r\n"+"SIM readiness status:		"+"PB: "+pbString+"\r\n";
		strIHStatus = strIHStatus+"			"+"SMS: "+smsString+"\r\n";
		
		
		m_reportArea.append(strIHStatus);
	}
	
	/**
	 * Sends a read of IHSTATUS and splits the response on CR and LF into lines. For each non-blank
	 * line, the first 11 characters are dropped and the rest is split on commas: the first field
	 * becomes the key and the remaining fields are joined with two spaces as the value. Known
	 * quoted keys are replaced by readable labels, and unknown keys are printed with their quotes.
	 */
	private void displayIHStatus(){
		String strIHStatus = "\r\n\r\n";
		String strResponse = null;
		Response cmdResponse = null;
		
		//Create an instance of the Command Class
		IHSTATUS ihstatusCMD = new IHSTATUS();
		String strKey = "";
		String strValue = "";
		try{
			strResponse = new FunctionHandlerHelper().sendCommand(ihstatusCMD, "read", null,"IHSTATUS");
			cmdResponse = ihstatusCMD.processResponse(strResponse);
			if(cmdResponse.hasErrors()){
				// On an error or null response, only the leading blank lines are appended.
				strIHStatus += "";
				m_reportArea.append(strIHStatus);
				return;
			}else{
				String strTemp = (String) cmdResponse.getResponse();
				if(strTemp==null){
					strIHStatus += "";
					m_reportArea.append(strIHStatus);
					return;
				}
				else{
					 HashMap hashMap = new HashMap();
					 StringTokenizer stringTokenizer = new StringTokenizer(strTemp,"\r\n");
					 while(stringTokenizer.hasMoreTokens()){
						 String strToken=stringTokenizer.nextToken();
						 LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"1)"+strToken);
						 if(!strToken.trim().equalsIgnoreCase("")){
							 strToken=strToken.substring(11, strToken.length());
							 StringTokenizer stringTokenizer2 = new StringTokenizer(strToken,",");
							 int count=0;
							 while(stringTokenizer2.hasMoreTokens()){
								 String strCmd=stringTokenizer2.nextToken();
								 LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"3)"+strCmd+" ----- ");
								 if(count == 0){
									 strKey = strCmd;
								 }
								 else{
									 strValue = strValue+strCmd+"  ";
								}								
								count++;
							 }
							 hashMap.put(strKey, strValue);
							 
							 if(strKey.equalsIgnoreCase("\"CIPH\"")){ strKey = "Ciphering Status"; }
							 else if(strKey.equalsIgnoreCase("\"CONN\"")){ strKey = "Connectivity"; }
							 else if(strKey.equalsIgnoreCase("\"TRAF\"")){ strKey = "Traffic Monitor"; }
							 else if(strKey.equalsIgnoreCase("\"FLTS\"")){ strKey = "Faults"; }
							 else if(strKey.equalsIgnoreCase("\"MAC\"")){ strKey = "MAC address"; }
							 else if(strKey.equalsIgnoreCase("\"GPS\"")){ strKey = "GPS Status"; }
							 else if(strKey.equalsIgnoreCase("\"WLAN\"")){ strKey = "WLAN Status"; }
							 else if(strKey.equalsIgnoreCase("\"CSC\"")){ strKey = "CSC Status"; }
							 strIHStatus += strKey.trim()+":"+"		";
							 strIHStatus += strValue.trim()+"\r\n"+"\r\n";
							 // The key and value are reset after each line so the next line's
							 // fields do not build on this line's value.
							 strKey="";
							 strValue="";
						 }
					 }
				}//(if(strTemp==null))
			}//(if(cmdResponse.hasErrors()))
		}catch(UTStateErrorException utseEx){
			MessageHandler.displayMessage(utseEx.getMessage());	  						
		}
		catch(UTStateFatalException utsfEx){
			MessageHandler.displayMessage(utsfEx.getMessage());
		}
		catch(TimeOutException toEx){
			MessageHandler.displayMessage(toEx.getMessage());
		}
		catch(ConnectionException cEx){
			MessageHandler.displayMessage(cEx.getMessage());  						
		}
		m_reportArea.append(strIHStatus);
	}
	
	/**
	 * Uses two CIND commands. The test form lists the indicator names and the read form gives
	 * their values, which are matched to the names by position. Only the names listed below are
	 * printed, but an unlisted name still takes up its position, so later names line up with the
	 * correct values.
	 */
	private void displayCompleteCINDInfo(){				
		Vector cindNames = new Vector();
		Vector cindValues = new Vector();
		String strResponse = null;
		String strSubString = null;
		Response cmdResponse = null;
		//create an instance of CIND
		CIND cindCMD = new CIND();
		int beginIndex=0;
		int nIndex=0;
		String responseString = "";
		try{
			strResponse = new FunctionHandlerHelper().sendCommand(cindCMD,"test",null,"CIND");
			cmdResponse = cindCMD.processResponse(strResponse);
			
			if(cmdResponse.hasErrors()){
				m_reportArea.append("");
				return;
			}else{
				String strTemp = (String) cmdResponse.getResponse();
				if(strTemp==null){
					m_reportArea.append("");
					return;
				}
				else{
					//Now retrieve the values corresponding to the display names.
					
					if(strTemp.length()>0){
						boolean continueLoop = true;
						while(continueLoop){
							// The loop assumes each entry starts with an open bracket and a quote,
							// so the name runs from index 2 to the next quote. The string then
							// advances past the next "),". For example,
							// ("battchg",(0-5)),("signal",(0-5)) yields battchg and then signal,
							// and the loop stops once no "),"  remains.
							beginIndex = strTemp.indexOf("),");
							if(beginIndex==-1)
								continueLoop = false;
							strSubString = strTemp.substring(2,strTemp.indexOf("\"",3));
							LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"strSubString="+strSubString);	
							cindNames.add(strSubString);
							strTemp = strTemp.substring(beginIndex+2);
							LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"strTemp="+strTemp);
							nIndex++;
						}
					}
					
					//Now Execute the read command with CIND
					
					strResponse = new FunctionHandlerHelper().sendCommand(cindCMD, "read", null,"CIND");
					cmdResponse = cindCMD.processResponse(strResponse);
					//get the response for the CIND read command with the response are grouped.
					cindValues = StringUtilities.getGroupedList((String) cmdResponse.getResponse());
					
					for(int i = 0;i<cindNames.size();i++){
						String str =(String) cindNames.get(i);
						if(str.equalsIgnoreCase("battchg")){
							responseString += "Battery charge level:		"+cindValues.get(i)+"\r\n"+"\r\n";
						}else if(str.equalsIgnoreCase("signal")){
							responseString += "Signal quality:		"+cindValues.get(i)+"\r\n"+"\r\n";
						}else if(str.equalsIgnoreCase("service")){
							responseString += "Service availability:		"+cindValues.get(i)+"\r\n"+"\r\n";
						}else if(str.equalsIgnoreCase("sounder")){
							responseString += "Sounder activity:		"+cindValues.get(i)+"\r\n"+"\r\n";
						}else if(str.equalsIgnoreCase("message")){
							responseString += "Message received:		"+cindValues.get(i)+"\r\n"+"\r\n";
						}else if(str.equalsIgnoreCase("call")){
							responseString += "Call in progress:		"+cindValues.get(i)+"\r\n"+"\r\n";
						}else if(str.equalsIgnoreCase("vox")){
							responseString += "Voice activity:		"+cindValues.get(i)+"\r\n"+"\r\n";
						}else if(str.equalsIgnoreCase("roam")){
							responseString += "Roaming indicator:		"+cindValues.get(i)+"\r\n"+"\r\n";
						}else if(str.equalsIgnoreCase("leds")){
							responseString += "Led indicator:		"+cindValues.get(i)+"\r\n"+"\r\n";
						}						
					}
				}
			
			}
		}catch(UTStateErrorException utseEx){
			MessageHandler.displayMessage(utseEx.getMessage());	  						
		}
		catch(UTStateFatalException utsfEx){
			MessageHandler.displayMessage(utsfEx.getMessage());
		}
		catch(TimeOutException toEx){
			MessageHandler.displayMessage(toEx.getMessage());
		}
		catch(ConnectionException cEx){
			MessageHandler.displayMessage(cEx.getMessage());  						
		}
		m_reportArea.append("\r\n"+"\r\n"+responseString);
	}
	
	/**
	 * Displays SMS Full Status
	 * @return void
	 */
	private void displaySMSFullStatus(){
		// Finds the position of "smsfull" in the CIND test response, reads its value with the CIND
		// read command, and appends the SMS-full status. An error or null test response prints
		// "Not Available" and returns early.
		String strSMSFullStatus = "\r\n\r\n"+"SMS Full Status:	";
		String strResponse = null;
		String strSubString = null;
		Response cmdResponse = null;
		//create an instance of CIND
		CIND cindCMD = new CIND();
		int beginIndex=0;
		int nIndex=0;
		boolean bFound=false;
		try{
			//Now Execute the test command with CIND
			strResponse = new FunctionHandlerHelper().sendCommand(cindCMD,"test",null,"CIND");
			cmdResponse = cindCMD.processResponse(strResponse);
			
			if(cmdResponse.hasErrors()){
				strSMSFullStatus +="	Not Available";
				m_reportArea.append(strSMSFullStatus);
				return;
			}else{
				String strTemp = (String) cmdResponse.getResponse();
				if(strTemp==null){
					strSMSFullStatus +="	Not Available";
					m_reportArea.append(strSMSFullStatus);
					return;
				}
				else{
					//Now retrieve the values corresponding to the display names.
					
					while(true){
						// Only openings of the form open-bracket-quote are counted, so ranges such
						// as (0-5) are skipped. nIndex ends as the zero-based position of smsfull.
						// For example, ("battchg",(0-5)),("smsfull",(0-1)) gives nIndex 1.
						beginIndex = strTemp.indexOf("(\"");
						if(beginIndex==-1)
							break;
						strSubString = strTemp.substring(beginIndex+2);
						if(strSubString.indexOf("smsfull")==0){
							bFound=true;
							break;
						}
						strTemp=strSubString;	
						nIndex++;
					}
					if(bFound){
						//Execute the CIND command for reading the actual value for the SMS Full status
						strResponse = new FunctionHandlerHelper().sendCommand(cindCMD, "read", null,"CIND");
						cmdResponse = cindCMD.processResponse(strResponse);
						
						
						Vector ve=null;
						
						ve = StringUtilities.getGroupedList((String) cmdResponse.getResponse());
						// A value of 0 means free space, 1 or 2 means full, and anything else
						// prints "Not Available". When nIndex is past the end of the values, the
						// label is appended with no value.
						if(nIndex < ve.size())
						{
							//Get the index
							String[] strDataList = new String[ve.size()];
							strDataList = (String[])ve.toArray(strDataList);
							
							
							if(strDataList[nIndex].equals("0"))
								strSMSFullStatus += "	The SMS storage has free memory space";
							else if(strDataList[nIndex].equals("1"))
								strSMSFullStatus += "	The SMS storage memory is full";
							else if(strDataList[nIndex].equals("2"))
								strSMSFullStatus += "	The SMS storage memory is full";
							else
								strSMSFullStatus +="	Not Available";
						}					
					}else{
						strSMSFullStatus +="	Not Available";
					}
				}
			}
		}catch(UTStateErrorException utseEx){
			MessageHandler.displayMessage(utseEx.getMessage());	  						
		}
		catch(UTStateFatalException utsfEx){
			MessageHandler.displayMessage(utsfEx.getMessage());
		}
		catch(TimeOutException toEx){
			MessageHandler.displayMessage(toEx.getMessage());
		}
		catch(ConnectionException cEx){
			MessageHandler.displayMessage(cEx.getMessage());  						
		}
		m_reportArea.append(strSMSFullStatus);
	}
	
	/**
	 * Displays the operation class of the UT
	 * @return void
	 */
	private void displayOperationClass(){
		// Reads CGCLASS and removes double quotes from the reply. Only A, B, CG and CC, ignoring
		// case, produce a class sentence; any other reply, an error or a null prints the
		// not-available text. On a checked exception, the class prefix is appended without a
		// class.
		String strOperationClass = "\r\n\r\n"+"Operation class :		"+"The BGAN Terminal is operating in class ";
		String strClassNotAvailable = "\r\n\r\n"+"Operation class :		"+"The operating class of the BGAN Terminal is not available";
		String strResponse  = null;
		Response cmdResponse = null;
		
		CGCLASS cgclassCMD = new CGCLASS();
		try{
			strResponse = new FunctionHandlerHelper().sendCommand(cgclassCMD,"read",null,"CGCLASS");
			cmdResponse = cgclassCMD.processResponse(strResponse);
			if(cmdResponse.hasErrors()){
				m_reportArea.append(strClassNotAvailable);
				return;
			}else{
				strResponse =StringUtilities.removeDoubleQuotes((String) cmdResponse.getResponse());
				if(strResponse==null){
					m_reportArea.append(strClassNotAvailable);
					return;
				}
				else{
					strOperationClass+=strResponse+" mode -";
					if(strResponse.equalsIgnoreCase("A")){
						strOperationClass+="simultaneous PS			"+"and CS service is possible";
					}else if(strResponse.equalsIgnoreCase("B")){
						strOperationClass+="		either PS or CS service is possible but not simultaneously";
					}else if(strResponse.equalsIgnoreCase("CG")){
						strOperationClass+="		"+"only PS service is possible";
					}else if(strResponse.equalsIgnoreCase("CC")){
						strOperationClass+="			"+"only CS service is possible";
					}else{
						m_reportArea.append(strClassNotAvailable);
						return;
					}
				}
			}
		}catch(UTStateErrorException utseEx){
			MessageHandler.displayMessage(utseEx.getMessage());	  						
		}
		catch(UTStateFatalException utsfEx){
			MessageHandler.displayMessage(utsfEx.getMessage());
		}
		catch(TimeOutException toEx){
			MessageHandler.displayMessage(toEx.getMessage());
		}
		catch(ConnectionException cEx){
			MessageHandler.displayMessage(cEx.getMessage());  						
		}
		m_reportArea.append(strOperationClass);
	}
	
	/**
	 * Displays the registration status of the UT with the network
	 * @return void
	 */
	private void displayRegStatus(){
		// An exact "unknown", ignoring case, prints Not Registered. Otherwise the substring checks
		// are case-sensitive and tested in order, so a reply containing both "phone" and the
		// services phrase counts as registered. Any other reply is printed as received.
		String strRegStatus = "\r\n\r\n"+"Registration Status:		";
		String strResponse = MapHandler.getRegStatus();
		if(strResponse.compareToIgnoreCase("unknown")==0){
			strRegStatus +="Not Registered";
		}
		else if(strResponse.indexOf("phone")!=-1){
			strRegStatus +="Registered with the network";
		}
		else if(strResponse.indexOf("Inmarsat services")!=-1){
			strRegStatus +="In pointing mode. To use Inmarsat services please setup\r\n"+"			"+" the BGAN terminal";
		}
		else{
			strRegStatus +=strResponse;
		}
				
		m_reportArea.append(strRegStatus);
	}
	/**
	 * Get the month
	 * @return String
	 */
	private  String getMonth(String mon){
		// A new map is built on every call, and displayGPSStatus calls this method twice per date.
		// Only the trimmed two-digit codes "01" to "12" match; a code such as "1" or "13" returns
		// null.
		Map numberToMonthMap = createNumberToMonthMap();
		String month = (String)numberToMonthMap.get(mon.trim());
	    return month;
	}
	
	private Map createNumberToMonthMap() {
		Map numberToMonthMap = new HashMap();
		numberToMonthMap.put("01", "Jan");
		numberToMonthMap.put("02", "Feb");
		numberToMonthMap.put("03", "Mar");
		numberToMonthMap.put("04", "Apr");
		numberToMonthMap.put("05", "May");
		numberToMonthMap.put("06", "Jun");
		numberToMonthMap.put("07", "Jul");
		numberToMonthMap.put("08", "Aug");
		numberToMonthMap.put("09", "Sep");
		numberToMonthMap.put("10", "Oct");
		numberToMonthMap.put("11", "Nov");
		numberToMonthMap.put("12", "Dec");

		return numberToMonthMap;
	}

}
