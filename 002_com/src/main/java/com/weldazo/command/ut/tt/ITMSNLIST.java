package com.weldazo.command.ut.tt;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * MSN numbers offered on an ISDN interface of a TT UT, AT_ITMSNLIST.
 * Replies give the value of each information line; a set sends its parameters as given.
 */
public class ITMSNLIST extends ATCommand
{
	public ITMSNLIST()
	{
		super("_ITMSNLIST");
	}

	/**
	 * @return the value of each information line, in order
	 */
	protected Object parse(List lines)
	{
		return getValues(lines);
	}
}
