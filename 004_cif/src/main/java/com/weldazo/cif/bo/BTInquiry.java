package com.weldazo.cif.bo;

/**
 * Bluetooth device inquiry (_IBTINQ): duration in seconds and inquiry mode.
 */
public class BTInquiry
{
	/**
	 * Duration in seconds.
	 */
	private String m_duration;

	/**
	 * Inquiry mode.
	 */
	private String m_inquiryMode;

	/**
	 * Keeps the values as given.
	 */
	public BTInquiry(String a_duration, String a_inquiryMode)
	{
		m_duration = a_duration;
		m_inquiryMode = a_inquiryMode;
	}

	/**
	 * @return duration in seconds
	 */
	public String getDuration()
	{
		return m_duration;
	}

	/**
	 * @return inquiry mode
	 */
	public String getInquiryMode()
	{
		return m_inquiryMode;
	}
}
