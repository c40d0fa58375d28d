package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;

/**
 * A state of the UT (UTIDLE, UTBUSY, UTSLEEP, UTERROR, UTFATAL); commands are sent through it.
 */
public interface UTState
{
	boolean isIdle();

	boolean isBusy();

	boolean isAsleep();

	boolean isError();

	boolean isFatal();

	void sendData(String command) throws ConnectionException;
}
