package com.weldazo.contacts.bo;

/**
 * One phone book or call list entry (+CPBR): its index, the name shown and the number.
 */
public class Contact
{
	private String m_strIndex;
	private String m_strName;
	private String m_strNumber;

	/**
	 * @param index index of the entry in its phone book, "" for a placeholder
	 * @param name text shown for the entry
	 * @param number phone number, "" when there is none
	 */
	public Contact(String index, String name, String number)
	{
		m_strIndex = index;
		m_strName = name;
		m_strNumber = number;
	}

	public String getName()
	{
		return m_strName;
	}

	public String getNumber()
	{
		return m_strNumber;
	}
}
