package com.weldazo.commonlib;

import java.awt.Color;

import javax.swing.JPanel;

/**
 * The opaque panel that fills a small window behind its framed parts.
 */
public class BackgroundPanel extends JPanel
{
	private static final long serialVersionUID = 1L;

	public BackgroundPanel()
	{
		setOpaque(true);
		setBackground(new Color(237, 237, 237));
	}
}
