package com.weldazo.command.at3gpp;

import java.util.ArrayList;
import java.util.List;

import com.weldazo.command.ATCommand;
import com.weldazo.contacts.bo.Contact;

/**
 * Phone book entries, AT+CPBR. The test answers the reply text, e.g. "(1-20),20,16"; a set with
 * an index range answers a Contact for each +CPBR: &lt;index&gt;,"&lt;number&gt;",&lt;type&gt;,"&lt;text&gt;" line.
 */
public class CPBR extends ATCommand
{
	public CPBR()
	{
		super("+CPBR");
	}

	protected Object parse(List lines)
	{
		if (m_mode.equals("test"))
		{
			return super.parse(lines);
		}
		List contacts = new ArrayList();
		for (int i = 0; i < lines.size(); i++)
		{
			List entry = fields(getValue((String) lines.get(i)));
			contacts.add(new Contact(field(entry, 0), field(entry, 3), field(entry, 1)));
		}
		return contacts;
	}
}
