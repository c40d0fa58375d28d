package com.weldazo.command;

/**
 * The parsed reply of one command: the value read or the error code.
 */
public class Response
{
	private Object m_response;
	private Object m_error;

	public Response(Object response, Object error)
	{
		m_response = response;
		m_error = error;
	}

	public boolean hasErrors()
	{
		return m_error != null;
	}

	public Object getError()
	{
		return m_error;
	}

	public Object getResponse()
	{
		return m_response;
	}
}
