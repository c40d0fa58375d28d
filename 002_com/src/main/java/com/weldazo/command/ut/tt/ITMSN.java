package com.weldazo.command.ut.tt;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * MSN numbers of the ISDN interfaces of a TT UT, AT_ITMSN: one line per interface.
 * Replies give the value of each information line; a set sends its parameters as given.
 */
public class ITMSN extends ATCommand
{
	public ITMSN()
	{
		super("_ITMSN");
	}

	/**
	 * @return the value of each information line, in order
	 */
	protected Object parse(List lines)
	{
		return getValues(lines);
	}
}
