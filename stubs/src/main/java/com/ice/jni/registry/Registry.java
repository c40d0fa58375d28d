/*
 * Stand-in for the Windows registry library com.ice.jni.registry. There is no Windows registry
 * here: every key fails to open.
 */
package com.ice.jni.registry;

/**
 * The registry's top keys.
 */
public class Registry
{
	public static final RegistryKey HKEY_LOCAL_MACHINE = new RegistryKey("HKEY_LOCAL_MACHINE");
}
