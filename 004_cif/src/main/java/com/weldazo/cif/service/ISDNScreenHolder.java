package com.weldazo.cif.service;

import com.weldazo.cif.ui.ISDNScreenInterface;

/**
 * The ISDN screen currently open, for the listeners and handlers acting on it.
 */
public class ISDNScreenHolder
{
	private static ISDNScreenInterface s_value;

	public static void setCurrentISDNScreen(ISDNScreenInterface value)
	{
		s_value = value;
	}

	public static ISDNScreenInterface getCurrentISDNScreen()
	{
		return s_value;
	}
}
