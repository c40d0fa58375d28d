package com.weldazo.cif.service;

import com.weldazo.commonlib.MessageHandler;

/**
 * Shows the error a configuration request got from the UT: a UT error number (e.g. "16" of
 * "+CME ERROR: 16") or a message code such as "MMI_9999".
 */
public class ErrorMessageDisplayer
{
	public static void displayMessage(String errorCode)
	{
		MessageHandler.displayMessage(errorCode);
	}
}
