package com.weldazo.cif.event;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text field document that takes no more than a given number of characters.
 */
public class LimitedLengthDocument extends PlainDocument
{
	private int m_maxLength;

	public LimitedLengthDocument(int maxLength)
	{
		m_maxLength = maxLength;
	}

	/**
	 * Inserts the text only if the whole of it still fits.
	 */
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
	{
		if (str != null && getLength() + str.length() <= m_maxLength)
		{
			super.insertString(offs, str, a);
		}
	}
}
