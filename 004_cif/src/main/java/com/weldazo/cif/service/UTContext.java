package com.weldazo.cif.service;

import com.weldazo.cif.service.connection.UTConnection;
import com.weldazo.log.service.LogController;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * UTContext class allows command level interfaces to obtain/change the state of the UT. 
 */
public class UTContext
	{
	/**
	 * Shared by every state object. It may be null, and then IDLE and ERROR drop commands.
	 */
	private static UTConnection m_UTConnection;
	/**
	 * The UT starts in IDLE.
	 */
	private static UTState m_UTState= UTIDLE.getInstance();

	/**
     * @param   :<code> UTConnection </code> con
	 *         This parameter specifies the connection to the UT.
     *
     * 
	 *  
	 * This is a setter method for the connection object which will be used by State objects
	 * while sending commands to UT.
	 */
	public static void setConnection(UTConnection con)
		{
		m_UTConnection = con;
		}

	/**
     *@return         : UTConnection object that is the connection object
     *
     * This is a getter method for UTConnection object which will be used by State objects
	 * while sending commands to UT.
	 */
	public static UTConnection getConnection()
		{
		return m_UTConnection;
		}

	/**
     *@return         : UTState object that is the current state of the UT
     *
     * This method obtains the current state of the UT. It is used internally by other 
	 * methods
	 */
	private static UTState getUTState()
		{
		return m_UTState;
		}
		
	/**
     * @param   : name of the State
     *
	 * @throws  : ClassNotFoundException 
     *
	 *  
	 * This method is used by the UTContext class internally to change the state of the UT
	 */
	private static void changeState(String state) throws ClassNotFoundException 
		{		
		LogController logController = null;
		try
			{
	      	logController = LogController.getLogController();
			}
		catch(Exception ioe)
			{
			//Ignore the exception
			}
		// The state name is appended to the package prefix, so "BUSY" loads UTBUSY. Names are
		// case-sensitive.
		String className = "com.weldazo.cif.service.UT"+state;
		LogController.getLogController().addLogMsg("debug", "info", UTContext.class.getName()+":"+"The UT State is changed to "+ state);
		try
			{
			// The public static getInstance is found and invoked by name. A class without it
			// leaves the current state unchanged.
			Class cl = Class.forName(className);
			Method[] methods = cl.getMethods();
			int i;
			for (i = 0; i < methods.length; i++)
				{
				String name = methods[i].getName();
				if (name.equals("getInstance"))
					{
					m_UTState = (UTState)methods[i].invoke(null, null);
					break;
					}
				}
			}
		catch(ClassNotFoundException cnfe)
			{
			// Access and invocation failures are reported as ClassNotFoundException, so callers
			// handle one type.
			throw new ClassNotFoundException();
			}
		catch (IllegalAccessException iae)
			{
			throw new ClassNotFoundException();
			}
		catch (InvocationTargetException ite)
			{
			throw new ClassNotFoundException();
			}
		}
		
	/**
     *@return         : UTState object representing the current utState
     *
     * This method changes the state of the UT to BUSY state when it is idle
	 */
	public static synchronized UTState requestToSend()
		{
		// The old state is returned. The method is synchronized, so two callers cannot both see
		// IDLE and both take the UT.
		UTState state = getUTState();
		LogController logController = null;
		try
			{
	       	logController = LogController.getLogController();
			}
		catch(Exception ioe)
			{
			//Ignore the exception
			}

		try
			{
			if(state.isIdle() == true)
				{
				changeState("BUSY");
				}
			}
		catch(ClassNotFoundException cnfe)
			{
			LogController.getLogController().addLogMsg("debug", "info", UTContext.class.getName()+":"+"Cannot change to requested state");
			LogController.addLogMsg("event","error", "Cannot change to requested state");
			}
		return state;
		}


	/**
     *param    :String<code>state</code> which is the state of the UT state. 
     *
     * This method changes the state of the UT based on the command executed.
	 */
	
	public static synchronized void notify(String state)
		{
		LogController logController = null;
		try
			{
		   	logController = LogController.getLogController();
			}
		catch(Exception ioe)
			{
			//Ignore the exception
			}

		try
			{
			// Any name matching a UT class in this package is accepted, for example "IDLE" after a
			// time-out. An unknown name is logged and the state is kept.
			changeState(state);
			}
		catch(ClassNotFoundException cnfe)
			{
					
			LogController.getLogController().addLogMsg("debug", "info", UTContext.class.getName()+":"+"Invalid state: "+ state);
			LogController.addLogMsg("event","error", "Invalid state: "+ state);
			}
		}
	}
