package com.weldazo.telephony.service;

import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;

/**
 * Runs a telephony request through the handler of the connected terminal's family:
 * com.weldazo.telephony.service.&lt;UT name&gt;&lt;handler name&gt;, e.g. TTCPBRFunctionHandler.
 */
public class TelephonyServiceProcessor
{
	public UTResponse processService(String handlerName) throws BusinessException
	{
		return processService(null, handlerName);
	}

	/**
	 * @param info the request's parameter, null for a read
	 * @param handlerName the handler's name without the UT name, e.g. "CPBRFunctionHandler"
	 * @throws BusinessException MMI_9002 when the terminal has no such handler, or the handler's
	 *             error (time-out, terminal state, lost connection)
	 */
	public UTResponse processService(Object info, String handlerName) throws BusinessException
	{
		String utName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
		FunctionHandler handler;
		try
		{
			handler = (FunctionHandler) Class.forName("com.weldazo.telephony.service." + utName + handlerName).newInstance();
		}
		catch (Exception e)
		{
			throw new BusinessException("MMI_9002");
		}
		return handler.processRequest(info);
	}
}
