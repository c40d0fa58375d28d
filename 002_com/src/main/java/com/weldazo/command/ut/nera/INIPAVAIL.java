package com.weldazo.command.ut.nera;

import com.weldazo.command.ATCommand;

/**
 * Ethernet features of a Nera UT, AT_INIPAVAIL?: answers a decimal bit mask of the DHCP, NAT
 * and DNS server features.
 */
public class INIPAVAIL extends ATCommand
{
	public INIPAVAIL()
	{
		super("_INIPAVAIL");
	}
}
