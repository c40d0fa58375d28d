package com.weldazo.cif.bo;

/**
 * Serial port chosen in the connection dialog.
 */
public class Serial extends USB
{
	public Serial(String a_name, String a_dunName, String a_portNumber)
	{
		super(a_name, a_dunName, a_portNumber);
	}
}
