package com.weldazo.sms.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.CommandSender;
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
	 * @throws TimeOutException the terminal never became idle (MMI_9013) or never replied (MMI_9012)
	 */
	public String sendCommand(Command cmd, String mode, String param, String key)
		throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException
	{
		return CommandSender.sendAndWait(cmd, mode, param, key, key);
	}
}
