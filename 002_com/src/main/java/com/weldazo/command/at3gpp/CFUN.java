package com.weldazo.command.at3gpp;

import com.weldazo.command.ATCommand;
import com.weldazo.startup.bo.ResetBO;

/**
 * Phone functionality, AT+CFUN=&lt;fun&gt;,&lt;rst&gt;; a ResetBO("1", "1") restarts the UT in full
 * functionality.
 */
public class CFUN extends ATCommand
{
	public CFUN()
	{
		super("+CFUN");
	}

	/**
	 * @return "&lt;fun&gt;,&lt;rst&gt;" of a ResetBO, else the info as given
	 */
	protected String getParameters(Object info)
	{
		if (info instanceof ResetBO)
		{
			return ((ResetBO) info).getFunction() + "," + ((ResetBO) info).getReset();
		}
		return super.getParameters(info);
	}
}
