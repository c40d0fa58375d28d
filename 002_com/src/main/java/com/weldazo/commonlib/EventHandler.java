package com.weldazo.commonlib;

/**
 * Handler of one unsolicited report of the UT.
 */
public interface EventHandler
{
	void processEvent(Object response);
}
