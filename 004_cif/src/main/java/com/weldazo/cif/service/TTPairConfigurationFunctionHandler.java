package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.command.Response;
import com.weldazo.command.inmarsat.IBLTH;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Sends the IBLTH command in "set" mode once the UT is free, then waits for its reply. Both waits
 * share one time-out budget.
 */
public class TTPairConfigurationFunctionHandler implements FunctionHandler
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
 	 * This method is used to handle the TT-Pair configuration messages.
 	 * 
 	 */
	
	public UTResponse processRequest(Object info)throws UTStateErrorException,UTStateFatalException,TimeOutException,ConnectionException
		{
		int m_nTimeOut = 0;
		int m_nSleepPeriod = 0;
		UTResponse utResponse = null;
		IBLTH cmdIBLTH = new IBLTH();
		Response response = null;
		UTState state = null;
		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		String mode = "";

		InterfaceManager interfaceManager = InterfaceManager.getInstance();
		m_nSleepPeriod = interfaceManager.getWaitPeriod();	
		// The same budget covers waiting for IDLE and waiting for the reply, so time spent while
		// the UT is busy shortens the reply wait.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("IBLTH");

		while (m_nTimeOut > 0)
			{
			// The state returned is the one seen before any change. IDLE means this call has
			// already switched the UT to BUSY and may send.
			state = UTContext.requestToSend();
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
				// Each pass costs one wait period whether or not it slept. For example, a budget
				// of 5000 and a wait of 500 allow at most 10 passes.
				m_nTimeOut -= m_nSleepPeriod;
				continue;
				}
			else
				{
				mode = "set";				
				//register _IBLTH to the responseProcessor
				ResponseProcessor.register("_IBLTH");
				// The IDLE object is passed on here. Its sendData forwards to the connection,
				// while the BUSY state now current discards commands.
				cmdIBLTH.execute(mode, info, state);
				dataSent = true;
				break;
				}
			}

		if (!dataSent)
			{
			throw new TimeOutException("MMI_9013");
			}
		while(m_nTimeOut > 0)
		{
			boolean hasResponseCome = ResponseProcessor.hasResponseCome();
			if(hasResponseCome == false)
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
			if(hasResponseCome == true)
			{
				receivedData = ResponseProcessor.getResponse();
				responseArrived = true;
				break;
			}
						m_nTimeOut -= m_nSleepPeriod;
		}
		// No reply will move the UT on, so it is put back to IDLE here. Otherwise later requests
		// would keep seeing BUSY.
		if(!responseArrived)
		{
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}
		response = cmdIBLTH.processResponse(receivedData);
		// An error reported by the UT is returned inside the UTResponse, not thrown.
		if(response.hasErrors())
		{
			utResponse = new UTResponse(null,(String)response.getError());
		}
		else
			utResponse = new UTResponse(response.getResponse(),null);		

		return utResponse;
	}
}
