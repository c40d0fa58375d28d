package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.log.service.LogController;

/*
UTBUSY represents the BUSY state of the UT.
 */

public class UTBUSY implements UTState
	{
	/**
	 * Lazily created single instance. UTContext obtains it by reflection through a method named
	 * getInstance, so that name must stay.
	 */
	private static UTBUSY s_UTBusy=null;

	//private constructor so that only one instance can be created using the getInstance method
	private UTBUSY()
		{
		//Do nothing
		}

	/**
     *@return         : Object <code>UTBUSY</code>.
     *
     * This method returns  the single instance of this class
	 */
	public static synchronized UTBUSY getInstance()
		{
		LogController logController = null;
		 //If single instance is not created, this method will create one UTBUSY object
		if(s_UTBusy==null)
			{
	        try
				{
                logController = LogController.getLogController();
                }
			catch(Exception ioe)
				{
                //Ignore the exception
                }
			s_UTBusy = new UTBUSY();
		 	// Creation is logged to both the debug and event logs, once, on the first call only.
		 	LogController.getLogController().addLogMsg("debug", "info", UTBUSY.class.getName()+":"+"New instance of UTBUSY created");
			LogController.addLogMsg("event","info", "New instance of UTBUSY created");
			}
		//Returns the reference to the UTBUSY object
		return s_UTBusy;
		}

	/**
     *@return         
     *
     * This method returns true if the current UT state is in IDLE. Since the current state is 
	 * BUSY, it always returns false.
	 */
	public boolean isIdle()
		{
		// Because this is false, requestToSend leaves BUSY unchanged. Within UTContext only notify
		// moves the UT out of it.
		return false;
		}

	/**
     *@return         boolean 
     *
     * This method returns true if the current UT state is in ASLEEP. Since the current state is 
	 * BUSY, it always returns false.
	 */
	public boolean isAsleep()
		{
		return false;
		}
		

	/**
     *@return         boolean 
     *
     * This method returns true if the current UT state is in BUSY. Since the current state is 
	 * BUSY, it always returns true.
	 */
	public boolean isBusy()
		{
		// Handlers react to BUSY by sleeping one wait period and asking again, not by failing.
		return true;
		}


	/**
     *@return         boolean 
     *
     * This method returns true if the current UT state is in ERROR. Since the current state is 
	 * BUSY, it always returns false.
	 */
	public boolean isError()
		{
		return false;
		}


	/**
     *@return         boolean 
     *
     * This method returns true if the current UT state is in FATAL. Since the current state is 
	 * BUSY, it always returns false.
	 */
	public boolean isFatal()
		{
		return false;
		}

	 /**
     * @param   :<code> String </code> command
	 *         This parameter specifies the command send to the UT.
     *
     * @throws  :ConnectionException it is thrown when any error occurs while sending the message
	 *  
	 * This method is used to send the command to the UT
	 */
	public void sendData(String command) throws ConnectionException
		{
		//Do nothing since UT is BUSY			
		}
	}
