package com.weldazo.sms.service;

import com.weldazo.command.at3gpp.CSCA;
import com.weldazo.command.Response;

/**
 * The messaging settings of the terminal.
 */
public class SettingsServiceHandler
{
	/**
	 * @return the service centre address the terminal sends messages through (AT+CSCA?), "" when
	 *         it cannot be read
	 */
	public String getDefaultSCA()
	{
		try
		{
			CSCA csca = new CSCA();
			Response response = csca.processResponse(new FunctionHandlerHelper().sendCommand(csca, "read", null, "CSCA"));
			return response.hasErrors() ? "" : (String) response.getResponse();
		}
		catch (Exception e)
		{
			return "";
		}
	}
}
