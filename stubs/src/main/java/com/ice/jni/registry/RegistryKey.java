/*
 * Stand-in for the Windows registry library com.ice.jni.registry: a registry key. There is no
 * Windows registry here, so no sub key opens.
 */
package com.ice.jni.registry;

import java.util.Enumeration;

/**
 * A key of the registry.
 */
public class RegistryKey
{
	private final String m_name;

	RegistryKey(String name)
	{
		m_name = name;
	}

	/**
	 * @throws UnsupportedOperationException always: there is no Windows registry on this machine
	 */
	public RegistryKey openSubKey(String subKey)
	{
		throw new UnsupportedOperationException("No Windows registry: cannot open " + m_name + "\\" + subKey);
	}

	/**
	 * @throws UnsupportedOperationException always: there is no Windows registry on this machine
	 */
	public Enumeration keyElements()
	{
		throw new UnsupportedOperationException("No Windows registry");
	}

	/**
	 * @throws UnsupportedOperationException always: there is no Windows registry on this machine
	 */
	public Enumeration valueElements()
	{
		throw new UnsupportedOperationException("No Windows registry");
	}

	/**
	 * @throws UnsupportedOperationException always: there is no Windows registry on this machine
	 */
	public RegistryValue getValue(String valueName)
	{
		throw new UnsupportedOperationException("No Windows registry");
	}

	/**
	 * Closes this key. No key is open on this machine, so there is nothing to release.
	 */
	public void closeKey()
	{
	}
}
