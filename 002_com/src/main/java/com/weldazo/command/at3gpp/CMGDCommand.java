package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Delete message, AT+CMGD=&lt;index&gt; in the memory chosen with +CPMS.
 */
public class CMGDCommand extends ATCommand
{
	public CMGDCommand()
	{
		super("+CMGD");
	}

	/**
	 * @return the values of the reply in a List, empty after a plain OK
	 */
	protected Object parse(List lines)
	{
		return new ArrayList(getValues(lines));
	}
}
