package com.weldazo.sms.service;

import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.GeneralFunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.UTStateErrorException;

/**
 * The terminal's message format as the message list last read it: text or PDU; and the requests
 * of the messages window, run through the connected terminal family's handlers.
 */
public class SMSManager
{
	private static boolean s_bTextMode = false;

	/**
	 * @param text true for text mode, false for PDU mode
	 */
	public static void setSMSMode(boolean text)
	{
		s_bTextMode = text;
	}

	/**
	 * @return true for text mode, false for PDU mode
	 */
	public static boolean getSMSMode()
	{
		return s_bTextMode;
	}

	/**
	 * Runs a request through com.weldazo.sms.service.&lt;UT name&gt;&lt;function&gt;FunctionHandler,
	 * e.g. AddValueReadMessageFunctionHandler. The handlers are loaded here, inside their own
	 * package, since the message list handler is not public.
	 *
	 * @param function "GetMessageList", "ReadMessage" or "DeleteMessage"
	 * @param param the handler's parameter
	 * @return the handler's answer; a handler that cannot be loaded gives MMI_9002 as the error, a
	 *         terminal asleep or in error MMI_9010
	 * @throws BusinessException the handler's time-out, fatal terminal state or lost connection
	 */
	public static UTResponse processRequest(String function, Object param) throws BusinessException
	{
		String utName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
		FunctionHandler handler;
		try
		{
			handler = (FunctionHandler) Class.forName("com.weldazo.sms.service." + utName + function
				+ "FunctionHandler").newInstance();
		}
		catch (Exception e)
		{
			return new UTResponse(null, "MMI_9002");
		}
		try
		{
			return handler.processRequest(param);
		}
		catch (UTStateErrorException utse)
		{
			return new GeneralFunctionHandler().processRequest(null);
		}
	}
}
