package com.weldazo.cif.service;

/**
 * State of the Bluetooth device discovery: whether a discovery is running (devices reported now
 * are in range) and whether the current one has ended.
 */
public class DeviceDiscoveryMonitor
{
	public static boolean s_bDiscoveryStart = false;
	public static boolean s_bHasDiscoveryEnded = false;

	/**
	 * Stores whether the discovery has ended and returns the value stored before, so only the
	 * first caller ending a discovery sees false.
	 */
	public static synchronized boolean modifyMonitor(boolean ended)
	{
		boolean previous = s_bHasDiscoveryEnded;
		s_bHasDiscoveryEnded = ended;
		if (ended)
		{
			s_bDiscoveryStart = false;
		}
		return previous;
	}
}
