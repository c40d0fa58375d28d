/*
 * Stand-in for the Windows registry library com.ice.jni.registry: a 32-bit registry value.
 */
package com.ice.jni.registry;

/**
 * A DWORD value.
 */
public class RegDWordValue extends RegistryValue
{
	private final int m_data;

	RegDWordValue(int data)
	{
		m_data = data;
	}

	public int getData()
	{
		return m_data;
	}
}
