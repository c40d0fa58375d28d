/*
 * Fills the Wi-Fi channel combo box with the channels allowed for a region. setChannel maps the
 * given locale name to an English region name, keeps it in a static field read by getRegionName,
 * finds that name in channels.properties and puts its comma-separated channels into a new combo
 * box model. The channel selected before the call is kept when the new list still has it.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.RegionNames;
import com.weldazo.cif.ui.ConfigureWiFiScreen;
import com.weldazo.commonlib.MessageHandler;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

/**
 * This class returns a list of all the wireless channels based on region
 * selected.
 *
 */
public class ChannelChanger {
	/**
	 * English region name from the latest setChannel call, shared by all callers; null until the
	 * first call.
	 */
	private static String m_strRegionName;

	public static void setChannel(String place) {
		RegionNames regionNames = null;
		Enumeration keyEnum = null;
		Properties properties = null;

		String engName = "";
		String localeName = "";
		String key = "";
		String value = "";
		String oldChannel = "";

		boolean entryFound = false;
		Vector allChannels = null;
		DefaultComboBoxModel defaultComboBoxModel = null;

		try {
			oldChannel = (String) ConfigureWiFiScreen.s_ChannelComboBox.getSelectedItem();
			RegionSelectionHelper regSelHelper = new RegionSelectionHelper();
			Vector regions = regSelHelper.getRegions();

			// Each non-matching entry sets the name to "Default", so after the loop it holds the
			// matched English name or "Default". With an empty region list it stays empty and the
			// static field keeps its earlier value.
			for (int i = 0; i < regions.size(); i++) {
				regionNames = (RegionNames) regions.get(i);
				localeName = regionNames.getLocaleName();
				// Find the English name of the region whose locale name matches
				if (localeName.equalsIgnoreCase(place)) {
					engName = regionNames.getEnglishName();
					m_strRegionName = engName;
					break;
				} else {
					engName = "Default";
					m_strRegionName = engName;
				}
			}
			String fileName = "com/weldazo/cif/resource/channels.properties";
			properties = new Properties();
			try (InputStream stream = ClassLoader.getSystemClassLoader().getResourceAsStream(fileName)) {
				properties.load(stream);
			}
			keyEnum = properties.propertyNames();

			while (keyEnum.hasMoreElements()) {

				key = (String) keyEnum.nextElement();
				// The key comparison ignores case, and the first matching key wins.
				if (key.equalsIgnoreCase(engName)) {
					value = properties.getProperty(key);
					entryFound = true;
					break;
				}
			}

			if (entryFound) {
				allChannels = getAllChannels(value);
			} else {
				// No entry for the region, use the channels of the "Rest" entry
				value = properties.getProperty("Rest");
				allChannels = getAllChannels(value);
			}

			defaultComboBoxModel = new DefaultComboBoxModel(allChannels);
			ConfigureWiFiScreen.s_ChannelComboBox.setModel(defaultComboBoxModel);
			// When the earlier channel is not in the new list, "11" is selected instead.
			if (allChannels.contains(oldChannel)) {
				ConfigureWiFiScreen.s_ChannelComboBox.setSelectedItem(oldChannel);
			} else {
				ConfigureWiFiScreen.s_ChannelComboBox.setSelectedItem("11");
			}
		} catch (FileNotFoundException fnfe) {
			MessageHandler.displayMessage("MMI_9001", "channels.properties");
		} catch (Exception ioe) {
			MessageHandler.displayMessage("MMI_9005", "channels.properties");
		}

	}

	/**
	 * Splits on commas only, so spaces are kept and empty tokens are dropped: "1, 2" yields "1"
	 * and " 2", while "1,,2" yields two entries.
	 */
	private static Vector getAllChannels(String value) {
		String chnl = "";
		StringTokenizer stringTokenizer = null;
		Vector channels = new Vector();
		stringTokenizer = new StringTokenizer(value, ",");

		while (stringTokenizer.hasMoreTokens()) {
			chnl = stringTokenizer.nextToken();
			channels.add(chnl);
		}
		return channels;
	}

	public static String getRegionName() {
		return m_strRegionName;
	}
}
