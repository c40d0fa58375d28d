package com.weldazo.cnm.service;

import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.exception.BusinessException;

/**
 * The data connections opened from the program. The terminal opens and closes its data
 * connections itself, the program opens none, so there is never one to close.
 */
public class ConnectionManager
{
	private static ConnectionManager s_connectionManager;

	public static synchronized ConnectionManager newInstance()
	{
		if (s_connectionManager == null)
		{
			s_connectionManager = new ConnectionManager();
		}
		return s_connectionManager;
	}

	/**
	 * The terminal has lost its data connections (registration lost): the connection area shows
	 * them closed.
	 */
	public void notifyAllConnectionsClosed()
	{
		LaunchTab.getLaunchTab().refreshIcons();
	}

	/**
	 * @return true when no connection opened from the program is open
	 */
	public boolean isAllConnectionsClosed()
	{
		return true;
	}

	/**
	 * Closes the connections opened from the program.
	 *
	 * @return true when all are closed
	 * @throws BusinessException a failure to close, which the callers show
	 */
	public boolean closeMMIConnections() throws BusinessException
	{
		notifyAllConnectionsClosed();
		return isAllConnectionsClosed();
	}
}
