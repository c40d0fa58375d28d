package com.weldazo.cif.configuration;

/**
 * One Bluetooth device reported by the UT during discovery (IBLTH report): its address, pairing
 * status text, friendly name, device class text and service.
 */
public class BluetoothDevice
{
	private String m_strAddress;
	private String m_strStatus;
	private String m_strName;
	private String m_strType;
	private String m_strAttribute;
	private String m_strService;

	public BluetoothDevice(String address, String status, String name, String type, String attribute, String service)
	{
		m_strAddress = address;
		m_strStatus = status;
		m_strName = name;
		// The table model compares the type with "", so it is never left null.
		m_strType = type == null ? "" : type;
		m_strAttribute = attribute;
		m_strService = service;
	}

	public String getAddress()
	{
		return m_strAddress;
	}

	public String getStatus()
	{
		return m_strStatus;
	}

	public void setStatus(String status)
	{
		m_strStatus = status;
	}

	public String getName()
	{
		return m_strName;
	}

	public String getType()
	{
		return m_strType;
	}

	public String getService()
	{
		return m_strService;
	}
}
