package com.weldazo.cif.bo;

/**
 * Sleep mode setting (_ISLEEP): mode, idle time in minutes and condition (0 battery only, 1 battery
 * or mains, 2 never).
 */
public class SleepMode
{
	/**
	 * Mode.
	 */
	private String m_mode;

	/**
	 * Idle time in minutes.
	 */
	private String m_idleTime;

	/**
	 * Condition.
	 */
	private String m_condition;

	/**
	 * Keeps the values as given.
	 */
	public SleepMode(String a_mode, String a_idleTime, String a_condition)
	{
		m_mode = a_mode;
		m_idleTime = a_idleTime;
		m_condition = a_condition;
	}

	/**
	 * @return mode
	 */
	public String getMode()
	{
		return m_mode;
	}

	/**
	 * @return idle time in minutes
	 */
	public String getIdleTime()
	{
		return m_idleTime;
	}

	/**
	 * @return condition
	 */
	public String getCondition()
	{
		return m_condition;
	}
}
