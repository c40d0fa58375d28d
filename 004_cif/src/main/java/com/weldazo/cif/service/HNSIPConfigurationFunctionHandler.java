package com.weldazo.cif.service;

import com.weldazo.cif.bo.IPConfig;
import com.weldazo.command.ut.hns.IHIP;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads or sets the HNS IP settings with the IHIP command.
 */
public class HNSIPConfigurationFunctionHandler implements FunctionHandler
{
	/**
	 * A null info reads the settings and returns the primary ("DNS") then the secondary
	 * ("DNS2") DNS server as IPConfig entries. An IPConfig (its parameter already quoted, e.g.
	 * "\"DNS\"") is set.
	 */
	public UTResponse processRequest(Object info) throws BusinessException
	{
		if (info != null)
		{
			IPConfig config = (IPConfig) info;
			return CommandSender.send(new IHIP(), "set", config.getParameter() + "," + config.getValue(), "_IHIP", "IHIP");
		}
		UTResponse response = CommandSender.send(new IHIP(), "read", null, "_IHIP", "IHIP");
		if (response.hasErrors())
		{
			return response;
		}
		String[] names = {"DNS", "DNS2"};
		List dnsList = new ArrayList();
		List lines = (List) response.getResponse();
		for (int n = 0; n < names.length; n++)
		{
			for (int i = 0; i < lines.size(); i++)
			{
				List fields = CommandSender.fields((String) lines.get(i));
				if (fields.size() > 1 && names[n].equalsIgnoreCase((String) fields.get(0)))
				{
					dnsList.add(new IPConfig(names[n], (String) fields.get(1)));
				}
			}
		}
		return new UTResponse(dnsList, null);
	}
}
