package com.weldazo.command.at3gpp;

import java.util.ArrayList;
import java.util.List;

import com.weldazo.command.ATCommand;
import com.weldazo.telephony.bo.CNUMInfo;

/**
 * Own numbers of the UT, AT+CNUM: answers a CNUMInfo for each +CNUM: "&lt;alpha&gt;","&lt;number&gt;",&lt;type&gt; line.
 */
public class CNUM extends ATCommand
{
	public CNUM()
	{
		super("+CNUM");
	}

	protected Object parse(List lines)
	{
		List numbers = new ArrayList();
		for (int i = 0; i < lines.size(); i++)
		{
			numbers.add(new CNUMInfo(field(fields(getValue((String) lines.get(i))), 1)));
		}
		return numbers;
	}
}
