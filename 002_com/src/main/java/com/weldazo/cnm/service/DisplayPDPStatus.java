package com.weldazo.cnm.service;

/**
 * Whether the display of the data connection (PDP context) status is to stop.
 */
public class DisplayPDPStatus
{
	private static boolean s_bStopFlag = false;

	public static void setStopFlag(boolean stop)
	{
		s_bStopFlag = stop;
	}
}
