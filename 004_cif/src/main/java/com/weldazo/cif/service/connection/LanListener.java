package com.weldazo.cif.service.connection;

/**
 * Receiver of the responses a socket reader cuts from the UT stream.
 */
public interface LanListener
{
	void receiveData(LanEvent event);
}
