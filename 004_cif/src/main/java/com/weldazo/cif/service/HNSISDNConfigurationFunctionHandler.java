package com.weldazo.cif.service;

/**
 * Reads or switches the HNS interfaces (ISDN, Ethernet) with the INIS command, as for Nera.
 */
public class HNSISDNConfigurationFunctionHandler extends NeraISDNConfigurationFunctionHandler
{
}
