package com.weldazo.command.inmarsat;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * Pointing mode, AT_IPOINT. The read answers the pointing state; a set sends its info, "0"
 * (leave pointing mode) when none is given.
 */
public class IPOINT extends ATCommand
{
	public IPOINT()
	{
		super("_IPOINT");
	}

	/**
	 * @return the info, "0" when it is null
	 */
	protected String getParameters(Object info)
	{
		return info == null ? "0" : String.valueOf(info);
	}

	/**
	 * @return the first field of the reply, e.g. "1" of "_IPOINT: 1"; "OK" for a reply without
	 *         information
	 */
	protected Object parse(List lines)
	{
		return lines.isEmpty() ? "OK" : field(fields(getValue((String) lines.get(0))), 0);
	}
}
