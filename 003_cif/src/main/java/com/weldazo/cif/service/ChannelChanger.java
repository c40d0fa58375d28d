package com.weldazo.cif.service;

import com.weldazo.cif.bo.RegionNames;
import com.weldazo.cif.ui.ConfigureWiFiScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/** 
 * <p>Title: ChannelChanger.</p>
 * <p>Description: ChannelChanger class is the field helper class for CIFScreen.  
 * Class ChannelChanger will acting as field helper for RegionSelectionHelper class.
 * Class ChannelChanger will get all country list in locale name on scrren launch by calling 
 * appropriate method.which file contains all channel list as per country.
 * 
 *        
 */


public class ChannelChanger
{

    /**
     * Rebuilds the Wi-Fi screen's channel list for the region whose locale name matches place,
     * ignoring case. The previous channel is kept when the new list still offers it.
     */
    public static void setChannel(final String place)
    {
        
        Properties props = null;
        String engName = "";
        String locale = "";
        String key = "";
        String value = "";
        String oldChannel = ""; 
        boolean entryFound = false;
        Vector<String> lstChannels = null;
        
       
                
        try
        {
            
            //get channel selected on screen before modified.
            oldChannel = ConfigureWiFiScreen.getScreen().getSelectedChannel();
            
            // get the list of regions from RegionlistProperties 
            final RegionSelectionHelper regionProp =  new RegionSelectionHelper();    
            final Vector regions = regionProp.getRegions();
           
            //get the local country locale value.
            for(int i=0; i<regions.size(); i++)
            {
                final RegionNames regName = (RegionNames) regions.get(i);
                locale = regName.getLocaleName();
                // The first region whose locale name matches wins. With no match, engName stays
                // empty.
                if(locale.equalsIgnoreCase(place))
                {
                    engName = regName.getEnglishName();
                    break; 
                }

            }
            // The selected channel was captured before this point so it can be restored after
            // setChannelModel replaces the list.
            final String resName = "com/weldazo/cif/resource/channels.properties"; 
            final InputStream fileStream = 
                ResourceManager.getResourceManager().getResourceStream(resName);
            props = new Properties();

            //add entry to properties
            try
            {
                props.load(fileStream);
            }
            finally
            {
                if(fileStream != null)
                {
                    fileStream.close();
                }
            }
            
            // get the key- value pair from properties file
            final Enumeration pairs = props.propertyNames();
            while(pairs.hasMoreElements())
            {
                key = (String)pairs.nextElement();
                // Keys are matched to the English region name ignoring case. When none matches,
                // the Rest entry supplies the channels.
                if(key.equalsIgnoreCase(engName))
                {
                    value = props.getProperty(key);
                    entryFound = true;
                    break;
                }
            }
            if(entryFound)
            {
               lstChannels = getAllChannels(value);
                
            }
            else
            {
                value = props.getProperty("Rest");
                lstChannels = getAllChannels(value);
            }
            
            //set the channels list in combo box.
            ConfigureWiFiScreen.getScreen().setChannelModel(lstChannels);
            
            //if old channel exists in list then selected else select 11 as default.
            if(lstChannels.contains(oldChannel))
            {
                ConfigureWiFiScreen.getScreen().setSelectedChannel(oldChannel);
            }
            else
            {
                // 11 is selected whenever the previous channel is not offered for the new region.
                ConfigureWiFiScreen.getScreen().setSelectedChannel("11");
            }
        }
        catch(FileNotFoundException fe)
        {
            // FileNotFoundException is a subclass of IOException, so it must be caught first.
            // Otherwise this clause is unreachable and the code does not compile.
            MessageHandler.getMessageHandler().displayMessage("MMI_9001","channels.properties");
        }
        catch(IOException ie)
        {
            MessageHandler.getMessageHandler().displayMessage("MMI_9005","channels.properties");
         
        }
                
    }

    /**
     * Method to get all the channel associated with region.
     * @param value
     * @return
     */
    private static  Vector<String> getAllChannels(final String value)
    {
        String chnl = "";
        
        final Vector<String> lstChannel = new Vector<String>();
        
        // Splits on commas only. Empty pieces are dropped and spaces are kept, e.g. "1, 6,,11"
        // gives "1", " 6", "11".
        final StringTokenizer toknizer = new StringTokenizer(value,",");
        
        while(toknizer.hasMoreTokens())
        {
           chnl = toknizer.nextToken();
           lstChannel.add(chnl);
        }
        
        return lstChannel;
    }

}
