package com.weldazo.cif.bo;

/**
 * Access PIN setting (_ITPIN): status "0" off, "1" once per power on, "2" once per handset, with the
 * current and the new PIN.
 */
public class FirstPIN
{
	/**
	 * PIN status.
	 */
	private String m_status;

	/**
	 * Current PIN.
	 */
	private String m_currentPIN;

	/**
	 * New PIN.
	 */
	private String m_newPIN;

	/**
	 * Keeps the values as given.
	 */
	public FirstPIN(String a_status, String a_currentPIN, String a_newPIN)
	{
		m_status = a_status;
		m_currentPIN = a_currentPIN;
		m_newPIN = a_newPIN;
	}

	/**
	 * @return PIN status
	 */
	public String getStatus()
	{
		return m_status;
	}

	/**
	 * @return current PIN
	 */
	public String getCurrentPIN()
	{
		return m_currentPIN;
	}

	/**
	 * @return new PIN
	 */
	public String getNewPIN()
	{
		return m_newPIN;
	}
}
