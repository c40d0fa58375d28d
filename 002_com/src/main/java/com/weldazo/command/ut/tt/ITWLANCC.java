package com.weldazo.command.ut.tt;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * WLAN country of a TT UT, AT_ITWLANCC.
 * Replies give the value of each information line; a set sends its parameters as given.
 */
public class ITWLANCC extends ATCommand
{
	public ITWLANCC()
	{
		super("_ITWLANCC");
	}

	/**
	 * @return the value of each information line, in order
	 */
	protected Object parse(List lines)
	{
		return getValues(lines);
	}
}
