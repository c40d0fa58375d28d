package com.weldazo.command.ut.tt;

import com.weldazo.cif.bo.FirstPIN;
import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * Access PIN of a TT UT, AT_ITPIN. The read answers a FirstPIN of the status ("0" off, "1" once per
 * power on, "2" once per handset); a set sends the status, current and new PIN of a FirstPIN.
 */
public class ITPIN extends ATCommand
{
	public ITPIN()
	{
		super("_ITPIN");
	}

	/**
	 * @return "&lt;status&gt;,\"&lt;current PIN&gt;\",\"&lt;new PIN&gt;\""
	 */
	protected String getParameters(Object info)
	{
		FirstPIN pin = (FirstPIN) info;
		return list(new String[] {pin.getStatus(), quote(pin.getCurrentPIN()), quote(pin.getNewPIN())});
	}

	/**
	 * @return the FirstPIN of the status read; "OK" for a reply without information
	 */
	protected Object parse(List lines)
	{
		if (lines.isEmpty())
		{
			return "OK";
		}
		return new FirstPIN(field(fields(getValue((String) lines.get(0))), 0), "", "");
	}
}
