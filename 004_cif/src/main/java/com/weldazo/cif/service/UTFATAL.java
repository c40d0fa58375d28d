/*
 * Singleton UTState for the fatal condition that UTContext.notify("FATAL") can install by
 * reflecting on the class name and calling getInstance; only isFatal reports true, so the function
 * handlers throw UTStateFatalException when requestToSend returns it.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.log.service.LogController;

public class UTFATAL implements UTState
	{
	private static UTFATAL s_UTFatal;
	
	private UTFATAL()
		{
		//Do nothing
		}

	public static synchronized UTFATAL getInstance()
		{
		LogController logController = null;
		if(s_UTFatal==null)
			{
			try
				{
                logController = LogController.getLogController();
                }
			catch(Exception ioe)
				{
                //Ignore the exception
                }
			s_UTFatal =new UTFATAL();
		 	LogController.getLogController().addLogMsg("debug", "info", s_UTFatal.getClass().getName()+":"+"New instance of UTFATAL created");
			LogController.addLogMsg("event","info", "New instance of UTFATAL created");
			}
		
		return s_UTFatal;
		}

	public boolean isIdle()
		{
		return false;
		}

public boolean isAsleep()
		{
		return false;
		}

	public boolean isBusy()
		{
		return false;
		}

	public boolean isError()
		{
		return false;
		}

	public boolean isFatal()
		{
		return true;
		}

	/**
	 * Commands sent in this state are dropped without logging or touching the connection, so
	 * nothing reaches the UT until the state changes.
	 */
	public void sendData(String command) throws ConnectionException
		{
		//Do nothing
		}
	}
