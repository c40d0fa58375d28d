package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CMAR;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Sends the CMAR command in "set" mode once the UT is free and waits for the reply. The CMAR
 * time-out covers both steps.
 */
public class TTResetUTConfigurationFunctionHandler implements FunctionHandler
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
 	 * This method is used to handle the TT-ResetUT configuration messages.
 	 * 
 	 */
	 
	public UTResponse processRequest(Object info)throws UTStateErrorException,UTStateFatalException,TimeOutException,ConnectionException
		{
		int m_nTimeOut = 0;
		int m_nSleepPeriod = 0;
		UTResponse utResponse = null;
		CMAR cmdCMAR = new CMAR();
		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		Response response = null;
		String mode = "";	
		InterfaceManager interfaceManager = InterfaceManager.getInstance();
		m_nSleepPeriod = interfaceManager.getWaitPeriod();	
		// One budget serves both loops, so a long wait for IDLE leaves less time for the reply.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CMAR");

		while (m_nTimeOut > 0)
			{
			// IDLE comes back only when this call claimed the UT. From then on the state is BUSY
			// until someone calls notify.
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
				// The budget shrinks by one wait period per pass. A state that is none of the
				// checked ones is retried without sleeping.
				m_nTimeOut -= m_nSleepPeriod;
				continue;
				}
			else
				{
				mode = "set";
				//register +CMAR to the responseProcessor
				ResponseProcessor.register("+CMAR");
				// The IDLE state object is used to send, because BUSY's sendData does nothing.
				cmdCMAR.execute(mode, info, state);
				dataSent = true;
				break;
				}
			}

			// Also reached when the configured time-out is zero or negative, since neither loop
			// runs.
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

			// On time-out the UT is returned to IDLE and the response processor is told, before
			// the exception leaves.
			if(!responseArrived)
			{
				UTContext.notify("IDLE");
				ResponseProcessor.responseTimedOut(true);
				throw new TimeOutException("MMI_9012");
			}
			
			response = cmdCMAR.processResponse(receivedData);
			// UT errors travel in the UTResponse error field; only state, time-out and connection
			// problems are thrown.
			if(response.hasErrors())
			{
				utResponse = new UTResponse(null,(String)response.getError());
			}
			else
				utResponse = new UTResponse(response.getResponse(),null);
			return utResponse;
	}
}
