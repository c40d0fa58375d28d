package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * Revision identification, AT+CGMR: answers the software versions, one per line. Sent in "exec" mode.
 */
public class CGMR extends ATCommand
{
	public CGMR()
	{
		super("+CGMR");
	}

	/**
	 * @return the value of each line, joined with CR LF; "" for a reply without information
	 */
	protected Object parse(List lines)
	{
		return join(getValues(lines));
	}
}
