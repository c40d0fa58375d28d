package com.weldazo.telephony.service;

/**
 * The phone books an AddValue terminal has (AT+CPBS=?): the same 3GPP command as on a TT
 * terminal.
 */
public class AddValueCPBSTestFunctionHandler extends TTCPBSTestFunctionHandler
{
}
