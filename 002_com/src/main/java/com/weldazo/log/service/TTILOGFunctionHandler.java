package com.weldazo.log.service;

/**
 * The log files of a TT terminal.
 */
public class TTILOGFunctionHandler extends ILOGFunctionHandler
{
}
