package com.weldazo.command.at3gpp;

import java.util.List;

import com.weldazo.command.ATCommand;

/**
 * Phone book selection, AT+CPBS. The test answers the names of the phone books, e.g. SM, MC,
 * DC, RC; a set takes the name already in quotes.
 */
public class CPBS extends ATCommand
{
	public CPBS()
	{
		super("+CPBS");
	}

	protected Object parse(List lines)
	{
		if (!m_mode.equals("test") || lines.isEmpty())
		{
			return super.parse(lines);
		}
		String books = (String) fields(getValue((String) lines.get(0))).get(0);
		return fields(books.replace("(", "").replace(")", ""));
	}
}
