package com.weldazo.util.service;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilitiesTest
{
	/**
	 * A reply's framing is removed, and a value split from a quoted date keeps its one quote
	 * instead of failing.
	 */
	@Test
	public void trimsRepliesAndToleratesASingleQuote()
	{
		String reply = StringUtilities.removeEndNewLine(StringUtilities.removeBeginNewLine("\r\n_IGPS: 1,2\r\n\r\nOK\r\n"));
		assertEquals("_IGPS: 1,2", StringUtilities.removeEndOK(reply));
		assertEquals("\"24/01/15", StringUtilities.removeDoubleQuotes("\"24/01/15"));
		assertEquals("24/01/15", StringUtilities.removeDoubleQuotes(" \"24/01/15\" "));
	}
}
