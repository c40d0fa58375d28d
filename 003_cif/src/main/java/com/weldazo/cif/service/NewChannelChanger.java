/*
 * Fills the WiFi screen's channel list for a region. The locale name passed in is matched against
 * the regions from RegionSelectionHelper to get an English name, which then picks a line of
 * channels.properties whose comma-separated value becomes the channel model. The channel selected
 * before the call is kept if the new list still holds it, otherwise "11" is selected.
 * FileNotFoundException and other IOExceptions are shown through MessageHandler by message code,
 * not thrown.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.RegionNames;
import com.weldazo.cif.ui.ConfigureNewWiFiScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class NewChannelChanger {

	/**
	 * Fills the channel list of the WiFi screen for the given region and
	 * keeps the previously selected channel if it is still available.
	 * 
	 * @param place
	 *            the locale name of the region
	 */
	public static void setChannel(String place) {
		RegionNames regionNames = null;
		Enumeration keys = null;
		Properties properties = null;
		String engName = "";
		String localeName = "";
		String key = "";
		String value = "";	
		String oldChannel = "";
		boolean entryFound = false;
		Vector<String> allChannels = null;
		try {
			// Read before setChannelModel replaces the list, so it can be restored afterwards.
			oldChannel = ConfigureNewWiFiScreen.getScreen().getSelectedChannel();
			
			RegionSelectionHelper regSelHelper = new RegionSelectionHelper();
			Vector regions = regSelHelper.getRegions();
			for (int i = 0; i < regions.size(); i++) {
				regionNames = (RegionNames) regions.get(i);
				localeName = regionNames.getLocaleName();
				if (localeName.equalsIgnoreCase(place)) {
					engName = regionNames.getEnglishName();
					break;
				} else {
					// If no locale matches, the loop ends with engName "Default"; with no regions
					// at all it stays "".
					engName = "Default";
				}
			}
			
			String fileName = "com/weldazo/cif/resource/channels.properties";
			InputStream inputStream = ResourceManager.getResourceManager()
			.getResourceStream(fileName);
			
			properties = new Properties();
			try {
				properties.load(inputStream);
			} finally {
				inputStream.close();
			}
			keys = properties.propertyNames();
			while (keys.hasMoreElements()) {
				key = (String) keys.nextElement();	
				// Keys are matched ignoring case; if none matches, the "Rest" entry is used below.
				if (key.equalsIgnoreCase(engName)) {
					value = properties.getProperty(key);				
					entryFound = true;
					break;
				}
			}
			if (entryFound) {
				allChannels = getAllChannels(value);
			} else {
				value = properties.getProperty("Rest");
				allChannels = getAllChannels(value);
			}
			ConfigureNewWiFiScreen.getScreen().setChannelModel(allChannels);
			// Matching is exact string equality, so the old channel must equal a token character
			// for character.
			if (allChannels.contains(oldChannel)) {
				ConfigureNewWiFiScreen.getScreen().setSelectedChannel(oldChannel);
			}
			else {
				ConfigureNewWiFiScreen.getScreen().setSelectedChannel("11");			
			}
		} catch (FileNotFoundException fnfe) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9001",
			"channels.properties");
		} catch (IOException ioe) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9005",
			"channels.properties");
		}
	}
	
	private static Vector<String> getAllChannels(String value) {
		String chnl = "";
		Vector<String> channels = new Vector<String>();
		// For example, "1,6,11" gives ["1","6","11"]; tokens are not trimmed, and empty ones
		// between commas are skipped.
		StringTokenizer stringTokenizer = new StringTokenizer(value, ",");
		while (stringTokenizer.hasMoreTokens()) {
			chnl = stringTokenizer.nextToken();
			channels.add(chnl);
		}
		return channels;
	}
}
