package com.weldazo.command.inmarsat;

import com.weldazo.cif.bo.SleepMode;
import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * Sleep mode, AT_ISLEEP. The read answers a SleepMode (mode, idle minutes, condition); a set
 * sends one.
 */
public class ISLEEP extends ATCommand
{
	public ISLEEP()
	{
		super("_ISLEEP");
	}

	/**
	 * @return "&lt;mode&gt;,&lt;idle time&gt;,&lt;condition&gt;" of the SleepMode
	 */
	protected String getParameters(Object info)
	{
		SleepMode sleepMode = (SleepMode) info;
		return list(new String[] {sleepMode.getMode(), sleepMode.getIdleTime(), sleepMode.getCondition()});
	}

	/**
	 * @return the SleepMode of "_ISLEEP: mode,idle,condition"; "OK" for a reply without information
	 */
	protected Object parse(List lines)
	{
		if (lines.isEmpty())
		{
			return "OK";
		}
		List fields = fields(getValue((String) lines.get(0)));
		return new SleepMode(field(fields, 0), field(fields, 1), field(fields, 2));
	}
}
