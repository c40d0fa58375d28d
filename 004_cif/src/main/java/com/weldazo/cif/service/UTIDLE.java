package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.connection.UTConnection;
import com.weldazo.log.service.LogController;

/**
* UTIDLE represents the IDLE state of the UT.
*/
public class UTIDLE implements UTState
	{
	/**
	 * The single IDLE instance. It is also created when UTContext first loads, since IDLE is its
	 * initial state.
	 */
	private static UTIDLE s_UTIdle;
	
	//Single Instance is created through getInstance method
	private UTIDLE()
		{
		// Do Nothing
		}

	//Get the single instance of this class
	
	public static synchronized UTIDLE getInstance()
		{
		LogController logController = null;
		if(s_UTIdle ==null)
			{
			try
				{
                logController = LogController.getLogController();
                }
			catch(Exception ioe)
				{
                //Ignore the exception
                }
			s_UTIdle =new UTIDLE();
		 	// Unlike the other states, creation here goes to the debug log only.
		 	LogController.getLogController().addLogMsg("debug", "info", s_UTIdle.getClass().getName()+":"+"New instance of UTIDLE created");
			}
		
		return s_UTIdle;
		}

	/**
     *@return         : boolean value representing whether the state is Idle or not
     *
     * This method returns  true if the current UT state is in IDLE. Since the current state is IDLE
	 * this returns true
	 */
	public boolean isIdle()
		{
		// Returning true is what lets requestToSend switch the UT to BUSY and lets handlers send.
		return true;
		}

    /**
     *@return         : boolean value representing whether the state is Asleep or not
     *
     * This method returns  true if the current UT state is in ASLEEP. Since the current state is IDLE
	 * this returns false
	 */
	public boolean isAsleep()
		{
		return false;
		}

	/**
     *@return         : boolean value representing whether the state is Busy or not
     *
     * This method returns  true if the current UT state is in BUSY. Since the current state is IDLE
	 * this returns false
	 */
	public boolean isBusy()
		{
		return false;
		}

	/**
     *@return         : boolean value representing whether the state is Error or not
     *
     * This method returns  true if the current UT state is in ERROR. Since the current state is IDLE
	 * this returns false
	 */
	public boolean isError()
		{
		return false;
		}

	/**
     *@return         : boolean value representing whether the state is Fatal or not
     *
     * This method returns  true if the current UT state is in FATAL. Since the current state is IDLE
	 * this returns false
	 */
	public boolean isFatal()
		{
		return false;
		}

	/**
     * @param   :<code>String</code>command which is to be sent to UT
     *
     * @throws  :ConnectionException
     *
	 *
     * This method is used to send the command to the UT
	 */
	public void sendData(String command) throws ConnectionException
		{
		//Add the message to debug log
		LogController.getLogController().addLogMsg("debug","info",(getClass().getName()+":"+"Command sent to the UT is: " + command));
		//Obtain the connection object from the UTContext class
		UTConnection conn = UTContext.getConnection();
		// Without a connection the command is dropped silently. Callers still mark it as sent and
		// then wait for a reply.
		if(conn != null)
			{
			//Send command only if the connection object exists
			conn.sendData(command);
			}
		}
	}
