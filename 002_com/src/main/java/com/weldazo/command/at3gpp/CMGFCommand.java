package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Message format, AT+CMGF?: answers a List whose first element is "0" (PDU) or "1" (text).
 */
public class CMGFCommand extends ATCommand
{
	public CMGFCommand()
	{
		super("+CMGF");
	}

	/**
	 * @return a List holding the value of the reply, empty for a reply without information
	 */
	protected Object parse(List lines)
	{
		List values = new ArrayList();
		if (!lines.isEmpty())
		{
			values.add(getValue((String) lines.get(0)));
		}
		return values;
	}
}
