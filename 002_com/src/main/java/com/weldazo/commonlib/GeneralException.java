package com.weldazo.commonlib;

import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.startup.service.StartupManager;

/**
 * Handles the loss of the terminal reported by the link's readers.
 */
public class GeneralException
{
	/** Set while a data connection is up; ping failures then do not count as a lost terminal. */
	public static boolean dataConnection = false;

	/**
	 * Logs the message of the code and hands the loss to the start-up manager, which marks the
	 * terminal unavailable and searches for it again.
	 * @param code message code, e.g. "CIF_0010" (terminal disconnected)
	 * @param category log category
	 * @param level log level
	 */
	public static void processException(String code, String category, String level)
	{
		String text;
		try
			{
			text = MessageController.getMessage(code);
			}
		catch (Exception e)
			{
			text = code;
			}
		LogController.addLogMsg(category, level, code + ": " + text);
		StartupManager.getStartupManager().terminalLost(text);
	}
}
