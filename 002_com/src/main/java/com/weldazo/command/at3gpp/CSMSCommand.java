package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Select message service, AT+CSMS=&lt;service&gt;: answers the supported mobile terminated,
 * mobile originated and broadcast types.
 */
public class CSMSCommand extends ATCommand
{
	public CSMSCommand()
	{
		super("+CSMS");
	}

	/**
	 * @return the numbers of the reply as Integers, e.g. [1, 1, 1]; the last one is 1 when
	 *         broadcast messages are supported
	 */
	protected Object parse(List lines)
	{
		List numbers = new ArrayList();
		if (!lines.isEmpty())
		{
			List fields = fields(getValue((String) lines.get(0)));
			for (int i = 0; i < fields.size(); i++)
			{
				if (((String) fields.get(i)).matches("[0-9]+"))
				{
					numbers.add(Integer.valueOf((String) fields.get(i)));
				}
			}
		}
		return numbers;
	}
}
