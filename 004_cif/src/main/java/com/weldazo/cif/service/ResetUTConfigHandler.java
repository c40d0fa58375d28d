package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.service.StartupManager;

/**
 * This class handles the reset of the UT configuration and closes the connection to the UT afterwards
 */
public class ResetUTConfigHandler
{
	/**
	 * handleConfiguration method
	 * 
	 * To reset the current UT
	 */
	public void handleConfiguration(String eventName , Object info) 
	{
		String utName = "";
		String functionName = "";
		Mapping mapping = null;
		String errorCode = "";
		LogController m_LogController = null;
		try
		{
			m_LogController = LogController.getLogController();
		}
		catch (Exception ioe)
		{
		}
		
		utName = getCurrentUTName(); //get the current UT name
		mapping = Mapping.getInstance(); 
		// The event name is mapped to the function name that ConfigProcessor runs against the
		// current UT.
		functionName = (String) mapping.get(eventName);
		ConfigProcessor configProcessor = new ConfigProcessor(utName,functionName);

		try
		{
			UTResponse utResponse = configProcessor.processConfiguration(info);
			/**
			 * This is to find the error from the UT
			 */
			if(utResponse.hasErrors()){
				// If the UT reports an error, it is only displayed and none of the reset steps
				// below run.
				errorCode = (String) utResponse.getError();
				ErrorMessageDisplayer.displayMessage(errorCode);
			}/**
			 * proceed to reset the UT
			 */
			else
			{
				// The steps below run only after the UT accepted the reset: clear the public-IP
				// flag, switch to modem mode, then close the connection.
				ConstantClass.PUBLIC_IP_ASSIGNED = false;
				LogController.getLogController().addLogMsg("debug", "info", getClass().getName()+":"+"Lost connection with UT");
				NATConfigHandler.setModemMode(); //switch back to modem mode
				try{
				 	// A failure to close is only logged, so mode2 is still updated afterwards.
				 	UTContext.getConnection().close();
				 }
				 
				 catch(Exception e){
					 LogController.getLogController().addLogMsg("debug", "info", getClass().getName()+":"+"Cannot close the interface");
				 }
					
				StartupManager.mode2= 10;
			}
		}

		catch (UTStateFatalException ufe)
		{
			MessageHandler.displayMessage(ufe.getMessage());
		}
		catch (TimeOutException toe)
		{
			MessageHandler.displayMessage(toe.getMessage());
		}
		catch (ConnectionException ce)
		{
			MessageHandler.displayMessage(ce.getMessage());
		}
		catch (ClassNotFoundException cnfe)
		{
			MessageHandler.displayMessage(cnfe.getMessage());
		}
		catch (BusinessException be)
		{
			MessageHandler.displayMessage(be.getMessage());
		}
	}
	
	/**
	 * This will return the current UT in the system
	 */
	private String getCurrentUTName()
	{
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sessionInfo = securityManager.getSessionInfo();
		String name = sessionInfo.getUTName();
		return name;
	}

}
