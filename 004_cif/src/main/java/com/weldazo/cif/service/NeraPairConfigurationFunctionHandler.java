package com.weldazo.cif.service;

/**
 * Pairs or unpairs a Bluetooth device, or answers a pairing request, with the IBLTH command, as for TT.
 */
public class NeraPairConfigurationFunctionHandler extends TTPairConfigurationFunctionHandler
{
}
