package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.command.Command;
import com.weldazo.command.Response;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends one command to the UT and waits for its reply: the loop each FunctionHandler runs, kept
 * in one place for the handlers that share it.
 */
public class CommandSender
{
	/**
	 * Waits until the UT is idle, registers the reply key, sends the command in the mode ("read",
	 * "test", "set" or "exec") with the info, and waits for the reply. The time-out of the
	 * timeoutKey command limits both waits together.
	 *
	 * @return the reply parsed by the command: its value, or the UT's error code
	 * @throws UTStateErrorException the UT is asleep or in error (MMI_9010)
	 * @throws UTStateFatalException the UT is in a fatal state (MMI_9011)
	 * @throws TimeOutException the UT never became idle (MMI_9013) or never replied (MMI_9012)
	 */
	public static UTResponse send(Command cmd, String mode, Object info, String replyKey, String timeoutKey)
		throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException
	{
		Response response = cmd.processResponse(sendAndWait(cmd, mode, info, replyKey, timeoutKey));
		if (response.hasErrors())
		{
			return new UTResponse(null, (String) response.getError());
		}
		return new UTResponse(response.getResponse(), null);
	}

	/**
	 * The loop of send: waits for the idle UT, sends the command and waits for the reply.
	 *
	 * @return the reply as the UT sent it, trimmed
	 */
	public static String sendAndWait(Command cmd, String mode, Object info, String replyKey, String timeoutKey)
		throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException
	{
		InterfaceManager interfaceManager = InterfaceManager.getInstance();
		int sleepPeriod = interfaceManager.getWaitPeriod();
		int timeOut = interfaceManager.getTimeOutPeriod(timeoutKey);
		boolean dataSent = false;
		while (timeOut > 0 && !dataSent)
		{
			// IDLE is returned only to the caller that now holds the UT in BUSY.
			UTState state = UTContext.requestToSend();
			if (state.isIdle())
			{
				ResponseProcessor.register(replyKey);
				// The IDLE state forwards the command; the BUSY state now current would not.
				cmd.execute(mode, info, state);
				dataSent = true;
			}
			else if (state.isAsleep() || state.isError())
			{
				throw new UTStateErrorException("MMI_9010");
			}
			else if (state.isFatal())
			{
				throw new UTStateFatalException("MMI_9011");
			}
			else
			{
				sleep(sleepPeriod);
				timeOut -= sleepPeriod;
			}
		}
		if (!dataSent)
		{
			throw new TimeOutException("MMI_9013");
		}
		while (timeOut > 0)
		{
			if (ResponseProcessor.hasResponseCome())
			{
				return ResponseProcessor.getResponse();
			}
			sleep(sleepPeriod);
			timeOut -= sleepPeriod;
		}
		// The UT goes back to IDLE so the next request is not blocked by this one.
		UTContext.notify("IDLE");
		ResponseProcessor.responseTimedOut(true);
		throw new TimeOutException("MMI_9012");
	}

	/**
	 * Splits one reply line such as "\"BAP\",1" at its commas into trimmed fields without
	 * their double quotes.
	 */
	public static List fields(String line)
	{
		List fields = new ArrayList();
		String[] parts = line.split(",", -1);
		for (int i = 0; i < parts.length; i++)
		{
			fields.add(parts[i].trim().replace("\"", ""));
		}
		return fields;
	}

	/**
	 * Joins the values with commas for a set command, each in double quotes unless it is a
	 * number.
	 */
	public static String join(List values)
	{
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < values.size(); i++)
		{
			String value = String.valueOf(values.get(i));
			text.append(i == 0 ? "" : ",").append(value.matches("[0-9]+") ? value : "\"" + value + "\"");
		}
		return text.toString();
	}

	private static void sleep(int period)
	{
		try
		{
			Thread.sleep(period);
		}
		catch (InterruptedException ie)
		{
			ie.printStackTrace();
		}
	}
}
