package com.weldazo.command.ut.addvalue;

import com.weldazo.cif.bo.EthernetDHCPConfigBO;
import com.weldazo.command.ATCommand;

/**
 * DHCP server of an AddValue UT, AT_IADHCP: "1" on, "0" off. A set sends the server setting of
 * an EthernetDHCPConfigBO.
 */
public class IADHCP extends ATCommand
{
	public IADHCP()
	{
		super("_IADHCP");
	}

	/**
	 * @return the DHCP server setting of an EthernetDHCPConfigBO, else the info as given
	 */
	protected String getParameters(Object info)
	{
		if (info instanceof EthernetDHCPConfigBO)
		{
			return ((EthernetDHCPConfigBO) info).getDHCPServer();
		}
		return super.getParameters(info);
	}
}
