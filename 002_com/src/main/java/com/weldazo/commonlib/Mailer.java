package com.weldazo.commonlib;

import com.weldazo.exception.NomailerFoundException;
import com.weldazo.log.service.LogController;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Set;

/**
 * Opens a new mail in the desktop's mail program.
 */
public class Mailer
{
	/**
	 * Opens a mail with the subject, the body and the files attached, through a mailto address.
	 * @param subject subject of the mail
	 * @param body text of the mail, or null
	 * @param attachmentAbsPaths absolute paths of the files to attach, or null
	 * @throws NomailerFoundException when the desktop has no mail program
	 */
	public static void sendMail(String subject, String body, Set attachmentAbsPaths) throws NomailerFoundException
	{
		StringBuffer mailto = new StringBuffer("mailto:?subject=").append(encode(subject));
		if (body != null)
			{
			mailto.append("&body=").append(encode(body));
			}
		if (attachmentAbsPaths != null)
			{
			for (Iterator it = attachmentAbsPaths.iterator(); it.hasNext();)
				{
				String path = new File((String) it.next()).toURI().toString();
				mailto.append("&attachment=").append(encode(path));
				}
			}
		try
			{
			if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.MAIL))
				{
				throw new NomailerFoundException();
				}
			Desktop.getDesktop().mail(new URI(mailto.toString()));
			}
		catch (NomailerFoundException nmfe)
			{
			throw nmfe;
			}
		catch (Exception e)
			{
			LogController.addLogMsg("debug", "info", Mailer.class.getName() + ":" + e);
			throw new NomailerFoundException();
			}
	}

	/**
	 * Encodes a value for the mailto address; spaces become %20, not +.
	 */
	private static String encode(String value)
	{
		try
			{
			return URLEncoder.encode(value == null ? "" : value, "UTF-8").replace("+", "%20");
			}
		catch (java.io.UnsupportedEncodingException e)
			{
			return "";
			}
	}
}
