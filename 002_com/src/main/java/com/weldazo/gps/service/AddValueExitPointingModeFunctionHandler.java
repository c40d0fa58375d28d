/*
 * Sends the IPOINT command in "set" mode and turns the unit's reply into a UTResponse. Everything
 * runs inside processRequest with local flags. It waits until UTContext reports the unit idle,
 * registers and executes the command, then polls ResponseProcessor for a reply. One timeout
 * budget, looked up under "IPOINT", covers both phases. A busy unit sleeps and retries, while
 * asleep, error and fatal states throw at once.
 */
package com.weldazo.gps.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.inmarsat.IPOINT;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

public class AddValueExitPointingModeFunctionHandler implements FunctionHandler
{
	
	InterfaceManager interfaceManager = InterfaceManager.getInstance();

	private int m_nTimeOut = 0;

	private int m_nSleepPeriod = 0;

	
	
	public UTResponse processRequest(Object info) throws UTStateErrorException,
			UTStateFatalException, TimeOutException, ConnectionException
	{	
		
		UTResponse utResponse = null;
		IPOINT cmdIPOINT = null;
		boolean m_bDataSent = false;
		boolean m_bResponseArrived = false;
		String m_strReceivedData = " ";
		Response response = null;
		m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		// Time left after the send is all the reply may take. With 3000 ms and 500 ms waits, one
		// busy try leaves 2500 ms, or five reply polls.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("IPOINT");
				
		while (m_nTimeOut > 0)
		{
			UTState state = UTContext.requestToSend();

			if (state.isIdle())
			{
				ResponseProcessor.register("IPOINT");
				cmdIPOINT = new IPOINT();
				cmdIPOINT.execute("set",info,state);
				m_bDataSent = true;
					break;
			}
			if (state.isBusy())
			{
				//			sleep unless timeout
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
				
			// Each non-idle pass costs one sleep period, whether or not a sleep happened.
			m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
					
		}  	
		// Reaching this point without a send means the budget ran out while the unit stayed busy.
		if (!m_bDataSent)
			throw new TimeOutException("MMI_9012");	
		
		while (m_nTimeOut > 0)
		{
			boolean hasResponseCome = ResponseProcessor.hasResponseCome();
		 
			if (!hasResponseCome)
			{
				//			sleep a while and see if the response has come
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
				m_strReceivedData = ResponseProcessor.getResponse();
				m_bResponseArrived = true;
				break;
			}
			m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
		}	
		if (!m_bResponseArrived)
		{
			// The context is reset to IDLE and the timeout is flagged before the exception is
			// thrown.
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}
		
		// cmdIPOINT is set here, since reaching this point needs a completed send.
		response = cmdIPOINT.processResponse(m_strReceivedData);
		// Errors in the reply come back inside the UTResponse instead of being thrown.
		if (response.hasErrors())
			utResponse = new UTResponse(null,response.getError());
        else
        	utResponse = new UTResponse(response.getResponse(),null);
		
		return utResponse;
	
	}		
	
}
