package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * Serial number identification, AT+CGSN: answers the IMEI. Sent in "exec" mode.
 */
public class CGSN extends ATCommand
{
	public CGSN()
	{
		super("+CGSN");
	}

	/**
	 * @return the value of each line, joined with CR LF; "" for a reply without information
	 */
	protected Object parse(List lines)
	{
		return join(getValues(lines));
	}
}
