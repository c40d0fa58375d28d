package com.weldazo.cif.service;

import java.util.List;

/**
 * The APNs last read from the UT (null until read).
 */
public class APNListHolder
{
	private static List s_value;

	public static void setAPNList(List value)
	{
		s_value = value;
	}

	public static List getAPNList()
	{
		return s_value;
	}
}
