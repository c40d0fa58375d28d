package com.weldazo.gps.bo;

/**
 * A point on the pointing map, in pixels.
 */
public class XYCoordinates
{
	private int m_nXCord;
	private int m_nYCord;

	public XYCoordinates(int x, int y)
	{
		m_nXCord = x;
		m_nYCord = y;
	}

	public int getXCord()
	{
		return m_nXCord;
	}

	public int getYCord()
	{
		return m_nYCord;
	}
}
