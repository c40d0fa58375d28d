/*
 * Runs the IGPS command twice, first in "test" mode and then in "read" mode, and returns both
 * parsed replies in one UTResponse list. For each step, getResponse waits for the unit to be idle,
 * sends through executeCmd, polls responseCheck, and parses with the IGPS object that executeCmd
 * created. The methods share instance fields for the unit state, the flags, the budget and the
 * received text. The first step whose reply has errors stops the sequence, and only its error is
 * returned.
 */
package com.weldazo.gps.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.inmarsat.IGPS;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

import java.util.List;
import java.util.Vector;

public class AddValueGetGPSFunctionHandler implements FunctionHandler
{
	
	InterfaceManager interfaceManager = InterfaceManager.getInstance();

	private int m_nTimeOut = 0;

	private int m_nSleepPeriod = 0;

	private boolean m_bDataSent = false;

	private boolean m_bResponseArrived = false;

	private String m_strReceivedData;
	
	Response response = null;
	UTResponse utResponse = null;
	UTState state = null;
	IGPS cmdIGPS;
	/**
	 * processRequest never clears this list, so entries from earlier calls on the same instance
	 * stay in it.
	 */
	List m_utResponseList = new Vector ();
	Response atResponse = null;
	
	public UTResponse processRequest(Object info) throws UTStateErrorException,
			UTStateFatalException, TimeOutException, ConnectionException
	{	
		
		String[] strMode={"test","read"};
		String[] strCmd={"_IGPS","_IGPS"};
		boolean errorFlag = false;
		
	  	// The bound 2 matches the two parallel arrays. Each step gets a fresh timeout budget,
	  	// because getResponse reloads it.
	  	for(int i=0;i<2;i++) 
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
		m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		// Send wait and reply wait draw on this single budget. A 3000 ms timeout with 500 ms
		// waits, sent on the first try, allows six reply polls.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod(cmd);
		
		while (m_nTimeOut > 0)
		{
			state = UTContext.requestToSend();

			if (state.isIdle())
			{
				// executeCmd reads the state field assigned just above rather than taking it as a
				// parameter.
				executeCmd(strMode,info,cmd);					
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
				
			// Each non-idle pass costs one period, even when no sleep happened.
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
			// The context is reset to IDLE and the timeout is flagged before the exception is
			// thrown.
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}
  
		// cmdIGPS is the object created by this call's executeCmd, since m_bDataSent proved that
		// the send happened.
		response = cmdIGPS.processResponse(m_strReceivedData);

		return response;
	
	}
	
	private void executeCmd(String strMode,Object info,String cmd) throws ConnectionException
	{
		ResponseProcessor.register(cmd);
		
		cmdIGPS = new IGPS();
		
		cmdIGPS.execute(strMode,info,state);
		
		m_bDataSent = true;  		
		
	}
	private void responseCheck()
	{
		boolean hasResponseCome = ResponseProcessor.hasResponseCome();		
		
		// The flag is reset on each poll, so an arrival from an earlier step or call cannot end
		// this wait.
		m_bResponseArrived = false;
		if (!hasResponseCome)
		{
				//			sleep a while and see if the response has come
			try 
			{
				// This sleep does not re-poll afterwards, and the caller's next iteration checks
				// again.
				Thread.sleep(m_nSleepPeriod);
			}
			catch (InterruptedException ie)
			{
				ie.printStackTrace();
			}
		}
		if (hasResponseCome) {
			m_strReceivedData = ResponseProcessor.getResponse();
			m_bResponseArrived = true;		
		}
	}
}
