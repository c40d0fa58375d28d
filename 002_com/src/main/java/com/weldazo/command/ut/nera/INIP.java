package com.weldazo.command.ut.nera;

import com.weldazo.cif.bo.INIPBO;
import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * Ethernet address of a Nera UT, AT_INIP. The read answers an INIPBO; a set sends one.
 */
public class INIP extends ATCommand
{
	public INIP()
	{
		super("_INIP");
	}

	/**
	 * @return address, mask and gateway of the INIPBO in quotes
	 */
	protected String getParameters(Object info)
	{
		INIPBO inip = (INIPBO) info;
		return quote(inip.getIPAddress()) + "," + quote(inip.getMaskAddress()) + "," + quote(inip.getGWAddress());
	}

	/**
	 * @return the INIPBO (read), else the value of the reply
	 */
	protected Object parse(List lines)
	{
		if (lines.isEmpty() || !m_mode.equals("read"))
		{
			return super.parse(lines);
		}
		List fields = fields(getValue((String) lines.get(0)));
		return new INIPBO(field(fields, 0), field(fields, 1), field(fields, 2));
	}
}
