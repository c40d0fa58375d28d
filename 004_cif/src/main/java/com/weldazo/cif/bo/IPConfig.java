package com.weldazo.cif.bo;

/**
 * One IP setting of the UT: parameter (e.g. "\"DNS\"") and value.
 */
public class IPConfig extends InitConfig
{
	public IPConfig(String a_parameter, String a_value)
	{
		super(a_parameter, a_value);
	}
}
