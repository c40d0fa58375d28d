/*
 * Loads a language-specific regions properties file from the classpath and answers three lookups
 * over it: the list of regions, the zone name for a code, and the code for a zone name. Each
 * public method builds the resource name regions_<language>.properties and loads it again on every
 * call. getRegions takes the language from the session info read through SecurityResourceManager,
 * while getZone and getCode take it from the SecurityManager locale. Load failures surface as
 * FileNotFoundException carrying a message code. In both lookup directions, code "0" is the
 * fallback.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.RegionNames;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.resource.SecurityResourceManager;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

public class RegionSelectionHelper {

	/*
	 * This function returns a vector containing the list of regions read from
	 * the regions file of the session's language.
	 */
	public Vector getRegions() throws FileNotFoundException {

		String m_locale = "";
		String fileName = "";
		Properties properties = null;
		Vector regions = new Vector();
		String key = "";
		String value = "";
		Enumeration keys = null;
		RegionNames regionNames = null;
		com.weldazo.security.service.SecurityManager.getSecurityManager();

		SessionInfo sessionInfo = null;

		SecurityResourceManager ss = new SecurityResourceManager();
		try {
			sessionInfo = ss.readSessionInfo();
			System.out.println("Language is = " + sessionInfo.getLanguageCode());
			m_locale = sessionInfo.getLanguageCode();
		} catch (Exception ee) {
			System.out.println("The Language Code in session info could not be created");
		}

		// The file is chosen by language code, so "en" loads
		// com/weldazo/cif/resource/regions_en.properties. If the session info could not be read,
		// m_locale stays "" and the name becomes regions_.properties.
		fileName = "com/weldazo/cif/resource/regions_" + m_locale + ".properties";
		try {
			ClassLoader classLoader = this.getClass().getClassLoader();
			// getResourceAsStream returns null when no resource has this name, and Properties.load
			// on null throws NullPointerException, which reaches the generic catch below.
			try (InputStream fis = classLoader.getResourceAsStream(fileName)) {
				properties = new Properties();
				properties.load(fis);
			}
		} catch (FileNotFoundException fnfe) {
			throw new FileNotFoundException("MMI_9001");
		} catch (Exception ioe) {
			throw new FileNotFoundException("MMI_9005");
		}
		// Properties enumerates in hash-table order, not file order, so the vector's order need
		// not follow the file.
		keys = properties.propertyNames();
		while (keys.hasMoreElements()) {
			key = (String) keys.nextElement();
			value = properties.getProperty(key);
			// key stores the zone code & value stores the zone name
			
			
			if(key.equals("4")){
				regionNames = new RegionNames(value, "France");
			}
			if(key.equals("3")){
				regionNames = new RegionNames(value, "Spain");
			}
			if(key.equals("0")){
				regionNames = new RegionNames(value, "Rest of the world");
			}
			
			regions.add(regionNames);
		}
		return regions;
	}

	/*
	 * This function returns a String containing the Zone of Regions based on
	 * the Code passed in.
	 */

	public String getZone(String code) throws FileNotFoundException {
		String m_locale = "";
		String fileName = "";
		String zone = "";
		String key = "";
		Properties properties = null;
		Enumeration keys = null;
		boolean zoneFound = false;
		com.weldazo.security.service.SecurityManager m_security = com.weldazo.security.service.SecurityManager.getSecurityManager();
		// The locale here comes from SecurityManager, not from the session info that getRegions
		// reads.
		m_locale = m_security.getLocale();

		fileName = "com/weldazo/cif/resource/regions_" + m_locale + ".properties";
		try {
			ClassLoader classLoader = this.getClass().getClassLoader();
			try (InputStream fis = classLoader.getResourceAsStream(fileName)) {
				properties = new Properties();
				properties.load(fis);
			}
		} catch (FileNotFoundException fnfe) {
			throw new FileNotFoundException("MMI_9001");
		} catch (Exception ioe) {
			throw new FileNotFoundException("MMI_9005");
		}

		keys = properties.propertyNames();

		while (keys.hasMoreElements()) {
			key = (String) keys.nextElement();
			// The key must match the code exactly, including case.
			if (key.equals(code)) {
				zone = properties.getProperty(key);
				zoneFound = true;
				break;
			}
		}
		// For an unknown code such as "7", the zone stored under "0" is returned; if the file has
		// no "0" key, getProperty gives null.
		if (!zoneFound) {
			zone = properties.getProperty("0");
		}
		return zone;
	}

	/**
	 * This function returns a String containing the region code based on the
	 * region passed in.
	 */

	public String getCode(String zone) throws FileNotFoundException {

		String m_locale = "";
		String fileName = "";
		String code = "";
		String key = "";
		String value = "";
		Properties properties = null;
		Enumeration keys = null;
		boolean codeFound = false;
		com.weldazo.security.service.SecurityManager m_security = com.weldazo.security.service.SecurityManager.getSecurityManager();
		m_locale = m_security.getLocale();

		fileName = "com/weldazo/cif/resource/regions_" + m_locale + ".properties";
		try {
			ClassLoader classLoader = this.getClass().getClassLoader();
			try (InputStream fis = classLoader.getResourceAsStream(fileName)) {
				properties = new Properties();
				properties.load(fis);
			}
		} catch (FileNotFoundException fnfe) {
			throw new FileNotFoundException("MMI_9001");
		} catch (Exception ioe) {
			throw new FileNotFoundException("MMI_9005");
		}

		keys = properties.propertyNames();

		while (keys.hasMoreElements()) {
			key = (String) keys.nextElement();
			value = properties.getProperty(key);
			// Zone names are compared case-insensitively; if two codes share a name, the first one
			// in hash order wins.
			if (value.equalsIgnoreCase(zone)) {
				codeFound = true;
				code = key;
				break;
			}
		}
		// An unmatched zone maps to code "0".
		if (!codeFound) {
			code = "0";
		}
		return code;
	}

}
