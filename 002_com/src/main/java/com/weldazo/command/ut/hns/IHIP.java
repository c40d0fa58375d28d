package com.weldazo.command.ut.hns;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * IP settings of an HNS UT, AT_IHIP: one line per parameter (DNS, DNS2, UNITIP, ...).
 * Replies give the value of each information line; a set sends its parameters as given.
 */
public class IHIP extends ATCommand
{
	public IHIP()
	{
		super("_IHIP");
	}

	/**
	 * @return the value of each information line, in order
	 */
	protected Object parse(List lines)
	{
		return getValues(lines);
	}
}
