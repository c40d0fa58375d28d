package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * Manufacturer identification, AT+CGMI: answers the manufacturer. Sent in "exec" mode.
 */
public class CGMI extends ATCommand
{
	public CGMI()
	{
		super("+CGMI");
	}

	/**
	 * @return the value of each line, joined with CR LF; "" for a reply without information
	 */
	protected Object parse(List lines)
	{
		return join(getValues(lines));
	}
}
