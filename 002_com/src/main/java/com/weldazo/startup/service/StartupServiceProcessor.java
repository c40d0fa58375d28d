package com.weldazo.startup.service;

import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.startup.bo.CBCInfo;
import com.weldazo.util.service.StringUtilities;

/**
 * Asks the terminal a 3GPP query, AT+&lt;command&gt;[=&lt;param&gt;], the way the function handlers
 * do: it waits until the terminal is idle, sends the command and waits for the reply, both
 * within the command's timeout.
 */
public class StartupServiceProcessor
{
	/**
	 * @param command the command's name, e.g. "CBC" (battery), "CSQ" (signal), "CRSM" (SIM)
	 * @param param the command's parameters, or null for none
	 * @return for "CBC" a CBCInfo, else the text of the reply after "+&lt;command&gt;:"; the error
	 *         number of a "+CME ERROR" reply, or MMI_9999 for a plain ERROR, as error
	 * @throws UTStateErrorException when the terminal sleeps or is in error (MMI_9010)
	 * @throws UTStateFatalException when the terminal is in a fatal state (MMI_9011)
	 * @throws TimeOutException when the command could not be sent (MMI_9013) or had no reply
	 *         (MMI_9012) in time
	 */
	public UTResponse process(String command, Object param) throws BusinessException
	{
		String prefix = "+" + command;
		InterfaceManager interfaceManager = InterfaceManager.getInstance();
		int waitPeriod = interfaceManager.getWaitPeriod();
		int timeOut = interfaceManager.getTimeOutPeriod(command);
		boolean dataSent = false;
		while (timeOut > 0)
			{
			UTState state = UTContext.requestToSend();
			if (state.isIdle())
				{
				ResponseProcessor.register(prefix);
				state.sendData("AT" + prefix + (param == null ? "" : "=" + param));
				dataSent = true;
				break;
				}
			if (state.isAsleep() || state.isError())
				{
				throw new UTStateErrorException("MMI_9010");
				}
			if (state.isFatal())
				{
				throw new UTStateFatalException("MMI_9011");
				}
			sleep(waitPeriod);
			timeOut -= waitPeriod;
			}
		if (!dataSent)
			{
			throw new TimeOutException("MMI_9013");
			}
		while (timeOut > 0)
			{
			if (ResponseProcessor.hasResponseCome())
				{
				return toUTResponse(command, prefix, ResponseProcessor.getResponse());
				}
			sleep(waitPeriod);
			timeOut -= waitPeriod;
			}
		UTContext.notify("IDLE");
		ResponseProcessor.responseTimedOut(true);
		throw new TimeOutException("MMI_9012");
	}

	private UTResponse toUTResponse(String command, String prefix, String reply)
	{
		reply = StringUtilities.removeEndOK(reply).trim();
		int errorIndex = reply.indexOf("ERROR");
		if (errorIndex != -1)
			{
			int colonIndex = reply.indexOf(':', errorIndex);
			return new UTResponse(null, colonIndex == -1 ? "MMI_9999" : reply.substring(colonIndex + 1).trim());
			}
		int valueIndex = reply.indexOf(prefix + ":");
		String value = valueIndex == -1 ? "" : reply.substring(valueIndex + prefix.length() + 1).trim();
		if (command.equals("CBC"))
			{
			// +CBC: <bcs>,<bcl>
			String[] fields = value.split(",");
			return new UTResponse(new CBCInfo(fields[0].trim(), fields.length > 1 ? fields[1].trim() : ""), null);
			}
		return new UTResponse(value, null);
	}

	private static void sleep(int period)
	{
		try
			{
			Thread.sleep(period);
			}
		catch (InterruptedException ie)
			{
			Thread.currentThread().interrupt();
			}
	}
}
