package com.weldazo.command.ut.addvalue;

import com.weldazo.command.ATCommand;

/**
 * Calling line identity of an AddValue UT, AT_IACLID: read and set.
 */
public class IACLID extends ATCommand
{
	public IACLID()
	{
		super("_IACLID");
	}
}
