package com.weldazo.commonlib;

import java.net.URL;

/**
 * Small helpers shared by the screens.
 */
public class Util
{
	/**
	 * The URL of a resource on the class path (a path such as
	 * "com/weldazo/startup/resource/images/Alert.gif"), or null when it is absent.
	 */
	public static URL getResource(String path)
	{
		return ClassLoader.getSystemClassLoader().getResource(path);
	}
}
