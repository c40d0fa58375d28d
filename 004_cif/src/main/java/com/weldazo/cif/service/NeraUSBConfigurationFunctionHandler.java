package com.weldazo.cif.service;

import com.weldazo.cif.bo.USBConfig;
import com.weldazo.command.ut.nera.INUSB;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

/**
 * Reads or sets the USB mode of a Nera UT with the INUSB command.
 */
public class NeraUSBConfigurationFunctionHandler implements FunctionHandler
{
	/**
	 * A null info reads the mode and returns it as a USBConfig, as the USB screen shows it. A
	 * USBConfig is set.
	 */
	public UTResponse processRequest(Object info) throws BusinessException
	{
		if (info != null)
		{
			return CommandSender.send(new INUSB(), "set", ((USBConfig) info).getMode(), "_INUSB", "INUSB");
		}
		UTResponse response = CommandSender.send(new INUSB(), "read", null, "_INUSB", "INUSB");
		if (response.hasErrors())
		{
			return response;
		}
		return new UTResponse(new USBConfig((String) response.getResponse()), null);
	}
}
