package com.weldazo.sms.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Command;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Sends one command to the terminal and waits for its reply, for handlers that send several
 * commands in a row and parse each reply themselves.
 */
public class FunctionHandlerHelper
{
	/**
	 * Waits until the terminal is idle, registers the key as the reply to wait for, sends the
	 * command in the mode ("read", "test", "set" or "exec") with the parameter and waits for the
	 * reply. The time-out of the key limits both waits together.
	 *
	 * @param key reply key and time-out key, e.g. "CPMS"
	 * @return the reply as the terminal sent it, trimmed
	 * @throws UTStateErrorException the terminal is asleep or in error (MMI_9010)
	 * @throws UTStateFatalException the terminal is in a fatal state (MMI_9011)
	 * @throws TimeOutException no reply came in time (MMI_9012)
	 */
	public String sendCommand(Command cmd, String mode, String param, String key)
		throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException
	{
		int sleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		int timeOut = InterfaceManager.getInstance().getTimeOutPeriod(key);
		boolean dataSent = false;
		while (timeOut > 0 && !dataSent)
		{
			UTState state = UTContext.requestToSend();
			if (state.isIdle())
			{
				ResponseProcessor.register(key);
				cmd.execute(mode, param, state);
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
		while (dataSent && timeOut > 0)
		{
			if (ResponseProcessor.hasResponseCome())
			{
				return ResponseProcessor.getResponse();
			}
			sleep(sleepPeriod);
			timeOut -= sleepPeriod;
		}
		if (dataSent)
		{
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
		}
		throw new TimeOutException("MMI_9012");
	}

	private void sleep(int period)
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
