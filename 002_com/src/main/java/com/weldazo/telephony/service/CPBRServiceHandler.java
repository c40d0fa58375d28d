package com.weldazo.telephony.service;

/**
 * Reads phone book entries; the entries themselves are read through TelephonyServiceProcessor
 * ("CPBRFunctionHandler").
 */
public class CPBRServiceHandler
{
}
