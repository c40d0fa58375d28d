package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.ui.PUTIndicator;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Reads or sets the PUT indicators: buzzer volume (0-3), outdoor unit and indoor unit lights
 * (1 enabled, 0 disabled), in that order.
 */
public class PUTIndicatorHandler
{
	/**
	 * A null info reads the "volume,odu,idu" values into the screen's slider and radio buttons (a
	 * reply without three values changes nothing); a List of the three values is sent.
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
			else if (info == null && response.getResponse() != null)
			{
				String[] values = response.getResponse().toString().trim().split(",");
				if (values.length >= 3)
				{
					PUTIndicator.m_volumeSlider.setValue(Integer.parseInt(values[0].trim()));
					(values[1].trim().equals("0") ? PUTIndicator.m_outdoorDisable : PUTIndicator.m_outdoorEnable).setSelected(true);
					(values[2].trim().equals("0") ? PUTIndicator.m_indoorDisable : PUTIndicator.m_indoorEnable).setSelected(true);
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
			MessageHandler.displayMessage(be.getMessage());
		}
	}
}
