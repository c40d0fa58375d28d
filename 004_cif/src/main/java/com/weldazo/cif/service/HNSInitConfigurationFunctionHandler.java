package com.weldazo.cif.service;

import com.weldazo.cif.bo.InitConfig;
import com.weldazo.command.Command;
import com.weldazo.command.ut.hns.IHINIT;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads or sets the HNS init parameters with the IHINIT command: auto antenna pointing (BAP),
 * auto start on external power (APO), auto context (ACA, CSA, PSA), antenna audio (APA),
 * indicator lights (OBL), ISDN power (IPS).
 */
public class HNSInitConfigurationFunctionHandler implements FunctionHandler
{
	protected Command m_command = new IHINIT();
	protected String m_strName = "IHINIT";

	/**
	 * A null info reads every parameter, each reply line "&lt;name&gt;,&lt;value&gt;" giving one
	 * InitConfig of the returned List. An InitConfig, or a List of them, is set one parameter per
	 * request in order, stopping at the first error.
	 */
	public UTResponse processRequest(Object info) throws BusinessException
	{
		UTResponse response;
		if (info == null)
		{
			response = CommandSender.send(m_command, "read", null, "_" + m_strName, m_strName);
			if (response.hasErrors())
			{
				return response;
			}
			List configs = new ArrayList();
			List lines = (List) response.getResponse();
			for (int i = 0; i < lines.size(); i++)
			{
				List fields = CommandSender.fields((String) lines.get(i));
				configs.add(new InitConfig((String) fields.get(0), fields.size() > 1 ? (String) fields.get(1) : ""));
			}
			return new UTResponse(configs, null);
		}
		List configs = info instanceof List ? (List) info : Collections.singletonList(info);
		response = new UTResponse(null, null);
		for (int i = 0; i < configs.size() && !response.hasErrors(); i++)
		{
			InitConfig config = (InitConfig) configs.get(i);
			response = CommandSender.send(m_command, "set", config.getParameter() + "," + config.getValue(), "_" + m_strName, m_strName);
		}
		return response;
	}
}
