package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * Network registration, AT+CREG. A read answers the registration status: 1 or 5 registered, 0, 2,
 * 3 or 4 not.
 */
public class CREG extends ATCommand
{
	public CREG()
	{
		super("+CREG");
	}

	/**
	 * @return the status: the second field of "+CREG: n,stat[,lac,ci]", the only field of
	 *         "+CREG: stat"; "OK" for a reply without information
	 */
	protected Object parse(List lines)
	{
		if (lines.isEmpty())
		{
			return "OK";
		}
		List fields = fields(getValue((String) lines.get(0)));
		return fields.size() > 1 ? fields.get(1) : fields.get(0);
	}
}
