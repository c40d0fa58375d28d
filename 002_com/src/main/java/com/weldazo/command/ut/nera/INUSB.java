package com.weldazo.command.ut.nera;

import com.weldazo.command.ATCommand;

/**
 * USB mode of a Nera UT, AT_INUSB: "1" legacy, "2" WDM, "3" CDC.
 */
public class INUSB extends ATCommand
{
	public INUSB()
	{
		super("_INUSB");
	}
}
