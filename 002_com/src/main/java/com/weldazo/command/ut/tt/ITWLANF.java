package com.weldazo.command.ut.tt;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * WLAN white list of a TT UT, AT_ITWLANF.
 * Replies give the value of each information line; a set sends its parameters as given.
 */
public class ITWLANF extends ATCommand
{
	public ITWLANF()
	{
		super("_ITWLANF");
	}

	/**
	 * @return the value of each information line, in order
	 */
	protected Object parse(List lines)
	{
		return getValues(lines);
	}
}
