package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.GeneralFunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;

/**
 * Processes a configuration request of the configuration handlers: the
 * &lt;UT&gt;&lt;function&gt;FunctionHandler of the UT and function answers it.
 */
public class ConfigProcessor
{
	/**
	 * Name of the UT to which the command has to be sent
	 */
	private String m_strUTName;

	/**
	 * Name of the function that has to be handled, e.g. "SleepModeConfiguration"
	 */
	private String m_strFunctionName;

	/**
	 * @param utName name of the UT, e.g. "TT"
	 * @param functionName function, e.g. "SleepModeConfiguration"
	 */
	public ConfigProcessor(String utName, String functionName)
	{
		m_strUTName = utName;
		m_strFunctionName = functionName;
	}

	/**
	 * Hands the info (null to read, an object to set) to the function handler and returns its
	 * response; when the UT is asleep or in error the general function handler answers.
	 *
	 * @throws ClassNotFoundException "MMI_9002" when no handler serves the UT and function
	 */
	public UTResponse processConfiguration(Object info)
		throws UTStateFatalException, TimeOutException, ConnectionException, ClassNotFoundException, BusinessException
	{
		LogController.getLogController().addLogMsg("debug", "info",
			getClass().getName() + ":" + "inside config processor" + m_strUTName + " " + m_strFunctionName);
		UTResponse utResponse = null;
		try
		{
			FunctionHandler functionHandler = new FunctionHandlerFactory().getFunctionHandler(m_strUTName, m_strFunctionName);
			utResponse = functionHandler.processRequest(info);
		}
		catch (UTStateErrorException usee)
		{
			utResponse = new GeneralFunctionHandler().processRequest(null);
		}
		return utResponse;
	}
}
