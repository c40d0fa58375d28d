package com.weldazo.gps.ui;

import com.weldazo.cif.bo.UTGeneral;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.security.bo.SessionInfo;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * This class is used to get the pointing UT's Image 
 * as well as Compass Reading. 
 * We get the current antenna angle and compass reading from  
 * GPS information and calculate the image to be displayed on the UI.
 */
public class ImageParser
{
//	this variable is used for displaying the image after the end of pointing
	private boolean checkImageSequence = false;  
	
	String imagePath = "";
	
	private ImageIcon sequenceImage;
	
//	this variable is used to access the session information
	SessionInfo session; 
	
//	this variables are used to store the corresponding data obtained from the GPS information
	String m_strAntennaAngle = "";
	String m_strCompassReading = "";
	String m_strAzimuth = ""; 
	String m_strAzimuth1 = "";
	String m_strElevation = "";
	String m_strElevation1 = "";
	
//	image file name
	private static String m_strExtension = "";
	
//	full path of the image
	private static String m_strFilePath = ""; 

	int m_nAntennaAngle = 0;
	int m_nCompassAngle = 0;
	int m_nAzimuth = 0; 
	int m_nAzimuth1 = 0;
	int m_nElevation = 0;
	int m_nElevation1 = 0;
	
	com.weldazo.security.service.SecurityManager secManager;
    UTGeneral utGeneral;
	
	String m_strUTName = "";
	String m_strBrandName = "";
	List gpsList = new ArrayList();
	
	/**
	 * The UT name and brand name are read once here, so later changes in the session are not seen
	 * by this instance.
	 */
	public ImageParser()
	{
//		initialize the session and the UT details
		session = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
		secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
        utGeneral = InterfaceManager.getInstance().getUTGeneral();
		m_strUTName = secManager.getSessionInfo().getUTName();
	    m_strBrandName = utGeneral.getBrandName();
	}
	
	/**
	 * In this method we get the current antenna angle and compass readings
	 * and calculate the image to be selected for displaying on the map panel.  
	 * @param checkSequence true to select the image by antenna angle, false to select it by compass reading
	 * @return the image to be displayed
	 */
	public ImageIcon getSequenceImage(boolean checkSequence)
	{
	    	
//		the brand name may contain whitespace so we remove it.
		m_strBrandName = removeAllWhitespaces(m_strBrandName);
//		this parameter identifies which of the two images has to be displayed
		checkImageSequence = checkSequence;
			
//		store all the values received from GpsInformation  	
		gpsList = session.getGPSInfoList();
//		azimuth or the compass reading retrieved from gps information
		m_strAzimuth = (String)gpsList.get(3); 
		// The GPS list needs at least seven entries, and indices 3 to 6 must hold decimal
		// integers. Otherwise get or parseInt throws and no image is returned.
		m_nAzimuth = Integer.parseInt(m_strAzimuth);
		m_strAzimuth1 = (String)gpsList.get(5); 
		m_nAzimuth1 = Integer.parseInt(m_strAzimuth1);	
		
//		elevation or antenna angle retrieved from gps information
		m_strElevation = (String)gpsList.get(4);  
		m_nElevation = Integer.parseInt(m_strElevation);
		m_strElevation1 = (String)gpsList.get(6);  
		m_nElevation1 = Integer.parseInt(m_strElevation1);
				
//		this condition is to get the correct antenna angle and compass reading 
//		from the GPS information recieved
		if (m_nElevation > m_nElevation1)
		{
			// The pair with the higher elevation wins. On a tie the second pair is used:
			// elevations 20 and 20 take the azimuth at index 5 and the elevation at index 6.
			m_nAntennaAngle = m_nElevation; 
			m_nCompassAngle = m_nAzimuth;
		}
		else
		{
			m_nAntennaAngle = m_nElevation1;
			m_nCompassAngle = m_nAzimuth1;
		}
		
//		if the image sequence is requested then we need to calculate the image according to the antenna angle
		if(checkImageSequence)
		{
			String fileName = getImageFileAntenna(m_strUTName, m_nAntennaAngle);
			imagePath = new StringBuffer("com/weldazo/gps/resource/image/").append(
			        m_strBrandName).append("/").append(fileName).append(
			        ".gif").toString();
			System.out.println(new StringBuffer(
			        "In the ImageParser").append(imagePath).toString());
		}
//		otherwise the image is calculated by the direction image path of the UT 
		else
		{
//			converting int to string
			m_strCompassReading = String.valueOf(m_nAntennaAngle);
			
			String fileName = getImageFileCompass(m_strUTName, m_strCompassReading);
			imagePath = new StringBuffer("com/weldazo/gps/resource/image/").append(
			        m_strBrandName).append("/").append(fileName).append(
			        ".gif").toString();
			System.out.println(new StringBuffer(
			        "In the ImageParser").append(imagePath).toString());
		}
		
		// ImageIcon loads the path as a file relative to the working directory. A missing file
		// does not throw; the icon just has no image.
		sequenceImage = new ImageIcon(imagePath);
		return sequenceImage;
	}
	
	/**
	 * In this method we get the image to be displayed during the inetrnal and external pointing operations 
	 * according to the antenna angle
	 * @param utName This is the name of the other UT which is used to create other UT class 
	 * and retrieve image whose name is same as name of UT in the resource folder
	 * @param antennaAngle This is the antenna angle retrieved from the GPS information
	 * @return the image file name
	 */
	private String getImageFileAntenna(String utName, int antennaAngle)
	{
		// The helper class is chosen by the session UT name, not by the utName argument. A UT name
		// "Nera" loads com.weldazo.gps.ui.NeraImageParser.
		String m_strClassName = new StringBuffer("com.weldazo.gps.ui.").append(
		        m_strUTName).append("ImageParser").toString();
		// Lookup failures are swallowed. m_strExtension is cleared first, so the file name then has
		// no extension.
		m_strExtension = "";
		try
		{
//			we call the class method on the basis of the UT name
			Class m_class = Class.forName(m_strClassName);
			// newInstance needs a public no-argument constructor. A class that does not implement
			// ImageParserInterface throws ClassCastException, which is not caught.
			ImageParserInterface m_imageParser = (ImageParserInterface)m_class.newInstance();
			m_strExtension = m_imageParser.getAntennaImagePath(antennaAngle);
						
		}
		catch (ClassNotFoundException cnfe)
		{
		
		}
		catch (InstantiationException ie)
		{
			
		}
		catch (IllegalAccessException iae)
		{
			
		}
		
		// With utName "Nera" and extension "2_16_45" this gives "Nera2_16_45". The caller turns it
		// into com/weldazo/gps/resource/image/<brand>/Nera2_16_45.gif.
		m_strFilePath = new StringBuffer(String.valueOf(utName)).append(
		        m_strExtension).toString();
//		return to the getSequence image method for brand name retrieval and completing the path
		return m_strFilePath;
	}
	
	/**
	 * In this method we get the image to be displayed during the inetrnal and external pointing operations 
	 * according to the compass reading
	 * @param utName This is the name of the other UT which is used to create other UT class 
	 * and retrieve image whose name is same as name of UT in the resource folder
	 * @param compassDirection This is the compass reading retrieved from the GPS information
	 * @return the image file name
	 */
	private String getImageFileCompass(String utName, String compassDirection)
	{
		String compassReading = "";
		// Throws NumberFormatException unless the string is a decimal integer.
		int antennaAngle = Integer.parseInt(compassDirection);
		String m_strClassName = new StringBuffer("com.weldazo.gps.ui.").append(m_strUTName).append("ImageParser").toString();
		m_strExtension = "";
		try
		{
//			we call the class method on the basis of the UT name
			Class m_class = Class.forName(m_strClassName);
			ImageParserInterface m_imageParser = (ImageParserInterface)m_class.newInstance();
			m_strExtension = m_imageParser.getDirectionImagePath(antennaAngle);
						
		}
		catch (ClassNotFoundException cnfe)
		{
		
		}
		catch (InstantiationException ie)
		{
			
		}
		catch (IllegalAccessException iae)
		{
			
		}
		
		m_strFilePath = new StringBuffer(String.valueOf(utName)).append(
		        m_strExtension).toString();
//		return to the getSequence image method for brand name retrieval and completing the path
		return m_strFilePath;
	}
	
	/**
	 * This method gets all the pointing pattern to select
	 * the image to be displayed in pointing map panel on pointing UI
	 * @return the image path
	 */
	public String getPointingImage()
	{
		String m_strClassName = new StringBuffer("com.weldazo.gps.ui.").append(
		        m_strUTName).append("ImageParser").toString();
		// The brand is stripped here as well, because this method can be called without
		// getSequenceImage having run first.
		m_strBrandName = removeAllWhitespaces(m_strBrandName);
		m_strExtension = "";
		try
		{
//			we call the class method on the basis of the UT name
			Class m_class = Class.forName(m_strClassName);
			ImageParserInterface m_imageParser = (ImageParserInterface)m_class.newInstance();
			m_strExtension = m_imageParser.getPointingImage();
			
			m_strExtension = new StringBuffer(
			        "com/weldazo/gps/resource/image//").append(m_strBrandName)
			        .append("/").append(m_strExtension).append(".gif").toString();
		}
		catch (ClassNotFoundException cnfe)
		{
		
		}
		catch (InstantiationException ie)
		{
			
		}
		catch (IllegalAccessException iae)
		{
			
		}
		// If the helper class cannot be loaded, the result is an empty string,
		// not a path built here.
		return m_strExtension;		
	}
	
	/**
	 * This method is used to generate the 16 point compass reading out of the compass value received. 
	 * The values are N , NNW, NW , NE , NNE , S etc.
	 * @param comReading
	 * @return the compass direction
	 */
	public static String getCompassReading(String comReading)
	{
		String compassDir = "";
		// Throws NumberFormatException for input that is not an integer.
		int compassValue = Integer.parseInt(comReading);
		if(compassValue != 0 && compassValue >= 11 && (compassValue < 349 || compassValue > 360))
		{
			// Each sector is about 22 degrees wide, and the bounds alternate between inclusive and
			// exclusive. For example 34 is NNE, 35 and 55 are NE, 56 is ENE and 200 is SSW.
			if(compassValue>=11 && compassValue<= 34)
			{
				compassDir = "NNE";
			}
			else if(compassValue>=35 && compassValue<56)
			{
				compassDir = "NE";
			}
			else if(compassValue>= 56 && compassValue <= 79)
			{
				compassDir = "ENE";
			}
			else if(compassValue>=80 && compassValue<101)
			{
				compassDir = "E";
			}
			else if(compassValue>= 101 && compassValue<= 124)
			{
				compassDir = "ESE";
			}
			else if(compassValue>=125 && compassValue<146)
			{
				compassDir = "SE";
			}
			else if(compassValue>= 146 && compassValue<=169)
			{
				compassDir = "SSE";
			}
			else if(compassValue>=170 &&compassValue<191)
			{
				compassDir = "S";
			}
			else if(compassValue>= 191 && compassValue< 214)
			{
				compassDir = "SSW";
			}
			else if(compassValue>= 214 && compassValue< 236)
			{
				compassDir = "SW";
			}
			else if(compassValue>= 236 && compassValue<= 259)
			{
				compassDir = "WSW";
			}
			else if(compassValue>=260 && compassValue<281)
			{
				compassDir = "W";
			}
			else if(compassValue>=281 && compassValue<=304)
			{
				compassDir = "WNW";
			}
			else if(compassValue>=305 && compassValue<326)
			{
				compassDir = "NW";
			}
			else if(compassValue>=326 && compassValue<349)
			{
				compassDir = "NNW";
			}
		}
		else
		{
//			values below 11 and from 349 to 360 are taken as N
			compassDir = "N";
		}
		return compassDir;
	}
	
	/**
	 * Only carriage returns, line feeds, tabs and spaces are removed, so "Brand X" becomes
	 * "BrandX" and can be used as a folder name in the image path.
	 */
	private String removeAllWhitespaces(String strInput)
	{
		strInput = StringUtilities.oldReplace(strInput,"\r",""); //replace the \r with blank
		strInput = StringUtilities.oldReplace(strInput,"\n",""); //replace the \n with blank
		strInput = StringUtilities.oldReplace(strInput,"\t",""); //replace the \t with blank
		strInput = StringUtilities.oldReplace(strInput," ","");
		return strInput;
	}
}
