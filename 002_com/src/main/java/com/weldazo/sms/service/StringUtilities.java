package com.weldazo.sms.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Text helpers for the terminal's replies and reports.
 */
public class StringUtilities
{
	public static String removeBeginNewLine(String value)
	{
		return com.weldazo.util.service.StringUtilities.removeBeginNewLine(value);
	}

	public static String removeEndNewLine(String value)
	{
		return com.weldazo.util.service.StringUtilities.removeEndNewLine(value);
	}

	/**
	 * Splits the text at every delimiter; empty fields are kept, so "1,,2" gives "1", "" and "2".
	 */
	public static String[] split(String value, String delimiter)
	{
		List fields = new ArrayList();
		int start = 0;
		int end;
		while ((end = value.indexOf(delimiter, start)) != -1)
		{
			fields.add(value.substring(start, end));
			start = end + delimiter.length();
		}
		fields.add(value.substring(start));
		return (String[]) fields.toArray(new String[fields.size()]);
	}

	/**
	 * Splits a comma-separated value list, keeping each "(...)" group as one element.
	 */
	public static Vector getGroupedList(String value)
	{
		return com.weldazo.util.service.StringUtilities.getGroupedList(value);
	}
}
