/*
 * Reads a UT profile XML file from the system class path with a StAX cursor and keeps its contents
 * in static fields that the public getters return. init opens the file and hands the reader to
 * processElements, which walks every event. On a section start tag it calls a section method that
 * advances the same reader to that section's end tag and stores a bean or list there; simple
 * top-level elements are read inline and combined into one UTGeneral at the end. getTextData is
 * the shared step that pulls one text event. The getters hold no profile data until init has run,
 * and each init overwrites only the sections its file contains. getAllUT and getAllPorts stand
 * apart, listing profile names from a properties file and serial ports on the host.
 */
package com.weldazo.cif.service;

import Serialio.SerialPortLocal;

import com.weldazo.cif.bo.Bluetooth;
import com.weldazo.cif.bo.Ethernet;
import com.weldazo.cif.bo.ISDN;
import com.weldazo.cif.bo.RJ11;
import com.weldazo.cif.bo.SIMInfo;
import com.weldazo.cif.bo.SORJ;
import com.weldazo.cif.bo.SupportedPDPInfo;
import com.weldazo.cif.bo.USB;
import com.weldazo.cif.bo.UT;
import com.weldazo.cif.bo.UTCapacity;
import com.weldazo.cif.bo.UTGeneral;
import com.weldazo.cif.bo.UTInterface;
import com.weldazo.cif.bo.WiFi;
import com.weldazo.cif.exception.ProfileNotFoundException;
import com.weldazo.log.service.LogController;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ResourceFetcher {

	/**
	 * Represents the UT bean
	 */
	private static UT s_UT = null;

	/**
	 * Represents the UT capacity bean
	 */
	private static UTCapacity s_UTCapacity = null;

	/**
	 * Represents the interfaces as a list
	 */
	private static List s_InterfacesList = new ArrayList();

	/**
	 * Represents the unsolicited commands as a list
	 */
	private static List s_UnSolicList = null;

	/**
	 * SIM INFO node values in a bean
	 */
	private static SIMInfo s_SIMInfo = null;

	/**
	 * Supported QoS classes as a list
	 */
	private static List s_QoSClassesList = null;

	/**
	 * UTGeneral details such as signal strength etc
	 */
	private static UTGeneral s_UTGeneral = null;

	/**
	 * Menu items list for the current UT
	 */
	private static List s_SupportedMenuList = null;

	/**
	 * icons Map
	 */
	private static Map<String, String> s_SupportedConnIconMap = null;

	/**
	 * Timeout in milliseconds from the TIMEOUT element; an empty element sets 60000, and
	 * getTimeOutPeriod also turns a remaining 0 into 60000.
	 */
	private static int s_nTimeout = 0;

	/**
	 * Wait interval in milliseconds from WAITINTERVAL; an empty element sets 100, while a value
	 * still 0 (element absent or text "0") becomes 300 in getWaitPeriod.
	 */
	private static int s_nWaitPeriod = 0;

	private static String s_strNATMode = "";

	private static boolean checkNoTagFlag = false;
	
	/**
	 * Set only when a Pre-Defined-Contexts-PDPInfo section reaches its end tag; otherwise it keeps
	 * the value from an earlier load, or null.
	 */
	private static SupportedPDPInfo s_SupportedPDPContext=null;
	
	/**
	 * Holds the commands from the last COMMAND-LIST inside IBNOTIFY-COMMAND; stays null while no
	 * loaded profile has had one.
	 */
	private static ArrayList<String> s_IBNOTIFYCommandList=null; 
	
	/**
	 * Selects which bean parseUTInterfaceObject builds from a CONNECTION NAME text. Matching uses
	 * the exact constant names, so "ethernet" or the spaced text "All Interfaces" both map to
	 * noValue.
	 */
	private enum connectionInterfaces {
		
		Ethernet, USB, Bluetooth, ISDN, RJ11, SORJ , Allinterfaces, WiFi, noValue;
		
		/**
		 * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
		 * null; both become noValue so the switch falls to its default case. Example: "WiFi" gives
		 * WiFi, "wifi" gives noValue.
		 */
		public static connectionInterfaces getValue(String val) {
			try {
				return valueOf(val);
			} catch (Exception e) {
				return noValue;
			}
		}
	}

	/**
	 * Created anew on each init call; only the static reference is kept between calls.
	 */
	static private XMLInputFactory xmlIF = null;

	/**
	 * Shared by processUTInterfacesObject and parseUTInterfaceObject. The inner method sets it
	 * when it consumes the CONNECTION-SUPPORT end tag, which is how the outer loop learns the
	 * section is over.
	 */
	private static boolean utInterfaceParseEnd = false;

	/**
	 * Loads one profile by name: the name becomes a class path resource, a reader is created over
	 * it, and processElements fills the static fields. Any failure while opening the resource or
	 * building the reader is reported as ProfileNotFoundException after closing what was opened.
	 */
	public static void init(String utName) throws ProfileNotFoundException {
		String fileName = "";
		XMLStreamReader xmlStreamReader = null;
		InputStream stream = null;
		// Example: init("Viasat") reads com/weldazo/utprofiles/Viasat.xml from the system class path.
		fileName = "com/weldazo/utprofiles/"+utName+".xml";
		System.out.println("UT Profile File Name is "+fileName);
		// Create a new StAX reader for the profile
		try {
			stream = ClassLoader.getSystemClassLoader()
					.getResourceAsStream(fileName);
			// Entity references are expanded into text and external entities are not resolved.
			// Coalescing merges adjacent character data into one CHARACTERS event, which
			// getTextData depends on because it reads only a single event.
			xmlIF = XMLInputFactory.newInstance();
			xmlIF.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES,
					Boolean.TRUE);
			xmlIF.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES,
					Boolean.FALSE);
			xmlIF.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
			xmlStreamReader = xmlIF.createXMLStreamReader(stream);

		} catch (Exception ioe) {
			ioe.printStackTrace();
			closeQuietly(xmlStreamReader, stream);
			throw new ProfileNotFoundException("Profile not found");
		}
		// Opening and parsing use separate try blocks, so a parse failure keeps its own
		// "corrupted" message while the finally still closes the reader and stream.
		try {
			processElements(xmlStreamReader);
		} finally {
			closeQuietly(xmlStreamReader, stream);
		}
	}

	/**
	 * Closes the reader first, then the stream; closing an XMLStreamReader does not close its
	 * input source, so the stream needs its own close. Each failure is printed and swallowed so
	 * the second close still runs, and null arguments are skipped, which lets getAllUT pass null
	 * for the reader.
	 */
	private static void closeQuietly(XMLStreamReader reader, InputStream stream) {
		try {
			if (reader != null) {
				reader.close();
			}
		} catch (XMLStreamException e) {
			e.printStackTrace();
		}
		try {
			if (stream != null) {
				stream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads UT details from the XML file.
	 * 
	 * @param xmlStreamReader
	 * @throws ProfileNotFoundException
	 */
	private static void processElements(XMLStreamReader xmlStreamReader)
			throws ProfileNotFoundException {
		// These locals collect the simple top-level elements across the whole document and reach
		// UTGeneral only after the last event; an element never seen leaves its string null and
		// its flag false.
		String elementName = null;
		String telephonySupport = null;
		String telephonyInCallSupplimentarySupport = null;
		boolean isTelephonyInCallSupported = false;
		String maxSignal = null;
		String minSignal = null;
		String maxBattery = null;
		String minBattery = null;
		String smsMode = null;
		String cnmi = null;
		String wakeupattempts = null;
		String baudrate = null;
		String tcppepSupport = null;
		String smsService = null;
		String securityCode = null;
		String brand = null;
		String natMode = null;
		boolean bIXTREAMSupport = false;
		boolean bIXTREAMDisplay = false;
		boolean bIXTREAMCommandSupport = false;
		boolean SupportPointingMode = false;
		boolean batterySupport = false;
		boolean telSupport = false;
		boolean tcpSupport = false;
		try {
			// Each section method advances this same reader to its own end tag before returning,
			// so the loop resumes after that section and never handles its children itself.
			while (xmlStreamReader.hasNext()) {

				// Step
				Integer eventType = xmlStreamReader.next();

				// check eventType
				if (eventType.equals(XMLStreamReader.START_ELEMENT)) {
					elementName = xmlStreamReader.getName().toString();

					if ("IDENTIFICATION".equals(elementName)) {
						processUTObject(xmlStreamReader);
					}
					if ("UT-CAPACITY".equals(elementName)) {
						processUtCapacity(xmlStreamReader);
					}
					if ("CONNECTION-SUPPORT".equals(elementName)) {
						processUTInterfacesObject(xmlStreamReader);
					}
					if ("UNSOLIC-COMMAND".equals(elementName)) {
						processUnsolicCommandList(xmlStreamReader);
					}
					if ("SIM-INFO".equals(elementName)) {
						processSimInfo(xmlStreamReader);
					}
					if ("QOS-SUPPORT".equals(elementName)) {
						processQoSClasses(xmlStreamReader);
					}
					if ("SUPPORTED-MENUITEMS".equals(elementName)) {
						processMenuItems(xmlStreamReader);
					}
					if("Pre-Defined-Contexts-PDPInfo".equals(elementName)){
						processPreDefinedContextsPDP(xmlStreamReader);
					}
					if("IBNOTIFY-COMMAND".equals(elementName)){
						processIBnotifyCommandList(xmlStreamReader);
					}
					if ("TELEPHONY-SUPPORT".equals(elementName)) {
						// getTextData returns "" rather than null, so an empty element gives false
						// here; surrounding spaces, as in " yes ", also give false.
						telephonySupport = getTextData(xmlStreamReader);
						if (telephonySupport.equalsIgnoreCase("yes")) {
							telSupport = true;
						} else {
							telSupport = false;
						}
					}
					if ("INCALL-SUPPLIMENTARY-SUPPORT".equals(elementName)) {
						telephonyInCallSupplimentarySupport = getTextData(xmlStreamReader);
						if (telephonyInCallSupplimentarySupport
								.equalsIgnoreCase("yes")) {
							isTelephonyInCallSupported = true;
						} else {
							isTelephonyInCallSupported = false;
						}
					}

					// The fixed steps assume the layout whitespace, child start tag, text, end
					// tag, whitespace, start tag, text. The first child's text becomes the maximum
					// and the second child's the minimum, whatever the children are named; empty
					// text gives 100 and 0.
					if ("SIGNAL-STRENGTH".equals(elementName)) {
						xmlStreamReader.next();
						xmlStreamReader.next();
						maxSignal = getTextData(xmlStreamReader);
						xmlStreamReader.next();
						xmlStreamReader.next();
						xmlStreamReader.next();
						minSignal = getTextData(xmlStreamReader);
						if (maxSignal.equals("")) {
							maxSignal = "100";
						}
						if (minSignal.equals("")) {
							minSignal = "0";
						}
					}
					// Same fixed walk as SIGNAL-STRENGTH: first child is the maximum, second the
					// minimum, with 100 and 0 when empty.
					if ("BATTERY-STRENGTH".equals(elementName)) {
						xmlStreamReader.next();
						xmlStreamReader.next();
						maxBattery = getTextData(xmlStreamReader);
						xmlStreamReader.next();
						xmlStreamReader.next();
						xmlStreamReader.next();
						minBattery = getTextData(xmlStreamReader);
						if (maxBattery.equals("")) {
							maxBattery = "100";
						}
						if (minBattery.equals("")) {
							minBattery = "0";
						}
					}
					// Each of these elements falls back to a fixed string when its text is empty:
					// SMS-MODE "PDU", CNMI "1,1,0,0,0", WAKEUPATTEMPTS "1", BAUD-RATE "115200",
					// SMS-SERVICE "1", SECURITY-CODE "2", NAT-MODE "no". BRAND-NAME has no
					// fallback and may be "".
					if ("SMS-MODE".equals(elementName)) {
						smsMode = getTextData(xmlStreamReader);
						if (smsMode.equals("")) {
							smsMode = "PDU";
						}
					}
					
					if ("CNMI".equals(elementName)) {
						cnmi = getTextData(xmlStreamReader);
						if (cnmi.equals("")) {
							cnmi = "1,1,0,0,0";
						}
					}

					if ("WAKEUPATTEMPTS".equals(elementName)) {
						wakeupattempts = getTextData(xmlStreamReader);
						if (wakeupattempts.equals("")) {
							wakeupattempts = "1";
						}
					}

					if ("BAUD-RATE".equals(elementName)) {
						baudrate = getTextData(xmlStreamReader);
						if (baudrate.equals("")) {
							baudrate = "115200";
						}
					}

					// Only the boolean reaches UTGeneral; after the "no" fallback, text equal to
					// "yes" in any case gives true and anything else false.
					if ("TCP-PEP-SUPPORT".equals(elementName)) {
						tcppepSupport = getTextData(xmlStreamReader);
						if (tcppepSupport.equals("")) {
							tcppepSupport = "no";
						}
						if (tcppepSupport.equalsIgnoreCase("yes")) {
							tcpSupport = true;
						} else {
							tcpSupport = false;
						}
					}

					if ("SMS-SERVICE".equals(elementName)) {
						smsService = getTextData(xmlStreamReader);
						if (smsService.equals("")) {
							smsService = "1";
						}
					}

					if ("SECURITY-CODE".equals(elementName)) {
						securityCode = getTextData(xmlStreamReader);
						if (securityCode.equals("")) {
							securityCode = "2";
						}
					}

					if ("BRAND-NAME".equals(elementName)) {
						brand = getTextData(xmlStreamReader);
					}

					if ("NAT-MODE".equals(elementName)) {
						natMode = getTextData(xmlStreamReader);
						if (natMode.equals("")) {
							natMode = "no";
						}
					}
					// Integer.valueOf rejects surrounding spaces or non-digits with
					// NumberFormatException, which is not an XMLStreamException and so leaves init
					// as it is. Example: "250" sets 250 ms, "" sets 100.
					if ("WAITINTERVAL".equals(elementName)) {
						String waitPeriod = getTextData(xmlStreamReader);
						if (waitPeriod.equals("")) {
							s_nWaitPeriod = 100;
						} else {
							s_nWaitPeriod = Integer.valueOf(waitPeriod);
						}
					}
					// Parsed the same way as WAITINTERVAL, with 60000 as the value for empty text.
					if ("TIMEOUT".equals(elementName)) {
						String timeOut = getTextData(xmlStreamReader);
						if (timeOut.equals("")) {
							s_nTimeout = 60000;
						} else {
							s_nTimeout = Integer.valueOf(timeOut);
						}
					}
					// Boolean.valueOf is true only for "true" in any case, so "yes" gives false
					// here, unlike the yes/no elements above.
					if ("SUPPORT-POINTING-MODE".equals(elementName)) {
						SupportPointingMode = Boolean.valueOf(
								getTextData(xmlStreamReader));
					}
					if ("BATTERY-SUPPORT".equals(elementName)) {
						batterySupport = Boolean.valueOf(
								getTextData(xmlStreamReader));
					}
					// Reads three child values by position, not name, as support, display and
					// command support; each uses Boolean.valueOf, so only "true" counts.
					if ("X-STREAM".equals(elementName)) {
						xmlStreamReader.next();// whitespace
						xmlStreamReader.next();// start tag
						bIXTREAMSupport = Boolean.valueOf(
								getTextData(xmlStreamReader));
						xmlStreamReader.next();// end tag
						xmlStreamReader.next();// whitespace
						xmlStreamReader.next();// start tag
						bIXTREAMDisplay = Boolean.valueOf(
								getTextData(xmlStreamReader));
						xmlStreamReader.next();// end tag
						xmlStreamReader.next();// whitespace
						xmlStreamReader.next();// start tag
						bIXTREAMCommandSupport = Boolean.valueOf(
								getTextData(xmlStreamReader));
					}
				}
			}
			// Built once after the document ends, even when none of the simple elements appeared,
			// so getUTGeneral is non-null after any init that completes.
			s_UTGeneral = new UTGeneral(maxSignal, minSignal, maxBattery,
					minBattery, smsMode, telSupport, wakeupattempts,
					cnmi, baudrate, tcpSupport, smsService, securityCode,
					brand, natMode, isTelephonyInCallSupported,
					SupportPointingMode,	batterySupport,	bIXTREAMSupport,
					bIXTREAMDisplay,bIXTREAMCommandSupport);
		} catch (XMLStreamException e) {
			// Section methods convert their own stream errors and their ProfileNotFoundException
			// passes through unchanged; this catch covers the outer walk and the inline reads.
			e.printStackTrace();
			throw new ProfileNotFoundException("Terminal profile file is corrupted");
		}
	}

	/**
	 * Reads IBnotify command list.
	 * 
	 * @param xmlStreamReader
	 * @throws ProfileNotFoundException
	 */
	private static void processIBnotifyCommandList(
			XMLStreamReader xmlStreamReader) throws ProfileNotFoundException {
		String elementName = null;

		// Runs until the IBNOTIFY-COMMAND end tag. Each COMMAND-LIST replaces the list, so only
		// the last one counts, and without one the field keeps its earlier value. StringTokenizer
		// drops empty tokens but keeps spaces: "A, B,,C" gives "A", " B", "C".
		try {
			// Loop over reader to break step
			while (true) {

				Integer eventType = xmlStreamReader.next();

				// check eventType
				if (eventType.equals(XMLStreamReader.END_ELEMENT)) {

					elementName = xmlStreamReader.getName().toString();
					if (elementName.equals("IBNOTIFY-COMMAND")) {
						break;
					}
				} else if (eventType.equals(XMLStreamReader.START_ELEMENT)) {
					elementName = xmlStreamReader.getName().toString();
					if (elementName.equals("COMMAND-LIST")) {
						String commands = getTextData(xmlStreamReader);
						StringTokenizer tokenizer = new StringTokenizer(
								commands, ",");
						s_IBNOTIFYCommandList = new ArrayList<String>();
						while (tokenizer.hasMoreElements()) {
							s_IBNOTIFYCommandList.add(tokenizer
									.nextToken());
						}
					}
				}
			}
		} catch (XMLStreamException e) {
			e.printStackTrace();
			throw new ProfileNotFoundException("Terminal profile file is corrupted");
		}
	}

	/**
	 * Reads the pre-defined PDP context ids and the ones to display.
	 * 
	 * @param xmlStreamReader
	 * @throws ProfileNotFoundException
	 */
	private static void processPreDefinedContextsPDP(
			XMLStreamReader xmlStreamReader) throws ProfileNotFoundException {
		// Both lists are filled while inside the section and wrapped into SupportedPDPInfo only at
		// the end tag; repeated child elements append rather than replace. Example: "1,2,3" gives
		// the entries "1", "2" and "3".
		List m_PDPContextList = new ArrayList();
		List m_DisplayPDPContexts = new ArrayList();
		String elementName = null;
		try {
			// Loop over reader to break step
			while (true) {

				// Step
				Integer eventType = xmlStreamReader.next();

				// check eventType
				if (eventType.equals(XMLStreamReader.END_ELEMENT)) {

					elementName = xmlStreamReader.getName().toString();
					if (elementName.equals("Pre-Defined-Contexts-PDPInfo")) {
						s_SupportedPDPContext = new SupportedPDPInfo(
								m_PDPContextList,
								m_DisplayPDPContexts);
						break;
					}
				} else if (eventType.equals(XMLStreamReader.START_ELEMENT)) {
					elementName = xmlStreamReader.getName().toString();
					if (elementName.equals("Pre-Defined-PDPContextIds")) {
						String PDPContextIds = getTextData(xmlStreamReader);
						StringTokenizer PDPContextIdsTokenizer = new StringTokenizer(
								PDPContextIds, ",");
						while (PDPContextIdsTokenizer.hasMoreTokens()) {
							m_PDPContextList.add(PDPContextIdsTokenizer.nextToken());
						}
					}
					if (elementName.equals("Display-Pre-Defined-PDPContexts")) {
						String DisplayPDPContexts = getTextData(xmlStreamReader);
						StringTokenizer DisplayPDPContextsTokenizer = new StringTokenizer(
								DisplayPDPContexts, ",");
						while (DisplayPDPContextsTokenizer.hasMoreTokens()) {
							m_DisplayPDPContexts.add(DisplayPDPContextsTokenizer.nextToken());
						}
					}
				}
			}
		} catch (XMLStreamException e) {
			e.printStackTrace();
			throw new ProfileNotFoundException("Terminal profile file is corrupted");
		}
	}

	/**
	 * Reads menu items from the XML file.
	 * 
	 * @param xmlStreamReader
	 * @throws ProfileNotFoundException
	 */
	private static void processMenuItems(XMLStreamReader xmlStreamReader)
			throws ProfileNotFoundException {
		String elementName = null;
		// Replaced before reading, so an empty SUPPORTED-MENUITEMS gives an empty list; each
		// MENU-ITEM text is appended in document order, and an empty item adds "".
		s_SupportedMenuList = new ArrayList();
		try {
			// Loop over reader to break step
			while (true) {

				// Step
				Integer eventType = xmlStreamReader.next();

				// check eventType
				if (eventType.equals(XMLStreamReader.END_ELEMENT)) {
					
					elementName = xmlStreamReader.getName().toString();
					if (elementName.equals("SUPPORTED-MENUITEMS")) {
						break;
					}
				} else if (eventType.equals(XMLStreamReader.START_ELEMENT)) {
					elementName = xmlStreamReader.getName().toString();
					if (elementName.equals("MENU-ITEM")) {
						s_SupportedMenuList.add(getTextData(xmlStreamReader));
					}
				}
			}
		} catch (XMLStreamException e) {
			e.printStackTrace();
			throw new ProfileNotFoundException("Terminal profile file is corrupted");
		}
	}

	/**
	 * Reads supported icons from the XML file.
	 * 
	 * @param xmlStreamReader
	 * @throws ProfileNotFoundException
	 */
	private static void processSupportedDataIcons(
			XMLStreamReader xmlStreamReader) throws ProfileNotFoundException {
		// Called only from processUtCapacity at a CONNECTION-ICON start tag. LinkedHashMap keeps
		// document order and each DATA-RATE text is both key and value, so a repeated rate stays
		// as one entry at its first position. Example: 64, 128, 64 gives the keys 64 and 128.
		s_SupportedConnIconMap = new LinkedHashMap<String, String>();
		String data = null;
		String elementName = null;
		try {
			// Loop over reader to break step
			while (true) {

				// Step
				Integer eventType = xmlStreamReader.next();

				// check eventType
				if (eventType.equals(XMLStreamReader.END_ELEMENT)) {

					elementName = xmlStreamReader.getName().toString();
					if (elementName.equals("CONNECTION-ICON")) {
						break;
					}
				} else if (eventType.equals(XMLStreamReader.START_ELEMENT)) {
					elementName = xmlStreamReader.getName().toString();
					if (elementName.equals("DATA-RATE")) {
						data = getTextData(xmlStreamReader);
						s_SupportedConnIconMap.put(data, data);
					}
				}
			}
		} catch (XMLStreamException e) {
			e.printStackTrace();
			throw new ProfileNotFoundException("Terminal profile file is corrupted");
		}
	}

	/**
	 * Reads the comma separated QoS classes into a list.
	 * 
	 * @param xmlStreamReader
	 * @throws ProfileNotFoundException
	 */
	private static void processQoSClasses(XMLStreamReader xmlStreamReader)
			throws ProfileNotFoundException {
		String elementName = null;
		String classes = null;
		StringTokenizer tokenizer = null;
		s_QoSClassesList = new ArrayList();
		try {
			// The two steps move past the whitespace onto the first child start tag, which
			// getElementText requires; it reads that child's whole text and leaves the reader on
			// the child's end tag. Only the first child is read, and the QOS-SUPPORT end tag is
			// left to the loop in processElements.
			xmlStreamReader.next();
			xmlStreamReader.next();
			classes = xmlStreamReader.getElementText();
			tokenizer = new StringTokenizer(classes, ",");
			while (tokenizer.hasMoreElements()) {
				s_QoSClassesList.add(tokenizer.nextToken());
			}
		} catch (XMLStreamException e) {
			e.printStackTrace();
			throw new ProfileNotFoundException("Terminal profile file is corrupted");
		}
	}

	/**
	 * Reads sim information from the XML file.
	 * 
	 * @param xmlStreamReader
	 * @throws ProfileNotFoundException
	 */
	private static void processSimInfo(XMLStreamReader xmlStreamReader)
			throws ProfileNotFoundException {
		// All twelve values start null and stay null when their element is absent; SIMInfo is
		// built only when the SIM-INFO end tag arrives, and a repeated child keeps its last value.
		String providerName = null;
		String providerLogo = null;
		String contactDB = null;
		String apn = null;
		String telephone = null;
		String email = null;
		String msisdn = null;
		String billURL = null;
		String serviceURL = null;
		String dpName = null;
		String supportLogo = null;
		String supportURL = null;

		String elementName = null;
		try {
			// Loop over reader to break step
			while (true) {

				// Step
				Integer eventType = xmlStreamReader.next();

				// check eventType
				if (eventType.equals(XMLStreamReader.END_ELEMENT)) {
					elementName = xmlStreamReader.getName().toString();
					if (elementName.equals("SIM-INFO")) {
						s_SIMInfo = new SIMInfo(providerName,providerLogo,contactDB,apn,
									telephone,email,msisdn,billURL,
									serviceURL,dpName,supportLogo,supportURL);
						break;
					}
				} else if (eventType.equals(XMLStreamReader.START_ELEMENT)) {

					elementName = xmlStreamReader.getName().toString();

					if (elementName.equals("PROVIDER-NAME")) {
						providerName = getTextData(xmlStreamReader);
					} else if (elementName.equals("PROVIDER-LOGO")) {
						providerLogo = getTextData(xmlStreamReader);
					} else if (elementName.equals("CONTACT-DB")) {
						contactDB = getTextData(xmlStreamReader);
					} else if (elementName.equals("APN")) {
						apn = getTextData(xmlStreamReader);
					} else if (elementName.equals("APN")) {
						apn = getTextData(xmlStreamReader);
					} else if (elementName.equals("TELEPHONE-SUPPORT")) {
						telephone = getTextData(xmlStreamReader);
					} else if (elementName.equals("EMAIL")) {
						email = getTextData(xmlStreamReader);
					} else if (elementName.equals("MSISDN")) {
						msisdn = getTextData(xmlStreamReader);
					} else if (elementName.equals("BILLURL")) {
						billURL = getTextData(xmlStreamReader);
					} else if (elementName.equals("SERVICEURL")) {
						serviceURL = getTextData(xmlStreamReader);
					} else if (elementName.equals("DP-NAME")) {
						dpName = getTextData(xmlStreamReader);
					} else if (elementName.equals("SUPPORT-LOGO")) {
						supportLogo = getTextData(xmlStreamReader);
					} else if (elementName.equals("SUPPORT-URL")) {
						supportURL = getTextData(xmlStreamReader);
					}
				}
			}
		} catch (XMLStreamException e) {
			e.printStackTrace();
			throw new ProfileNotFoundException("Terminal profile file is corrupted");
		}
	}

	/**
	 * Reads Unsolicited command list from the XML file.
	 * 
	 * @param xmlStreamReader
	 * @throws ProfileNotFoundException
	 */
	private static void processUnsolicCommandList(XMLStreamReader xmlStreamReader)
			throws ProfileNotFoundException {
		s_UnSolicList = new ArrayList();
		String commands=null;
		try {
			// As in processQoSClasses, the two steps reach the first child start tag, but
			// getTextData reads the text and leaves the reader on the text event. The tokens added
			// are the Strings that nextElement returns.
			xmlStreamReader.next();
			xmlStreamReader.next();
			commands = getTextData(xmlStreamReader);
			StringTokenizer tokenizer = new StringTokenizer(commands, ",");
			while (tokenizer.hasMoreElements()) {

				s_UnSolicList.add(tokenizer.nextElement());
			}
		} catch (XMLStreamException e) {
			e.printStackTrace();
			throw new ProfileNotFoundException("Terminal profile file is corrupted");
		}
	}

	/**
	 * Reads supported interfaces from the XML file.
	 * 
	 * @param xmlStreamReader
	 * @throws ProfileNotFoundException
	 */
	private static void processUTInterfacesObject(XMLStreamReader xmlStreamReader)
			throws ProfileNotFoundException {
		String elementName = null;
		// A new list replaces the old one and the shared end flag is cleared before the walk.
		s_InterfacesList = new ArrayList();
		String connectionName = "";
		utInterfaceParseEnd = false;

		try {

			// After the CONNECTION-SUPPORT start tag the next event is usually whitespace, not an
			// end tag, so parseUTInterfaceObject runs and consumes events through the first
			// CONNECTION end tag. This repeats per connection; after the last one the call meets
			// the CONNECTION-SUPPORT end tag itself and sets utInterfaceParseEnd. The END_ELEMENT
			// check here fires only when an end tag directly follows the previous event.
			while (!utInterfaceParseEnd) {
				// Loop over reader to break step
				Integer eventType = xmlStreamReader.next();
				connectionName = "";
				if (eventType.equals(XMLStreamReader.END_ELEMENT)) {
					elementName = xmlStreamReader.getName().toString();

					if (elementName.equals("CONNECTION-SUPPORT")) {
						break;
					}

				} else {
					parseUTInterfaceObject(xmlStreamReader);
				}
			}
		} catch (XMLStreamException e) {
			e.printStackTrace();
			throw new ProfileNotFoundException("Terminal profile file is corrupted");
		}
	}

	/**
	 * Reads UT Interface details from the XML file.
	 * 
	 * @param xmlStreamReader
	 * @throws ProfileNotFoundException
	 */
	private static void parseUTInterfaceObject(XMLStreamReader xmlStreamReader)
			throws ProfileNotFoundException {
		// The locals are fresh for each call, so one connection's IP address, port or DUN name
		// never carries into the next; name starts as "" so getValue always receives a string.
		String elementName = null;
		String name = "";
		String ipAddress = null;
		String dun_Name = null;
		String port = null;
		try {
			// Loop over reader to break step
			while (true) {

				// Step
				Integer eventType = xmlStreamReader.next();

				// check eventType
				if (eventType.equals(XMLStreamReader.END_ELEMENT)) {
					elementName = xmlStreamReader.getName().toString();
					if (elementName.equals("CONNECTION")
							|| elementName.equals("CONNECTION-SUPPORT")) {
						UTInterface uti;
						// Ethernet and WiFi take the IP address and port, the other types take the
						// DUN name; a child that was absent passes null.
						switch (connectionInterfaces.getValue(name)) {
						case Ethernet:

							uti = new Ethernet(name, ipAddress, port);
							s_InterfacesList.add(uti);
							break;

						case USB:
							uti = new USB(name, dun_Name);
							s_InterfacesList.add(uti);
							break;

						case ISDN:
							uti = new ISDN(name, dun_Name);
							s_InterfacesList.add(uti);
							break;

						case RJ11:
							uti = new RJ11(name, dun_Name);
							s_InterfacesList.add(uti);
							break;

						case SORJ:
							uti = new SORJ(name, dun_Name);
							s_InterfacesList.add(uti);
							break;

						case WiFi:
							uti = new WiFi(name, ipAddress, port);
							s_InterfacesList.add(uti);
							break;

						case Bluetooth:
							uti = new Bluetooth(name, dun_Name);
							s_InterfacesList.add(uti);
							break;
						// Reached for Allinterfaces, noValue and unknown names. Only the exact
						// text "All Interfaces" adds an entry, built as Ethernet; the enum name
						// Allinterfaces itself adds nothing, and any other unmatched name is
						// dropped.
						default:
							if (name.equals("All Interfaces")) {
								uti = new Ethernet(name, ipAddress, port);
								s_InterfacesList.add(uti);
							}
							// The flag is set only in this branch, so the CONNECTION-SUPPORT end
							// tag stops the outer loop when the name read since the last
							// CONNECTION end is empty or unmatched, as it is right after the last
							// CONNECTION closes.
							if (elementName.endsWith("CONNECTION-SUPPORT")) {
								utInterfaceParseEnd = true;
							}
							break;
						}
						// This break leaves the while loop after one CONNECTION or the section
						// end; the breaks inside the switch only leave the switch.
						break;
					}
				} else if (eventType.equals(XMLStreamReader.START_ELEMENT)) {
					elementName = xmlStreamReader.getName().toString();

					if (elementName.equals("NAME")) {
						name = getTextData(xmlStreamReader);
					} else if (elementName.equals("IP-ADDRESS")) {
						ipAddress = getTextData(xmlStreamReader);
					} else if (elementName.equals("PORT")) {
						port = getTextData(xmlStreamReader);
					} else if (elementName.equals("DUN-NAME")) {
						dun_Name = getTextData(xmlStreamReader);
					}
				}
			}
		} catch (XMLStreamException e) {
			e.printStackTrace();
			throw new ProfileNotFoundException("Terminal profile file is corrupted");
		}
	}

	/**
	 * Reads UT Capacity details from the XML file.
	 * 
	 * @param xmlStreamReader
	 * @throws ProfileNotFoundException
	 */
	private static void processUtCapacity(XMLStreamReader xmlStreamReader)
			throws ProfileNotFoundException {
		String elementName = null;
		String maxDRUL = null;
		String maxDRDL = null;
		String minDRUL = null;
		String minDRDL = null;
		String maxSymmetricRate = null;
		String minSymmetricRate = null;
		String maxPDPContext = null;
		String realClock = null;
		String clockUpdate = null;
		String autoPointing = null;
		// The three flags become true only for the text "yes" in any case; any other or missing
		// value leaves them false.
		boolean realClockSupport = false;
		boolean clockUpdateSupport = false;
		boolean autoPointingSupport = false;
		try {
			// Loop over reader to break step
			while (true) {

				// Step
				Integer eventType = xmlStreamReader.next();

				// check eventType
				if (eventType.equals(XMLStreamReader.END_ELEMENT)) {

					elementName = xmlStreamReader.getName().toString();
					if ("UT-CAPACITY".equals(elementName)) {
						// s_SupportedConnIconMap is read at this point: it holds this section's
						// map if a CONNECTION-ICON appeared, otherwise whatever an earlier load
						// left, which is null on the first load.
						s_UTCapacity = new UTCapacity(s_SupportedConnIconMap,
														realClockSupport,
														clockUpdateSupport,
														autoPointingSupport);
						break;
					}
				} else if (eventType.equals(XMLStreamReader.START_ELEMENT)) {

					elementName = xmlStreamReader.getName().toString();
					if ("CONNECTION-ICON".equals(elementName)) {
						// processSupportedDataIcons consumes events through the CONNECTION-ICON
						// end tag, so its DATA-RATE children never reach this loop.
						processSupportedDataIcons(xmlStreamReader);
					} else if ("REAL-CLOCK".equals(elementName)) {
						realClock = getTextData(xmlStreamReader);
						if (realClock.equalsIgnoreCase("yes")) {
							realClockSupport = true;
						}
					} else if ("CLOCK-UPDATE".equals(elementName)) {
						clockUpdate = getTextData(xmlStreamReader);
						if (clockUpdate.equalsIgnoreCase("yes")) {
							clockUpdateSupport = true;
						}
					}
					else if ("AUTOMATIC-POINTING".equals(elementName)) {
						autoPointing = getTextData(xmlStreamReader);
						if (autoPointing.equalsIgnoreCase("yes")) {
							autoPointingSupport = true;
						}
					}
				}
			}
		} catch (XMLStreamException e) {
			e.printStackTrace();
			throw new ProfileNotFoundException("Terminal profile file is corrupted");
		}
	}

	/**
	 * Reads UT details from the XML file.
	 * 
	 * @param xmlStreamReader
	 * @throws ProfileNotFoundException
	 */
	private static void processUTObject(XMLStreamReader xmlStreamReader)
			throws ProfileNotFoundException {
		// Collects seven identification strings, each left null when absent, and builds the UT
		// only at the IDENTIFICATION end tag; a repeated child keeps its last value.
		String elementName = null;
		String manufacturer = null;
		String version = null;
		String description = null;
		String model = null;
		String serialNum = null;
		String imsiNumber = null;
		String softwareVersion = null;

		UT ut = null;
		try {
			// Loop over reader to break step
			while (true) {

				// Step
				Integer eventType = xmlStreamReader.next();

				// check eventType
				if (eventType.equals(XMLStreamReader.END_ELEMENT)) {

					elementName = xmlStreamReader.getName().toString();

					if ("IDENTIFICATION".equals(elementName)) {
						s_UT = new UT(manufacturer, version, description, model,
										serialNum, imsiNumber, softwareVersion);
						break;
					}
				} else if (eventType.equals(XMLStreamReader.START_ELEMENT)) {

					elementName = xmlStreamReader.getName().toString();
					if ("MANUFACTURER".equals(elementName)) {
						manufacturer = getTextData(xmlStreamReader);
					} else if ("VERSION".equals(elementName)) {
						version = getTextData(xmlStreamReader);
					} else if ("DESCRIPTION".equals(elementName)) {
						description = getTextData(xmlStreamReader);
					} else if ("MODEL".equals(elementName)) {
						model = getTextData(xmlStreamReader);
					} else if ("SERIAL-NUM".equals(elementName)) {
						serialNum = getTextData(xmlStreamReader);
					} else if ("IMSI".equals(elementName)) {
						imsiNumber = getTextData(xmlStreamReader);
					} else if ("SOFTWARE-VERSION".equals(elementName)) {
						softwareVersion = getTextData(xmlStreamReader);
					}
				}
			}
		} catch (XMLStreamException e) {
			e.printStackTrace();
			throw new ProfileNotFoundException("Terminal profile file is corrupted");
		}
	}

	/**
	 * Advances one event and returns its text, or an empty string if it is
	 * not character data.
	 * 
	 * @param xmlStreamReader
	 * @return the text data
	 */
	private static String getTextData(XMLStreamReader xmlStreamReader) {
		// For an empty element the next event is its END_ELEMENT, so "" is returned and the reader
		// rests on that end tag, which the calling loops then step past. Text is returned as is,
		// spaces included, and a stream error is printed and also gives "".
		String textData = "";
		try {
			// Step
			Integer eventType = xmlStreamReader.next();
			if (eventType.equals(XMLStreamReader.CHARACTERS)) {
				textData = xmlStreamReader.getText();
			}
		} catch (XMLStreamException e) {
			e.printStackTrace();
		}
		return textData;

	}

	/**
	 * This method is to test this class
	 * 
	 * @param args
	 *            void
	 */
	public static void main(String[] args) {
		// Loads one profile and prints the resulting UTGeneral; if the load fails, the stack trace
		// is printed and the output shows null.
		try {
			ResourceFetcher.init("Viasat");
		} catch (ProfileNotFoundException e) {
			e.printStackTrace();
		}
		System.out.println("Fetcher.main()" + ResourceFetcher.getUTGeneral());
	}

	/**
	 * Method signature is used to set to get all ut profiles.
	 * 
	 * @return UTList
	 * @throws ProfileNotFoundException
	 */
	public static List getAllUT() throws ProfileNotFoundException {
		int Index = 0;
		// Returns a Vector of profile base names, one per property value; the keys are not used
		// and the order follows the Properties hash enumeration, not the file. A missing
		// properties file makes load throw, which the empty catch turns into an empty list.
		List utList = new Vector();
		String fileName = "";
		InputStream stream = ClassLoader.getSystemClassLoader()
				.getResourceAsStream("com/weldazo/utprofiles/utPath.properties");
		Properties properties = new Properties();
		try {
			properties.load(stream);
			Enumeration enumeration = properties.keys();
			while (enumeration.hasMoreElements()) {
				String utprofileFileKey =  
						(String) enumeration.nextElement();
				String utProfileName = (String) properties
						.get(utprofileFileKey);

				// Example: a value of "com/weldazo/utprofiles/Viasat.xml" becomes "Viasat", the form
				// init expects. A value without ".xml" makes substring throw, and the list
				// gathered so far is returned.
				Index = utProfileName.indexOf(".xml");
				fileName = utProfileName.substring(0, Index);
				Index = fileName.lastIndexOf("/");
				fileName = fileName.substring(Index + 1);
				utList.add(fileName);
			}
		} catch (Exception e) {

		} finally {
			// closeQuietly skips the null reader, and the stream too when the resource was not
			// found.
			closeQuietly(null, stream);
		}
		return utList; 
	}

	/**
	 * Accessor method
	 * 
	 * @return UT
	 */
	public static UT getUT() {
		// Null until an IDENTIFICATION section has been read.
		return s_UT;
	}

	/**
	 * Accessor method
	 * 
	 * @return UTCapacity
	 */
	public static UTCapacity getUTCapacity() {
		// Null until a UT-CAPACITY section has closed.
		return s_UTCapacity;
	}

	/**
	 * Accessor method will return list of UT interfaces.
	 * 
	 * @return List
	 */
	public static List getUTInterfaces() {
		// Returns the stored list itself; a later load assigns a new list, so a reference taken
		// earlier keeps the old entries.
		return s_InterfacesList;
	}

	/**
	 * Accessor method will return the list of Unsolicited command list.
	 * 
	 * @return List
	 */
	public static List getUnSolicitedCmdList() {
		// Null until an UNSOLIC-COMMAND section has been read.
		return s_UnSolicList;
	}

	/**
	 * Accessor method will return the list of IBNOTIFY command list.
	 * 
	 * @return List
	 */
	public static ArrayList<String> getIBNOTIFYCmdList() {
		return s_IBNOTIFYCommandList;
	}

	/**
	 * Accessor method
	 * 
	 * @return SupportedPDPInfo
	 */
	public static SupportedPDPInfo getSupportedPDPContext() {
		// Null until a Pre-Defined-Contexts-PDPInfo section has closed.
		return s_SupportedPDPContext;
	}

	/**
	 * Method to return supported SIM info values
	 * 
	 * @return SIMInfo
	 */
	public static SIMInfo getSIMInfo() {
		// Null until a SIM-INFO section has closed.
		return s_SIMInfo;
	}

	/**
	 * Accessor method
	 * 
	 * @return List
	 */
	public static List getQoSClasses() {
		// Null until a QOS-SUPPORT section has been read.
		return s_QoSClassesList;
	}

	/**
	 * Accessor method
	 * 
	 * @return UTGeneral
	 */
	public static UTGeneral getUTGeneral() {
		// Set by every init whose walk reaches the end of the document.
		return s_UTGeneral;
	}

	/**
	 * Accessor method will return the List of menu items
	 * 
	 * @return List
	 */
	public static List getSupportedMenuList() {
		// Null until a SUPPORTED-MENUITEMS section has been read.
		return s_SupportedMenuList;
	}

	/**
	 * @return the s_nTimeout in ms.
	 */
	public static int getTimeOutPeriod() {
		// The default is stored back into the field, so it stays until a later TIMEOUT element
		// sets another value; a profile text of "0" also ends up as 60000.
		if (s_nTimeout == 0) {
			s_nTimeout = 60000; // default when not configured
		}
		return s_nTimeout;
	}

	/**
	 * @return the s_nWaitPeriod in ms.
	 */
	public static int getWaitPeriod() {
		// Example: no WAITINTERVAL element, or the text "0", gives 300 here, while an empty
		// WAITINTERVAL element was already set to 100 by processElements.
		if (s_nWaitPeriod == 0) {
			s_nWaitPeriod = 300; // default when not configured
		}
		return s_nWaitPeriod;
	}

	/**
	 * This method will return the list of ports present on the host machine.
	 * 
	 * @return List
	 */
	public static List getAllPorts() {
		// Returns a Vector of the port names from SerialPortLocal.getPortList, logging each one.
		// If anything fails, two log entries record it and the names added before the failure are
		// returned, an empty list when the listing call itself fails.
		List portList = new Vector();
		String name = "";
		try {
			String[] allPorts = SerialPortLocal.getPortList();
			for (int i = 0; i < allPorts.length; i++) {
				name=allPorts[i];
				portList.add(name);
				LogController.getLogController().addLogMsg("debug", "info",
						new StringBuilder().append(ResourceFetcher.class.getName())
				.append(":").append("").append(allPorts[i]).toString());
			}
		} catch (Exception ioe) {
			LogController.getLogController().addLogMsg("debug", "info",
					new StringBuilder().append(ResourceFetcher.class.getName())
					.append(":").append("SerialIO cannot list all serial ports").toString());
			LogController.getLogController().addLogMsg("debug", "info",
					ResourceFetcher.class.getName()+":"+ioe.getMessage());
		}
		return portList;
	}
}
