package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

/**
 * Show text mode parameters, AT+CSDH=1.
 */
public class CSDHCommand extends ATCommand
{
	public CSDHCommand()
	{
		super("+CSDH");
	}
}
