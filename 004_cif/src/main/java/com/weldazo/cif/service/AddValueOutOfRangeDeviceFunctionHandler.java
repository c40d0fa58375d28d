package com.weldazo.cif.service;

/**
 * Reads the Bluetooth devices the UT knows, as for Nera.
 */
public class AddValueOutOfRangeDeviceFunctionHandler extends NeraOutOfRangeDeviceFunctionHandler
{
}
