package com.weldazo.cif.service;

import com.weldazo.command.at3gpp.CIND;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

import java.util.List;

/**
 * Reads or sets the PUT indicators (buzzer volume, outdoor and indoor unit lights) with the CIND
 * command.
 */
public class HNSIndicatorConfigurationFunctionHandler implements FunctionHandler
{
	/**
	 * A null info reads the indicator values ("volume,odu,idu,..."); a List of the volume, outdoor
	 * and indoor values is set in that order.
	 */
	public UTResponse processRequest(Object info) throws BusinessException
	{
		if (info == null)
		{
			return CommandSender.send(new CIND(), "read", null, "+CIND", "CIND");
		}
		List values = (List) info;
		return CommandSender.send(new CIND(), "set", values.get(0) + "," + values.get(1) + "," + values.get(2), "+CIND", "CIND");
	}
}
