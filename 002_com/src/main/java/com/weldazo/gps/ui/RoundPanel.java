package com.weldazo.gps.ui;

import com.weldazo.commonlib.RoundBorder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * Panel filled as a rounded rectangle in a single given colour.
 */
public class RoundPanel extends JPanel
{
	private static final long serialVersionUID = -6297319913462405633L;
	private RoundBorder m_roundBorder;
	private Color m_color;

	/**
	 * The costructer
	 * 
	 * @param color
	 *            The color in which the panel is to be painted
	 */
	public RoundPanel(Color color)
	{
		// Non-opaque, so the parent shows through the corners outside the rounded fill.
		setOpaque(false);
		m_roundBorder = new RoundBorder(0, 0, 0, 0, 10);
		setBorder(m_roundBorder);
		m_color = color;
	}

	/**
	 * Method to paint the component
	 * 
	 * @param graphics
	 *            a instance of the Graphic which is used to paint.
	 */
	public void paintComponent(Graphics graphics)
	{
		Graphics2D graphics2D = (Graphics2D) graphics;
		Object antiAliasingRef = graphics2D.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		graphics2D.setColor(m_color);
		int width = getWidth();
		int height = getHeight();
		// The arc of 10 matches the radius given to the border.
		graphics2D.fillRoundRect(0, 0, width, height, 10, 10);
		graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antiAliasingRef);
	}

	/**
	 *setLeftOpen 
	 */
	public void setLeftOpen() 
	{
		// Delegates to the border instance created in the constructor.
		m_roundBorder.setLeftOpen();
	}

	/**
	 * setRightOpen 
	 */
	public void setRightOpen() 
	{
		m_roundBorder.setRightOpen();
	}
}
