package com.weldazo.command.inmarsat;

import com.weldazo.cif.bo.BTConfig;
import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * Bluetooth interface, AT_IBTIF. The read answers a BTConfig (status, discover mode, security
 * mode, name, passkey); a set sends one, leaving out empty values at the end.
 */
public class IBTIF extends ATCommand
{
	public IBTIF()
	{
		super("_IBTIF");
	}

	/**
	 * @return the values of the BTConfig, name in quotes, passkey as given (the caller quotes it
	 *         where the UT wants it)
	 */
	protected String getParameters(Object info)
	{
		BTConfig config = (BTConfig) info;
		return list(new String[] {config.getStatus(), config.getDiscoverMode(), config.getSecurityMode(),
			quote(config.getName()), config.getPasskey()});
	}

	/**
	 * @return the BTConfig of the reply; "OK" for a reply without information
	 */
	protected Object parse(List lines)
	{
		if (lines.isEmpty())
		{
			return "OK";
		}
		List fields = fields(getValue((String) lines.get(0)));
		return new BTConfig(field(fields, 0), field(fields, 1), field(fields, 2), field(fields, 3), field(fields, 4));
	}
}
