package com.weldazo.command.ut.tt;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * NAT of the interfaces of a TT UT, AT_ITNAT: one line per interface.
 * Replies give the value of each information line; a set sends its parameters as given.
 */
public class ITNAT extends ATCommand
{
	public ITNAT()
	{
		super("_ITNAT");
	}

	/**
	 * @return the value of each information line, in order
	 */
	protected Object parse(List lines)
	{
		return getValues(lines);
	}
}
