package com.weldazo.util.service;

/**
 * Turns the hexadecimal content of a SIM file into its text.
 */
public class HexToString
{
	/**
	 * Each pair of hex digits is one character; the FF bytes that pad a SIM file are left out.
	 * An odd last digit or a pair that is no hex number is left out too.
	 * @param hex the hexadecimal text, e.g. "414243FFFF"
	 * @return the text, e.g. "ABC"
	 */
	public String hexToString(String hex)
	{
		StringBuffer text = new StringBuffer();
		for (int i = 0; i + 1 < hex.length(); i += 2)
			{
			String pair = hex.substring(i, i + 2);
			if (pair.equalsIgnoreCase("FF"))
				{
				continue;
				}
			try
				{
				text.append((char) Integer.parseInt(pair, 16));
				}
			catch (NumberFormatException nfe)
				{
				// not a hex pair: left out
				}
			}
		return text.toString();
	}
}
