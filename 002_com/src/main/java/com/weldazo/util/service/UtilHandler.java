package com.weldazo.util.service;

import com.weldazo.commonlib.UTResponse;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.service.StartupServiceProcessor;

import java.util.Vector;

/**
 * Reads files of the terminal's SIM card with the restricted SIM access command (AT+CRSM).
 */
public class UtilHandler
{
	/** Status word 1 of a SIM command that succeeded. */
	private static final String SW1_OK = "144";

	/**
	 * Sends AT+CRSM=&lt;command&gt;,&lt;fileId&gt;,&lt;p1&gt;,&lt;p2&gt;,&lt;p3&gt;.
	 * @param fileId id of the SIM file
	 * @param command SIM command, "176" to read a binary file
	 * @return the file's hexadecimal data, an error when the SIM refused the command, or null when
	 *         the terminal could not be asked
	 */
	public UTResponse getUTResponse(int fileId, String command, int p1, int p2, int p3)
	{
		String param = command + "," + fileId + "," + p1 + "," + p2 + "," + p3;
		try
			{
			UTResponse utResponse = new StartupServiceProcessor().process("CRSM", param);
			if (utResponse == null || utResponse.hasErrors())
				{
				return utResponse;
				}
			// The reply is <sw1>,<sw2>[,"<data>"]
			Vector fields = StringUtilities.getGroupedList((String) utResponse.getResponse());
			if (!SW1_OK.equals(((String) fields.get(0)).trim()) || fields.size() < 3)
				{
				return new UTResponse(null, "MMI_9999");
				}
			return new UTResponse(StringUtilities.removeDoubleQuotes((String) fields.get(2)), null);
			}
		catch (Exception e)
			{
			LogController.addLogMsg("debug", "info", getClass().getName() + ":" + e);
			return null;
			}
	}
}
