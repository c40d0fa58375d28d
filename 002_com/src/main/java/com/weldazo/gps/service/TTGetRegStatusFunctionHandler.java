package com.weldazo.gps.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CREG;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Handler that reads registration status with the CREG command in "read" mode and returns its
 * parsed result.
 */
public class TTGetRegStatusFunctionHandler implements FunctionHandler 
{
	///InterfaceManager object to access InterfaceDetails
	InterfaceManager interfaceManager = InterfaceManager.getInstance();
	
	private int	m_nSleepPeriod	= 0;
	private int	m_nTimeOut		= 0;
	
	/*
	 * This method is used to execute and parse the response of +CREG command of AT commands.
	 */
	public UTResponse processRequest(Object objInterfaceInfo)throws UTStateErrorException, UTStateFatalException,TimeOutException, ConnectionException
	{
		UTResponse utResponse = null;
		CREG cmdCREG = new CREG();
		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		Response response = null;
		String mode ="";
		
		//Get the wait and time out periods specified in the interface details
		m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		// The timeout is looked up under "CREG", while the reply listener is registered as
		// "+CREG"; the two keys are used separately.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CREG");
		
		// One timeout budget covers sending and the reply wait, and each busy poll subtracts one
		// wait period. Example: with timeout 3000 and wait 1000, one busy poll and then idle leave
		// 2000 for the reply.
		while (m_nTimeOut > 0)
		{
			//Fetch the state of the UT
			UTState state = UTContext.requestToSend();
		
			// mode is set only here, so execute always runs with "read".
			if (state.isIdle()) 
			{
				//Embedd the mode of operation in the local variable
				mode ="read";
				
				//Register the response listener
				ResponseProcessor.register("+CREG");
				
				//Execute the command and set the dataSent flag to true
				cmdCREG.execute(mode,objInterfaceInfo,state);
						
				dataSent = true;
				
				//get out of the loop
				break;				
			}
			
			else if (state.isBusy()) 
			{
				try 
				{
					//Wait for a sleep period and recheck
					Thread.sleep(m_nSleepPeriod);
				}
				
				catch (InterruptedException ie) 
				{
					//if interrupted
					ie.printStackTrace();
				}
			}

			//If asleep throw an exception
			if (state.isAsleep())
			{
				throw new UTStateErrorException("MMI_9010");
			}
			
			//If error throw an exception
			if (state.isError())
			{
				throw new UTStateErrorException("MMI_9010");
			}
			
			//If fatal throw an exception
			if (state.isFatal())
			{
				throw new UTStateFatalException("MMI_9011");
			}
			
			//Reduce the remaining time
			m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
		}

		//If command has not been fired throw an exception
		if (!dataSent)
			throw new TimeOutException("MMI_9012");

		/**
		 * Response processing logic starts here
		 */
		while (m_nTimeOut > 0)
		{
			//Check for response
			boolean hasResponseCome = ResponseProcessor.hasResponseCome();
			
			if (!hasResponseCome)
			{
				try
				{
					//Wait and retry
					Thread.sleep(m_nSleepPeriod);
				}
				catch (InterruptedException ie)
				{
					//if interrupted
					ie.printStackTrace();
				}
			}

			// This uses the result read before the sleep, so a reply arriving during the sleep is
			// found on the next pass.
			if (hasResponseCome)
			{
				//if the response has come then retrieve it from the response processor
				receivedData = ResponseProcessor.getResponse();
						
				//set the respose arrived flag to true
				responseArrived = true;
				
				break;
			}
			
			//Reduce the remaining time
			m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
		}

		// The command went out, so UTContext and ResponseProcessor are told of the timeout before
		// throwing.
		if (!responseArrived)
		{
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}
		
		//Process the response
		response = cmdCREG.processResponse(receivedData);
		
		// Error and data are exclusive: one of the two UTResponse arguments is always null.
		if(response.hasErrors())
			utResponse = new UTResponse(null,(String)response.getError());
		else
			utResponse = new UTResponse(response.getResponse(),null);
		
		return utResponse;
	}
}
