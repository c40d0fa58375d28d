package com.weldazo.cif.service;

import com.weldazo.cif.bo.WIFISettings;
import com.weldazo.command.ut.tt.ITWLAN;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads, lists or sets the TT WLAN settings with the ITWLAN command.
 */
public class TTITWLANFunctionHandler implements FunctionHandler
{
	/**
	 * "test" lists what the UT supports: modes, channels and encryptions from the groups of the
	 * reply line, e.g. ("b","g"),(1-13),(32),(0-1),("none","wep40"),(0-1),(64). null
	 * reads the current settings from the reply line (mode, channel, SSID, SSID broadcast,
	 * encryption, key format[, key]). A WIFISettings holding those values sets them.
	 */
	public UTResponse processRequest(Object info) throws BusinessException
	{
		if (info instanceof WIFISettings)
		{
			return CommandSender.send(new ITWLAN(), "set", CommandSender.join(((WIFISettings) info).getCurrentWIFISettings()), "_ITWLAN", "ITWLAN");
		}
		boolean test = "test".equals(info);
		UTResponse response = CommandSender.send(new ITWLAN(), test ? "test" : "read", null, "_ITWLAN", "ITWLAN");
		if (response.hasErrors())
		{
			return response;
		}
		List lines = (List) response.getResponse();
		if (test)
		{
			// Groups: (modes),(channels from-to),(SSID length),(broadcast),(encryptions),...
			List groups = StringUtilities.getGroupedList((String) lines.get(0));
			List channels = new ArrayList();
			String[] range = groups.get(1).toString().replaceAll("[()]", "").split("-");
			for (int channel = Integer.parseInt(range[0]); channel <= Integer.parseInt(range[range.length - 1]); channel++)
			{
				channels.add(String.valueOf(channel));
			}
			return new UTResponse(new WIFISettings(CommandSender.fields(groups.get(0).toString().replaceAll("[()]", "")),
				channels, CommandSender.fields(groups.get(4).toString().replaceAll("[()]", ""))), null);
		}
		return new UTResponse(new WIFISettings(CommandSender.fields((String) lines.get(0))), null);
	}
}
