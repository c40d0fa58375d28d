package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.command.Response;
import com.weldazo.command.inmarsat.ISLEEP;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Reads or sets the sleep mode with the ISLEEP command. The ISLEEP time-out limits both the wait
 * for a free UT and the wait for the reply.
 */
public class TTSleepModeConfigurationFunctionHandler implements FunctionHandler
	{
	/**
 	 * 
 	 * @param 	:<code>Object</code> info
	 *			This parameter will have informaiton regarding the command to be sent to the UT.
	 *			
 	 * @return	:	object of UTResponse class
 	 *				
 	 * @throws   UTStateErrorException :it is thrown when any error occurs with the UT device
 	 * @throws	 UTStateFatalException :it is thrown when any FATAL error occurs with the UT device
 	 * @throws   :TimeOutException it is thrown when command has timed out
 	 * @throws   ConnectionException :it is thrown when there is any error related to the connection.
 	 * 
 	 * This method is used to handle the TT-Sleep mode configuration messages.
 	 * 
 	 */
	
	public UTResponse processRequest(Object info)throws UTStateErrorException,UTStateFatalException,TimeOutException,ConnectionException
		{
		int m_nTimeOut = 0;
		int m_nSleepPeriod = 0;
		UTResponse utResponse = null;
		ISLEEP cmdISLEEP = new ISLEEP();
		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		Response response = null;
		String mode = "";
			
		InterfaceManager interfaceManager = InterfaceManager.getInstance();
		m_nSleepPeriod = interfaceManager.getWaitPeriod();	
		// Both loops draw on this one budget.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("ISLEEP");

		while (m_nTimeOut > 0)
			{
			// The state seen before the call is returned. IDLE means this caller now holds the UT
			// in BUSY.
			UTState state = UTContext.requestToSend();
			if (!state.isIdle())
				{
				if(state.isBusy())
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
				if(state.isAsleep())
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
				// Charged once per pass, so the number of tries is roughly the time-out divided by
				// the wait period.
				m_nTimeOut -= m_nSleepPeriod;
				continue;
				}
			else
				{
				// A null info reads the current setting; anything else is written as the new
				// setting.
				if(info == null)
					mode = "read";
				else
					mode = "set";
				
				//register _ISLEEP to the responseProcessor
				ResponseProcessor.register("_ISLEEP");
				// The IDLE state object is passed on because it forwards commands; the BUSY state
				// that is now current does not.
				try
					{
					cmdISLEEP.execute(mode, info, state);
					}
				catch (ConnectionException ce)
					{
					UTContext.notify("IDLE");
					throw ce;
					}
				dataSent = true;
				break;
				}
			}

			if (!dataSent)
				{
				throw new TimeOutException("MMI_9013");
				}
			while(m_nTimeOut  > 0)
			{
				boolean hasResponseCome = ResponseProcessor.hasResponseCome();

				if(!hasResponseCome)
				{
					try
					{
						Thread.sleep(m_nSleepPeriod);
					}
					catch(InterruptedException ie)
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

			// The UT is put back to IDLE so later requests are not blocked by the BUSY state this
			// request set.
			if(!responseArrived)
			{
				UTContext.notify("IDLE");
				ResponseProcessor.responseTimedOut(true);
				throw new TimeOutException("MMI_9012");
			}
			
			response = cmdISLEEP.processResponse(receivedData);
			// A UT error is handed back in the response rather than thrown.
			if(response.hasErrors())
			{
				utResponse = new UTResponse(null,(String)response.getError());
			}
			else
				utResponse = new UTResponse(response.getResponse(),null);
			return utResponse;
	}
}
