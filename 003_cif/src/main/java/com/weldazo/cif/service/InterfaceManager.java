package com.weldazo.cif.service;

import com.weldazo.resourcemgt.ResourceManager;

import java.io.InputStream;
import java.util.Properties;

/**
 * <p>
 * 	The <code>InterfaceManager</code> reads the timeout values from the UT specific timeout properties file.
 * This class is specific for each UT Project.
 *
 */
public class InterfaceManager {

    /**
     * Caters the singleton functionality.
     */
    private static InterfaceManager s_InterfaceManager = null;

    /**
    * Stores the properties corresponding to timeout values.
    */
    private Properties objTimeoutProp = null;


    /**
    * Contains the folder of the properties file corresponding to timeout values.
    */
    private static final String TIMEOUT_FILE = "com/weldazo/config/";
    
    /**
     * Default constructor.
     */
    private InterfaceManager()
    {
        // Default Constructor
    }

    /**
     * This function loads the timeout values present in a property file
     */
    private void loadTimeoutProperties()
    {
        // A fresh Properties is assigned before the load, so objTimeoutProp stays non-null even
        // when the file cannot be read, and later calls look keys up instead of loading again.
        objTimeoutProp = new Properties();

        try
        {
            com.weldazo.security.service.SecurityManager securityMngr = com.weldazo.security.service.SecurityManager.getSecurityManager();
            String utname = securityMngr.getSessionInfo().getUTName();
            // The file name comes from the session's UT name; for example, UT name "abc" reads
            // "com/weldazo/config/abc_timeout.properties".
            InputStream inputStream = ResourceManager.getResourceManager().getResourceStream(TIMEOUT_FILE + utname + "_timeout.properties");

            objTimeoutProp.load(inputStream);
            inputStream.close();
        }
        catch (Exception e)
        {
            // Any failure is only printed, leaving the properties empty so every lookup returns 0.
            e.printStackTrace();
        }
    }

    /**
     * This function creates an instance of <code>InterfaceManager</code> class.
     *
     * @return Returns the singleton object of <code>InterfaceManager</code> class.
     */
    public static synchronized InterfaceManager getInstance()
    {
        // The method is synchronized, so concurrent first calls create a single instance.
        if (s_InterfaceManager == null)
        {
            s_InterfaceManager = new InterfaceManager();
        }

        return s_InterfaceManager;
    }

    /**
     * This function gets the timeout period for the given command.
     *
     * @param commandName A command
     * @return Returns a timeout period
     */
   
    public int getTimeOutPeriod(String commandName)
    {
        int timeout = 0;
        // The first call triggers the load; values are then looked up on every call, the first
        // included.
        if (objTimeoutProp == null)
        {
            loadTimeoutProperties();
        }
        if (objTimeoutProp != null)
        {
            String strTimeout = objTimeoutProp.getProperty(commandName);

            if (strTimeout != null)
            {
                // A value that is not an integer throws NumberFormatException to the caller.
                timeout = Integer.parseInt(strTimeout);
            }
        }
        return timeout;
    }    
}
