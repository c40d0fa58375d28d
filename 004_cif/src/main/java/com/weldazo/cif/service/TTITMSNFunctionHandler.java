package com.weldazo.cif.service;

import com.weldazo.cif.bo.MSNNumbers;
import com.weldazo.command.ut.tt.ITMSN;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads or sets the four MSN numbers (speech, audio, UDI, RDI) of a TT ISDN interface with the
 * ITMSN command.
 */
public class TTITMSNFunctionHandler implements FunctionHandler
{
	/**
	 * An interface name ("Isdn1", "Isdn2") reads its four numbers from the reply line starting
	 * with that name; a List [interface name, MSNNumbers] sets them.
	 */
	public UTResponse processRequest(Object info) throws BusinessException
	{
		if (info instanceof List)
		{
			List values = new ArrayList();
			values.add(((List) info).get(0));
			values.addAll(((MSNNumbers) ((List) info).get(1)).getCurrentMSNList());
			return CommandSender.send(new ITMSN(), "set", CommandSender.join(values), "_ITMSN", "ITMSN");
		}
		UTResponse response = CommandSender.send(new ITMSN(), "read", null, "_ITMSN", "ITMSN");
		if (response.hasErrors())
		{
			return response;
		}
		List numbers = new ArrayList();
		List lines = (List) response.getResponse();
		for (int i = 0; i < lines.size(); i++)
		{
			List fields = CommandSender.fields((String) lines.get(i));
			if (((String) fields.get(0)).equalsIgnoreCase((String) info))
			{
				numbers = fields.subList(1, fields.size());
			}
		}
		return new UTResponse(numbers, null);
	}
}
