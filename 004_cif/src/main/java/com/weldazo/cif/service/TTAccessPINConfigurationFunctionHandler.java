/*
 * Sends the ITPIN command to read or set the access PIN, waits for its reply and wraps the result
 * in a UTResponse. It polls UTContext until the UT is idle, registers _ITPIN with
 * ResponseProcessor before sending, then polls ResponseProcessor until the reply has been queued.
 * Both waits draw on one timeout budget taken from InterfaceManager, and the asleep, error and
 * fatal states abort with exceptions.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.command.Response;
import com.weldazo.command.ut.tt.ITPIN;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * This Class retrieves data from the Response Channel and passes it to the UI
 * to be displayed.
 */
public class TTAccessPINConfigurationFunctionHandler implements
	FunctionHandler
{

	/**
	 * processRequest method
	 * 
	 * @param info
	 *            retrieves data from the Response Channel and passes it to the
	 *            UI to be displayed
	 * @return UTResponse
	 * @throws UTStateErrorException
	 * @throws UTStateFatalException
	 * @throws TimeOutException
	 * @throws ConnectionException
	 */
	public UTResponse processRequest(Object info)
		throws UTStateErrorException, UTStateFatalException,
		TimeOutException, ConnectionException
	{
		int m_nTimeOut = 0;
		int m_nSleepPeriod = 0;
		UTResponse utResponse = null;
		ITPIN cmdITPIN = new ITPIN();
		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		Response response = null;
		String mode = "";

		InterfaceManager interfaceManager = InterfaceManager
			.getInstance();
		m_nSleepPeriod = interfaceManager.getWaitPeriod();
		m_nTimeOut = 
			interfaceManager.getTimeOutPeriod("ITPIN");

		// The budget is shared by both loops: with a timeout of 3000 and a wait of 500, at most
		// six passes that do not succeed are made in total across both loops.
		while (m_nTimeOut > 0)
		{
			UTState state = UTContext.requestToSend();
			if (state.isIdle())
			{
				// no info means the PIN is only read
				if(info == null)
				{
					mode = "read";
				}
				else
				{
					mode = "set";
				}
				// Registering before execute ensures updateResponse treats the ITPIN reply as
				// solicited.
				ResponseProcessor
					.register("_ITPIN");
				cmdITPIN.execute(mode, info, state);
				dataSent = true;
				// The break skips the decrement, so the time left carries over into the reply
				// wait.
				break;
			}
			if (state.isBusy())
			{
				try
				{
					Thread.sleep(m_nSleepPeriod);
				}
				catch (InterruptedException ie)
				{
					ie.printStackTrace();
				}
			}
			if (state.isAsleep())
			{
				throw new UTStateErrorException("MMI_9010");
			}
			if (state.isError())
			{
				throw new UTStateErrorException("MMI_9010");
			}
			if (state.isFatal())
			{
				throw new UTStateFatalException("MMI_9011");
			}

			m_nTimeOut -= m_nSleepPeriod;
		}

		// dataSent stays false only when the budget ran out before the UT became idle.
		if (!dataSent)
		{
			throw new TimeOutException("MMI_9013");
		}

		while (m_nTimeOut > 0)
		{
			boolean hasResponseCome = 
				ResponseProcessor.hasResponseCome();
			if(!hasResponseCome)
			{
				try
				{
					Thread.sleep(m_nSleepPeriod);
				}
				catch (InterruptedException ie)
				{
					ie.printStackTrace();
				}
			}
			if(hasResponseCome)
			{
				receivedData = ResponseProcessor.getResponse();
				responseArrived = true;
				break;
			}
				
			m_nTimeOut -= m_nSleepPeriod;
		}

		if (!responseArrived)
		{
			// On a missing reply the UT is marked IDLE again and the registered command is
			// dropped, so a late ITPIN reply is not taken as the answer to the next command.
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}

		response = cmdITPIN.processResponse(receivedData);
		// The UTResponse carries either the error or the parsed payload, never both.
		if (response.hasErrors())
		{
			utResponse = new UTResponse(null, (String) response.getError());
		}
		else
		{
			utResponse = new UTResponse(response.getResponse(), null);
		}

		return utResponse;
	}
}
