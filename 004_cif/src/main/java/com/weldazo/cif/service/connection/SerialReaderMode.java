package com.weldazo.cif.service.connection;

/**
 * While s_pauseState is true the serial readers leave the port alone, so that another user of
 * the port (a file upload) can read it.
 */
public class SerialReaderMode
{
	public static volatile boolean s_pauseState = false;
}
