package com.weldazo.command.inmarsat;

import com.weldazo.cif.bo.InterfaceConfig;
import com.weldazo.command.ATCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Interface status, AT_INIS. The read answers a List of InterfaceConfig, one per line
 * ("_INIS: \"eth\",1"); a set sends an InterfaceConfig or a List of interface and status.
 */
public class INIS extends ATCommand
{
	public INIS()
	{
		super("_INIS");
	}

	/**
	 * @return "\"&lt;interface&gt;\",&lt;status&gt;"
	 */
	protected String getParameters(Object info)
	{
		if (info instanceof InterfaceConfig)
		{
			return quote(((InterfaceConfig) info).getInterface()) + "," + ((InterfaceConfig) info).getStatus();
		}
		if (info instanceof List)
		{
			return quote(((List) info).get(0)) + "," + ((List) info).get(1);
		}
		return super.getParameters(info);
	}

	/**
	 * @return the List of InterfaceConfig (read), else the value of the reply
	 */
	protected Object parse(List lines)
	{
		if (!m_mode.equals("read"))
		{
			return super.parse(lines);
		}
		List interfaces = new ArrayList();
		for (int i = 0; i < lines.size(); i++)
		{
			List fields = fields(getValue((String) lines.get(i)));
			interfaces.add(new InterfaceConfig(field(fields, 0), field(fields, 1)));
		}
		return interfaces;
	}
}
