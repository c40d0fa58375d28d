package com.weldazo.telephony.service;

import com.weldazo.cif.service.CommandSender;
import com.weldazo.command.at3gpp.CPBS;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

/**
 * The phone books a TT terminal has (AT+CPBS=?): a List of their names, e.g. SM, MC, DC, RC.
 */
public class TTCPBSTestFunctionHandler implements FunctionHandler
{
	public UTResponse processRequest(Object info) throws BusinessException
	{
		return CommandSender.send(new CPBS(), "test", null, "+CPBS", "CPBS");
	}
}
