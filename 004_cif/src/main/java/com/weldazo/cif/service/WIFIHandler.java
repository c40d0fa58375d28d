/*
 * Sends WIFI configuration requests to the base interface unit and turns each reply into a result
 * or an on-screen message. Each public method builds a request processor, passes it one function
 * code and a payload, then checks the UTResponse. An error reply stores its code in m_errorCode
 * and shows it through ErrorMessageDisplayer. A thrown exception shows a fixed message code
 * through MessageHandler and returns the default result, which is false or null. The same code
 * ("ITWLAN", "ITWLANCC" or "INIS") is sent by both the getter and the setter of a pair; the calls
 * differ only in the payload, which is null, the string "test", or a value object.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.InterfaceConfig;
import com.weldazo.cif.bo.WIFISettings;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;

import java.util.ArrayList;
import java.util.List;

/**
 * This class handles user's actions performed on WIFI Configuration UI.
 */
public class WIFIHandler {
	/**
	 * Written only by getCurrentSettings. An error reply resets it to null, but an exception
	 * leaves the earlier value in place, so that call can return the result of a previous read.
	 */
	public WIFISettings m_currentSetting = null;
	/**
	 * Replaced by a new WIFIRequestProcessor on every WIFI call. The interface-status methods use
	 * a local ITISDNRequestProcessor and leave this field alone.
	 */
	public WIFIRequestProcessor m_configProcessor = null;
	/**
	 * Set only when a reply carries errors and never cleared, so after a later success or
	 * exception it still holds the older code.
	 */
	public String m_errorCode;

	/**
	 * Sends "INIS" with a null payload and passes the reply list to statusCheck. Every failure
	 * path returns false, so callers cannot tell "wlan is off" from "the query failed".
	 */
	public boolean getInterfaceStatus() {
		String functionName = "INIS";
		boolean bRet = false;
		ITISDNRequestProcessor configProcessor = new ITISDNRequestProcessor();
		try {
			UTResponse utResponse = configProcessor.process(functionName, null);
			if (utResponse.hasErrors()) {
				bRet = false;
				m_errorCode = (String) utResponse.getError();
				ErrorMessageDisplayer.displayMessage(m_errorCode);
			} else {
				// The reply is cast to a List without a check; statusCheck accepts null.
				List lstResponse = (List) utResponse.getResponse();
				bRet = statusCheck(lstResponse);
			}
		} catch (UTStateFatalException ut) {
			MessageHandler.displayMessage("MMI_9011");
		} catch (TimeOutException toe) {
			MessageHandler.displayMessage("MMI_9012");
		} catch (ConnectionException ce) {
			MessageHandler.displayMessage("MMI_9004");
		} catch (ClassNotFoundException cnf) {
			MessageHandler.displayMessage("MMI_9002");
		} catch (BusinessException be) {
			MessageHandler.displayMessage("CIF_0018");
		}
		return bRet;
	}

	/**
	 * Returns the status of the first entry whose interface name equals "wlan", ignoring case. It
	 * returns false for a null list, an empty list, or a list with no wlan entry. Example: entries
	 * (eth,"1") then (WLAN,"0") give false, because WLAN matches and boolValue("0") is false.
	 * Every entry must be an InterfaceConfig with a non-null interface name, or the cast or
	 * equalsIgnoreCase throws.
	 */
	private boolean statusCheck(List interfaceList) {
		boolean status = false;
		if (interfaceList != null) {
			for (int i = 0; i < interfaceList.size(); i++) {
				InterfaceConfig config = (InterfaceConfig) interfaceList.get(i);
				if (config.getInterface().equalsIgnoreCase("wlan")) {
					status = boolValue(config.getStatus());
					// Stops at the first match, so a later wlan entry is ignored.
					break;
				}
			}
		}

		return status;
	}

	/**
	 * The payload is a two-element list, with the interface name first and then "1" or "0" from
	 * strValue. The method returns true only when the reply has no errors.
	 */
	public boolean setInterfaceStatus(String interfaceName, boolean status) {
		String functionName = "INIS";
		boolean bRet = false;
		List objectList = new ArrayList();
		objectList.add(interfaceName);
		objectList.add(strValue(status));
		ITISDNRequestProcessor configProcessor = new ITISDNRequestProcessor();
		try {
			UTResponse utResponse = configProcessor.process(functionName, objectList);
			if (utResponse.hasErrors()) {
				bRet = false;
				m_errorCode = (String) utResponse.getError();
				ErrorMessageDisplayer.displayMessage(m_errorCode);
			} else {
				bRet = true;
			}
		} catch (UTStateFatalException ut) {
			MessageHandler.displayMessage("MMI_9011");
		} catch (TimeOutException toe) {
			MessageHandler.displayMessage("MMI_9012");
		} catch (ConnectionException ce) {
			MessageHandler.displayMessage("MMI_9004");
		} catch (ClassNotFoundException cnf) {
			MessageHandler.displayMessage("MMI_9002");
		} catch (BusinessException be) {
			MessageHandler.displayMessage("CIF_0019");
		}
		return bRet;
	}

	/**
	 * This method will fetch supported channel numbers and mode from Base
	 * interface unit
	 * 
	 * @return WIFISettings supported list of channel numbers and modes.
	 */
	public WIFISettings getModeChannelList() {
		// Sends "ITWLAN" with the string "test" as payload. getCurrentSettings sends the same code
		// with null, so the payload alone tells the two requests apart.
		String functionName = "ITWLAN";
		WIFISettings setting = null;
		m_configProcessor = new WIFIRequestProcessor();
		try {
			UTResponse utResponse = m_configProcessor.process(functionName, "test");
			if (utResponse.hasErrors()) {
				setting = null;
				m_errorCode = (String) utResponse.getError();
				ErrorMessageDisplayer.displayMessage(m_errorCode);
			} else {
				// Assumes the reply body is a WIFISettings; any other type throws
				// ClassCastException, which none of the catches handle.
				setting = (WIFISettings) utResponse.getResponse();
			}
		} catch (UTStateFatalException ut) {
			MessageHandler.displayMessage("MMI_9011");
		} catch (TimeOutException toe) {
			MessageHandler.displayMessage("MMI_9012");
		} catch (ConnectionException ce) {
			MessageHandler.displayMessage("MMI_9004");
		} catch (ClassNotFoundException cnf) {
			MessageHandler.displayMessage("MMI_9002");
		} catch (BusinessException be) {
			MessageHandler.displayMessage("CIF_0024");
		}
		return setting;
	}

	/**
	 * This method will fetch current WIFI settings from Base interface unit
	 * 
	 * @return WIFISettings current WIFI settings
	 */
	public WIFISettings getCurrentSettings() {
		String functionName = "ITWLAN";
		m_configProcessor = new WIFIRequestProcessor();
		try {
			UTResponse utResponse = m_configProcessor.process(functionName, null);
			if (utResponse.hasErrors()) {
				m_currentSetting = null;
				m_errorCode = (String) utResponse.getError();
				ErrorMessageDisplayer.displayMessage(m_errorCode);
			} else {
				m_currentSetting = (WIFISettings) utResponse.getResponse();
			}
		} catch (UTStateFatalException ut) {
			MessageHandler.displayMessage("MMI_9011");
		} catch (TimeOutException toe) {
			MessageHandler.displayMessage("MMI_9012");
		} catch (ConnectionException ce) {
			MessageHandler.displayMessage("MMI_9004");
		} catch (ClassNotFoundException cnf) {
			MessageHandler.displayMessage("MMI_9002");
		} catch (BusinessException be) {
			MessageHandler.displayMessage("CIF_0025");
		}
		return m_currentSetting;
	}

	/**
	 * This method will fetch supported country list from Base interface unit
	 * 
	 * @return WIFISettings supported country list contains regin codes and
	 *         region index.
	 */
	public WIFISettings getCountryList() {
		// Same pattern as getModeChannelList, but for "ITWLANCC" with the "test" payload. The
		// result stays null on an error reply or an exception.
		String functionName = "ITWLANCC";
		WIFISettings countryList = null;
		m_configProcessor = new WIFIRequestProcessor();
		try {
			UTResponse utResponse = m_configProcessor.process(functionName, "test");
			if (utResponse.hasErrors()) {
				m_errorCode = (String) utResponse.getError();
				ErrorMessageDisplayer.displayMessage(m_errorCode);
			} else {
				countryList = (WIFISettings) utResponse.getResponse();
			}
		} catch (UTStateFatalException ut) {
			MessageHandler.displayMessage("MMI_9011");
		} catch (TimeOutException toe) {
			MessageHandler.displayMessage("MMI_9012");
		} catch (ConnectionException ce) {
			MessageHandler.displayMessage("MMI_9004");
		} catch (ClassNotFoundException cnf) {
			MessageHandler.displayMessage("MMI_9002");
		} catch (BusinessException be) {
			MessageHandler.displayMessage("CIF_0026");
		}
		return countryList;
	}

	/**
	 * This method will fetch current country from Base interface unit
	 * 
	 * @return WIFISettings current country.
	 */
	public WIFISettings getCountry() {
		// Sends "ITWLANCC" with a null payload. The result is null unless the reply succeeds.
		String functionName = "ITWLANCC";
		WIFISettings countrySetting = null;
		m_configProcessor = new WIFIRequestProcessor();
		try {
			UTResponse utResponse = m_configProcessor.process(functionName, null);
			if (utResponse.hasErrors()) {
				m_errorCode = (String) utResponse.getError();
				ErrorMessageDisplayer.displayMessage(m_errorCode);
			} else {
				countrySetting = (WIFISettings) utResponse.getResponse();
			}
		} catch (UTStateFatalException ut) {
			MessageHandler.displayMessage("MMI_9011");
		} catch (TimeOutException toe) {
			MessageHandler.displayMessage("MMI_9012");
		} catch (ConnectionException ce) {
			MessageHandler.displayMessage("MMI_9004");
		} catch (ClassNotFoundException cnf) {
			MessageHandler.displayMessage("MMI_9002");
		} catch (BusinessException be) {
			MessageHandler.displayMessage("CIF_0026");
		}
		return countrySetting;
	}

	/**
	 * This method set the country to the Base Interface unit.
	 * 
	 * @param country
	 *            the country to be set.
	 * @return boolean country set status true = country set successful false =
	 *         country setting failed
	 */
	public boolean setCountry(WIFISettings country) {
		// Sends the given WIFISettings as the "ITWLANCC" payload and returns true only for an
		// error-free reply.
		String functionName = "ITWLANCC";
		boolean bRet = false;
		m_configProcessor = new WIFIRequestProcessor();
		try {
			UTResponse utResponse = m_configProcessor.process(functionName, country);
			if (utResponse.hasErrors()) {
				bRet = false;
				m_errorCode = (String) utResponse.getError();
				ErrorMessageDisplayer.displayMessage(m_errorCode);
			} else {
				bRet = true;
			}
		} catch (UTStateFatalException ut) {
			bRet = false;
			MessageHandler.displayMessage("MMI_9011");
		} catch (TimeOutException toe) {
			bRet = false;
			MessageHandler.displayMessage("MMI_9012");
		} catch (ConnectionException ce) {
			bRet = false;
			MessageHandler.displayMessage("MMI_9004");
		} catch (ClassNotFoundException cnf) {
			bRet = false;
			MessageHandler.displayMessage("MMI_9002");
		} catch (BusinessException be) {
			bRet = false;
			MessageHandler.displayMessage("CIF_0026");
		}
		return bRet;
	}

	/**
	 * This method sets new WIFI setting to Base interface unit
	 * 
	 * @param newSettings
	 *            new WIFI Settings to be set.
	 * @return boolean new setting set status. true, settings set successful
	 *         false, failure in setting new settings.
	 */
	public boolean setNewSettings(WIFISettings newSettings) {
		// Sends newSettings under "ITWLAN" and returns true only for an error-free reply. It does
		// not update m_currentSetting, so call getCurrentSettings again to see the applied values.
		String functionName = "ITWLAN";
		boolean bret = false;
		m_configProcessor = new WIFIRequestProcessor();
		try {
			UTResponse utResponse = m_configProcessor.process(functionName, newSettings);
			if (utResponse.hasErrors()) {
				bret = false;
				m_errorCode = (String) utResponse.getError();
				ErrorMessageDisplayer.displayMessage(m_errorCode);
			} else {
				bret = true;
			}
		} catch (UTStateFatalException ut) {
			MessageHandler.displayMessage("MMI_9011");
		} catch (TimeOutException toe) {
			MessageHandler.displayMessage("MMI_9012");
		} catch (ConnectionException ce) {
			MessageHandler.displayMessage("MMI_9004");
		} catch (ClassNotFoundException cnf) {
			MessageHandler.displayMessage("MMI_9002");
		} catch (BusinessException be) {
			MessageHandler.displayMessage("CIF_0026");
		}
		return bret;
	}
	
	/**
	 * Only "0" (the case check has no effect on a digit) maps to false. Any other text, such as
	 * "1", "2" or "", maps to true, and null throws.
	 */
	private boolean boolValue(String value) {
		if (value.equalsIgnoreCase("0"))
			return false;
		else
			return true;
	}

	/**
	 * Inverse of boolValue for the two flag values: false gives "0" and true gives "1".
	 */
	private String strValue(boolean bool) {
		String str = "";
		if (!bool)
			str = "0";
		else
			str = "1";
		
		return str;
	}
}
