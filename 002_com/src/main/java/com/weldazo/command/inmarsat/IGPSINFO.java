package com.weldazo.command.inmarsat;

import com.weldazo.command.ATCommand;

/**
 * Satellite reports, AT_IGPSINFO=&lt;mode&gt;,...: a set sends the parameters of its
 * IGPSInfoSolic, e.g. "1,0,0"; mode 1 starts the "_IGPSINFO: &lt;status&gt;,&lt;satellite&gt;,&lt;signal&gt;..."
 * reports, 0 stops them.
 */
public class IGPSINFO extends ATCommand
{
	public IGPSINFO()
	{
		super("_IGPSINFO");
	}
}
