/*
 * Draws a button as a filled rounded rectangle with its label, painted by hand instead of by the
 * look and feel. The first constructor can turn on polygon mode, which fixes the size at 20x20. In
 * that mode the label is drawn at x=7 with a small right-pointing triangle. Otherwise the label is
 * drawn at the x offset given to the second constructor. In that mode each paint also checks
 * network availability and recolours backgrounds.
 */
package com.weldazo.gps.ui;

import com.weldazo.commonlib.RoundBorder;
import com.weldazo.startup.service.StartupManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JButton;

public class RightDeltaButton extends JButton
{
	
	private static final long serialVersionUID = 8338906487607650851L;
	private String m_strButtonLabel = "";
	/**
	 * Selects the drawing branch in paintComponent; only the first constructor can set it.
	 */
	private boolean m_bPolygonReqCheck = false;
	private RoundBorder m_roundBorder;
	/**
	 * Left edge of the label text in non-polygon mode; stays 0 when the first constructor is used.
	 */
	private int m_nXLocation = 0;

	/**
	 * The costructor
	 * 
	 * @param buttonLable
	 *            The button text which is to be displayed.
	 * @param isPolygonReq
	 *            whether or not to show the polygon.
	 * 
	 */
	public RightDeltaButton(String buttonLable, boolean isPolygonReq)
	{
		setOpaque(false);
		setBackground(new Color(237, 237, 237));
		Insets insetValues = getMargin();
		m_roundBorder = new RoundBorder(insetValues.top, insetValues.left, insetValues.bottom, insetValues.right, 10);
		setBorder(m_roundBorder);
		Dimension buttonDimension = null;
		// When false, the dimension stays null, and null size hints let the UI delegate compute
		// the sizes.
		if (isPolygonReq)
		{
			buttonDimension = new Dimension(20, 20);
		}
		setMinimumSize(buttonDimension);
		setPreferredSize(buttonDimension);
		setMaximumSize(buttonDimension);
		m_strButtonLabel = buttonLable;
		m_bPolygonReqCheck = isPolygonReq;
	}
	
	public RightDeltaButton(String buttonLable, int x_Location)
	{
		setOpaque(false);
		m_nXLocation = x_Location;
		setBackground(new Color(237, 237, 237));
		Insets insetValues = getMargin();
		m_roundBorder = new RoundBorder(insetValues.top, insetValues.left, insetValues.bottom, insetValues.right, 10);
		Dimension buttonDimension = null;
		setBorder(m_roundBorder);
		setMinimumSize(buttonDimension);
		setPreferredSize(buttonDimension);
		setMaximumSize(buttonDimension);
		m_strButtonLabel = buttonLable;
	}


	/**
	 * Method to paint the component
	 * 
	 * @param graphics
	 *            a instance of the Graphic which is used to paint.
	 */
	public void paintComponent(Graphics graphics)
	{
		Graphics2D g2 = (Graphics2D) graphics;
		// Saved here and restored at the end, together with the colour, so later painting on this
		// Graphics is unaffected.
		Object antiAliasingRef = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		Color color = g2.getColor();
		g2.setColor(getBackground());
		int width = getWidth();
		int height = getHeight();

		if (m_bPolygonReqCheck)
		{
			g2.drawRoundRect(1, 1, width - 2, height - 2, 10, 10);
			g2.fillRoundRect(1, 1, width - 2, height - 2, 10, 10);
		}
		else 
		{		
			// With no connection, the register buttons held in static fields of two other classes
			// are set to white. Any exception from the second one is ignored.
			if(!StartupManager.isConnectionAvailable())
			{
				PointingMainUI.m_RegisterNetworkButton.setBackground(Color.white);
				try{
					PointingSequenceUI.m_RegisterNetworkButton.setBackground(Color.white);
				}catch(Exception e){}				
			}
			else
			{
				// The fill colour was already read above, so a background change here shows only
				// on the next repaint.
				setBackground(new Color(237, 237, 237));
			}
			g2.drawRoundRect(1, 1, width - 2, height - 2, 10, 10);
			g2.fillRoundRect(1, 1, width - 2, height - 2, 10, 10);
			
		}
		g2.setColor(Color.black);
		Font font = new Font("Tahoma", Font.PLAIN, 12);
		g2.setFont(font);
		if (m_bPolygonReqCheck)
		{
			g2.drawString(m_strButtonLabel, 7, 14);
			// The triangle's points are (45,6), (45,14) and (53,10), so it points right and is 8
			// pixels wide.
			g2.fillPolygon(new int[] { 45, 45, 53 }, new int[] { 6, 14, 10 }, 3);
		}
		else
		{
			g2.drawString(m_strButtonLabel, m_nXLocation, 14);
		}
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antiAliasingRef);
		g2.setColor(color);

	}
}
