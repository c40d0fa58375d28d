package com.weldazo.resourcemgt;

import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.exception.NoSuchUserException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Reads the user profiles, one file &lt;user&gt;.xml a user in com/weldazo/userprofiles under the
 * working directory:
 * <pre>
 * &lt;user-profile&gt;
 *   &lt;password&gt;stored form of the password&lt;/password&gt;
 *   &lt;admin-password&gt;stored form of the administrator's password&lt;/admin-password&gt;
 *   &lt;setting&gt;access setting&lt;/setting&gt;
 * &lt;/user-profile&gt;
 * </pre>
 */
public class ProfileResourceManager
{
	/** Folder of the user profiles. */
	public static final String PROFILE_FOLDER = "com/weldazo/userprofiles";

	/** Message code of an unknown or unreadable user profile. */
	private static final String NO_SUCH_USER = "STT_0003";

	private static String s_strLoggedInUser;
	private static boolean s_bAdmin;

	/**
	 * @return the names of all users in file-name order; empty when the folder holds none or is
	 *         missing
	 */
	public List getAllUsers()
	{
		List users = new ArrayList();
		String[] files = new File(PROFILE_FOLDER).list();
		if (files == null)
			{
			return users;
			}
		Arrays.sort(files);
		for (int i = 0; i < files.length; i++)
			{
			if (files[i].endsWith(".xml"))
				{
				users.add(files[i].substring(0, files[i].length() - ".xml".length()));
				}
			}
		return users;
	}

	public User getUser(String userName) throws NoSuchUserException
	{
		File file = new File(PROFILE_FOLDER, userName + ".xml");
		if (userName == null || userName.length() == 0 || !file.isFile())
			{
			throw new NoSuchUserException(NO_SUCH_USER);
			}
		try
			{
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
			return new User(userName, text(document, "password"), text(document, "admin-password"),
				text(document, "setting"));
			}
		catch (Exception e)
			{
			LogController.addLogMsg("debug", "error", getClass().getName() + ":" + file + ": " + e);
			throw new NoSuchUserException(NO_SUCH_USER);
			}
	}

	/**
	 * @return the stored form of the user's password
	 */
	public String getUserPassword(String userName) throws NoSuchUserException
	{
		return getUser(userName).getPassword();
	}

	/**
	 * @return the stored form of the administrator's password in the user's profile
	 */
	public String getUserAdminPass(String userName) throws NoSuchUserException
	{
		return getUser(userName).getAdminPassword();
	}

	/**
	 * Records the user who has logged in, and whether with the administrator's password.
	 */
	public void isAuthenticated(String userName, boolean admin)
	{
		s_strLoggedInUser = userName;
		s_bAdmin = admin;
		LogController.addLogMsg("event", "info", "User " + userName + " logged in" + (admin ? " as administrator" : ""));
	}

	/**
	 * The text of an element, "" when the profile has none.
	 */
	private static String text(Document document, String element)
	{
		NodeList nodes = document.getElementsByTagName(element);
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
	}
}
