package com.weldazo.startup.service;

/**
 * Tells the connection code whether the user cancelled the search for the terminal, so that a
 * connection under way stops before its handshake.
 */
public class CancelclickTracer
{
	private static boolean s_bCancelClicked = false;

	/**
	 * @return true once the search has been cancelled
	 */
	public static boolean isCancelClicked()
	{
		return s_bCancelClicked;
	}
}
