package com.weldazo.telephony.service;

import java.util.List;

/**
 * The telephony interfaces of a TT Explorer 700 terminal whose call settings (_ITCSI) can be read
 * and set: the same as the other TT terminals'.
 */
public class TT700ITCSIInterfaceList
{
	public static List getITCSIInterfaceList()
	{
		return ITCSIInterfaceList.getITCSIInterfaceList();
	}
}
