package com.weldazo.cif.service;

import com.weldazo.cif.bo.WIFISettings;
import com.weldazo.command.ut.tt.ITWLANCC;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

import java.util.List;

/**
 * Reads, lists or sets the TT WLAN country code with the ITWLANCC command.
 */
public class TTITWLANCCFunctionHandler implements FunctionHandler
{
	/**
	 * "test" returns the supported country codes (getCurrentWIFISettings); null returns the
	 * current code (getCountryName); a WIFISettings sets its country code.
	 */
	public UTResponse processRequest(Object info) throws BusinessException
	{
		if (info instanceof WIFISettings)
		{
			return CommandSender.send(new ITWLANCC(), "set", "\"" + ((WIFISettings) info).getCountryName() + "\"", "_ITWLANCC", "ITWLANCC");
		}
		boolean test = "test".equals(info);
		UTResponse response = CommandSender.send(new ITWLANCC(), test ? "test" : "read", null, "_ITWLANCC", "ITWLANCC");
		if (response.hasErrors())
		{
			return response;
		}
		List codes = CommandSender.fields(((String) ((List) response.getResponse()).get(0)).replace("(", "").replace(")", ""));
		return new UTResponse(test ? new WIFISettings(codes) : new WIFISettings((String) codes.get(0)), null);
	}
}
