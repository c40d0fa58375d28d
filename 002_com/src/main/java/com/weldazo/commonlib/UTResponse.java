package com.weldazo.commonlib;

/**
 * Result of a request to the UT: the value answered or the message code of the error.
 */
public class UTResponse
{
	private Object m_response;
	private Object m_error;

	public UTResponse(Object response, Object error)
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
