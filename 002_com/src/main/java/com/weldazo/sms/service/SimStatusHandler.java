package com.weldazo.sms.service;

/**
 * Whether the SIM's phone book and message store are ready. Nothing in the program receives the
 * terminal's SIM readiness, so both read "not ready".
 */
public class SimStatusHandler
{
	public static boolean getPBStatus()
	{
		return false;
	}

	public static boolean getSMSStatus()
	{
		return false;
	}
}
