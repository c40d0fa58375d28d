package com.weldazo.cif.service;

import com.weldazo.cif.ui.SIMRemovedScreen;
import com.weldazo.commonlib.MessageHandler;

/**
 * Shows the error a configuration request got from the UT: a UT error number (e.g. "16" of
 * "+CME ERROR: 16") or a message code such as "MMI_9999". "10" (SIM not inserted) shows the SIM
 * removed screen instead.
 */
public class ErrorMessageDisplayer
{
	public static void displayMessage(String errorCode)
	{
		if ("10".equals(errorCode))
		{
			new SIMRemovedScreen().display();
			return;
		}
		MessageHandler.displayMessage(errorCode);
	}
}
