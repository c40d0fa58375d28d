package com.weldazo.commonlib;

/**
 * State of a firmware upload to the terminal over Xmodem.
 */
public class XmodemUploader
{
	/**
	 * Set once an upload has restarted the terminal; the port monitor then ends without reporting
	 * the terminal as lost.
	 */
	public static boolean utRestarted = false;
}
