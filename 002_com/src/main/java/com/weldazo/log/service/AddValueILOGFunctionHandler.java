package com.weldazo.log.service;

/**
 * The log files of a AddValue terminal.
 */
public class AddValueILOGFunctionHandler extends ILOGFunctionHandler
{
}
