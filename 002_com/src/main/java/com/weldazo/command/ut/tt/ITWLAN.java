package com.weldazo.command.ut.tt;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * WLAN settings of a TT UT, AT_ITWLAN.
 * Replies give the value of each information line; a set sends its parameters as given.
 */
public class ITWLAN extends ATCommand
{
	public ITWLAN()
	{
		super("_ITWLAN");
	}

	/**
	 * @return the value of each information line, in order
	 */
	protected Object parse(List lines)
	{
		return getValues(lines);
	}
}
