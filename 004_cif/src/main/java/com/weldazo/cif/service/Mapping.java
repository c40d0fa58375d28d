package com.weldazo.cif.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the event name a configuration handler is called with to the function whose
 * &lt;UT&gt;&lt;function&gt;FunctionHandler serves it, e.g. "SLEEP" to "SleepModeConfiguration", which
 * for a TT UT is TTSleepModeConfigurationFunctionHandler.
 */
public class Mapping
{
	private static Mapping s_Mapping;

	/**
	 * Event name to function name.
	 */
	private Map m_functions = new HashMap();

	private Mapping()
	{
		m_functions.put("PIN", "AccessPINConfiguration");
		m_functions.put("SLEEP", "SleepModeConfiguration");
		m_functions.put("Pair", "PairConfiguration");
		m_functions.put("ResetUT", "ResetUTConfiguration");
		m_functions.put("WiFi", "WiFiConfiguration");
		m_functions.put("BLUETOOTH", "BluetoothConfiguration");
		m_functions.put("Discovery", "DeviceDiscovery");
		m_functions.put("OutOfRange", "OutOfRangeDevice");
		// Ethernet on/off is the "eth" interface of the same interface status command as ISDN.
		m_functions.put("ISDN", "ISDNConfiguration");
		m_functions.put("eth", "ISDNConfiguration");
		// Auto start, antenna audio, indicator lights and power are initial settings of one
		// command.
		m_functions.put("AutoStart", "InitConfiguration");
		m_functions.put("AUDIO", "InitConfiguration");
		m_functions.put("LIGHTS", "InitConfiguration");
		m_functions.put("POWER", "InitConfiguration");
		m_functions.put("IHSET", "MSNConfiguration");
		m_functions.put("IP", "IPConfiguration");
		m_functions.put("APN", "APNConfiguration");
		m_functions.put("NAT", "NATConfiguration");
		m_functions.put("USB", "USBConfiguration");
		m_functions.put("Indicator", "IndicatorConfiguration");
	}

	public static synchronized Mapping getInstance()
	{
		if (s_Mapping == null)
		{
			s_Mapping = new Mapping();
		}
		return s_Mapping;
	}

	/**
	 * @return the function name of the event, null for an unknown event
	 */
	public Object get(Object eventName)
	{
		return m_functions.get(eventName);
	}
}
