package com.weldazo.telephony.service;

/**
 * Reads every entry of the phone book selected on an AddValue terminal (AT+CPBR): the same 3GPP
 * command as on a TT terminal.
 */
public class AddValueCPBRFunctionHandler extends TTCPBRFunctionHandler
{
}
