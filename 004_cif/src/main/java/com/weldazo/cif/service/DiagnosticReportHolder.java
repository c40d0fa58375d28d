package com.weldazo.cif.service;

import com.weldazo.cif.ui.DiagnosticReportInterface;

/**
 * The diagnostic report screen currently open, for the listener and the report helper.
 */
public class DiagnosticReportHolder
{
	private static DiagnosticReportInterface s_value;

	public static void setCurrentReportScreen(DiagnosticReportInterface value)
	{
		s_value = value;
	}

	public static DiagnosticReportInterface getCurrentReportScreen()
	{
		return s_value;
	}
}
