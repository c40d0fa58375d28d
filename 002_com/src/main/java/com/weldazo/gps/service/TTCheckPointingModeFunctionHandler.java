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

/**
 * Handler that reads the pointing mode with the IPOINT command in "read" mode. The timing values
 * and command state are fields, so one instance should serve one request at a time.
 */
public class TTCheckPointingModeFunctionHandler implements FunctionHandler 
{
	///InterfaceManager object to access InterfaceDetails
	InterfaceManager interfaceManager = InterfaceManager.getInstance();
	
	private int	m_nSleepPeriod	= 0;
	private int	m_nTimeOut		= 0;
	private boolean m_bDataSent = false;
	private boolean m_bResponseArrived = false;
	private String m_strReceivedData;

	Response response = null;
	UTResponse utResponse = null;
	
	UTState state = null;
	IPOINT cmdIPOINT;
	
	List m_utResponseList = new Vector();
	Response atResponse = null;
	
	/*
	 * This method is used to perform the following functions:Check Pointing mode
	 */
	public UTResponse processRequest(Object objInterfaceInfo)throws UTStateErrorException, UTStateFatalException,TimeOutException, ConnectionException
	{
		// strMode and strCmd are parallel arrays, and the loop bound below must match their length
		// of one.
		String strMode[] = { "read"};
		String strCmd[] = { "_IPOINT"}; 
		
		boolean errorFlag = false;
		m_utResponseList = new Vector();
		for (int i = 0; i <= 0; i++)
		{
			atResponse = getResponse(strMode[i], objInterfaceInfo, strCmd[i]);
			// The first failing step ends the run, and only its error is returned, with no data
			// list.
			if (atResponse.hasErrors())
			{
			    errorFlag = true;	
			    utResponse = new UTResponse(null, atResponse.getError()); 
			    break;
			}
			m_utResponseList.add(atResponse.getResponse());
		}
		if (!errorFlag)
		    utResponse = new UTResponse(m_utResponseList, null);
		return utResponse;
	}

	/**
	 * This function sends the command and waits for its response.
	 * 
	 * @param strMode
	 *            The execution mode.
	 * @param objInterfaceInfo
	 *            The interface information.
	 * @param strCmd
	 *            Command string.
	 * 
	 * @return Response Object containing the result.
	 */
	private Response getResponse(String strMode, Object objInterfaceInfo, String strCmd) throws UTStateErrorException,UTStateFatalException, TimeOutException, ConnectionException
	{
		// The flag is a field, so it is reset here to stop it carrying over from an earlier call.
		m_bDataSent = false;		
		m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod(strCmd);
		
		// One timeout budget covers both sending and waiting for the reply, and the response loop
		// gets only what the send loop leaves. Example: with timeout 5000 and wait 500, two busy
		// polls before idle leave 4000 for the reply.
		while (m_nTimeOut > 0)
		{
			state = UTContext.requestToSend();
			if (state.isIdle()) 
			{
				executeCmd(strMode, objInterfaceInfo, state, strCmd);				
				break;				
			}
			else if (state.isBusy()) 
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
			
			// Idle breaks before this line, so a send on the first poll keeps the whole timeout.
			m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
		}

		if (!m_bDataSent)
			throw new TimeOutException("MMI_9012");

		/**
		 * Response processing logic starts here
		 */
		while (m_nTimeOut > 0)
		{
			responseCheck();				
			if (m_bResponseArrived)
				break;
			m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
		}

		// The command was sent, so UTContext and ResponseProcessor are told of the timeout before
		// throwing. The send-phase timeout above throws without this.
		if (!m_bResponseArrived)
		{
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}
		
		response = cmdIPOINT.processResponse(m_strReceivedData);
		return response;
	}

	/**
	 * This method is used to execute the command.
	 * @param strMode The string execution mode.
	 * @param objInterfaceInfo The interface information.
	 * @param state The UT state.
	 * @param strCmd Command string.
	 * @throws ConnectionException
	 */
	private void executeCmd(String strMode, Object objInterfaceInfo, UTState state, String strCmd) throws ConnectionException
	{
		// The reply key is registered before execute, so the listener is in place when the command
		// goes out.
		ResponseProcessor.register(strCmd);
		cmdIPOINT = new IPOINT();
		cmdIPOINT.execute(strMode, objInterfaceInfo, state);
		m_bDataSent = true;
	}
	
	/**
	 * Response processing logic starts here
	 */
	private void responseCheck()
	{
		boolean hasResponseCome = ResponseProcessor.hasResponseCome();
		// This is cleared on every call, so a false result never reuses an earlier arrival.
		m_bResponseArrived = false;
		if (!hasResponseCome)
		{
			try
			{
				// It sleeps only when nothing has arrived, so a reply that is already waiting is
				// taken without delay.
				Thread.sleep(m_nSleepPeriod);
			}
			catch (InterruptedException ie)
			{
			}
		}

		if (hasResponseCome)
		{
			m_strReceivedData = ResponseProcessor.getResponse();	
			m_bResponseArrived = true;			
		}
	}
}
