package com.weldazo.command.ut.nera;

import com.weldazo.cif.bo.INDHCPBO;
import com.weldazo.command.ATCommand;

/**
 * DHCP server of a Nera UT, AT_INDHCP: "2" on, "0" off. A set sends the mode of an INDHCPBO.
 */
public class INDHCP extends ATCommand
{
	public INDHCP()
	{
		super("_INDHCP");
	}

	/**
	 * @return the mode of the INDHCPBO
	 */
	protected String getParameters(Object info)
	{
		return ((INDHCPBO) info).getMode();
	}
}
