/*
 * Holds one user's session state for a terminal connection. It covers the user, the UT name and
 * profile, connection and interface details, the last IP, port and serial port, the audio, TCP PEP
 * and auto-connect flags, and log and GPS lists. The constructor fills almost every field, and
 * plain setters change them afterwards. The language code is the exception: it stays null until
 * setLanguageCode runs. Only the UT name carries logic: setUTName shortens it on write, and
 * getUTName shortens it again on read after first overriding it from the brand name.
 */
package com.weldazo.security.bo;

import java.util.List;

import com.weldazo.log.bo.LogInfo;

public class SessionInfo {
	
	private String m_strUserID;
	private String m_strUTName;
	private String m_strUTProfileName;
	private String m_strConnectionName;
	private String m_strLastDate;
	private boolean m_bDisplayMsgState;
	private boolean m_bTcpPepStatus;
	private String m_strResetCounter;
	private LogInfo m_logInfo;
	private List m_gpsInfoList;
	/**
	 * The constructor always replaces this initial value with intAudioStatus, and that value is
	 * not checked against AUDIO_STATUS_OFF or AUDIO_STATUS_ON.
	 */
	private int m_nAudioStatus = AUDIO_STATUS_OFF;
	private String m_strLastIP;
	private String m_strLastIPPort;
	private String m_strLastSerialPort;
	private String m_strInterfacetype;
	private boolean m_bAutoConnectStatus;
	private List m_gpsCityInfoList;
	private String m_strBrandName;
	/**
	 * This is not a constructor parameter, so it is null in every new instance until
	 * setLanguageCode is called.
	 */
	private String m_strLanguageCode;

	public static final int AUDIO_STATUS_OFF = 0;
	public static final int AUDIO_STATUS_ON = 1;
	
	
	/**
	 * Each argument is assigned to its field as given, and the lists are kept by reference, so
	 * later changes the caller makes to them show through the getters.
	 */
	public SessionInfo(String userID, String strUTName, String utProfileName,
			String strConnName, boolean displayMsgState, 
			String lastDate, 
			boolean tcpPepStatus,
			int intAudioStatus,
			String resetCounter,
			LogInfo logInfo, 
			List gpsInfoList,
			String strLastIP, 
			String strLastIPPort, 
			String strLastSerialPort,
			String strInterfaceType,
			boolean bAutoConnectionStatus,
			List gpsCityList,
			String brandName
			) {
		
		this.m_strUserID = userID;
		this.m_strUTName = strUTName;
		this.m_strUTProfileName = utProfileName;
		this.m_strConnectionName= strConnName;
		this.m_bDisplayMsgState = displayMsgState;
		this.m_strLastDate= lastDate;
		this.m_bTcpPepStatus= tcpPepStatus;
		this.m_nAudioStatus = intAudioStatus;
		this.m_strResetCounter = resetCounter;
		this.m_logInfo = logInfo;
		this.m_gpsInfoList = gpsInfoList;
		this.m_strLastIP = strLastIP;
		this.m_strLastIPPort = strLastIPPort;
		this.m_strLastSerialPort = strLastSerialPort;
		this.m_strInterfacetype = strInterfaceType;
		this.m_bAutoConnectStatus = bAutoConnectionStatus;
		this.m_gpsCityInfoList = gpsCityList;
		this.m_strBrandName = brandName;
	}

	public String getUserID() {
		return m_strUserID;
	}

	public String getUTName() {
		
		// The brand name must be non-null here because equalsIgnoreCase is called on it; it comes
		// from the constructor or from setBrandName.
		String strBrandName = getBrandName();

		// these brands are handled as Nera terminals
		if (strBrandName.equalsIgnoreCase("Viasat") || strBrandName.equalsIgnoreCase("EXPLORER 100") ||
				strBrandName.equalsIgnoreCase("EXPLORER 110")) {
			// This overwrites the stored field, not just the return value, so once the brand has
			// matched, the name stays "Nera" for later calls even if the brand changes.
			m_strUTName = "Nera";		
		}
	
		// normalize the terminal name to its short vendor form
		if (m_strUTName.toLowerCase().indexOf("nera")==0)
			m_strUTName = "Nera";
		else if (m_strUTName.toLowerCase().indexOf("tt")==0)
			m_strUTName = "TT";
		
		// The prefix test ignores case: a stored "nera 2" is returned as "Nera", "TT500" as "TT",
		// and a name with neither prefix is returned unchanged.
		return m_strUTName;
	}

	public String getUTProfileName() {
		return m_strUTProfileName;
	}

	public String getConnectionName() {
		return m_strConnectionName;
	}

	public boolean isDisplayMsgState() {
		return m_bDisplayMsgState;
	}

	public String getLastDate() {
		return m_strLastDate;
	}

	public boolean isTcpPepStatus() {
		return m_bTcpPepStatus;
	}

	public String getResetCounter() {
		return m_strResetCounter;
	}

	public int getAudioStatus() {
		return m_nAudioStatus;
	}

	public LogInfo getLogInfo() {
		return m_logInfo;
	}
	
	public List getGPSInfoList() {
		return m_gpsInfoList;
	}
	
	public String getLastIP() {
		return m_strLastIP;
	}
	
	public String getLastIPPort() {
		return m_strLastIPPort;
	}
	
	public String getLastSerialPort() {
		return m_strLastSerialPort;
	}
	
	public String getInterfaceType() {
		return m_strInterfacetype;
	}
	
	public boolean getAutoConnectionStatus() {
		return m_bAutoConnectStatus;
	}
	
	public List getGPSCityInfoList() {
		return m_gpsCityInfoList;
	}
	
	public void setUserID(String userID) {
		this.m_strUserID = userID;
	}

	public void setUTName(String utName) {
		
		// This applies the same prefix shortening as getUTName but not the brand rule, so "tt500"
		// is stored as "TT"; utName must be non-null.
		if (utName.toLowerCase().indexOf("nera")==0)
			utName = "Nera";
		else if (utName.toLowerCase().indexOf("tt")==0)
			utName = "TT";
		
		m_strUTName = utName;
	}

	public void setUTProfileName(String utProfileName) {
		m_strUTProfileName = utProfileName;
	}
	
	public void setConnectionName(String connectionName) {
		m_strConnectionName = connectionName;
	}

	public void setDisplayMsgState(boolean displayMsgState) {
		m_bDisplayMsgState = displayMsgState;
	}

	/**
	 * Sets the value that getLastDate returns.
	 */
	public void setDate(String date) {
		m_strLastDate = date;
	}

	public void setTcpPepStatus(boolean tcpPepStatus) {
		m_bTcpPepStatus = tcpPepStatus;
	}
	
	public void setResetCounter(String resetCounter) {
		m_strResetCounter= resetCounter;
	}
	
	public void setAudioStatus(int audioStatus) {
		m_nAudioStatus = audioStatus;
	}
	
	public void setGPSInfoList(List gpsInfoList) {
		m_gpsInfoList = gpsInfoList;
	}
	public void setLastIP(String strValue) { 
		m_strLastIP = strValue;
	}
	public void setLastIPPort(String strValue) {
		m_strLastIPPort = strValue;
	}		
	public void setLastSerialPort(String strValue) { 
		m_strLastSerialPort = strValue;
	}	
	public void setInterfaceType(String strValue) { 
		m_strInterfacetype = strValue;
	}	
	
	public void setAutoConnectionStatus(boolean bAutoConnectionStatus) {
		m_bAutoConnectStatus = bAutoConnectionStatus;
	}
	
	public void setGPSCityInfoList(List cityInfoList) {
		m_gpsCityInfoList = cityInfoList;
	}

	public String getBrandName() {
		return m_strBrandName;
	}

	/**
	 * A new brand takes effect on the next getUTName call, which may then replace the stored
	 * terminal name with "Nera".
	 */
	public void setBrandName(String brand) {
		m_strBrandName = brand;
	}


	/**
	 * The language chosen at installation, e.g. "en".
	 */
	public String getLanguageCode() {
		return m_strLanguageCode;
	}

	public void setLanguageCode(String languageCode) {
		m_strLanguageCode = languageCode;
	}
}
