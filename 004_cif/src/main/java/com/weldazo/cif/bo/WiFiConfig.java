package com.weldazo.cif.bo;

/**
 * One WiFi setting of the UT (_IHWLAN): quoted parameter (e.g. "\"SSID\"") and value.
 */
public class WiFiConfig extends InitConfig
{
	public WiFiConfig(String a_parameter, String a_value)
	{
		super(a_parameter, a_value);
	}
}
