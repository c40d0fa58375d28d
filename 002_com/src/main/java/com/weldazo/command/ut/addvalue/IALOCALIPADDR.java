package com.weldazo.command.ut.addvalue;

import com.weldazo.cif.bo.ConfigInfoBO;
import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * Local IP address of an AddValue UT, AT_IALOCALIPADDR. The read answers the address; a set
 * sends the address of a ConfigInfoBO.
 */
public class IALOCALIPADDR extends ATCommand
{
	public IALOCALIPADDR()
	{
		super("_IALOCALIPADDR");
	}

	/**
	 * @return the address of a ConfigInfoBO, else the info, in quotes
	 */
	protected String getParameters(Object info)
	{
		return quote(info instanceof ConfigInfoBO ? ((ConfigInfoBO) info).getIPAddress() : info);
	}

	/**
	 * @return the address without quotes
	 */
	protected Object parse(List lines)
	{
		return lines.isEmpty() ? "OK" : unquote(getValue((String) lines.get(0)));
	}
}
