package com.weldazo.telephony.service;

import java.util.Arrays;
import java.util.List;

/**
 * The telephony interfaces of a TT terminal whose call settings (_ITCSI) can be read and set.
 */
public class ITCSIInterfaceList
{
	public static List getITCSIInterfaceList()
	{
		return Arrays.asList(new String[] {"Phone1", "Phone2", "Isdn"});
	}
}
