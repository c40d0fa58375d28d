package com.weldazo.cif.service;

import com.weldazo.cif.event.LimitedLengthDocument;

/**
 * Text field document that takes no more than a given number of characters (the older name of
 * LimitedLengthDocument).
 */
public class JTextFiledLimit extends LimitedLengthDocument
{
	public JTextFiledLimit(int limit)
	{
		super(limit);
	}
}
