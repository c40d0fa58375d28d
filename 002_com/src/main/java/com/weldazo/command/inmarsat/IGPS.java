package com.weldazo.command.inmarsat;

import com.weldazo.command.ATCommand;
import com.weldazo.gps.bo.GPSConfig;

import java.util.List;

/**
 * GPS position, AT_IGPS. The test answers the value of its reply; the read answers "OK" when the
 * UT has no new position, else a GPSConfig of
 * "_IGPS: &lt;lat&gt;,&lt;lon&gt;,\"&lt;type&gt;\",\"&lt;status&gt;\"[,\"&lt;yy/MM/dd,hh:mm:ss&gt;\"]" (latitude and
 * longitude in signed decimal degrees, the time stamp as "yy/MM/dd hh:mm:ss").
 */
public class IGPS extends ATCommand
{
	public IGPS()
	{
		super("_IGPS");
	}

	/**
	 * @return the GPSConfig of the read, else the value of the reply
	 */
	protected Object parse(List lines)
	{
		if (lines.isEmpty() || !m_mode.equals("read"))
		{
			return super.parse(lines);
		}
		List fields = fields(getValue((String) lines.get(0)));
		// The time stamp comes as one quoted field "yy/MM/dd,hh:mm:ss" or as date and time fields.
		String time = field(fields, 5).length() > 0 ? field(fields, 4) + " " + field(fields, 5)
			: field(fields, 4).replace(',', ' ');
		return new GPSConfig(time, field(fields, 3), field(fields, 2), field(fields, 1), field(fields, 0));
	}
}
