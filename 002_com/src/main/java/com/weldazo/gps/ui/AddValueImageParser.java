package com.weldazo.gps.ui;

/**
 * Pointing images of AddValue terminals: the same angle ranges as NeraImageParser, and the pointing
 * image AddValue_1.
 */
public class AddValueImageParser extends NeraImageParser
{
	public String getPointingImage()
	{
		return "AddValue_1";
	}
}
