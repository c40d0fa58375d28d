package com.weldazo.command;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.UTState;

/**
 * One AT command: builds its text for a mode and turns the terminal's reply into a Response.
 */
public interface Command
{
	/**
	 * Builds the command text for the mode ("read", "test", "set" or "exec") and sends it through
	 * the state.
	 */
	void execute(String mode, Object info, UTState state) throws ConnectionException;

	/**
	 * Turns the trimmed reply into a Response, with the error set when the terminal refused.
	 */
	Response processResponse(String response);
}
