package com.weldazo.cnm.service;

/**
 * Connection settings shared by the set-up screens.
 */
public class ConnectionHandlerHelper
{
	/** True when an HNS terminal opens its data connection by itself on registration. */
	public static boolean s_bHNSTerminalAutoContextEnable = false;
}
