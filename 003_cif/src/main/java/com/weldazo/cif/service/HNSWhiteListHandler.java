package com.weldazo.cif.service;

import java.util.Map;

/**
 * This class is intended to handle read and set requests via CIFManager.
 */
public class HNSWhiteListHandler {

	/**
	 * Gets the current setting.
	 * 
	 * @return the current setting
	 */
	public static Map<String, String> getCurrentSetting() {
		System.out.println("HNSWhiteListHandler.getCurrentSetting()");
		Map<String, String> whiteListSetting = null;
		// The result of the read is not checked. The map returned is whatever the data model holds
		// afterwards.
		CIFManager.getCIFManager().readWifiDetails();
		whiteListSetting = CIFManager.getCIFManager().getWHLANDetails();
		return whiteListSetting;
	}

	/**
	 * Sets the new setting.
	 * 
	 * @param info
	 *            the info
	 * @return true, if successful
	 */
	public static boolean setNewSetting(Map<String, String> info) {
		System.out.println("HNSWhiteListHandler.setNewSetting()");
		boolean status = !info.isEmpty();
		// Each entry is sent as its own wifi action. True is returned only if every send succeeds, and
		// an empty map returns false.
		for (Map.Entry<String, String> entry : info.entrySet()) {
			// The MCF value is sent without quotes
			if (entry.getKey().equalsIgnoreCase("MCF")) {
				CIFManager.getCIFManager().setInputData(
						"\"" + entry.getKey() + "\"", entry.getValue());
				status &= CIFManager.getCIFManager().sendWifiDetails();
			} else {
				CIFManager
						.getCIFManager()
						.setInputData("\"" + entry.getKey() + "\"",
								"\"" + entry.getValue() + "\"");
				status &= CIFManager.getCIFManager().sendWifiDetails();
			}
		}
		return status;
	}

}
