package com.weldazo.cif.resource;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.Set;

/**
 * This class fetches the resource string for the <code>locale</code> specified.
 * The <code>locale</code> is obtained from the SecurityManager. The
 * <code>locale</code> in resource file name is seperated from the <code>resource</code>.
 *<p>
 * <b>Resource name </b>
 * <p>
 * The resource files will have the following pattern:
 * <code>"resourceName_locale".properties</code><br>
 * <p>
 * <b>Adding Support for a new langauge</b>
 * <p>
 * The developers can add a new resource file for thier language by following the naming convention as
 * specified above.
 */
public class CountryCodeFetcher {
     /**
      * Paths use "/" because the resource is looked up through a class loader, which expects
      * slash-separated names.
      */
     private String m_strPathSeperator = "/";
     /**
      * Static, so it is shared by all instances. Each getCountryCode call replaces it with the map
      * that call built.
      */
     private static  Map m_hmCountryKey;
    /* Package which has all the resource files */
    private String m_strPath = "com" + m_strPathSeperator + "mmi" + m_strPathSeperator + "cif" + m_strPathSeperator + "resource" + m_strPathSeperator;

	/**
	 * Constructs <code>CountryCodeFetcher</code> object
	 */
	public CountryCodeFetcher() {
		
	}

    /**
	 * Returns a Map object which contains the resource string for the given locale.
   * @param profileName Name of the resource profile.
	 * @return Map		Returns the Map which has the resource string for the given <code>profileName</code>
	 * @see     Map
	 */
    public Map getCountryCode(String profileName) {
        com.weldazo.security.service.SecurityManager m_security = com.weldazo.security.service.SecurityManager.getSecurityManager();
        String m_locale = m_security.getLocale();
        Map map = new HashMap();
        try {
        	// For example, profile "country" with locale "en" gives
        	// "com/mmi/cif/resource/country_en.properties". There is no fallback to a file without
        	// a locale.
        	String m_strResourceName = m_strPath + profileName + "_" + m_locale + ".properties";

        	System.out.println("resourceName-------------"+m_strResourceName);
			Properties prop = new Properties();
            // The name has no leading slash, since ClassLoader resolves names from the classpath
            // root.
            InputStream CountryCodeStream=ClassLoader.getSystemClassLoader().getResourceAsStream(m_strResourceName);
			prop.load( CountryCodeStream);
			// Every key is copied into a HashMap, so the file's entry order is not kept.
			Enumeration keyEnumeration = prop.keys();
			while(keyEnumeration.hasMoreElements()) {
				String key = (String)keyEnumeration.nextElement();
				map.put(key,prop.getProperty(key));
			}
        } catch (MissingResourceException me) {
            me.printStackTrace();
        } catch(IOException e) {
        	e.printStackTrace();
        }
        // Runs even after a caught exception, so an empty or partly filled map still replaces the
        // shared one.
        setCountryCodeMap(map);
        return map;
    }
    /**
	 * Returns a List of the country names for the given country codes.
   * @param countryMap Map of country code to country name.
   * @param codeList List of country codes.
	 * @return List		Returns the country names for the given codes
	 * @see     List
	 */

public List getCountryName(Map countryMap,List codeList)
{
	 List countryList = new ArrayList();
	 // The argument must be a HashMap; any other Map type throws ClassCastException here.
	 HashMap countryHashMap = (HashMap)countryMap;

    for(int i=0;i<codeList.size();i++)
	{
		String countryName =(String) codeList.get(i);
		// A code with no entry adds null, so the result keeps one element per code, in the same
		// order as codeList.
		countryName =(String) countryHashMap.get(countryName);
		countryList.add(countryName);
	}

	return countryList;
}
/**
 * Returns a String 
 * object which contains the key for the specified country name.
 * @param countryName Name of the Country name.
  * @return String	Returns the key for the given value.
  * @see String
 */
public static String getKeyFromValue(Map countryCodeMap,String countryName)
{
	// A name that no entry has, or an empty map, returns "".
	String code="";
String tempCountryName="";
	
	 HashMap codeHash=(HashMap)countryCodeMap;
	 Set keySet = codeHash.keySet();
	 Iterator iterator=keySet.iterator();	
	 
	 	while(iterator.hasNext())
	 	{
	 		code =(String)iterator.next();
	 		tempCountryName =(String)codeHash.get(code);
	 		// The match ignores case. If several values match, which key is returned depends on
	 		// HashMap iteration order.
	 		if(tempCountryName.equalsIgnoreCase(countryName))
	 			return code;
	 	}
	 
return "";
}
/**
 * Returns a String 
 * object which contains the Country Name(Value) for the specified key.
 * @param key The key for which value has to be found.
  * @return String	Returns the Country name for the given key.
  * @see String
 */
public static String getValueFromkey(Map countryCodeMap,String key)
{
	// "" is returned when no key matches.
	String code="";
	String tempCountryName="";
	
	 HashMap codeHash=(HashMap)countryCodeMap;
	 Set keySet = codeHash.keySet();
	 Iterator iterator=keySet.iterator();	
	 	
	 	while(iterator.hasNext())
	 	{
	 		code =(String)iterator.next();
	 		// This is a linear, case-insensitive scan instead of map.get, so "in" and "IN" find
	 		// the same entry.
	 		if(code.equalsIgnoreCase(key))
	 		{
	 		tempCountryName =(String)codeHash.get(code);
	 			break;
	 		}
	 	}
	 	
return tempCountryName;
}
    /**
     * sets a Map  
     * object which contains the country codes and country names.
     * @param countryCodeMap Map which contain country Code and Country Name.
    *  @see Map
     */
  private void setCountryCodeMap(Map countryCodeMap)
 	{
 	
 	  m_hmCountryKey = countryCodeMap;
 	}
 	/**
 	 * Returns null until getCountryCode has run once. After that it returns the map from the
 	 * latest call.
 	 */
 	public static Map getCodeMap()
 	{
 		
 		return m_hmCountryKey;
 	}
  
}
