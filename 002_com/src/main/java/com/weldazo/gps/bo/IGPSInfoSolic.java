package com.weldazo.gps.bo;

/**
 * Parameters of the satellite information request (_IGPSINFO): the mode, 1 to have the terminal
 * report the satellites in view and 0 to stop, followed by two further values.
 */
public class IGPSInfoSolic
{
	private int m_nMode;
	private int m_nValue2;
	private int m_nValue3;

	public IGPSInfoSolic(int mode, int value2, int value3)
	{
		m_nMode = mode;
		m_nValue2 = value2;
		m_nValue3 = value3;
	}

	/**
	 * @return the parameters as the command sends them, e.g. "1,0,0"
	 */
	public String toString()
	{
		return m_nMode + "," + m_nValue2 + "," + m_nValue3;
	}
}
