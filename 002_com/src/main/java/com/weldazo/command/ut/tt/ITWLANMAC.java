package com.weldazo.command.ut.tt;

import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * WLAN MAC address of a TT UT, AT_ITWLANMAC?: answers the line "_ITWLANMAC: &lt;address&gt;" as
 * received.
 */
public class ITWLANMAC extends ATCommand
{
	public ITWLANMAC()
	{
		super("_ITWLANMAC");
	}

	/**
	 * @return the first line as received, null when the reply has none
	 */
	protected Object parse(List lines)
	{
		return lines.isEmpty() ? null : lines.get(0);
	}
}
