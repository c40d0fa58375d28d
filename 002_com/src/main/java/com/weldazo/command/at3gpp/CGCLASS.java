package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

/**
 * GPRS mobile station class, AT+CGCLASS?: answers the class, e.g. "B".
 */
public class CGCLASS extends ATCommand
{
	public CGCLASS()
	{
		super("+CGCLASS");
	}
}
