package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * PDP context definitions, AT+CGDCONT: one line per context,
 * "&lt;cid&gt;,\"&lt;PDP type&gt;\",\"&lt;APN&gt;\"". Replies give the value of each information line; a
 * set sends its parameters as given.
 */
public class CGDCONT extends ATCommand
{
	public CGDCONT()
	{
		super("+CGDCONT");
	}

	/**
	 * @return the value of each information line, in order
	 */
	protected Object parse(List lines)
	{
		return getValues(lines);
	}
}
