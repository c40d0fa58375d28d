package com.weldazo.pep.service;

/**
 * Whether the TCP accelerator (PEP) is installed on a Windows computer.
 */
public class WINPEPResponseUpdate
{
	/** 1 installed, 0 not yet known, -1 not installed. */
	public static int PEPInstalled = 0;
}
