package com.weldazo.messaging.service;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The message catalogue: the text of each message code, from
 * com/weldazo/messaging/resource/MMIMessages_&lt;locale&gt;.properties on the class path, the
 * locale being the session's language (English when the language has no catalogue).
 */
public class MessageController
{
	private static final String CATALOGUE = "com/weldazo/messaging/resource/MMIMessages_";

	private static Properties s_messages;

	/**
	 * Returns the text of a code; a code with no text is returned as it is.
	 */
	public static synchronized String getMessage(String code) throws IOException
	{
		if (s_messages == null)
			{
			Properties messages = new Properties();
			String locale = com.weldazo.security.service.SecurityManager.getSecurityManager().getLocale();
			InputStream in = ClassLoader.getSystemClassLoader().getResourceAsStream(CATALOGUE + locale + ".properties");
			if (in == null)
				{
				in = ClassLoader.getSystemClassLoader().getResourceAsStream(CATALOGUE + "en.properties");
				}
			if (in == null)
				{
				throw new IOException("MMI_9001");
				}
			try
				{
				messages.load(in);
				}
			finally
				{
				in.close();
				}
			s_messages = messages;
			}
		return s_messages.getProperty(code, code);
	}
}
