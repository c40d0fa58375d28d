package com.weldazo.command.ut.hns;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * Status of an HNS UT, AT_IHSTATUS?: answers the lines "_IHSTATUS: \"&lt;key&gt;\",&lt;value&gt;..." as
 * received.
 */
public class IHSTATUS extends ATCommand
{
	public IHSTATUS()
	{
		super("_IHSTATUS");
	}

	/**
	 * @return the information lines as received, prefixes kept, joined with CR LF
	 */
	protected Object parse(List lines)
	{
		return join(lines);
	}
}
