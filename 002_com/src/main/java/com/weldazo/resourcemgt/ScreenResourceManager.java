package com.weldazo.resourcemgt;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * The screens' texts for the session's language, from
 * com/weldazo/resourcemgt/resource/ScreenResources_&lt;locale&gt;.properties on the class path,
 * where each entry is &lt;screen name&gt;.&lt;key&gt;=&lt;text&gt;. A language with no file falls
 * back to English.
 */
public class ScreenResourceManager
{
	private static final String RESOURCE = "com/weldazo/resourcemgt/resource/ScreenResources_";

	private static Properties s_texts;

	/**
	 * Returns the texts of one screen, key to text; an unknown screen gives an empty map.
	 */
	public static Map getScreenElements(String screenName) throws FileNotFoundException
	{
		Properties texts = load();
		HashMap elements = new HashMap();
		String prefix = screenName + ".";
		for (Iterator it = texts.stringPropertyNames().iterator(); it.hasNext();)
			{
			String name = (String) it.next();
			if (name.startsWith(prefix))
				{
				elements.put(name.substring(prefix.length()), texts.getProperty(name));
				}
			}
		return elements;
	}

	private static synchronized Properties load() throws FileNotFoundException
	{
		if (s_texts == null)
			{
			String locale = com.weldazo.security.service.SecurityManager.getSecurityManager().getLocale();
			InputStream in = ClassLoader.getSystemClassLoader().getResourceAsStream(RESOURCE + locale + ".properties");
			if (in == null)
				{
				in = ClassLoader.getSystemClassLoader().getResourceAsStream(RESOURCE + "en.properties");
				}
			if (in == null)
				{
				throw new FileNotFoundException("MMI_9001");
				}
			Properties texts = new Properties();
			try
				{
				texts.load(in);
				in.close();
				}
			catch (IOException ioe)
				{
				throw new FileNotFoundException("MMI_9005");
				}
			s_texts = texts;
			}
		return s_texts;
	}
}
