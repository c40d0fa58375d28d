package com.weldazo.cif.bo;

/**
 * LAN address typed in the connection dialog: reached over TCP at an IP address and port.
 */
public class LAN extends Ethernet
{
	public LAN(String a_name, String a_ipAddress, String a_portNumber)
	{
		super(a_name, a_ipAddress, a_portNumber);
	}
}
