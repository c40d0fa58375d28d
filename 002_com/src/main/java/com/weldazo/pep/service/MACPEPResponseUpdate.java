package com.weldazo.pep.service;

/**
 * Whether the TCP accelerator (PEP) is installed on a computer other than Windows.
 */
public class MACPEPResponseUpdate
{
	/** 1 installed, 0 not yet known, -1 not installed. */
	public static int PEPInstalled = 0;
}
