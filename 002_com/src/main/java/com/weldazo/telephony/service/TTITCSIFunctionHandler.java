package com.weldazo.telephony.service;

import com.weldazo.cif.service.CommandSender;
import com.weldazo.command.ut.tt.ITCSI;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

/**
 * Call settings of a TT terminal's telephony interfaces (AT_ITCSI): given an interface name it
 * reads that interface's settings (a telephony.bo.ITFAXInfo); given an ITFAXInfo it sets them.
 */
public class TTITCSIFunctionHandler implements FunctionHandler
{
	public UTResponse processRequest(Object info) throws BusinessException
	{
		return CommandSender.send(new ITCSI(), "set", info, "_ITCSI", "ITCSI");
	}
}
