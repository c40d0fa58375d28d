package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.connection.UTConnection;
import com.weldazo.log.service.LogController;

/**
 * <p>
 * <code>UTSLEEP</code> class implements the <code>UTState</code> interface,
 * it is the concrete class
 * </P>    
 */

public class UTSLEEP implements UTState
{
      /**
       * an instance of the current class
       */
	private static UTSLEEP s_UTSleep;

	/**
	 * a private constructor
	 */
	private UTSLEEP()
	{
		 
	}

	 /**
	   * Returns the single instance of the current class.
	   * 
	   * @return UTSLEEP
	   */
	public static synchronized UTSLEEP getInstance()
	{
		LogController logcontroller = null;
		// getInstance is synchronized, so only one instance is created and the creation is logged
		// once, to both the debug and event logs.
		if (s_UTSleep == null) {
			
			try {
				logcontroller = LogController.getLogController();
			} catch (Exception e) {

		}
			s_UTSleep = new UTSLEEP();
			LogController.getLogController();
			LogController.addLogMsg("debug", "info",
					s_UTSleep.getClass().getName() + ":"
							+ "New instance of UTSLEEP created");
			LogController.addLogMsg("event",
					"info",
					"New instance of UTSLEEP created");
		}
		return s_UTSleep;
	}

	 /**
	   * Returns the UT is idle or not
	   * @return boolean
	   */
	public boolean isIdle()
	{
		// This state reports only asleep; every other state check returns false.
		return false;
	}

	 /**
	   * Returns the UT is asleep or not
	   * @return boolean
	   */
	public boolean isAsleep()
	{
		return true;
	}

	 /**
	   * Returns the UT is busy or not
	   * @return boolean
	   */
	public boolean isBusy()
	{
		return false;
	}

	 /**
	   * Returns the UT is in error or not
	   * @return boolean
	   */
	public boolean isError()
	{
		return false;
	}

	 /**
	   * Returns the UT is has fatal errors or not
	   * @return boolean
	   */
	public boolean isFatal()
	{
		return false;
	}
	
	 /**
	   * Sends the command to the current UT connection
	   * @param command
	   * @throws ConnectionException
	   */
	public void sendData(String command) throws ConnectionException
	{
		// Used the Logging mechanism.
		
		LogController.getLogController();
	 // The command is logged before the connection is checked. With no connection in UTContext, it
	 // is logged but not sent, and no exception is raised.
	 LogController.addLogMsg("debug", "info",
				getClass().getName() + ":"
						+ "Command sent to the UT is: " + command);
		UTConnection connection = UTContext.getConnection();
		if (connection != null) {
		
			connection.sendData(command);
		}
	}
}
