package com.weldazo.cnm.bo;

/**
 * An access point name for the terminal's data connections, with its user name and password.
 */
public class APN
{
	private String m_strApnName;
	private String m_strUserName;
	private String m_strPassword;
	private boolean m_bDefault;

	/**
	 * @param isDefault true for the APN the terminal uses by default
	 */
	public APN(String apnName, String userName, String password, boolean isDefault)
	{
		m_strApnName = apnName;
		m_strUserName = userName;
		m_strPassword = password;
		m_bDefault = isDefault;
	}

	public String getApnName()
	{
		return m_strApnName;
	}

	public String getUserName()
	{
		return m_strUserName;
	}
}
