/*
 * Reads the IPOINT state from the unit in "read" mode and wraps the parsed reply in a UTResponse.
 * processRequest walks a mode/command table and calls getResponse for each step. getResponse waits
 * until the unit is idle, sends the command through executeCmd, then polls responseCheck for the
 * reply. The three methods share instance fields for the timeout budget, the sent and arrived
 * flags, the received text and the command object.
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

import java.util.List;
import java.util.Vector;

public class AddValueCheckPointingModeFunctionHandler implements FunctionHandler
{
	
	InterfaceManager interfaceManager = InterfaceManager.getInstance();

	private int m_nSleepPeriod = 0;

	private int m_nTimeOut = 0;

	private boolean m_bDataSent = false;

	private boolean m_bResponseArrived = false;

	private String m_strReceivedData;

	
	Response response = null;
	UTResponse utResponse = null;
	UTState state = null;
	IPOINT cmdIPOINT;
	/**
	 * processRequest adds to this list but never clears it, so repeated calls on one instance keep
	 * the entries from earlier calls.
	 */
	List m_utResponseList = new Vector ();
	Response atResponse = null;
	
	public UTResponse processRequest(Object info) throws UTStateErrorException,
			UTStateFatalException, TimeOutException, ConnectionException
	{	
		
		String[] strMode={"read"};
		String[] strCmd={"_IPOINT"};
		boolean errorFlag = false;
		
	  	// The mode and command arrays are parallel, and this loop bound has to match their length.
	  	for(int i=0;i<1;i++) 
		{
	  		atResponse = getResponse(strMode[i],info,strCmd[i]); 
	  		if (atResponse.hasErrors())
	  		{
	  			errorFlag = true;
	  			utResponse = new UTResponse(null,atResponse.getError());
	  			break;
  			}
	  		else
	  			m_utResponseList.add(atResponse.getResponse());
  			
		}
		if (!errorFlag)	
			utResponse = new UTResponse(m_utResponseList,null);
			  
  		return utResponse;
	}		
	
	private Response getResponse(String strMode,Object info,String cmd) throws UTStateErrorException,
												UTStateFatalException, TimeOutException, ConnectionException
	{
		m_bDataSent = false;
		// One budget covers both the send wait and the reply wait. Take a 3000 ms timeout and 500
		// ms waits: two busy tries leave 2000 ms, and a send on the third try leaves at most four
		// reply polls.
		m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod(cmd);
		
		while (m_nTimeOut > 0)
		{
			state = UTContext.requestToSend();

			if (state.isIdle())
			{
				executeCmd(strMode,info,state,cmd);					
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

			// An asleep, error or fatal unit aborts at once instead of being retried.
			if (state.isAsleep())
				throw new UTStateErrorException("MMI_9010");
			if (state.isError())
				throw new UTStateErrorException("MMI_9010");					
			if (state.isFatal())
				throw new UTStateFatalException("MMI_9011");
				
		// A state that is not idle, busy or failed is retried without sleeping, but it still uses
		// up one period of the budget.
		m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
					
		}  	
		// Reaching this point without a send means the budget ran out while the unit stayed busy.
		if (!m_bDataSent)
			throw new TimeOutException("MMI_9012");	
		
		while (m_nTimeOut > 0)
		{
			responseCheck();		
			if (m_bResponseArrived)
				break;
	
			m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
		}	
		if (!m_bResponseArrived)
		{
			// On a reply timeout, the unit context goes back to IDLE and ResponseProcessor is
			// told, before the exception is thrown.
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}

  
		// cmdIPOINT is set here, because m_bDataSent is true only after executeCmd has created it.
		response = cmdIPOINT.processResponse(m_strReceivedData);
	
		return response;
	
	}
	
	private void executeCmd(String strMode,Object info,UTState state,String cmd) throws ConnectionException
	{
		ResponseProcessor.register(cmd);
		
		cmdIPOINT = new IPOINT();
		
		cmdIPOINT.execute(strMode,info,state);
		
		m_bDataSent = true;  		
		
	}
	private void responseCheck()
	{
		boolean hasResponseCome = ResponseProcessor.hasResponseCome();		
		
		// The flag is reset on every poll, so it reflects only this poll and not an earlier call
		// on the same instance.
		m_bResponseArrived = false;
		if (!hasResponseCome)
		{
				//			sleep a while and see if the response has come
			try 
			{
				// After sleeping, the method returns without polling again, and the caller's next
				// iteration polls. An interruption is ignored.
				Thread.sleep(m_nSleepPeriod);
			}
			catch (InterruptedException ie)
			{
			}
		}
		if (hasResponseCome) {
			m_strReceivedData = ResponseProcessor.getResponse();
			m_bResponseArrived = true;		
		}
	}
}
