package com.weldazo.gps.ui;

/**
 * This class implements the ImageParserInterface which is used to get the images
 * displayed during the inetrnal and external pointing operations.
 * We get angle values as the parameters which are used to get the image details of Nera
 * if found successful it returns the image file to be displayed
 */
public class NeraImageParser implements ImageParserInterface
{
	/**
	 * this returns the image to be displayed in the map panel during antenna alignment
	 */
	public String getAntennaImagePath(int antennaAngle)
	{
		String extension = "";
		// The integer ranges are contiguous: 30 gives "2_16_45" and 90 gives "2_76_90". The "2_"
		// prefix marks antenna images and "3_" marks direction images.
		if(antennaAngle>= -5 && antennaAngle<= 15)
		{
			extension = "2_-5_15";
		}
		else if(antennaAngle >= 16 && antennaAngle<= 45)
		{
			extension = "2_16_45";
		}
		else if(antennaAngle >= 46 && antennaAngle<= 75)
		{
			extension = "2_46_75";
		}
		else if(antennaAngle >= 76 && antennaAngle<= 90)
		{
			extension = "2_76_90";
		}
		return extension;
	}
	
	/**
	 * this returns the image to be displayed in the map panel during compass alignment
	 */
	public String getDirectionImagePath(int compassDirection)
	{
		String extension = "";
		if(compassDirection>= -5 && compassDirection<= 15)
		{
			extension = "3_-5_15";
		}
		else if(compassDirection >= 16 && compassDirection<= 45)
		{
			extension = "3_16_45";
		}
		else if(compassDirection >= 46 && compassDirection<= 75)
		{
			extension = "3_46_75";
		}
		else if(compassDirection >= 76 && compassDirection<= 90)
		{
			extension = "3_76_90";
		}
		return extension;
	}
	
	/**
     * This method gets all the pointing pattern to select
     * the image to be displayed in pointing map panel on pointing UI
     * @return the pointing image name
     */
	public String getPointingImage()
	{
	    // This is a fixed name; ImageParser adds the brand folder and the .gif suffix.
	    return "Nera_1";
	}
}
