package com.weldazo.command.ut.nera;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * Start-up features of a Nera UT, AT_INSETUP. The read answers the lines
 * "_INSETUP: \"&lt;feature&gt;\",\"&lt;mode&gt;\"" as received; a set sends the feature and mode as given.
 */
public class INSETUP extends ATCommand
{
	public INSETUP()
	{
		super("_INSETUP");
	}

	/**
	 * @return the information lines as received, prefixes kept, joined with CR LF
	 */
	protected Object parse(List lines)
	{
		return join(lines);
	}
}
