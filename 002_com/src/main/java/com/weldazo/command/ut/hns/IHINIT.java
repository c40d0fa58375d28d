package com.weldazo.command.ut.hns;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * Initial settings of an HNS UT, AT_IHINIT: one line per parameter (BAP, APO, ACA, ...).
 * Replies give the value of each information line; a set sends its parameters as given.
 */
public class IHINIT extends ATCommand
{
	public IHINIT()
	{
		super("_IHINIT");
	}

	/**
	 * @return the value of each information line, in order
	 */
	protected Object parse(List lines)
	{
		return getValues(lines);
	}
}
