package com.weldazo.telephony.service;

import com.weldazo.cif.service.CommandSender;
import com.weldazo.command.at3gpp.CNUM;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

/**
 * The terminal's own phone numbers (AT+CNUM): a List of telephony.bo.CNUMInfo.
 */
public class TelNumServiceHandler
{
	public UTResponse processService() throws BusinessException
	{
		return CommandSender.send(new CNUM(), "exec", null, "+CNUM", "CNUM");
	}
}
