package com.weldazo.cif.service;

import com.weldazo.cif.bo.MSNNumbers;
import com.weldazo.command.ut.tt.ITMSNLIST;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the MSN numbers a TT ISDN interface may use with the ITMSNLIST command.
 */
public class TTITMSNLISTFunctionHandler implements FunctionHandler
{
	/**
	 * Asks for the interface ("Isdn1", "Isdn2"); the reply line "&lt;interface&gt;,&lt;number&gt;,..."
	 * gives the numbers offered for each of speech, audio, UDI and RDI: four MSNNumbers.
	 */
	public UTResponse processRequest(Object info) throws BusinessException
	{
		UTResponse response = CommandSender.send(new ITMSNLIST(), "set", info, "_ITMSNLIST", "ITMSNLIST");
		if (response.hasErrors())
		{
			return response;
		}
		List lines = (List) response.getResponse();
		List fields = lines.isEmpty() ? new ArrayList() : CommandSender.fields((String) lines.get(0));
		List numbers = fields.isEmpty() ? fields : fields.subList(1, fields.size());
		List numberLists = new ArrayList();
		for (int i = 0; i < 4; i++)
		{
			numberLists.add(new MSNNumbers(new ArrayList(numbers)));
		}
		return new UTResponse(numberLists, null);
	}
}
