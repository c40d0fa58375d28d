package com.weldazo.cif.bo;

/**
 * WiFi interface of the UT: reached over TCP at an IP address and port.
 */
public class WiFi extends Ethernet
{
	public WiFi(String a_name, String a_ipAddress, String a_portNumber)
	{
		super(a_name, a_ipAddress, a_portNumber);
	}
}
