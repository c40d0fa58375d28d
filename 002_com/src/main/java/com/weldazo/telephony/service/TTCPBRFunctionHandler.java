package com.weldazo.telephony.service;

import com.weldazo.cif.service.CommandSender;
import com.weldazo.command.at3gpp.CPBR;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

/**
 * Reads every entry of the phone book selected on a TT terminal: asks for its index range
 * (AT+CPBR=?, "(first-last),..."), then reads that range (AT+CPBR=first,last), which gives a List
 * of contacts.bo.Contact.
 */
public class TTCPBRFunctionHandler implements FunctionHandler
{
	public UTResponse processRequest(Object info) throws BusinessException
	{
		UTResponse utResponse = CommandSender.send(new CPBR(), "test", null, "+CPBR", "CPBR");
		if (utResponse.hasErrors())
		{
			return utResponse;
		}
		String range = (String) utResponse.getResponse();
		range = range.substring(range.indexOf('(') + 1, range.indexOf(')')).replace('-', ',');
		return CommandSender.send(new CPBR(), "set", range, "+CPBR", "CPBR");
	}
}
