/*
 * Reads and writes white-list settings with the "ITWLANF" function code, using a new
 * WIFIRequestProcessor on each call. A debug log entry is written before each request.
 * getCurrentSetting sends a null payload and keeps the reply in m_currentSettings. setNewSetting
 * sends the settings object and returns true only for an error-free reply. An error reply stores
 * its code in errorCode and shows it; an exception shows a fixed message code.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.WhiteListSetting;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;

/**
 * This class will handle White List configuration related functions.
 */
public class WhiteListHandler {
	public WIFIRequestProcessor configProcessor = null;
	/**
	 * Assigned only on a successful read and never reset. After a failed request,
	 * getCurrentSetting returns the previous value, or null if no read has succeeded.
	 */
	public WhiteListSetting m_currentSettings;
	/**
	 * Holds the code from the most recent error reply and is not cleared afterwards.
	 */
	public String errorCode;
	
	/**
	 * This method will get current seetings of whitelist from Base
	 * Interface Unit
	 * 
	 * @return WhiteListSetting white list settings.
	 */
	public WhiteListSetting getCurrentSetting() {
		String functionName = "ITWLANF";
		configProcessor = new WIFIRequestProcessor();
		try {
			LogController.getLogController().addLogMsg("debug",
					"info", this.getClass().getName() + ":"
							+ "In the WhiteListHandler" + functionName);
			UTResponse utResponse = configProcessor.process(functionName, null);
			if (utResponse.hasErrors()) {
				errorCode = (String) utResponse.getError();
				ErrorMessageDisplayer.displayMessage(errorCode);
			} else {
				// Assumes the reply body is a WhiteListSetting; any other type throws
				// ClassCastException, which is not caught here.
				m_currentSettings = (WhiteListSetting) utResponse.getResponse();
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
			MessageHandler.displayMessage("CIF_0017");
		}
		return m_currentSettings;
	}

	/**
	 * This method will set new settings to the Base Interface Unit
	 * 
	 * @param newSetting
	 * @return boolean Status of new setting setup true = success false = failure
	 *         in set new setting
	 */
	public boolean setNewSetting(WhiteListSetting newSetting) {
		// setNewSetting does not refresh m_currentSettings; only a later getCurrentSetting call
		// does.
		String functionName = "ITWLANF";
		boolean bRet = false;
		configProcessor = new WIFIRequestProcessor();
		try {
			LogController.getLogController().addLogMsg("debug",
					"info", this.getClass().getName() + ":"
							+ "In the WhiteListHandler save method"
							+ functionName);
			UTResponse utResponse = configProcessor.process(functionName,
					newSetting);
			if (utResponse.hasErrors()) {
				bRet = false;
				errorCode = (String) utResponse.getError();
				ErrorMessageDisplayer.displayMessage(errorCode);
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
			MessageHandler.displayMessage("CIF_0016");
		}
		return bRet;
	}

}
