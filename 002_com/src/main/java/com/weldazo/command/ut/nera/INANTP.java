package com.weldazo.command.ut.nera;

import com.weldazo.command.ATCommand;

/**
 * Automatic antenna pointing of a Nera UT, AT_INANTP: "1" off, "2" on.
 */
public class INANTP extends ATCommand
{
	public INANTP()
	{
		super("_INANTP");
	}
}
