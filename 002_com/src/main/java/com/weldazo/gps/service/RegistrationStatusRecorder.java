package com.weldazo.gps.service;

/**
 * Keeps the last registration status the terminal reported (+CREG, +CGREG, or the read after
 * leaving pointing mode) and its text.
 */
public class RegistrationStatusRecorder
{
	private static String s_strStatus = "";
	private static String s_strMessage = "";

	public static synchronized void recordStatus(String status, String message)
	{
		s_strStatus = status;
		s_strMessage = message;
	}

	/**
	 * @return true when the last status recorded is 1 (home network) or 5 (roaming)
	 */
	public static synchronized boolean isRegistered()
	{
		return s_strStatus.equals("1") || s_strStatus.equals("5");
	}
}
