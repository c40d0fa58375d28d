/*
 * Reads or writes the indicator light setting through a ConfigProcessor built from the session's
 * UT name and a function name looked up from the command key. A null payload means a read, whose
 * result selects one of two static radio buttons on the indicator lights screen. A non-null
 * payload means a write, where only errors are shown. Each caught exception shows its own message
 * and ends the call.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.InitConfig;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.ui.ConfigureIndicatorLightsScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;

import java.util.List;

public class IndicatorLightsConfigHandler {
	
	public void handleConfiguration(String commandKey, Object objectList)
	{
		String UTType = "";
		String LightStatus = "";
		String ErrorCode="";
		String Parameter="";
		Mapping mapping = null;
		List LstResponse=null;
		LogController m_LogController = null; 
		
		InitConfig configrationlist =null;


		try {
			m_LogController = LogController.getLogController();
		} catch (Exception ioe)
		{
			
		}
		
		
		
		UTType = getCurrentUTName();

		mapping = Mapping.getInstance();

		// The command key is translated through the Mapping singleton into the function name the
		// processor runs.
		String strFunctionName = (String) mapping.get(commandKey);
		ConfigProcessor configProcessor = new ConfigProcessor(UTType, strFunctionName);

		try {
			// The null payload is what marks this as a read; it is still passed through to
			// processConfiguration.
			if(objectList == null)
			{
				UTResponse response = configProcessor.processConfiguration(objectList);
				if (!(response.hasErrors())) 
				{
					LstResponse = (List)response.getResponse();
					// look for the indicator light (OBL) entry
					for(int index=0;index<LstResponse.size();index++)
					{
						// Each response element is cast to InitConfig, and the first one whose
						// parameter is "OBL" in any letter case is kept.
						InitConfig entry = (InitConfig)LstResponse.get(index);
						Parameter = entry.getParameter();
						if(Parameter.equalsIgnoreCase("OBL"))
						{
							configrationlist = entry;
							break;							
						}
					}
					// After the loop this is the "OBL" entry, or null when none matched.
					LightStatus = (configrationlist == null) ? null : configrationlist.getValue();
					// A value of "0" selects Disable and any other non-null value selects Enable;
					// with no OBL entry neither button is touched.
					if("0".equals(LightStatus))
					{
						ConfigureIndicatorLightsScreen.s_DisableRadioButton.setSelected(true);
					}
					else if(LightStatus != null)
					{
						ConfigureIndicatorLightsScreen.s_EnableRadioButton.setSelected(true);
					}
					
				}
				else
				{
					ErrorCode	= (String) response.getError();
					ErrorMessageDisplayer.displayMessage(ErrorCode);
				}
				
				
			}
			else
			{
				// The write response is checked only for errors; nothing on the screen changes on
				// success.
				UTResponse response = configProcessor
				.processConfiguration(objectList);
				if (response.hasErrors()) 
				{
					ErrorCode	= (String) response.getError();
					ErrorMessageDisplayer.displayMessage(ErrorCode);

				}

			}
		}catch (UTStateFatalException ufe) {
			MessageHandler.displayMessage(ufe.getMessage());
			return;
		}
		 catch (TimeOutException toe) {
				MessageHandler.displayMessage(toe.getMessage());
				return;
			}
			catch (ConnectionException ce) {
				MessageHandler.displayMessage(ce.getMessage());
				return;
			}
			catch (ClassNotFoundException cnfe) {
				MessageHandler.displayMessage(cnfe.getMessage());
				return;
			}catch (BusinessException be) {
				MessageHandler.displayMessage(be.getMessage());
				return;
			}

	}
	/**
	 * The UT name comes from the session info held by the SecurityManager singleton.
	 */
	private String getCurrentUTName()
	{
		String name="";
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sessionInfo = securityManager.getSessionInfo();
		name = sessionInfo.getUTName();	
		return name;
	}
	
}
