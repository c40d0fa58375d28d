package com.weldazo.cif.service;

/**
 * Reads or switches the TT interfaces (ISDN, WLAN) with the INIS command, as for Nera.
 */
public class TTINISFunctionHandler extends NeraISDNConfigurationFunctionHandler
{
}
