package com.weldazo.command;

import com.weldazo.commonlib.UTResponse;

/**
 * The parsed reply of one command: the value read or the error code, as in a UTResponse.
 */
public class Response extends UTResponse
{
	public Response(Object response, Object error)
	{
		super(response, error);
	}
}
