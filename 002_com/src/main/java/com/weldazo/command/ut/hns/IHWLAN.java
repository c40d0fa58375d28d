package com.weldazo.command.ut.hns;

import com.weldazo.cif.bo.WiFiConfig;
import com.weldazo.command.ATCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * WiFi of an HNS UT, AT_IHWLAN. The read answers a List of WiFiConfig, one per line
 * ("_IHWLAN: \"SSID\",\"name\"": parameter and value as received, quotes kept); a set sends one
 * WiFiConfig.
 */
public class IHWLAN extends ATCommand
{
	public IHWLAN()
	{
		super("_IHWLAN");
	}

	/**
	 * @return "&lt;parameter&gt;,&lt;value&gt;" of the WiFiConfig
	 */
	protected String getParameters(Object info)
	{
		return ((WiFiConfig) info).getParameter() + "," + ((WiFiConfig) info).getValue();
	}

	/**
	 * @return the List of WiFiConfig (read), else the value of the reply
	 */
	protected Object parse(List lines)
	{
		if (!m_mode.equals("read"))
		{
			return super.parse(lines);
		}
		List configs = new ArrayList();
		for (int i = 0; i < lines.size(); i++)
		{
			String value = getValue((String) lines.get(i));
			int comma = value.indexOf(',');
			configs.add(comma == -1 ? new WiFiConfig(value, "")
				: new WiFiConfig(value.substring(0, comma).trim(), value.substring(comma + 1).trim()));
		}
		return configs;
	}
}
