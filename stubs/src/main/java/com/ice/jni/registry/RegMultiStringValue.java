/*
 * Stand-in for the Windows registry library com.ice.jni.registry: a multi-string registry value.
 */
package com.ice.jni.registry;

/**
 * A list of strings, given as its raw bytes.
 */
public class RegMultiStringValue extends RegistryValue
{
	private final byte[] m_data;

	RegMultiStringValue(byte[] data)
	{
		m_data = data;
	}

	public byte[] getByteData()
	{
		return m_data;
	}
}
