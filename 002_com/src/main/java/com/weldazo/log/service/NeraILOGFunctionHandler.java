package com.weldazo.log.service;

/**
 * The log files of a Nera terminal.
 */
public class NeraILOGFunctionHandler extends ILOGFunctionHandler
{
}
