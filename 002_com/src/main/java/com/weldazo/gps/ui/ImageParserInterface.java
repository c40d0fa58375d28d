package com.weldazo.gps.ui;

/**
 * Names the pointing images of one terminal family: ImageParser loads
 * com.weldazo.gps.ui.&lt;UT name&gt;ImageParser and puts "&lt;UT name&gt;&lt;extension&gt;.gif" in the
 * brand's image folder.
 */
public interface ImageParserInterface
{
	/**
	 * @return the file name extension of the antenna image for the elevation
	 */
	String getAntennaImagePath(int antennaAngle);

	/**
	 * @return the file name extension of the compass direction image
	 */
	String getDirectionImagePath(int compassDirection);

	/**
	 * @return the file name, without ".gif", of the pointing image
	 */
	String getPointingImage();
}
