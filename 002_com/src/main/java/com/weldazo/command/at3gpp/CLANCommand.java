package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * Language, AT+CLAN. The read answers the current language code ("en"), the test the list of
 * supported codes; a set takes a List whose first element is the new code.
 */
public class CLANCommand extends ATCommand
{
	public CLANCommand()
	{
		super("+CLAN");
	}

	/**
	 * @return the first element of the List in quotes
	 */
	protected String getParameters(Object info)
	{
		return quote(((List) info).get(0));
	}

	/**
	 * @return the language code (read), the List of codes (test), or "OK"
	 */
	protected Object parse(List lines)
	{
		if (lines.isEmpty())
		{
			return "OK";
		}
		String value = getValue((String) lines.get(0));
		if (m_mode.equals("test"))
		{
			return fields(value.replace("(", "").replace(")", ""));
		}
		return unquote(value);
	}
}
