package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

/**
 * Master reset, AT+CMAR="&lt;phone lock code&gt;": sets the UT back to its factory values.
 */
public class CMAR extends ATCommand
{
	public CMAR()
	{
		super("+CMAR");
	}

	/**
	 * @return the phone lock code in quotes
	 */
	protected String getParameters(Object info)
	{
		return quote(info);
	}
}
