package com.weldazo.cif.configuration;

import javax.swing.JTable;

/**
 * The device chosen in the discovered devices table for pairing or unpairing: its address,
 * service, and the table and row that show it.
 */
public class PairingDeviceHolder
{
	private static String s_strAddress;
	private static String s_strService;
	private static JTable s_Table;
	private static int s_nRow;

	public static void setBTDeviceAddress(String address)
	{
		s_strAddress = address;
	}

	public static String getBTDeviceAddress()
	{
		return s_strAddress;
	}

	public static void setService(String service)
	{
		s_strService = service;
	}

	public static String getService()
	{
		return s_strService;
	}

	public static void setTable(JTable table)
	{
		s_Table = table;
	}

	public static JTable getTable()
	{
		return s_Table;
	}

	public static void setRow(int row)
	{
		s_nRow = row;
	}

	public static int getRow()
	{
		return s_nRow;
	}
}
