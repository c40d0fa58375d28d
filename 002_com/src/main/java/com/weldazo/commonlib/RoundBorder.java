package com.weldazo.commonlib;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.Border;

/**
 * A border with rounded corners. Its left or right side can be left open, so that two bordered
 * components placed side by side look joined.
 */
public class RoundBorder implements Border
{
	private Insets m_insets;
	private int m_nRadius;
	private Color m_color;
	private boolean m_bLeftOpen = false;
	private boolean m_bRightOpen = false;

	/**
	 * A gray rounded border.
	 * @param top space above the content
	 * @param left space left of the content
	 * @param bottom space below the content
	 * @param right space right of the content
	 * @param radius diameter of the rounded corners
	 */
	public RoundBorder(int top, int left, int bottom, int right, int radius)
	{
		this(top, left, bottom, right, radius, Color.GRAY);
	}

	/**
	 * A rounded border in the given color.
	 */
	public RoundBorder(int top, int left, int bottom, int right, int radius, Color color)
	{
		m_insets = new Insets(top, left, bottom, right);
		m_nRadius = radius;
		m_color = color;
	}

	/**
	 * Leaves the left side undrawn.
	 */
	public void setLeftOpen()
	{
		m_bLeftOpen = true;
	}

	/**
	 * Leaves the right side undrawn.
	 */
	public void setRightOpen()
	{
		m_bRightOpen = true;
	}

	public Insets getBorderInsets(Component component)
	{
		return (Insets) m_insets.clone();
	}

	public boolean isBorderOpaque()
	{
		return false;
	}

	/**
	 * An open side is pushed out of the clip by one radius, so its corners are not drawn either.
	 */
	public void paintBorder(Component component, Graphics graphics, int x, int y, int width, int height)
	{
		Graphics2D g2d = (Graphics2D) graphics.create();
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2d.setColor(m_color);
		g2d.clipRect(x, y, width, height);
		int left = m_bLeftOpen ? x - m_nRadius : x;
		int right = m_bRightOpen ? x + width + m_nRadius : x + width - 1;
		g2d.drawRoundRect(left, y, right - left, height - 1, m_nRadius, m_nRadius);
		g2d.dispose();
	}
}
