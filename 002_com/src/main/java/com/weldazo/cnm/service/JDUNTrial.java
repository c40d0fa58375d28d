package com.weldazo.cnm.service;

import com.weldazo.cif.service.InterfaceManager;

import java.util.Vector;

/**
 * The devices a dial-up connection to the terminal can use: the serial ports of this computer.
 */
public class JDUNTrial
{
	public static Vector getDialDevices()
	{
		return new Vector(InterfaceManager.getInstance().getAllPorts());
	}
}
