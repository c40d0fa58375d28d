package com.weldazo.cif.service;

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

/** <p>Title: CountryCodeFetcher</p>
 * <p>Description: Class CountryCodeFetcher is used for providing list of countries 
 * in Locale language.
 *
 */
public class CountryCodeFetcher
{

    // CountryCodeFetcher Vars
    private String m_strPathSeperator = "/"; 
    /**
     * Gives the classpath prefix "com/weldazo/cif/resource/" for the country files.
     */
    private String m_strPath = "com"+m_strPathSeperator+"mmi"+m_strPathSeperator
                               +"cif"+m_strPathSeperator+"resource"+m_strPathSeperator;
    /**
     * Static, so it holds the map from the most recent getCountryCode call on any instance. It is
     * null until the first call.
     */
    private static Map m_hmCountryKey;
    
    /**
     * Method getCountryCode -
     * This is used for getting list of Country according to Locale language selected .
     * @param profileName
     */
    public  Map getCountryCode (final String profileName)
    {
        com.weldazo.security.service.SecurityManager m_security = 
            com.weldazo.security.service.SecurityManager.getSecurityManager();    
        final String m_locale = m_security.getSessionInfo().getLanguageCode();
        Map map = new HashMap();
       
        try
        {
            // Create resource name with country name and corresponding
            // locale language
            
            String m_strResourceName = m_strPath+profileName+"_"+m_locale+".properties";
            System.out.println("resourceName-------------"+m_strResourceName);
            // get key val property pair and add to Map
            Properties prop = new Properties();
            // The file is looked up on the system class path as profile_language.properties. For
            // example, profile "countries" with language code "en" loads
            // com/weldazo/cif/resource/countries_en.properties.
            InputStream CountryCodeStream = ClassLoader.getSystemClassLoader().
                                            getResourceAsStream(m_strResourceName);
            prop.load(CountryCodeStream);
            Enumeration keys = prop.keys();
            while(keys.hasMoreElements())
            {
                // Every property becomes one map entry, keeping key and value as read.
                String keyName = (String) keys.nextElement();
                 // Store prop val in hashmap
                 map.put(keyName,prop.getProperty(keyName));
            }  
           
        }
        
        //catches the MissingResourceException
        catch(MissingResourceException mre)
        {
            // After a failure the map keeps whatever was loaded so far, possibly nothing. It is
            // still stored as the shared code map and returned.
            mre.printStackTrace();
        }
       
        //catches IOException
        catch(IOException ioe)
        {
            ioe.printStackTrace();
        }
        setCountryCodeMap(map);
        return map;
    }
    
    /**
     * Method getCountryName-
     * This is used for getting list of Country for Country Codes selected .
     * @param CountryMap
     * @param CountryCode
     */
    public List getCountryName(final Map CountryMap, final List CountryCode)
    {
        
        List countryName = new ArrayList();
        // CountryMap must be a HashMap, or this cast throws ClassCastException.
        final HashMap hmDestinationCountry=(HashMap) CountryMap;
  
        for (int i = 0; i < CountryCode.size(); i++)
        {
            String name = (String) (CountryCode.get(i));
            name = (String) (hmDestinationCountry.get(name));
            // A code missing from the map adds null, so the result always matches CountryCode in
            // size and order.
            countryName.add(name);
        }
        
        return countryName;
    }
    
    /**
     * This method takes an hashmap of gateway country code as key, country as 
     * value and selected country code will be returned.
     * @param gatewayCountryCodes
     * @param countryName
     * @return country code
     */
    public static String getKeyFromValue(final Map gatewayCountryCodes, final String  countryName)
    {
        String countryCode = "";
        final Set keySet;
        // The map must be a HashMap. Names are compared ignoring case, and a name that no entry has
        // yields the empty string. HashMap order is unspecified, so when two codes share a name,
        // either one may be returned.
        final HashMap codeHash = (HashMap) gatewayCountryCodes;
        keySet = codeHash.keySet();
        for (Iterator iterator = keySet.iterator(); iterator.hasNext();)
        {
            countryCode = (String) iterator.next();
            final String strtempCountryName=(String)codeHash.get(countryCode);
            if (strtempCountryName.equalsIgnoreCase(countryName))
            {
                return countryCode;
            }
        }
        return "";
    }
    
    /**
     * This method takes an hashmap of gateway country code, country
     * and selected country will be returned.
     * @param gatewayCountryCodes
     * @param countryCode
     * @return countryName
     */
    public static String getValueFromkey(final Map gatewayCountryCodes, final String  countryCode)
    {
        Object countryCod = "";
        Object tempCountryName = "";
        final Set keySet2;
        final HashMap codeHash = (HashMap) gatewayCountryCodes;
        keySet2=codeHash.keySet();
      
        for (Iterator iterator2 = keySet2.iterator(); iterator2.hasNext();)
        {
            countryCod = iterator2.next();
            final String strCountryCode=(String)countryCod;
       
            // Codes are compared ignoring case. When none matches, the empty string is returned.
            if (strCountryCode.equalsIgnoreCase(countryCode))
            {
                tempCountryName=codeHash.get(countryCod);
                break;
            }
        }
        return (String)tempCountryName;
        
    }
    
    //Ref to keep the hashmap containing country name and corrsponding codes
    private void setCountryCodeMap(final Map Object)
    {
        this.m_hmCountryKey=Object;
    }
    
    public static Map getCodeMap()
    {
    	return m_hmCountryKey;
    }
}
