package com.weldazo.exception;

import java.io.IOException;

/**
 * Thrown when no mailer can be found in the system.
 */
public class NomailerFoundException extends IOException {

	public NomailerFoundException() {

	}

	/**
	 * Always returns the fixed code MMI_9020 instead of a free-text message.
	 */
	public String getMessage() {
		return "MMI_9020";
	}

}
