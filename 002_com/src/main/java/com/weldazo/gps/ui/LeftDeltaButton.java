package com.weldazo.gps.ui;

import com.weldazo.commonlib.RoundBorder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JButton;

/**
 * This class is a customized button with a left arrow and a label
 */
public class LeftDeltaButton extends JButton
{
	private static final long serialVersionUID = -8242276505342272280L;
	private String m_strButtonLabel = " ";
	private RoundBorder m_roundBorder;

	/**
	 * Parameterized constructor to construct this LeftDeltaButton
	 */
	public LeftDeltaButton (String buttonLabel)
	{
		//Turn off normal button drawing
		setOpaque (false);
		// The button is not opaque, so this color shows only through paintComponent, which fills
		// the rounded rectangle with it.
		setBackground (new Color (237, 237, 237));
		//Get insets for slightly better looking border
		Insets inset = getMargin ();
		//Set a round border
		m_roundBorder = new RoundBorder (inset.top, inset.left, inset.bottom, inset.right, 10);
		setBorder (m_roundBorder);

		// The size is fixed at 20 by 20. The arrow drawn in paintComponent spans x 6 to 14 and y 6
		// to 14, inside this box.
		Dimension btnDimension = new Dimension (20, 20);
		setMinimumSize (btnDimension);
		setPreferredSize (btnDimension);
		setMaximumSize (btnDimension);
		m_strButtonLabel = buttonLabel;
	}


	/**
	 * This method paints the button
	 * @param graphics Graphics object 
	 */
	public void paintComponent (Graphics graphics)
	{
		Graphics2D g2d = (Graphics2D) graphics;
		// The hint and color are saved and restored because the same Graphics is used again for
		// the border and later painting.
		Object oldHint = g2d.getRenderingHint (RenderingHints.KEY_ANTIALIASING);
		//Set antialiasing to smooth off curves
		g2d.setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Color oldColor = g2d.getColor ();
		//Draw a flat rectangle using current color
		g2d.setColor (getBackground ());
		g2d.drawRoundRect (1, 1, getWidth () - 2, getHeight () - 2, 5, 5);
		// super.paintComponent is not called, so the JButton text is not drawn. The label is drawn
		// by hand at x 23, baseline 14.
		g2d.fillRoundRect(1, 1, getWidth () - 2, getHeight () - 2, 5, 5);
		g2d.setColor (Color.black);
		Font font = new Font ("Tahoma", Font.PLAIN, 12);
		g2d.setFont (font);
		g2d.drawString (m_strButtonLabel, 23, 14);
		//Add a left arrow
		int[] x =
		{
			14,
			14,
			6
		};
		int[] y =
		{
			6,
			14,
			10
		};
		// The points (14,6), (14,14) and (6,10) form a triangle pointing left.
		g2d.fillPolygon (x, y, 3);
		//Set original hint
		g2d.setRenderingHint (RenderingHints.KEY_ANTIALIASING, oldHint);
		//Set color back
		g2d.setColor (oldColor);
	}
}
