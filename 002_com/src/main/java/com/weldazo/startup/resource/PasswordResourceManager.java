package com.weldazo.startup.resource;

import com.weldazo.security.resource.SecurityResourceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The remembered passwords, user to stored form of the password, in
 * com/mmi/configfiles/StoredPasswords.properties under the working directory.
 */
public class PasswordResourceManager
{
	private static final File PASSWORD_FILE = new File(SecurityResourceManager.CONFIG_DIR, "StoredPasswords.properties");

	private Properties m_passwords = new Properties();

	/**
	 * Reads the remembered passwords; none are remembered while the file does not exist.
	 */
	public PasswordResourceManager() throws IOException
	{
		if (PASSWORD_FILE.exists())
			{
			InputStream in = new FileInputStream(PASSWORD_FILE);
			try
				{
				m_passwords.load(in);
				}
			finally
				{
				in.close();
				}
			}
	}

	public void savePassword(String userName, String storedPassword) throws IOException
	{
		m_passwords.setProperty(userName, storedPassword);
		store();
	}

	/**
	 * @return the user's remembered password, null when none is
	 */
	public String getPassword(String userName) throws IOException
	{
		return m_passwords.getProperty(userName);
	}

	public void removePassword(String userName) throws IOException
	{
		if (m_passwords.remove(userName) != null)
			{
			store();
			}
	}

	private void store() throws IOException
	{
		PASSWORD_FILE.getParentFile().mkdirs();
		OutputStream out = new FileOutputStream(PASSWORD_FILE);
		try
			{
			m_passwords.store(out, null);
			}
		finally
			{
			out.close();
			}
	}
}
