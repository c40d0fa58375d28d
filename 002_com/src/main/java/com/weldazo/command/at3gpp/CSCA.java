package com.weldazo.command.at3gpp;

import java.util.List;

import com.weldazo.command.ATCommand;

/**
 * SMS service centre address, AT+CSCA?: answers the address without quotes.
 */
public class CSCA extends ATCommand
{
	public CSCA()
	{
		super("+CSCA");
	}

	protected Object parse(List lines)
	{
		return lines.isEmpty() ? "" : field(fields(getValue((String) lines.get(0))), 0);
	}
}
