package com.weldazo.cif.service;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * 
 * Responsible for fetching information from the data store. Internally uses
 * java.util.Property scheme.
 * 
 * 
 */
public class DataFetcher {

   
    /**
     * This method is responsible for fetching all the values of the given
     * property file.
     * 
     * @param fileName name of the property resource.
     * @return java.util.Vector The list of values in the file
     */
    public static Vector getData(String fileName) throws FileNotFoundException {

	Properties properties = null;
	Enumeration varenum = null;
	Vector tempData = new Vector();
	Vector data = new Vector();
	String key = "";
	String value = "";
	int size = 0;

	try {
	    // The name is looked up as a classpath resource through the system class loader, not as a
	    // file system path.
	    InputStream stream = ClassLoader.getSystemClassLoader()
		    .getResourceAsStream(fileName);
	    
	    properties = new Properties();
	    properties.load(stream);

	} catch (FileNotFoundException fnfe)
	{

	    // A FileNotFoundException becomes "MMI_002". Every other failure becomes "MMI_9005".
	    // Properties.load throws NullPointerException on a null stream, so a missing resource also
	    // ends up as "MMI_9005".
	    throw new FileNotFoundException("MMI_002");

	} catch (Exception ioe) {

	    throw new FileNotFoundException("MMI_9005");

	}

	varenum = properties.propertyNames();
	while (varenum.hasMoreElements()) {
	   key = (String) varenum.nextElement();
	     value = properties.getProperty(key);
	    tempData.add(value);
	}

	/**
	 * The following loop is used for reversing the order of elements in the
	 * data vector.
	 */
	size = tempData.size();

	// The result is the reverse of the propertyNames() order. Properties enumerates in hash order,
	// not in the order of lines in the file.
	for (int i = size - 1; i >= 0; i--) {
	    data.add(tempData.get(i));

	}
	return data;
    }

    
    /**
     * This method is responsible for fetching the value of a particular key from
     * the given property file.
     * 
     * @param fileName name of the property resource.
     * @param key the key whose value is to be retrieved.
     * 
     * @return java.lang.String
     * 
     * 
     */
    public static String getValue(String fileName, String key)
	    throws FileNotFoundException
    {

	Properties properties = null;
	File file = null;
	FileInputStream fileInputStream = null;
	String value = "";

	try {
	    
	    InputStream stream = ClassLoader.getSystemClassLoader().getResourceAsStream(fileName);
	    
	    
	    properties = new Properties();
	    properties.load(stream);

	} catch (FileNotFoundException fnfe) {

	    throw new FileNotFoundException("MMI_002");

	} catch (Exception ioe) {

	    throw new FileNotFoundException("MMI_9005");

	}
	// Null when the key is absent.
	value = properties.getProperty(key);
	return value;
    }

    /**
     * Returns the first enumerated key whose value equals value. If none matches, the last key
     * enumerated is returned. An empty resource returns "".
     */
    public static String getKey(String fileName, String value)
	    throws FileNotFoundException {

	Properties properties = null;
	File file = null;
	FileInputStream fileInputStream = null;
	Enumeration varenum = null;
	String key = "";
	String valueForKey = "";

	try {
	    
	    InputStream stream = ClassLoader.getSystemClassLoader().getResourceAsStream(fileName);
	    
	    properties = new Properties();
	    properties.load(stream);

	} catch (FileNotFoundException fnfe) {

	    throw new FileNotFoundException(
		    "MMI_002");

	} catch (Exception ioe) {

	    throw new FileNotFoundException("MMI_9005");

	}

	varenum = properties.propertyNames();

	while (varenum.hasMoreElements()) {

	    key = (String) varenum.nextElement();
	    valueForKey = properties.getProperty(key);

	    if (valueForKey.equals(value)) {
		break;
	    }

	}

	return key;

    }
   

}
