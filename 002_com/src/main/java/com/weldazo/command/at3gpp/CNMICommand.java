package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * New message indications, AT+CNMI. The read answers a List whose first element is the whole
 * setting, e.g. "1,1,0,0,0"; a set sends the setting as given.
 */
public class CNMICommand extends ATCommand
{
	public CNMICommand()
	{
		super("+CNMI");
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
