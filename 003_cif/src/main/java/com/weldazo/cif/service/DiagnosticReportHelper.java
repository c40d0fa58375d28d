/*
 * Collects diagnostic rows about the terminal, its SIM, GPS, network registration, TCP accelerator
 * and host OS into a list of DiagReportBO label/value pairs for a caller to display. createReport
 * starts a fresh list and runs the display* steps in a fixed order, and that order is the row
 * order in the report. Each step reads singletons such as LaunchPadModel, StartupManager,
 * GPSDataModel and SecurityManager and appends one or more rows. The list is static, so every
 * instance shares it and getReportList returns whatever the latest createReport built. The
 * coordinate formatters and zero checks are public and need a connected terminal to produce
 * anything.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.DiagReportBO;
import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.pep.service.MACPEPResponseUpdate;
import com.weldazo.pep.service.PEPInterfaceManager;
import com.weldazo.pep.service.PEPResponseUpdate;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.sms.service.SimStatusHandler;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.telephony.bo.CNUMInfo;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.update.service.UpdateUtils;
import com.weldazo.ut.UTDetails;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTextArea;

public class DiagnosticReportHelper
	{
		private JTextArea m_reportArea;
		
		/**
		 * Shared by all instances and null until the first createReport; every display* method
		 * appends to it, so none of them may run before the list exists.
		 */
		private static List<DiagReportBO> diagRepBOList = null;
		
		
		
		/**
		 * Read once when the helper is built, but the methods below call
		 * LaunchPadModel.getLaunchPadModel() again rather than using this field.
		 */
		private LaunchPadModel launchPadModel = LaunchPadModel.getLaunchPadModel();	
		String commandRead = "176";
		String commandResponse = "192";
				
		InterfaceManager interFace = InterfaceManager.getInstance();
		
		/**
		 * Replaces the shared list before adding any rows, so a second call discards the earlier
		 * report. Battery rows appear only when UTDetails reports battery support.
		 */
		public void createReport()
			{
				
				diagRepBOList = new ArrayList<DiagReportBO>();
				displayUTProperties();
				displaySignalStrength();
				 if (UTDetails.getDetails().isBatterySupport())
				 	{
			           displayBatLevelAndStatus();
				    }
				 	displayGPSStatus();

				displayGPSData();

				displayDistPartnerName();
				
				displaySrvProviderName();
								
				displayTCPPEPStatus();
				// The UT name is compared without regard to case, so "hns" and "HNS" select the
				// same branches here and below.
				if (com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase(
						"hns"))
					{
						displayCompleteCINDInfo();
					}

				displayRegStatus();
				
				displayOSDetails();
				
				if (com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName().equalsIgnoreCase(
							"HNS"))
						{
							displayIHStatus();
			   
						}		

			}

	private void displayOSDetails()
		{
			String osName ="";
			//Like Linux,Windows XP
			String arch = getArch();
			// Adds the architecture only when getArch found one. For example, os.name "Linux" and
			// a uname result of "i386" give "Linux i386", and a null result leaves just "Linux".
			osName= System.getProperty("os.name")+ (arch != null ? " " + arch : "") ;
			diagRepBOList.add(new DiagReportBO(" Operating System",osName));
		}

	/**
	 * Runs "uname -m" and returns only the values i386 or "power macintosh", matched
	 * case-insensitively after trimming. Any other output, no output, or an IOException while
	 * starting or reading the command gives null.
	 */
	public String getArch()
		{
			String s = null;
			String sarch = null;

			try
			{
				Process p = Runtime.getRuntime().exec("uname -m");
				BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
 
				try
				{
				// Every output line is scanned and echoed to stdout. A later matching line
				// overwrites an earlier one, and the untrimmed line is what gets returned.
				while ((s = stdInput.readLine()) != null)
				{
					System.out.println(s);
					
					if(s.trim().equalsIgnoreCase("i386")){
						sarch = s;
					}
					if(s.trim().equalsIgnoreCase("power macintosh")){
						sarch = s;
					}					
				}
				return sarch;
				}
				finally
				{
					// Runs on both a normal return and an exception, so the child process is
					// destroyed and its output reader closed either way.
					p.destroy();
					stdInput.close();
				}
			}
			catch (IOException e)
			{
				
				return sarch;
			}
			
		 }

		/**
		 * Method to display UT Properties.
		 * Properties include the UT details
		 * like Software version, IMEI, MSISDN
		 * Manufacturer name and MMI version
		 */
		private void displayUTProperties()
			{
				StartupManager startupManager = StartupManager.getStartupManager();

				String imeiNumber = "";
				String imsiNumber = "";
				List msisdnList = new ArrayList();
				Object obj = null;
				
				String number = "";

				String manufactureName = LaunchPadModel.getLaunchPadModel().getUtManufactureName();

				diagRepBOList.add(new DiagReportBO(" Manufacture Name",manufactureName));
				
				System.out.println("DiagnosticReportHelper ==>>"+StartupManager.getStartupManager().getBrandName() + "end");
						String softwareVersion;
						// For manufacturer "JRC" the raw software number is shown. Every other
						// manufacturer gets a version computed by UpdateUtils from manufacturer,
						// revision and brand.
						if (LaunchPadModel.getLaunchPadModel().getUtManufactureName().equals("JRC") == true)
							{
								softwareVersion = LaunchPadModel.getLaunchPadModel().getUtSoftwareNumber();
							}
						else
							{
								softwareVersion =
									UpdateUtils.getVersionNumber(
											LaunchPadModel.getLaunchPadModel().getUtManufactureName(),
											LaunchPadModel.getLaunchPadModel().getUtRevisionNumber(),
											LaunchPadModel.getLaunchPadModel().getBrandName());

							}
				diagRepBOList.add(new DiagReportBO(" Software Version",softwareVersion));
						// The brand name from LaunchPadModel is shown as the hardware model.
						String HWModel = LaunchPadModel.getLaunchPadModel().getBrandName();
		                
						String hardwareVersion = HWModel;
						System.out.println("DiagnosticReportHelper.displayUTProperties():"+hardwareVersion);
                        
						diagRepBOList.add(new DiagReportBO(" Hardware Model",HWModel));
				imeiNumber = LaunchPadModel.getLaunchPadModel().getUtSerialNumber();
				diagRepBOList.add(new DiagReportBO(" IMEI Number",imeiNumber));
                
				imsiNumber  = SMSManager.getObj().getIMSINumber();
				diagRepBOList.add(new DiagReportBO(" IMSI Number",imsiNumber));
                
				// Phone numbers are queried only for this exact manufacturer name. Any other
				// manufacturer gets a single "NA" row.
				if(manufactureName.equals("HUGHES NETWORK SYSTEMS"))
				 {
			TelephonyCommandManager.getInstance().setCNUM();
		    
                TelephonyServiceManager m_ServicManager =TelephonyServiceManager.getTelephonyServiceManager();
			// The telephony service manager's command response is read right after setCNUM is
			// issued. A List is treated as CNUMInfo entries, and each entry's telephone number is
			// collected.
			obj= m_ServicManager.getCommandResponse();
                if (obj instanceof List)
					{
						  List list = (List) obj;
                  if(list.size() == 0)
					  {
						  number = "Not Available";
					
					  }
					else
						  {
						       for (int i = 0; i < list.size(); i++)
							  {
								 CNUMInfo cnuminfo = (CNUMInfo) list.get(i);
							      msisdnList.add(cnuminfo.getTelNum());
							   }
						  }
				}
                else
					 {
						 number = "Not Available";
					 }
				// The first number or "Not Available" goes under the label. Each further number
				// gets its own row with the same label, so three numbers give three rows.
				String msisdnNumber = msisdnList.isEmpty() ? number : (String) msisdnList.get(0);
				diagRepBOList.add(new DiagReportBO(" MSISDN Number(s)",msisdnNumber));
				if (msisdnList.size() > 1)
					{
						for (int j = 1; j < msisdnList.size(); j++)
							{
								msisdnNumber = (String) msisdnList.get(j);
								diagRepBOList.add(new DiagReportBO(" MSISDN Number(s)",msisdnNumber));
							}
					}
				}
				else
					{
					String msisdnNumber = "NA";
				diagRepBOList.add(new DiagReportBO(" MSISDN Number(s)",msisdnNumber));
			}
			
				
				String mmiVersion = startupManager.getVersion();
				
				diagRepBOList.add(new DiagReportBO(" MMI Version",mmiVersion));
			}

		/**
		 * Method to display Signal Strength.
		 */
		private void displaySignalStrength()
			{
				StartupManager startupManager = StartupManager.getStartupManager();
				String SignalStrength = startupManager.getSignalStrength();
				
				diagRepBOList.add(new DiagReportBO(" Signal Strength",SignalStrength));
			}

		/**
		 * Method to display Battery Level and Status.
		 */
		private void displayBatLevelAndStatus()
			{
				// If parsing throws, both rows show "Not Available".
				boolean bValid = true;
				int nStatus = 0;
				int nLevel = 0;
				String strLevel = "";
				String strStatus = "";					
				String strStatusInfo = "";
				StartupManager startupManager = StartupManager.getStartupManager();
				try
				{
					// If getBatteryStatusInfo throws, nStatus stays 0. If only getBatteryStrength
					// throws, nStatus keeps its read value. Either way bValid is false, so neither
					// value is shown.
					nStatus = startupManager.getBatteryStatusInfo();
					nLevel = startupManager.getBatteryStrength();
				}
				catch (NumberFormatException nfex)
				{
					System.out.println(nfex.getMessage());
					bValid = false;
				}
				// Only codes 0 to 3 have text. Any other code leaves strStatusInfo empty, so the
				// Charging Status row is blank.
				switch (nStatus)
				{
					case 0 :
						strStatusInfo = "The UT is powered by the battery";
						break;
					case 1 :
						strStatusInfo = "The UT has a battery connected, but is powered by mains";
						break;
					case 2 :
						strStatusInfo = "The UT is powered by mains";
						break;
					case 3 :
						strStatusInfo = "Recognized power fault, calls inhibited";
						break;
				}
				
				strLevel = bValid ? String.valueOf(nLevel) : "Not Available";
				strStatus = bValid ? strStatusInfo : "Not Available";
				
				diagRepBOList.add(new DiagReportBO(" Battery Level",strLevel));

				
				diagRepBOList.add(new DiagReportBO(" Charging Status",strStatus));
				
			}

		/**
		 * Method to display GPS Status.
		 */
		private void displayGPSStatus()
			{
				// Get GPS Status Value from GPSDataModel
				GPSDataModel dataModel = GPSDataModel.getGPSDataModel();
				GPSDataModel.GpsStatus gpsStatus = dataModel.getGpsStatus();
				String strGpsStatus = null;
				// A status other than these three, including null, leaves strGpsStatus null, and
				// the row then starts with "Not Available".
				if (GPSDataModel.GpsStatus.ALLOWED.equals(gpsStatus))
					{
						strGpsStatus = "Allowed";
					}
				else if (GPSDataModel.GpsStatus.BARRED.equals(gpsStatus))
					{
						strGpsStatus = "Barred";
					}
				else if (GPSDataModel.GpsStatus.UNDETERMINED.equals(gpsStatus))
					{
						strGpsStatus = "Undetermined";
					}
				// Get Diagnostic data corresponding to the GPS Status
				String strDate = "";
				String strTime = "";
				String strDateTime = "";
				String strGPSStatusTxt = "";
				if (strGpsStatus != null && strGpsStatus.length() != 0)
					strGPSStatusTxt += strGpsStatus;
				else
					strGPSStatusTxt += "Not Available";
				strGPSStatusTxt += " Date & Time : ";
				strDateTime = dataModel.getDiagnosticDate();
				
				// The diagnostic date text is expected to hold at least 8 characters. Year is read
				// from positions 0–1, month from 3–4 and day from 6 onward, so the output order is
				// day, month name, year, then time.
				if (strDateTime.length() != 0)
					{
						strDate = strDateTime.substring(0, 8).trim();
						String year = strDate.substring(0, 2);
						String month = strDate.substring(3, 5);
						String day = strDate.substring(6);
						// Time is whatever follows position 9, trimmed. Text of exactly 8
						// characters has no time part.
						if (strDateTime.length() > 8)
							{
								strTime = strDateTime.substring(9).trim();
							}
						else
							{
								strTime = "";
							}
						// A month code not found in the month map, such as "13", drops the month
						// and shows only day, year and time.
						if (getMonth(month) != null)
							{
								strGPSStatusTxt += (day + " " + getMonth(month) + " " + year + " " + strTime);
							}
						else
							{
								strGPSStatusTxt += (day + " " + year + " " + strTime);
							}

					}
				else
					{
						strGPSStatusTxt += "  Not Available";
					}
				
				diagRepBOList.add(new DiagReportBO(" GPS Status",strGPSStatusTxt));
			}

			

		/**
		 * Method to display GPS Data.
		 */
		private void displayGPSData()
			{
				String strGPSData = "";
				
				GPSDataModel dataModel = GPSDataModel.getGPSDataModel();
				
				strGPSData += "Latitude : " + FormatLatitude(dataModel.getLatitude());
				// The CR/LF plus tabs puts longitude on its own indented line under latitude
				// within the one GPS Data row. Both parts are empty when the terminal is not
				// connected.
				strGPSData += "\r\n\t\t Longitude : " + FormatLongitude(dataModel.getLongitude());
				

				diagRepBOList.add(new DiagReportBO(" GPS Data",strGPSData));
			}

		
		/**
		 * Converts a decimal-degree string to degrees and whole minutes with an E/W suffix. It
		 * returns an empty string when the terminal is not connected or the input is null.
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

				if (LaunchPadModel.getLaunchPadModel().isConnectedToUT() && strLongitude != null)
					{
						strLongitude = strLongitude.trim();
						// A leading minus is removed and remembered, and only that minus selects
						// W. Any other text selects E.
						if (bNegative = strLongitude.startsWith("-"))
							strLongitude = strLongitude.substring(1, strLongitude.length());
						if ((dotPosition = strLongitude.indexOf(".")) != -1)
							{
								strDeg = strLongitude.substring(0, dotPosition);
								strMin = strLongitude.substring(dotPosition, strLongitude.length());
								minutes = Float.parseFloat(strMin);
								// The fractional part, dot included, is parsed as a fraction of a
								// degree and multiplied by 60. For example, "-12.5" gives degrees
								// "12" and minutes round(0.5×60)=30, so the result is "12º30'W".
								roundMins = Math.round(minutes * 60);
							}
						else
							{
								strDeg = strLongitude;
							}
						strFormattedLongitude = strDeg + '\u00BA';
						// When the minutes round to 0, the minutes part is left out. "7.004" gives
						// 0.24, which rounds to 0, so the result is "7ºE".
						if (roundMins != 0)
							strFormattedLongitude += roundMins + "'";
						if (bNegative)
							strFormattedLongitude += "W";
						else
							strFormattedLongitude += "E";

						return strFormattedLongitude;
					}
				else
					return "";

			}

		/**
		 * Same conversion as FormatLongitude with N/S as the suffix. For example, "-12.5" gives
		 * "12º30'S". It returns an empty string when not connected or when the input is null.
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
				
				
				
				if (LaunchPadModel.getLaunchPadModel().isConnectedToUT() && strLatitude != null)
					{
						strLatitude = strLatitude.trim();
						if (m_bNegative = strLatitude.startsWith("-"))
							strLatitude = strLatitude.substring(1, strLatitude.length());
						if ((dotPosition = strLatitude.indexOf(".")) != -1)
							{
								strDeg = strLatitude.substring(0, dotPosition);
								strMin = strLatitude.substring(dotPosition, strLatitude.length());
								minutes = Float.parseFloat(strMin);
								roundMins = Math.round(minutes * 60);
								
							}
						else
							{
								strDeg = strLatitude;
							}
						strFormattedLatitude = strDeg + '\u00BA';
						if (roundMins != 0)
							strFormattedLatitude += roundMins + "'";
						if (m_bNegative)
							strFormattedLatitude += "S";
						else
							strFormattedLatitude += "N";
						
						
						return strFormattedLatitude;
					}
				else
					return "";
				
				
				
			}

		/**
		 * Appends the same º character the coordinate formatters use. It does not check whether
		 * the terminal is connected.
		 */
		public String FormatAntennaAngle(String strAntenna)
			{
				String strFormattedAntenna = null;
				
				
				strFormattedAntenna = strAntenna + '\u00BA';
				
				return strFormattedAntenna;
			}

			
		/**
		 * Distribution partner name; currently adds nothing to the report.
		 */
		private void displayDistPartnerName()
			{
			}

		/**
		 * Service provider name; currently adds nothing to the report.
		 */
		private void displaySrvProviderName()
			{
			}
		
		/**
		 * Method to display TCP PEP Status.
		 */
		private void displayTCPPEPStatus()
			{
				
				boolean tcppepSupport = false;
				// No row is added at all when UTDetails is null or reports no TCP PEP support.
				if (UTDetails.getDetails() != null)
					tcppepSupport = UTDetails.getDetails().isTCPPEPSupport();
				if (!tcppepSupport)
					return;

				PEPInterfaceManager pepIntf = PEPInterfaceManager.getInstance();

				// The PEP interface is initialised only while it reports no error.
				if (!pepIntf.hasError())
					{
						pepIntf.initialize();
					}

				String strTCPPEPStatus = "";
				// The installed flag from MACPEPResponseUpdate is copied into the static
				// PEPResponseUpdate.PEPInstalled before it is tested, so other readers of that
				// field see the new value too.
				PEPResponseUpdate.PEPInstalled=MACPEPResponseUpdate.PEPInstalled;
				System.out.println("DiagnosticReportHelper.displayTCPPEPStatus() == "+PEPResponseUpdate.PEPInstalled);
				// When installed (1) and active, On or Off comes from the session's TCP PEP flag,
				// and the method returns after adding that row. Values -1 and 0 both read as not
				// installed. Any other value adds a row with empty text.
				if (PEPResponseUpdate.PEPInstalled == 1)
					{
						if (PEPInterfaceManager.PEPActive)
							{
								SessionInfo sessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
								if (sessionInfo.isTcpPepStatus())
									{
										strTCPPEPStatus += "On";
									}
								else
									{
										strTCPPEPStatus += "Off";
									}
								
								diagRepBOList.add(new DiagReportBO(" TCP Accelarator Status ",strTCPPEPStatus));
								
								return ;
							}
						else
							strTCPPEPStatus += "Not Available / TCP Accelerator is not installed";
					}
				else if(PEPResponseUpdate.PEPInstalled == -1)
					strTCPPEPStatus += "TCP Accelerator is not installed";
				else if(PEPResponseUpdate.PEPInstalled == 0)
					strTCPPEPStatus += "TCP Accelerator is not installed";
				
				diagRepBOList.add(new DiagReportBO(" TCP Accelarator Status ",strTCPPEPStatus));
			}

		
		/**
		 * Public and not called by createReport. It appends to the shared list, so createReport
		 * must already have created that list.
		 */
		public void displayINSIMRDYStatus()
			{
				System.out.println("INSIMRDY:Display INSETUP status called");
				
				boolean pbStatus = SimStatusHandler.getPBStatus();
				boolean smsStatus = SimStatusHandler.getSMSStatus();
				String pbString = "Not ready";
				String smsString = "Not ready";
				
				if (pbStatus)
					pbString = "Ready";
				
				if (smsStatus)
					smsString = "Ready";
				
				// Builds a two-line value: PB on the first line, and SMS on a tab-indented second
				// line.
				String strIHStatus = "PB: " + pbString + "\r\n";
				strIHStatus += "\t\t" + "SMS: " + smsString + "\r\n";
				
				diagRepBOList.add(new DiagReportBO(" SIM readiness status",strIHStatus));
			}
		
		
		/**
		 * Important headlines status; currently adds nothing to the report.
		 */
		private void displayIHStatus()
			{
			}

		
		/**
		 * CIND info status; currently adds nothing to the report.
		 */
		private void displayCompleteCINDInfo()
			{
			}

		/**
		 * Method to display Registration Status.
		 */
		private void displayRegStatus()
			{
				String strRegStatus = "";
				int regStatus = GPSDataModel.getGPSDataModel().getCREGStatus();

				// Codes 1 and 5 count as registered, and codes 0, 2, 3 and 4 as not registered.
				// Any other value from GPSDataModel leaves the row text empty.
				switch (regStatus)
				{
					case 0 :
						strRegStatus += "Not Registered";
						break;
					case 1 :
						strRegStatus += "Registered with the network";
						break;
					case 2 :
						strRegStatus += "Not Registered";
						break;
					case 3 :
						strRegStatus += "Not Registered";
						break;
					case 4 :
						strRegStatus += "Not Registered";
						break;
					case 5 :
						strRegStatus += "Registered with the network";
						break;
				}
				
				diagRepBOList.add(new DiagReportBO(" Registration Status",strRegStatus));
			}

		

		/**
		 * Looks up the trimmed code in a freshly built map, so only two-digit codes "01" to "12"
		 * match. "5" or "13" returns null.
		 */
		private String getMonth(String mon)
			{
				Map numberToMonthMap = createNumberToMonthMap();
				String month = (String) numberToMonthMap.get(mon.trim());
				return month;
			}

		/**
		 * A new map is built on each call, so getMonth pays this cost every time it is used.
		 */
		private Map createNumberToMonthMap()
			{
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
		
		/**
		 * Returns the shared list itself, not a copy. It is null before the first createReport,
		 * and a later createReport replaces it.
		 */
		public List getReportList()
			{
				return diagRepBOList;
			}
		
		
		/**
		 * Returns false when the terminal is not connected, when the input is null, or when the
		 * value rounds to zero. For example, "-0.004" gives degrees "0" and minutes 0, so false;
		 * "0.5" gives 30 minutes, so true.
		 */
		public boolean checkLongitudeForZero(String strLongitude)
			{
				String strFormattedLongitude = null;
				int dotPosition = 0;
				int roundMins = 0;
				float minutes = 0;
				String strDeg = null;
				String strMin = null;
				boolean bNegative = false;

				if (LaunchPadModel.getLaunchPadModel().isConnectedToUT() && strLongitude != null)
					{
						strLongitude = strLongitude.trim();
						if (bNegative = strLongitude.startsWith("-"))
							strLongitude = strLongitude.substring(1, strLongitude.length());
						if ((dotPosition = strLongitude.indexOf(".")) != -1)
							{
								strDeg = strLongitude.substring(0, dotPosition);
								strMin = strLongitude.substring(dotPosition, strLongitude.length());
								minutes = Float.parseFloat(strMin);
								roundMins = Math.round(minutes * 60);
							}
						else
							{
								strDeg = strLongitude;
							}
						// Only the exact degree text "0" counts as zero. "00.0" keeps degrees "00"
						// and so returns true. The sign does not affect the result.
						if((strDeg.equals("0")) && (roundMins == 0))
							{
								return false;	
							}
						return true;
					}
				else
					return false;
				

			}

		/**
		 * Same test as checkLongitudeForZero, applied to latitude. It returns false for not
		 * connected, null, or a value whose degree text is "0" and whose rounded minutes are 0.
		 */
		public boolean checkLatitudeForZero(String strLatitude)
			{
				String strFormattedLatitude = null;
				int dotPosition = 0;
				int roundMins = 0;
				float minutes = 0;
				String strDeg = "";
				String strMin = "";
				boolean m_bNegative = false;
				
				if (LaunchPadModel.getLaunchPadModel().isConnectedToUT() && strLatitude != null)
				{
					strLatitude = strLatitude.trim();
					if (m_bNegative = strLatitude.startsWith("-"))
						strLatitude = strLatitude.substring(1, strLatitude.length());
					if ((dotPosition = strLatitude.indexOf(".")) != -1)
						{
							strDeg = strLatitude.substring(0, dotPosition);
							strMin = strLatitude.substring(dotPosition, strLatitude.length());
							minutes = Float.parseFloat(strMin);
							roundMins = Math.round(minutes * 60);
						}
					else
						{
							strDeg = strLatitude;
						}
					// Both parts must be zero. "0.02" gives round(1.2)=1 minute and returns true.
					if((strDeg.equals("0")) && (roundMins == 0))
					{
						return false;	
					}
					return true;
				}
				else
					return false;
			}
		
	}
