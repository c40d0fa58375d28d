package com.weldazo.cif.configuration;

import com.weldazo.cif.bo.ActiveAlarm;
import com.weldazo.cif.service.ActiveScreenHandler;
import com.weldazo.commonlib.EventHandler;
import com.weldazo.util.service.StringUtilities;

/**
 * Event handler of the Nera terminal's alarm report, "_INALARM: &lt;code&gt;,&lt;status&gt;,"&lt;text&gt;""
 * with status 1 (raised), 2 (cleared) or 3 (warning) as ActiveAlarm's constants: the alarm, with
 * the terminal's text, goes to the ActiveScreenHandler whose alarms the Active Alarms screen lists.
 */
public class INALARMEventHandler implements EventHandler
{
	public void processEvent(Object response)
	{
		String report = StringUtilities.removeEndOK((String) response).trim();
		// The text is quoted and may hold commas: it is the rest after the second comma.
		String[] fields = report.substring(report.indexOf(':') + 1).split(",", 3);
		ActiveScreenHandler.getInstance().handleAlarm(
			new ActiveAlarm(fields[0].trim(), StringUtilities.removeDoubleQuotes(fields[2]), null, fields[1].trim()));
	}
}
