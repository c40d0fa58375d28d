package com.weldazo.security.service;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.exception.AuthenticationException;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.resource.SecurityResourceManager;

/**
 * Holds the user's session (UserSession.conf) and the program's settings. SysConfig.conf holds
 * its values only in the installer's encoded form, which the program does not read: the edition
 * is Personal, the version unknown, and the language is the session's.
 */
public class SecurityManager
{
	private static SecurityManager s_securityManager;

	private SessionInfo m_sessionInfo;

	private SecurityManager()
	{
		try
			{
			m_sessionInfo = new SecurityResourceManager().readSessionInfo();
			}
		catch (Exception e)
			{
			// No session yet: the first-run session, which lets the user choose the terminal.
			LogController.addLogMsg("debug", "warning", "UserSession.conf not read: " + e);
			m_sessionInfo = new SessionInfo("", "", "neutral", "", true, "", false,
				SessionInfo.AUDIO_STATUS_OFF, "0", null, new ArrayList(), "", "", "", "", false,
				new ArrayList(), "");
			m_sessionInfo.setLanguageCode("en");
			}
	}

	public static synchronized SecurityManager getSecurityManager()
	{
		if (s_securityManager == null)
			{
			s_securityManager = new SecurityManager();
			}
		return s_securityManager;
	}

	public SessionInfo getSessionInfo()
	{
		return m_sessionInfo;
	}

	/**
	 * Writes the session to UserSession.conf.
	 */
	public void saveSessionInfo() throws IOException
	{
		try
			{
			new SecurityResourceManager().writeSessionInfo(m_sessionInfo);
			}
		catch (IOException ioe)
			{
			throw ioe;
			}
		catch (Exception e)
			{
			throw new IOException(e.getMessage());
			}
	}

	/**
	 * The session's language, "en" when it names none.
	 */
	public String getLocale()
	{
		String locale = m_sessionInfo.getLanguageCode();
		return (locale == null || locale.trim().length() == 0) ? "en" : locale.trim();
	}

	/**
	 * The program's version: held only encoded in SysConfig.conf, so not known here.
	 */
	public String getVersion()
	{
		return null;
	}

	/**
	 * Whether the tray icon is shown; the installer always sets it.
	 */
	public boolean getSystemTrayStatus()
	{
		return true;
	}

	/**
	 * Whether this is the Corporate edition, whose users log in. The edition is held only
	 * encoded, so the program runs as the Personal edition.
	 */
	public boolean isCorporateEdition()
	{
		return false;
	}

	/**
	 * Checks a password against the stored form of a profile's password. A password the user
	 * typed is first turned into its stored form; a remembered one already is.
	 */
	public boolean authenticate(String password, String storedPassword, boolean isUserEnteredPwd) throws AuthenticationException
	{
		if (password == null || storedPassword == null)
			{
			return false;
			}
		String given = isUserEnteredPwd ? getStoredPassword(password) : password;
		return given.equals(storedPassword);
	}

	/**
	 * The stored form of a password: its SHA-256 digest in hexadecimal.
	 */
	public String getStoredPassword(String password)
	{
		try
			{
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
			return String.format("%064x", new BigInteger(1, digest));
			}
		catch (NoSuchAlgorithmException e)
			{
			throw new IllegalStateException(e);
			}
	}
}
