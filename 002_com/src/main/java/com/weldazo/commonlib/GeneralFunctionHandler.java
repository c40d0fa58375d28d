package com.weldazo.commonlib;

/**
 * Fallback used when a terminal's handler finds the UT asleep or in error: answers that error.
 */
public class GeneralFunctionHandler implements FunctionHandler
{
	public UTResponse processRequest(Object info)
	{
		return new UTResponse(null, "MMI_9010");
	}
}
