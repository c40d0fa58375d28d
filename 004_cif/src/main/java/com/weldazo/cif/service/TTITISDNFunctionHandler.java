/*
 * Reads or sets the TT ISDN mode through CommandSender; a set passes info through unchanged, and a
 * read returns only the first reply line as a compact string.
 */
package com.weldazo.cif.service;

import com.weldazo.command.ut.tt.ITISDN;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

import java.util.List;

/**
 * Reads or sets the TT ISDN mode ("&lt;dual&gt;,&lt;power&gt;", e.g. "0,1") with the ITISDN command.
 */
public class TTITISDNFunctionHandler implements FunctionHandler
{
	public UTResponse processRequest(Object info) throws BusinessException
	{
		if (info != null)
		{
			return CommandSender.send(new ITISDN(), "set", info, "_ITISDN", "ITISDN");
		}
		UTResponse response = CommandSender.send(new ITISDN(), "read", null, "_ITISDN", "ITISDN");
		if (response.hasErrors())
		{
			return response;
		}
		// Quotes and spaces are stripped, so a reply line such as "0, 1" becomes "0,1".
		return new UTResponse(((String) ((List) response.getResponse()).get(0)).replace("\"", "").replace(" ", ""), null);
	}
}
