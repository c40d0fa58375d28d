/*
 * Queries the unit's registration status by sending CREG in "read" mode and returns the parsed
 * reply as a UTResponse. processRequest waits for UTContext to report idle, sends the command,
 * then polls ResponseProcessor for a reply. One timeout budget covers both waits. A busy unit
 * sleeps and retries, while asleep, error and fatal states throw at once. The timeout is looked up
 * under "CREG", but the reply is registered under "+CREG".
 */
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

public class AddValueGetRegStatusFunctionHandler implements FunctionHandler
{
	
	InterfaceManager interfaceManager = InterfaceManager.getInstance();

	private int m_nSleepPeriod = 0;

	private int m_nTimeOut = 0;

	public UTResponse processRequest(Object info) throws UTStateErrorException,
			UTStateFatalException, TimeOutException, ConnectionException
	{	
		UTResponse utResponse = null;
		
	  	CREG cmdCREG = new CREG ();

	  	boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData =  "";
		Response response = null;
		String mode = "";
		m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		// The send and reply phases share this budget. With 2000 ms and 500 ms waits, a send on
		// the first try allows four reply polls.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CREG");
		
		while (m_nTimeOut > 0)
		{
			UTState state = UTContext.requestToSend();

			if (state.isIdle())
			{
				mode = "read";
				ResponseProcessor.register("+CREG");
				cmdCREG.execute(mode,info,state);
				dataSent = true;  		
				break;
			}
			if (state.isBusy())
			{
				//sleep unless timeout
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
				throw new UTStateErrorException("MMI_9010");
			if (state.isError())
				throw new UTStateErrorException("MMI_9010");					
			if (state.isFatal())
				throw new UTStateFatalException("MMI_9011");
				
			// Every pass that does not send costs one period, even for a state that neither sleeps
			// nor throws.
			m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
					
		}  	
		// Reaching this point without a send means the unit stayed busy until the budget ran out.
		if (!dataSent)
			throw new TimeOutException("MMI_9012");	
		
		while (m_nTimeOut > 0)
		{
			boolean hasResponseCome = ResponseProcessor.hasResponseCome();
		 
			if (!hasResponseCome)
			{
				//sleep a while and see if the response has come
				try
				{
					Thread.sleep(m_nSleepPeriod);
					
				}
				catch (InterruptedException ie)
				{
					ie.printStackTrace();
				}
			}
			if (hasResponseCome)
			{
				receivedData = ResponseProcessor.getResponse();
				responseArrived = true;
				break;
			}
			m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
		}	
		if (!responseArrived){
			// The context returns to IDLE and ResponseProcessor is flagged before the timeout is
			// thrown.
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}
  
		response = cmdCREG.processResponse(receivedData);
		// Reply errors are cast to String and returned inside the UTResponse, not thrown.
		if (response.hasErrors())
			utResponse = new UTResponse(null,(String)response.getError());
        else
        	utResponse = new UTResponse(response.getResponse(),null);
		
		
		return utResponse;
	
	}
		

}
