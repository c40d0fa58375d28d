package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Preferred message storage, AT+CPMS. The test answers a List whose first element is the String[]
 * of the memories messages are read from; a set ("\"SM\"") answers the List of used and total
 * counts.
 */
public class CPMSCommand extends ATCommand
{
	public CPMSCommand()
	{
		super("+CPMS");
	}

	/**
	 * @return the List described above
	 */
	protected Object parse(List lines)
	{
		List values = new ArrayList();
		if (lines.isEmpty())
		{
			return values;
		}
		List fields = fields(getValue((String) lines.get(0)));
		if (m_mode.equals("test"))
		{
			List memories = fields(((String) fields.get(0)).replace("(", "").replace(")", ""));
			values.add(memories.toArray(new String[memories.size()]));
			return values;
		}
		values.addAll(fields);
		return values;
	}
}
