package com.weldazo.command.ut.nera;

import com.weldazo.cif.bo.INDHCPADDRBO;
import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * DHCP address range of a Nera UT, AT_INDHCPADDR: first and last address, subnet mask and
 * gateway. The read answers an INDHCPADDRBO; a set sends one.
 */
public class INDHCPADDR extends ATCommand
{
	public INDHCPADDR()
	{
		super("_INDHCPADDR");
	}

	/**
	 * @return the four addresses of the INDHCPADDRBO in quotes
	 */
	protected String getParameters(Object info)
	{
		INDHCPADDRBO range = (INDHCPADDRBO) info;
		return quote(range.getSartAddr()) + "," + quote(range.getEndAddr()) + "," + quote(range.getMaskAddr()) + ","
			+ quote(range.getGWAddr());
	}

	/**
	 * @return the INDHCPADDRBO (read), else the value of the reply
	 */
	protected Object parse(List lines)
	{
		if (lines.isEmpty() || !m_mode.equals("read"))
		{
			return super.parse(lines);
		}
		List fields = fields(getValue((String) lines.get(0)));
		return new INDHCPADDRBO(field(fields, 0), field(fields, 1), field(fields, 2), field(fields, 3));
	}
}
