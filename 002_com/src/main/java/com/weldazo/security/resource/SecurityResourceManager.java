/*
 * Stores the user's session as a properties file. readSessionInfo loads every key into a new
 * SessionInfo and uses a default for each absent key, and writeSessionInfo sets each non-null
 * value and replaces the whole file. List values are joined with ";" by toText and split back by
 * toList. Each call opens and closes the file itself, and no state is kept between calls.
 */
package com.weldazo.security.resource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import com.weldazo.security.bo.SessionInfo;

/**
 * Reads and writes the user's session, com/mmi/configfiles/UserSession.conf under the working
 * directory (where the installer writes it), as plain properties.
 */
public class SecurityResourceManager
{
	/** Folder of the configuration files the installer writes. */
	public static final String CONFIG_DIR = "com/mmi/configfiles";

	private static final File SESSION_FILE = new File(CONFIG_DIR, "UserSession.conf");

	/** Separator of the items of a list value. */
	private static final String LIST_SEPARATOR = ";";

	/**
	 * Reads the session; a key that is absent takes its first-run value (profile "neutral").
	 */
	public SessionInfo readSessionInfo() throws Exception
	{
		Properties prop = new Properties();
		// A missing file throws FileNotFoundException here, so the caller gets an exception and
		// none of the defaults below are used.
		InputStream in = new FileInputStream(SESSION_FILE);
		try
			{
			prop.load(in);
			}
		finally
			{
			in.close();
			}
		// Integer.parseInt throws NumberFormatException on a non-numeric audioStatus, so one bad
		// value fails the whole read. Boolean.valueOf gives false for any text but "true" (case
		// ignored).
		SessionInfo session = new SessionInfo(prop.getProperty("userID", ""),
			prop.getProperty("UTName", ""),
			prop.getProperty("UTProfileName", "neutral"),
			prop.getProperty("connectionName", ""),
			Boolean.valueOf(prop.getProperty("displayMsgState", "true")).booleanValue(),
			prop.getProperty("lastDate", ""),
			Boolean.valueOf(prop.getProperty("tcpPepStatus", "false")).booleanValue(),
			Integer.parseInt(prop.getProperty("audioStatus", "0")),
			prop.getProperty("resetCounter", "0"),
			null,
			toList(prop.getProperty("gpsInfoList", "")),
			prop.getProperty("lastIP", ""),
			prop.getProperty("lastIPPort", ""),
			prop.getProperty("lastSerialPort", ""),
			prop.getProperty("interfaceType", ""),
			Boolean.valueOf(prop.getProperty("autoConnectionStatus", "false")).booleanValue(),
			toList(prop.getProperty("gpsCityList", "")),
			prop.getProperty("brandName", ""));
		session.setLanguageCode(prop.getProperty("languageCode", "en"));
		return session;
	}

	/**
	 * Writes the session over the file.
	 */
	public void writeSessionInfo(SessionInfo session) throws Exception
	{
		Properties prop = new Properties();
		put(prop, "languageCode", session.getLanguageCode());
		put(prop, "userID", session.getUserID());
		put(prop, "UTName", session.getUTName());
		put(prop, "UTProfileName", session.getUTProfileName());
		put(prop, "connectionName", session.getConnectionName());
		put(prop, "displayMsgState", String.valueOf(session.isDisplayMsgState()));
		put(prop, "lastDate", session.getLastDate());
		put(prop, "tcpPepStatus", String.valueOf(session.isTcpPepStatus()));
		put(prop, "audioStatus", String.valueOf(session.getAudioStatus()));
		put(prop, "resetCounter", session.getResetCounter());
		put(prop, "gpsInfoList", toText(session.getGPSInfoList()));
		put(prop, "lastIP", session.getLastIP());
		put(prop, "lastIPPort", session.getLastIPPort());
		put(prop, "lastSerialPort", session.getLastSerialPort());
		put(prop, "interfaceType", session.getInterfaceType());
		put(prop, "autoConnectionStatus", String.valueOf(session.getAutoConnectionStatus()));
		put(prop, "gpsCityList", toText(session.getGPSCityInfoList()));
		put(prop, "brandName", session.getBrandName());
		// Creates com/mmi/configfiles on the first write, since FileOutputStream cannot create
		// missing folders.
		SESSION_FILE.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(SESSION_FILE);
		try
			{
			prop.store(out, null);
			}
		finally
			{
			out.close();
			}
	}

	private static void put(Properties prop, String key, String value)
	{
		// Properties rejects null values, so a null is left out and the next read gives that key's
		// default.
		if (value != null)
			{
			prop.setProperty(key, value);
			}
	}

	private static List toList(String text)
	{
		// An empty value gives an empty list rather than the single empty item that split would
		// give.
		if (text.length() == 0)
			{
			return new ArrayList();
			}
		// The limit -1 keeps trailing empty items, so "a;;b;" gives [a, "", b, ""]. The copy into
		// an ArrayList makes the list resizable.
		return new ArrayList(Arrays.asList(text.split(LIST_SEPARATOR, -1)));
	}

	private static String toText(List list)
	{
		if (list == null)
			{
			// A null list returns null so that put leaves the key out.
			return null;
			}
		StringBuilder text = new StringBuilder();
		for (Iterator it = list.iterator(); it.hasNext();)
			{
			text.append(it.next());
			// The separator goes only between items, so [a, b] gives "a;b". A list holding one
			// empty item writes "" and reads back as an empty list.
			if (it.hasNext())
				{
				text.append(LIST_SEPARATOR);
				}
			}
		return text.toString();
	}
}
