package com.weldazo.command.ut.nera;

import com.weldazo.cif.bo.INDNSSRVBO;
import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * DNS servers of a Nera UT, AT_INDNSSRV. The read answers an INDNSSRVBO; a set sends one.
 */
public class INDNSSRV extends ATCommand
{
	public INDNSSRV()
	{
		super("_INDNSSRV");
	}

	/**
	 * @return both addresses of the INDNSSRVBO in quotes
	 */
	protected String getParameters(Object info)
	{
		return quote(((INDNSSRVBO) info).getDnsAddr1()) + "," + quote(((INDNSSRVBO) info).getDnsAddr2());
	}

	/**
	 * @return the INDNSSRVBO (read), else the value of the reply
	 */
	protected Object parse(List lines)
	{
		if (lines.isEmpty() || !m_mode.equals("read"))
		{
			return super.parse(lines);
		}
		List fields = fields(getValue((String) lines.get(0)));
		return new INDNSSRVBO(field(fields, 0), field(fields, 1));
	}
}
