package com.weldazo.gps.ui;

/**
 * Pointing images of HNS terminals: the same angle ranges as NeraImageParser, and the pointing
 * image HNS_1.
 */
public class HNSImageParser extends NeraImageParser
{
	public String getPointingImage()
	{
		return "HNS_1";
	}
}
