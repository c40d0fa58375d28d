package com.weldazo.resourcemgt;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;

/**
 * Finds the program's resources (images, property files) on the class path.
 */
public class ResourceManager
{
	private static ResourceManager s_resourceManager;

	public static synchronized ResourceManager getResourceManager()
	{
		if (s_resourceManager == null)
			{
			s_resourceManager = new ResourceManager();
			}
		return s_resourceManager;
	}

	/**
	 * @param path path of the resource, e.g. "com/weldazo/startup/resource/images/Alert.gif"
	 * @return its URL, or null when there is none
	 */
	public URL getResourceURL(String path)
	{
		return ClassLoader.getSystemClassLoader().getResource(path);
	}

	/**
	 * @param path path of the resource
	 * @return the opened resource
	 * @throws FileNotFoundException when there is none
	 */
	public InputStream getResourceStream(String path) throws FileNotFoundException
	{
		InputStream stream = ClassLoader.getSystemClassLoader().getResourceAsStream(path);
		if (stream == null)
			{
			throw new FileNotFoundException(path);
			}
		return stream;
	}
}
