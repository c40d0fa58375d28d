package com.weldazo.command.ut.addvalue;

import com.weldazo.cif.bo.ConfigInfoBO;
import com.weldazo.command.ATCommand;

/**
 * Ethernet mode of an AddValue UT, AT_IASETMODE. The read answers "&lt;mode&gt;,&lt;auto context&gt;"
 * (mode 0 TAF, 1 IP); a set of a ConfigInfoBO sends the mode of its interface status (the screen's
 * 1 TAF, 2 IP) and its auto context value.
 */
public class IASETMODE extends ATCommand
{
	public IASETMODE()
	{
		super("_IASETMODE");
	}

	/**
	 * @return "&lt;mode&gt;,&lt;auto context&gt;" of a ConfigInfoBO, else the info as given
	 */
	protected String getParameters(Object info)
	{
		if (info instanceof ConfigInfoBO)
		{
			return (((ConfigInfoBO) info).getInterfaceStatus() - 1) + "," + ((ConfigInfoBO) info).getObject();
		}
		return super.getParameters(info);
	}
}
