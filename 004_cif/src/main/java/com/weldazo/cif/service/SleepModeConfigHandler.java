package com.weldazo.cif.service;

import com.weldazo.cif.bo.SleepMode;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.ui.ConfigureSleepModeScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;

import java.io.FileNotFoundException;

/**
 * This class handles the sleep mode configuration and shows the values read from the UT on the configuration screen
 */
public class SleepModeConfigHandler
{
	/**
	 * handleConfiguration method
	 * 
	 * To configure the sleep mode
	 */
	public void handleConfiguration(String eventName , Object info) 
	{
		String utName = "";
		String functionName = "";
		String condition = "";
		String idleTime = "";
		String value = "";
		String errorCode = "";
		SleepMode sleepMode = null;
		LogController m_LogController = null;
		try
		{
			m_LogController = LogController.getLogController();
		}
		catch (Exception ioe)
		{
		}
				
		utName = getCurrentUTName(); //get the current UT name
		Mapping mapping = Mapping.getInstance();
		functionName = (String) mapping.get(eventName);
		ConfigProcessor configProcessor = new ConfigProcessor(utName,functionName);

		try
		{
			// The UT response is either displayed as an error or, when it holds a SleepMode, shown
			// on the configuration screen.
			UTResponse utResponse = configProcessor.processConfiguration(info);
			/**
			 * This is to find the error from the UT
			 */
			if(utResponse.hasErrors()){
				errorCode = (String) utResponse.getError();
				ErrorMessageDisplayer.displayMessage(errorCode);
			}
			/**
			 * get the condition and the idle time from the UT
			 */
			else if(utResponse.getResponse() instanceof SleepMode)
			{
				sleepMode = (SleepMode) utResponse.getResponse();
		        condition = sleepMode.getCondition();
		        // The UT condition code is turned into display text through
		        // sleepConditions.properties. The combo box selects it only if an equal item
		        // exists.
		        value = DataFetcher.getValue("com/weldazo/cif/resource/sleepConditions.properties",condition);
		        // These static screen components are written directly, so ConfigureSleepModeScreen
		        // must have created them first.
		        ConfigureSleepModeScreen.s_PowerComboBox.setSelectedItem(value);
		        idleTime = sleepMode.getIdleTime();
		        ConfigureSleepModeScreen.s_IdleTextField.setText(idleTime);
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
		catch (FileNotFoundException fnfe)
		{
			// The properties file name is passed along so the message can name it.
			MessageHandler.displayMessage(fnfe.getMessage(),"sleepConditions.properties");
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
