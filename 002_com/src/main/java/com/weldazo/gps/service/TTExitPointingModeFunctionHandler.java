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

/**
 * Handler that sends the IPOINT command in "set" mode to exit pointing mode. The checkpoint
 * handler sends the same command in "read" mode.
 */
public class TTExitPointingModeFunctionHandler implements FunctionHandler 
{
	///InterfaceManager object to access InterfaceDetails
	InterfaceManager interfaceManager = InterfaceManager.getInstance();
	
	private int	m_nSleepPeriod	= 0;
	private int	m_nTimeOut		= 0;
	
	/*
	 * This method is used to perform the following functions:Exit Pointing mode
	 */
	public UTResponse processRequest(Object objInterfaceInfo)throws UTStateErrorException, UTStateFatalException,TimeOutException, ConnectionException
	{
		UTResponse utResponse = null;//response object that will be returned to the caller
		IPOINT cmdIPOINT = null; //IPOINT command object
		boolean m_bDataSent = false; //To check whether the command has been sent
		boolean m_bResponseArrived = false; //to check whether the response has arrived
		// This is read only after a reply arrives. The timeout path throws first, so this
		// placeholder never reaches processResponse.
		String m_strReceivedData = " "; //Buffer that stores the response
		Response response = null;
		
		String m_strMode = "set";
								
		
		//Get the wait and time out periods specified in the interface details
		m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		// The key "IPOINT" serves both the timeout lookup and the registration below, unlike the
		// "_IPOINT" key in the checkpoint handler.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("IPOINT");
		
		// The send phase and the response phase share one timeout budget. Each busy poll costs one
		// wait period, and an idle state sends and leaves before any deduction.
		while (m_nTimeOut > 0)
		{
			//Fetch the state of the UT
			UTState state = UTContext.requestToSend();
			
			if (state.isIdle()) 
			{
				//Register the response listener
				ResponseProcessor.register("IPOINT");
				
				//Construct the command object
				cmdIPOINT = new IPOINT();
				
				//Execute the command
				cmdIPOINT.execute(m_strMode,objInterfaceInfo,state);
						
				m_bDataSent = true;
				
				//Get out of the loop
				break;				
			}
			
			else if (state.isBusy()) 
			{
				// The interrupt is consumed here and the loop goes on, still charging a full wait
				// period.
				try 
				{
					//Wait for some time before rechecking
					Thread.sleep(m_nSleepPeriod);
				}
				
				catch (InterruptedException ie) 
				{
					//If interrupted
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

		//If command does not get fired throw exception
		if (!m_bDataSent)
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
					//Response has not come then wait for some time and check again
					Thread.sleep(m_nSleepPeriod);
				}
				catch (InterruptedException ie)
				{
					ie.printStackTrace();
				}
			}

			// This uses the value read before the sleep, so a reply that arrives during the sleep
			// is picked up on the next pass.
			if (hasResponseCome)
			{
				//If the response has come then fetch it from the response processor
				m_strReceivedData = ResponseProcessor.getResponse();
	
				m_bResponseArrived = true;
				
				break;
			}
			
			//Reduce the remaining time
			m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
		}

		//If response has not come then throw exception
		if (!m_bResponseArrived)
		{
			// The command was already sent, so UTContext and ResponseProcessor are told of the
			// timeout before throwing. The send-phase timeout does not do this.
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}
		
		response = cmdIPOINT.processResponse(m_strReceivedData);
		// A parse error is returned as the error part with no data; otherwise only data is
		// returned.
		if(response.hasErrors())
		{
			utResponse = new UTResponse(null, response.getError());
		}
		else
		{
			utResponse = new UTResponse(response.getResponse(),null);
		}	
		//Return the object
		return utResponse;
	}

}
