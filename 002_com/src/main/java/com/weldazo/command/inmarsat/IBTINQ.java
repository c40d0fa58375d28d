package com.weldazo.command.inmarsat;

import com.weldazo.cif.bo.BTINQResponse;
import com.weldazo.cif.bo.BTInquiry;
import com.weldazo.command.ATCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Bluetooth device inquiry, AT_IBTINQ. The test answers a BTINQResponse of the duration and the
 * inquiry modes offered, or "OK" when the UT offers none; "exec" starts an inquiry, a set starts
 * one of the BTInquiry duration and mode.
 */
public class IBTINQ extends ATCommand
{
	public IBTINQ()
	{
		super("_IBTINQ");
	}

	/**
	 * @return "&lt;duration&gt;[,&lt;mode&gt;]" of the BTInquiry
	 */
	protected String getParameters(Object info)
	{
		BTInquiry inquiry = (BTInquiry) info;
		return list(new String[] {inquiry.getDuration(), inquiry.getInquiryMode()});
	}

	/**
	 * For "_IBTINQ: (10-60),(0-1)" the duration is the first one offered, "10", and the modes are
	 * "0" and "1".
	 */
	protected Object parse(List lines)
	{
		if (lines.isEmpty() || !m_mode.equals("test"))
		{
			return super.parse(lines);
		}
		List groups = fields(getValue((String) lines.get(0)));
		List durations = values(field(groups, 0));
		return new BTINQResponse(durations.isEmpty() ? "" : (String) durations.get(0), values(field(groups, 1)));
	}

	/**
	 * @return the values of a group such as "(0-2)" or "(0,1)"
	 */
	private static List values(String group)
	{
		List values = new ArrayList();
		String[] items = group.replace("(", "").replace(")", "").split(",");
		for (int i = 0; i < items.length; i++)
		{
			String item = items[i].trim();
			if (item.matches("[0-9]+-[0-9]+"))
			{
				int last = Integer.parseInt(item.substring(item.indexOf('-') + 1));
				for (int n = Integer.parseInt(item.substring(0, item.indexOf('-'))); n <= last; n++)
				{
					values.add(String.valueOf(n));
				}
			}
			else if (item.length() > 0)
			{
				values.add(item);
			}
		}
		return values;
	}
}
