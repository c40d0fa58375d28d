package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

/**
 * Select service for MO SMS messages, AT+CGSMS: test and set of the service.
 */
public class CGSMSCommand extends ATCommand
{
	public CGSMSCommand()
	{
		super("+CGSMS");
	}
}
