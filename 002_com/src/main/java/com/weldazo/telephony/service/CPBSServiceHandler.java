package com.weldazo.telephony.service;

import com.weldazo.cif.service.CommandSender;
import com.weldazo.command.at3gpp.CPBS;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

/**
 * Selects the phone book the next reads come from (AT+CPBS).
 */
public class CPBSServiceHandler
{
	/**
	 * @param storage the phone book in double quotes, e.g. "\"MC\""
	 */
	public UTResponse processService(String storage) throws BusinessException
	{
		return CommandSender.send(new CPBS(), "set", storage, "+CPBS", "CPBS");
	}
}
