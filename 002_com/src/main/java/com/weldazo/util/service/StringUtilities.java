package com.weldazo.util.service;

import java.util.Vector;

/**
 * Text helpers for the terminal's replies.
 */
public class StringUtilities
{
	/**
	 * Replaces every occurrence of a pattern, as com.weldazo.cif.service.StringUtilities does.
	 */
	public static String oldReplace(String aInput, String aOldPattern, String aNewPattern)
	{
		return com.weldazo.cif.service.StringUtilities.oldReplace(aInput, aOldPattern, aNewPattern);
	}

	/**
	 * Splits a comma-separated value list, keeping each "(...)" group as one element.
	 */
	public static Vector getGroupedList(String str)
	{
		return com.weldazo.cif.service.StringUtilities.getGroupedList(str);
	}

	/**
	 * Returns the text between the first and the last double quote. A text with a single quote is
	 * returned unchanged; null gives "".
	 */
	public static String removeDoubleQuotes(String value)
	{
		if (value == null)
			{
			return "";
			}
		value = value.trim();
		int start = value.indexOf("\"");
		int end = value.lastIndexOf("\"");
		if (start != -1 && end > start)
			{
			value = value.substring(start + 1, end);
			}
		return value;
	}

	/**
	 * Removes the carriage returns and line feeds at the start of the text.
	 */
	public static String removeBeginNewLine(String value)
	{
		int start = 0;
		while (start < value.length() && (value.charAt(start) == '\r' || value.charAt(start) == '\n'))
			{
			start++;
			}
		return value.substring(start);
	}

	/**
	 * Removes the carriage returns and line feeds at the end of the text.
	 */
	public static String removeEndNewLine(String value)
	{
		int end = value.length();
		while (end > 0 && (value.charAt(end - 1) == '\r' || value.charAt(end - 1) == '\n'))
			{
			end--;
			}
		return value.substring(0, end);
	}

	/**
	 * Removes a final "OK" and the line ends before it, so "+CBC: 0,80\r\n\r\nOK" gives
	 * "+CBC: 0,80".
	 */
	public static String removeEndOK(String value)
	{
		String trimmed = value.trim();
		if (trimmed.endsWith("OK"))
			{
			return removeEndNewLine(trimmed.substring(0, trimmed.length() - 2));
			}
		return value;
	}
}
