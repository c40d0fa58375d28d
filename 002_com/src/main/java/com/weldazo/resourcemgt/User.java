package com.weldazo.resourcemgt;

/**
 * One user profile: the name, the stored forms of the user's and the administrator's password,
 * and the access setting ("PMAX" makes the configuration screens read-only).
 */
public class User
{
	private String m_strName;
	private String m_strPassword;
	private String m_strAdminPassword;
	private String m_strSetting;

	public User(String name, String password, String adminPassword, String setting)
	{
		m_strName = name;
		m_strPassword = password;
		m_strAdminPassword = adminPassword;
		m_strSetting = setting;
	}

	public String getName()
	{
		return m_strName;
	}

	public String getPassword()
	{
		return m_strPassword;
	}

	public String getAdminPassword()
	{
		return m_strAdminPassword;
	}

	public String getSetting()
	{
		return m_strSetting;
	}
}
