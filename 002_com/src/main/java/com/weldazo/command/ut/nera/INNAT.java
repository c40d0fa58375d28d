package com.weldazo.command.ut.nera;

import com.weldazo.cif.bo.INNATBO;
import com.weldazo.command.ATCommand;

/**
 * NAT of a Nera UT, AT_INNAT: "1" on, "0" off. A set sends the mode of an INNATBO.
 */
public class INNAT extends ATCommand
{
	public INNAT()
	{
		super("_INNAT");
	}

	/**
	 * @return the NAT mode of the INNATBO
	 */
	protected String getParameters(Object info)
	{
		return ((INNATBO) info).getNatMode();
	}
}
