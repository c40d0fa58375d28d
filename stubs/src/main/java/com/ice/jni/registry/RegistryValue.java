/*
 * Stand-in for the Windows registry library com.ice.jni.registry: a value held under a registry key.
 */
package com.ice.jni.registry;

/**
 * A named value; the subclasses give its data.
 */
public abstract class RegistryValue
{
}
