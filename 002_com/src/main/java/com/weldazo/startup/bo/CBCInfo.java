package com.weldazo.startup.bo;

/**
 * Battery charge of the UT (+CBC: &lt;bcs&gt;,&lt;bcl&gt;): the charging status (bcs: 0 battery,
 * 1 battery connected but mains powered, 2 mains, 3 power fault) and the charge level (bcl).
 */
public class CBCInfo
{
	/**
	 * Charging status, the first field (bcs).
	 */
	private String m_status;

	/**
	 * Charge level, the second field (bcl).
	 */
	private String m_level;

	/**
	 * Keeps the values as given.
	 */
	public CBCInfo(String a_status, String a_level)
	{
		m_status = a_status;
		m_level = a_level;
	}

	/**
	 * @return charging status, the first field (bcs)
	 */
	public String getStatus()
	{
		return m_status;
	}

	/**
	 * @return charge level, the second field (bcl)
	 */
	public String getLevel()
	{
		return m_level;
	}
}
