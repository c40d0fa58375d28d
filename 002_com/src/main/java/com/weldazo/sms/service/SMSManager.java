package com.weldazo.sms.service;

/**
 * The terminal's message format as the message list last read it: text or PDU.
 */
public class SMSManager
{
	private static boolean s_bTextMode = false;

	/**
	 * @param text true for text mode, false for PDU mode
	 */
	public static void setSMSMode(boolean text)
	{
		s_bTextMode = text;
	}

	/**
	 * @return true for text mode, false for PDU mode
	 */
	public static boolean getSMSMode()
	{
		return s_bTextMode;
	}
}
