package com.weldazo.cif.configuration;

/**
 * The remote device (address, or index for TT) that asked the UT to pair, and its service.
 */
public class PairingRequestDeviceHolder
{
	private static String s_strAddress;
	private static String s_strService;

	public static void setBTDeviceAddress(String address)
	{
		s_strAddress = address;
	}

	public static String getBTDeviceAddress()
	{
		return s_strAddress;
	}

	public static void setService(String service)
	{
		s_strService = service;
	}

	public static String getService()
	{
		return s_strService;
	}
}
