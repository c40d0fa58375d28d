package com.weldazo.log.service;

import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.GeneralFunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.log.bo.LogRequest;

/**
 * Runs a log request through the connected terminal family's ILOG function handler,
 * com.weldazo.log.service.&lt;UT&gt;ILOGFunctionHandler.
 */
public class LogRequestProcessor
{
	/** Function of the log handlers, named after the terminal's log command _ILOG. */
	private static final String FUNCTION = "ILOG";

	/**
	 * @return the handler's answer; a handler that cannot be loaded gives its message code as
	 *         the error
	 */
	public UTResponse process(LogRequest logRequest) throws BusinessException
	{
		String utName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
		FunctionHandler functionHandler;
		try
			{
			functionHandler = new FunctionHandlerFactory().getFunctionHandler(utName, FUNCTION);
			}
		catch (ClassNotFoundException cnfe)
			{
			return new UTResponse(null, cnfe.getMessage());
			}
		try
			{
			return functionHandler.processRequest(logRequest);
			}
		catch (UTStateErrorException utse)
			{
			return new GeneralFunctionHandler().processRequest(null);
			}
	}
}
