package com.weldazo.cif.service;

import com.weldazo.cif.bo.RegionNames;
import com.weldazo.resourcemgt.ResourceManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * Reads region codes and names from the regions file for the session language; for example, code
 * "en" reads "com/weldazo/cif/resource/regions_en.properties". Each call reloads the file.
 */
public class RegionSelectionHelper 
{
	/**
	 * Returns Vector of all the Regions keys and values as mentioned in the
	 *  regions_>locale<.properties.
	 * @return Vector
	 * @throws FileNotFoundException
	 */
	public Vector getRegions() throws FileNotFoundException
	{
		Properties properties = null;
		// Elements follow the Properties enumeration order, not key order.
		Vector<RegionNames> regions = new Vector<RegionNames>();
		String key = "";
		String value = "";
		Enumeration enum1=null;
		RegionNames regionNames = null;
		com.weldazo.security.service.SecurityManager m_security = com.weldazo.security.service.SecurityManager.getSecurityManager();
		String m_locale=m_security.getSessionInfo().getLanguageCode();
		String fileName = "com/weldazo/cif/resource/regions_"+m_locale+".properties";
		try (InputStream inputStream = ResourceManager.getResourceManager().getResourceStream(fileName))
		{
			properties = new Properties();
			properties.load(inputStream);

		}catch(FileNotFoundException fnfe)
		{
			// Load failures are rethrown as FileNotFoundException with a message code: MMI_9001
			// when the file is missing, MMI_9005 for other read errors.
			throw new FileNotFoundException("MMI_9001");		
		}catch(IOException ioe)
		{		
			throw new FileNotFoundException("MMI_9005");
		}
		
		enum1 = properties.propertyNames();
		while(enum1.hasMoreElements())
		{
			key = (String)enum1.nextElement();
			//Check for all valid keys mentioned in the regions_>language<.properties
			value = properties.getProperty(key);
			// Keys "4", "3" and "0" pair the file's display name with the fixed labels France,
			// Spain and Rest of the world.
			if(key.equals("4"))
			{
				regionNames = new RegionNames(value,"France");
			}
			if(key.equals("3"))
			{
				regionNames = new RegionNames(value,"Spain");
			}
			if(key.equals("0"))
			{
				regionNames = new RegionNames(value,"Rest of the world");
			}
			regions.add(regionNames);
		}
		
		return regions;
	}
	/**
	 * Returns the Zone corresponding to the Zone code provided in region_<language>.properties
	 * @param code This can be any valid Zone code present in the regions_>language<.properties
	 * @return
	 * @throws FileNotFoundException
	 */
	public String getZone(String code) throws FileNotFoundException
	{
		String m_locale = "";
		String fileName = "";
		String zone = "";
		String key = "";
		Properties properties = null;
		Enumeration enum1 = null;
		boolean zoneFound = false;
		
		com.weldazo.security.service.SecurityManager m_security = com.weldazo.security.service.SecurityManager.getSecurityManager();
		m_locale = m_security.getSessionInfo().getLanguageCode();
		fileName = "com/weldazo/cif/resource/regions_"+m_locale+".properties";
		
		try (InputStream inputStream = ResourceManager.getResourceManager().getResourceStream(fileName))
		{
			properties = new Properties();
			properties.load(inputStream);
		}catch(FileNotFoundException fnfe)
		{
			throw new FileNotFoundException("MMI_9001");		
		}catch(IOException ioe)
		{		
			throw new FileNotFoundException("MMI_9005");
		}
		
		enum1 = properties.propertyNames();
		while(enum1.hasMoreElements())
		{
			key = (String)enum1.nextElement();
			//Check for all valid keys mentioned in the regions_>language<.properties
			if(key.equals(code))
			{
				// Keys are compared exactly and case-sensitively with code.
				zone = properties.getProperty(key);
				zoneFound = true;
				break;
			}
		}
		if(!zoneFound)
		{
			// An unknown code falls back to key "0"; the result is null if the file has no "0"
			// key.
			zone = properties.getProperty("0");		
		}		
		return zone;
	}
	/**
	 * Returns the Zone Code corresponding to the Zone name provided in regions_>language<.properties
	 * @param zone This can be any Zone name present in the regions_>language<.properties.
	 * @return
	 * @throws FileNotFoundException
	 */
	public String getCode(String zone) throws FileNotFoundException
	{
		String m_locale = "";
		String fileName = "";
		String code = "";
		String key = "";
		String value = "";
		Properties properties = null;
		Enumeration enum1 = null;
		boolean codeFound = false;
		
		com.weldazo.security.service.SecurityManager m_security = com.weldazo.security.service.SecurityManager.getSecurityManager();
		m_locale = m_security.getSessionInfo().getLanguageCode();
		fileName = "com/weldazo/cif/resource/regions_"+m_locale+".properties";
		
		try (InputStream inputStream = ResourceManager.getResourceManager().getResourceStream(fileName))
		{
			properties = new Properties();
			properties.load(inputStream);
		}catch(FileNotFoundException fnfe)
		{
			throw new FileNotFoundException("MMI_9001");		
		}catch(IOException ioe)
		{		
			throw new FileNotFoundException("MMI_9005");
		}
		
		enum1 = properties.propertyNames();
		while(enum1.hasMoreElements())
		{
			key = (String)enum1.nextElement();
			//Check for all valid keys mentioned in the regions_>language<.properties
			value = properties.getProperty(key);
			// Names match case-insensitively, and the first key in enumeration order wins. A null
			// zone never matches, which gives "0".
			if(value.equalsIgnoreCase(zone))
			{
				codeFound = true;
				code = key;
				break;
			}
		}
		if(!codeFound)
		{
			code = "0";		
		}		
		return code;
	}	
}
