package com.weldazo.telephony.service;

/**
 * Whether a call made from the program is up or muted, for the reply routing of
 * ResponseProcessor. The program places no calls, so neither is ever the case.
 */
public class CallMonitor
{
	public static boolean getCalledStatus()
	{
		return false;
	}

	public static boolean getMuteStatus()
	{
		return false;
	}
}
