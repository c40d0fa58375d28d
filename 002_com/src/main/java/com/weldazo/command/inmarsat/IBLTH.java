package com.weldazo.command.inmarsat;

import com.weldazo.cif.bo.Pairing;
import com.weldazo.command.ATCommand;

import java.util.List;

/**
 * Bluetooth pairing, AT_IBLTH. A set sends a Pairing (device address, status, passkey,
 * service), leaving out empty values at the end; a read answers the value of each line.
 */
public class IBLTH extends ATCommand
{
	public IBLTH()
	{
		super("_IBLTH");
	}

	/**
	 * @return the values of the Pairing, address and passkey as the listeners quote them
	 */
	protected String getParameters(Object info)
	{
		Pairing pairing = (Pairing) info;
		return list(new String[] {pairing.getAddress(), pairing.getStatus(), pairing.getPasskey(),
			pairing.getService()});
	}

	/**
	 * @return the value of each information line, in order
	 */
	protected Object parse(List lines)
	{
		return getValues(lines);
	}
}
