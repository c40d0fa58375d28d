package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Processes the requests of the WiFi, white list and language handlers ("ITWLAN", "ITWLANCC",
 * "ITWLANF", "CLAN"): the function is the command name and the
 * &lt;UT&gt;&lt;function&gt;FunctionHandler of the session's UT answers it.
 */
public class WIFIRequestProcessor
{
	/**
	 * @param functionName command name, e.g. "INIS"
	 * @param info null to read, "test" to test, an object to set
	 * @throws ClassNotFoundException "MMI_9002" when no handler serves the UT and function
	 */
	public UTResponse process(String functionName, Object info)
		throws UTStateFatalException, TimeOutException, ConnectionException, ClassNotFoundException, BusinessException
	{
		String utName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
		return new ConfigProcessor(utName, functionName).processConfiguration(info);
	}
}
