package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * Subscriber identification, AT+CIMI: answers the IMSI. Sent in "exec" mode.
 */
public class CIMI extends ATCommand
{
	public CIMI()
	{
		super("+CIMI");
	}

	/**
	 * @return the value of each line, joined with CR LF; "" for a reply without information
	 */
	protected Object parse(List lines)
	{
		return join(getValues(lines));
	}
}
