package com.weldazo.command.ut.tt;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * ISDN interface of a TT UT, AT_ITISDN.
 * Replies give the value of each information line; a set sends its parameters as given.
 */
public class ITISDN extends ATCommand
{
	public ITISDN()
	{
		super("_ITISDN");
	}

	/**
	 * @return the value of each information line, in order
	 */
	protected Object parse(List lines)
	{
		return getValues(lines);
	}
}
