package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * Model identification, AT+CGMM: answers the model. Sent in "exec" mode.
 */
public class CGMM extends ATCommand
{
	public CGMM()
	{
		super("+CGMM");
	}

	/**
	 * @return the value of each line, joined with CR LF; "" for a reply without information
	 */
	protected Object parse(List lines)
	{
		return join(getValues(lines));
	}
}
