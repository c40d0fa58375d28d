package com.weldazo.cif.service;

import com.weldazo.cif.bo.InitConfig;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.ui.ConfigureAntennaAudioScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;

import java.util.List;

/**
 * Reads or sets the antenna audio (pointing buzzer) setting, the "APA" init parameter.
 */
public class AntennaAudioConfigHandler
{
	/**
	 * A null info reads the current "APA" value and selects the matching radio button ("0" or
	 * no APA entry selects Disable); a non-null info (an InitConfig) is sent and only errors are
	 * reported.
	 */
	public void handleConfiguration(String commandKey, Object info)
	{
		String utName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
		String functionName = (String) Mapping.getInstance().get(commandKey);
		try
		{
			UTResponse response = new ConfigProcessor(utName, functionName).processConfiguration(info);
			if (response.hasErrors())
			{
				ErrorMessageDisplayer.displayMessage((String) response.getError());
			}
			else if (info == null)
			{
				String audioStatus = "0";
				List configList = (List) response.getResponse();
				for (int index = 0; index < configList.size(); index++)
				{
					InitConfig initConfig = (InitConfig) configList.get(index);
					if (initConfig.getParameter().equalsIgnoreCase("APA"))
					{
						audioStatus = initConfig.getValue();
					}
				}
				if (audioStatus.equals("0"))
				{
					ConfigureAntennaAudioScreen.s_DisableRadioButton.setSelected(true);
				}
				else
				{
					ConfigureAntennaAudioScreen.s_EnableRadioButton.setSelected(true);
				}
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
			// business errors are ignored here
		}
	}
}
