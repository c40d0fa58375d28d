/*
 * Turns a named resource bundle of device-class codes into a plain key-to-name map, so the event
 * handlers can look up a Bluetooth major or minor class code as a text label.
 */
package com.weldazo.cif.configuration;

import com.weldazo.log.service.LogController;

import java.io.FileNotFoundException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class BTDeviceTypeManager
{

    /**
     * deviceClass is a bundle base name given as a slash-separated resource path; every key the
     * bundle reports, parent bundle keys included, is copied with its string value, and a missing
     * bundle ends in FileNotFoundException.
     */
    public Map getDeviceTypes(String deviceClass) throws FileNotFoundException
    {
        Map map = new HashMap();
        try
        {
            ResourceBundle bundle = ResourceBundle.getBundle(deviceClass);
            Enumeration keys = bundle.getKeys();
            while(keys.hasMoreElements())
            {
                String key = keys.nextElement().toString();
                String value = bundle.getString(key);
                map.put(key, value);
            }
            
        }
        catch (MissingResourceException e)
        {
            LogController.getLogController();
			LogController.addLogMsg("debug", "info", getClass().getName() + ":" + "Rowan -------------------------- >>>>>>>>>>>>>");
			throw new FileNotFoundException("MMI_9001");
        }
        return map;
    }
}
