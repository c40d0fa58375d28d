package com.weldazo.command.ut.addvalue;

import com.weldazo.cif.bo.EthernetDHCPConfigBO;
import com.weldazo.command.ATCommand;

/**
 * DHCP address pool of an AddValue UT, AT_IADHCPPOOL. The read answers the reply text, e.g.
 * "\"192.168.0.100\",\"192.168.0.200\",\"192.168.0.1\",\"0.0.0.0\",86400"; a set sends the
 * addresses of an EthernetDHCPConfigBO.
 */
public class IADHCPPOOL extends ATCommand
{
	public IADHCPPOOL()
	{
		super("_IADHCPPOOL");
	}

	/**
	 * @return the pool and DNS addresses of an EthernetDHCPConfigBO in quotes, else the info
	 */
	protected String getParameters(Object info)
	{
		if (info instanceof EthernetDHCPConfigBO)
		{
			EthernetDHCPConfigBO config = (EthernetDHCPConfigBO) info;
			return quote(config.getAddrRangeFrom()) + "," + quote(config.getAddrRangeTo()) + ","
				+ quote(config.getDNSServerI()) + "," + quote(config.getDNSServerII());
		}
		return super.getParameters(info);
	}
}
