package com.weldazo.gps.ui;

/**
 * Pointing images of TT terminals: the same angle ranges as NeraImageParser, and the pointing
 * image TT_1.
 */
public class TTImageParser extends NeraImageParser
{
	public String getPointingImage()
	{
		return "TT_1";
	}
}
