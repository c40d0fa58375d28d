package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

/**
 * Indicator control, AT+CIND. The test answers the indicator list
 * ("battchg",(0-5)),("signal",(0-5)),...; the read the values in that order, e.g. 5,4,1,0.
 */
public class CIND extends ATCommand
{
	public CIND()
	{
		super("+CIND");
	}
}
