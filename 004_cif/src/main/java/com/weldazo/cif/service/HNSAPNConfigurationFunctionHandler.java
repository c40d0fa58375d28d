package com.weldazo.cif.service;

import com.weldazo.cnm.bo.APN;
import com.weldazo.command.at3gpp.CGDCONT;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

import java.util.List;

/**
 * Reads or sets, with the CGDCONT command, the APN of the HNS UT's first PDP context: the
 * context the UT opens by itself when auto context activation (ACA) is on.
 */
public class HNSAPNConfigurationFunctionHandler implements FunctionHandler
{
	private static final String CONTEXT_ID = "1";

	/**
	 * A null info reads the contexts and returns the APN of the first one (a context carries no
	 * user name), or no response when it is not defined. An APN is set as that IP context; the
	 * "(Default)" mark APNConfigHandler puts on the UT's own APN is not sent.
	 */
	public UTResponse processRequest(Object info) throws BusinessException
	{
		if (info != null)
		{
			String apnName = ((APN) info).getApnName();
			if (apnName.indexOf("(Default)") != -1)
			{
				apnName = apnName.substring(0, apnName.indexOf("(Default)"));
			}
			return CommandSender.send(new CGDCONT(), "set", CONTEXT_ID + ",\"IP\",\"" + apnName + "\"", "+CGDCONT", "CGDCONT");
		}
		UTResponse response = CommandSender.send(new CGDCONT(), "read", null, "+CGDCONT", "CGDCONT");
		if (response.hasErrors())
		{
			return response;
		}
		List lines = (List) response.getResponse();
		for (int i = 0; i < lines.size(); i++)
		{
			List fields = CommandSender.fields((String) lines.get(i));
			if (fields.size() > 2 && CONTEXT_ID.equals(fields.get(0)))
			{
				return new UTResponse(new APN((String) fields.get(2), "", "", true), null);
			}
		}
		return new UTResponse(null, null);
	}
}
