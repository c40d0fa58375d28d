package com.weldazo.cif.bo;

/**
 * Bluetooth interface of the UT: a serial port of this machine.
 */
public class Bluetooth extends USB
{
	public Bluetooth(String a_name, String a_dunName)
	{
		super(a_name, a_dunName);
	}

	public Bluetooth(String a_name, String a_dunName, String a_portNumber)
	{
		super(a_name, a_dunName, a_portNumber);
	}
}
