package com.weldazo.sms.service;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;

/**
 * Reports a failure of the messaging part of the program.
 */
public class SMSErrorHandler
{
	/**
	 * Logs the system error and shows the messaging error to the user.
	 *
	 * @param mmiCode the general error code, e.g. MMI_9001
	 * @param smsCode the messaging error code, e.g. SMS_0042
	 */
	public void handleSystemException(String mmiCode, String smsCode)
	{
		LogController.addLogMsg("event", "error", mmiCode + " " + smsCode);
		MessageHandler.displayMessage(smsCode);
	}
}
