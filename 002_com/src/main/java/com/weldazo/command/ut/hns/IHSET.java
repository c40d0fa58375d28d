package com.weldazo.command.ut.hns;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * MSN and power settings of an HNS UT, AT_IHSET: one line per parameter.
 * Replies give the value of each information line; a set sends its parameters as given.
 */
public class IHSET extends ATCommand
{
	public IHSET()
	{
		super("_IHSET");
	}

	/**
	 * @return the value of each information line, in order
	 */
	protected Object parse(List lines)
	{
		return getValues(lines);
	}
}
