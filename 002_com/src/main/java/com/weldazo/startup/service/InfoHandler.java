package com.weldazo.startup.service;

import com.weldazo.startup.bo.UTInfoObject;

/**
 * Holds the identification of the connected UT; null while none is connected.
 */
public class InfoHandler
{
	private static UTInfoObject s_CurrentUTInfo;

	public static void setCurrentUTInfo(UTInfoObject utInfo)
	{
		s_CurrentUTInfo = utInfo;
	}

	public static UTInfoObject getCurrentUTInfo()
	{
		return s_CurrentUTInfo;
	}
}
