package com.weldazo.cif.service;

import com.weldazo.cif.bo.ConnectionConfig;

/**
 * Holds the connection chosen in the connection dialog until the connection controller uses it;
 * null after Cancel.
 */
public class ConnectionConfigHolder
{
	private static ConnectionConfig s_ConnectionConfig;

	public static void setConnectionConfig(ConnectionConfig connectionConfig)
	{
		s_ConnectionConfig = connectionConfig;
	}

	public static ConnectionConfig getConnectionConfig()
	{
		return s_ConnectionConfig;
	}
}
