package com.weldazo.command.ut.tt;

import java.util.List;

import com.weldazo.command.ATCommand;
import com.weldazo.telephony.bo.ITFAXInfo;

/**
 * Voice and fax setting of a TT telephony interface, AT_ITCSI. A set with an interface name reads
 * that interface and answers its ITFAXInfo; a set with an ITFAXInfo writes it.
 */
public class ITCSI extends ATCommand
{
	public ITCSI()
	{
		super("_ITCSI");
	}

	protected String getParameters(Object info)
	{
		if (info instanceof ITFAXInfo)
		{
			ITFAXInfo fax = (ITFAXInfo) info;
			return quote(fax.getInterfaceName()) + "," + fax.getVoice() + "," + fax.getFax();
		}
		return quote(info);
	}

	protected Object parse(List lines)
	{
		if (lines.isEmpty())
		{
			return "OK";
		}
		List values = fields(getValue((String) lines.get(0)));
		return new ITFAXInfo(field(values, 0), field(values, 1), field(values, 2));
	}
}
