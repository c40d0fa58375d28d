package com.weldazo.cif.service;

/**
 * Choice made in the terminal search dialog: 1 search again, 2 configure the connection by hand,
 * 3 go on without a terminal.
 */
public class ConnectionOption
{
	private static int s_nSearchID;

	public static void setSearchID(int searchID)
	{
		s_nSearchID = searchID;
	}

	public static int getSearchID()
	{
		return s_nSearchID;
	}
}
