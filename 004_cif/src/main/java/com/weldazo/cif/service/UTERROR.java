/*
 * Singleton UTState for the error condition that UTContext.notify("ERROR") can install by building
 * the class name UTERROR and invoking its public getInstance through reflection; only isError
 * reports true, which makes the function handlers throw UTStateErrorException. Unlike the busy and
 * fatal states, it still forwards commands to the connection.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.connection.UTConnection;
import com.weldazo.log.service.LogController;

public class UTERROR implements UTState
	{
	private static UTERROR s_UTError;
	
	private UTERROR()
		{
		//Do nothing
		}

	public static synchronized UTERROR getInstance()
		{
		LogController logController = null;
		if(s_UTError ==null)
			{
			try
				{
                logController = LogController.getLogController();
                }
			catch(Exception ioe)
				{
                //Ignore the exception
                }
			s_UTError = new UTERROR();
		 	LogController.getLogController().addLogMsg("debug","info", UTERROR.class.getName()+":"+"New instance of UTERROR created");
			LogController.addLogMsg("event","info", "New instance of UTERROR created");
			}

		return s_UTError;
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
		return true;
		}

	public boolean isFatal()
		{
		return false;
		}

	/**
	 * The command is forwarded only when UTContext has a connection set; with none, it is logged
	 * and dropped without any error.
	 */
	public void sendData(String command) throws ConnectionException
		{
		LogController.getLogController().addLogMsg("debug","info",(getClass().getName()+":"+"Command sent to the UT is: " + command));
		UTConnection conn = UTContext.getConnection();
		if(conn != null)
			{
			conn.sendData(command);
			}

		}
	}
