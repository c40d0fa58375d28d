package com.weldazo.telephony.service.utility;

import com.weldazo.cif.service.InterfaceManager;

/**
 * How long the telephony handlers wait between two looks at the terminal.
 */
public class Timer
{
	/**
	 * @return the terminal profile's wait interval in ms
	 */
	public static int getSleepPeriod()
	{
		return InterfaceManager.getInstance().getWaitPeriod();
	}
}
