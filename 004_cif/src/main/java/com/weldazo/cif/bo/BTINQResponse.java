package com.weldazo.cif.bo;

import java.util.List;

/**
 * Ranges the UT supports for a Bluetooth device inquiry (_IBTINQ=?): duration and inquiry modes.
 */
public class BTINQResponse
{
	/**
	 * Duration the UT offers, "" when none.
	 */
	private String m_duration;

	/**
	 * Inquiry modes the UT offers.
	 */
	private List m_inquiryModeList;

	/**
	 * Keeps the values as given.
	 */
	public BTINQResponse(String a_duration, List a_inquiryModeList)
	{
		m_duration = a_duration;
		m_inquiryModeList = a_inquiryModeList;
	}

	/**
	 * @return duration the UT offers, "" when none
	 */
	public String getDuration()
	{
		return m_duration;
	}

	/**
	 * @return inquiry modes the UT offers
	 */
	public List getInquiryModeList()
	{
		return m_inquiryModeList;
	}
}
