package com.weldazo.command.inmarsat;

import com.weldazo.command.ATCommand;
import com.weldazo.log.bo.LogInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The terminal's log files, AT_ILOG. The test answers one line a log file (name, range of
 * lines, range of actions, range of start offsets), the read one line a log file (name, number
 * of lines); the set "&lt;name&gt;,0[,&lt;lines&gt;]" reads a log file, "&lt;name&gt;,1" clears it.
 */
public class ILOG extends ATCommand
{
	public ILOG()
	{
		super("_ILOG");
	}

	/**
	 * @return for the test a Map of name to LogInfo, for the read the List of names, for a set the
	 *         lines of the log file after its "_ILOG:" line, or "OK" for a reply without them
	 */
	protected Object parse(List lines)
	{
		if (m_mode.equals("set"))
		{
			return lines.isEmpty() ? "OK" : join(lines.subList(1, lines.size()));
		}
		List values = getValues(lines);
		Map logInfos = new LinkedHashMap();
		for (int i = 0; i < values.size(); i++)
		{
			List fields = fields((String) values.get(i));
			logInfos.put(field(fields, 0), new LogInfo(field(fields, 0), field(fields, 1), field(fields, 2), field(fields, 3)));
		}
		return m_mode.equals("test") ? (Object) logInfos : new ArrayList(logInfos.keySet());
	}
}
