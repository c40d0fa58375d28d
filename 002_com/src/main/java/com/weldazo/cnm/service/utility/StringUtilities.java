package com.weldazo.cnm.service.utility;

/**
 * Text helpers.
 */
public class StringUtilities
{
	/**
	 * Replaces every occurrence of a pattern, as com.weldazo.cif.service.StringUtilities does.
	 */
	public static String oldReplace(String input, String oldPattern, String newPattern)
	{
		return com.weldazo.cif.service.StringUtilities.oldReplace(input, oldPattern, newPattern);
	}
}
