package com.weldazo.cif.service;

import com.weldazo.cif.bo.WhiteListSetting;
import com.weldazo.command.ut.tt.ITWLANF;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

import java.util.List;

/**
 * Reads or sets the TT WLAN white list (MAC filter) with the ITWLANF command.
 */
public class TTITWLANFFunctionHandler implements FunctionHandler
{
	/**
	 * null reads the filter status ("1" on, "0" off) followed by the MAC addresses; a
	 * WhiteListSetting holding the same values sets them.
	 */
	public UTResponse processRequest(Object info) throws BusinessException
	{
		if (info != null)
		{
			return CommandSender.send(new ITWLANF(), "set", CommandSender.join(((WhiteListSetting) info).getWiteListSetting()), "_ITWLANF", "ITWLANF");
		}
		UTResponse response = CommandSender.send(new ITWLANF(), "read", null, "_ITWLANF", "ITWLANF");
		if (response.hasErrors())
		{
			return response;
		}
		return new UTResponse(new WhiteListSetting(CommandSender.fields((String) ((List) response.getResponse()).get(0))), null);
	}
}
