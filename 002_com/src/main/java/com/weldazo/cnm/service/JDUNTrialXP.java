package com.weldazo.cnm.service;

import java.util.Vector;

/**
 * The dial-up devices on Windows versions before Vista: the same serial ports.
 */
public class JDUNTrialXP
{
	public static Vector getDialDevices()
	{
		return JDUNTrial.getDialDevices();
	}
}
