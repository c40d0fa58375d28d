package com.weldazo.cif.service;

import java.util.List;

/**
 * The WEP keys (WEPKey) last read from the UT, to send an unchanged key again.
 */
public class WEPKeysHolder
{
	private static List s_value;

	public static void setWEPKeyList(List value)
	{
		s_value = value;
	}

	public static List getWEPKeyList()
	{
		return s_value;
	}
}
