package com.weldazo.log.service;

/**
 * The log files of a HNS terminal.
 */
public class HNSILOGFunctionHandler extends ILOGFunctionHandler
{
}
