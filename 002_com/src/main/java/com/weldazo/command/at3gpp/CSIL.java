package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * External audio, AT+CSIL: "0" audio on, "1" off.
 * Replies give the value of each information line; a set sends its parameters as given.
 */
public class CSIL extends ATCommand
{
	public CSIL()
	{
		super("+CSIL");
	}

	/**
	 * @return the value of each information line, in order
	 */
	protected Object parse(List lines)
	{
		return getValues(lines);
	}
}
