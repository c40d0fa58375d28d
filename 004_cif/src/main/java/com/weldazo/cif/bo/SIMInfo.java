package com.weldazo.cif.bo;

/**
 * SIM information of the terminal profile (SIM-INFO); provider and distribution partner names are
 * SIM file ids in hex.
 */
public class SIMInfo
{
	/**
	 * SIM file id of the provider name.
	 */
	private String m_providerName;

	/**
	 * Provider logo.
	 */
	private String m_providerLogo;

	/**
	 * Contact data base.
	 */
	private String m_contactDB;

	/**
	 * APN.
	 */
	private String m_APN;

	/**
	 * Telephone support.
	 */
	private String m_telephoneSupport;

	/**
	 * E-mail.
	 */
	private String m_email;

	/**
	 * MSISDN.
	 */
	private String m_MSISDN;

	/**
	 * Bill URL.
	 */
	private String m_billURL;

	/**
	 * Service URL.
	 */
	private String m_serviceURL;

	/**
	 * SIM file id of the distribution partner name.
	 */
	private String m_DPName;

	/**
	 * Support logo.
	 */
	private String m_supportLogo;

	/**
	 * Support URL.
	 */
	private String m_supportURL;

	/**
	 * Keeps the values as given.
	 */
	public SIMInfo(String a_providerName, String a_providerLogo, String a_contactDB, String a_APN, String a_telephoneSupport, String a_email, String a_MSISDN, String a_billURL, String a_serviceURL, String a_DPName, String a_supportLogo, String a_supportURL)
	{
		m_providerName = a_providerName;
		m_providerLogo = a_providerLogo;
		m_contactDB = a_contactDB;
		m_APN = a_APN;
		m_telephoneSupport = a_telephoneSupport;
		m_email = a_email;
		m_MSISDN = a_MSISDN;
		m_billURL = a_billURL;
		m_serviceURL = a_serviceURL;
		m_DPName = a_DPName;
		m_supportLogo = a_supportLogo;
		m_supportURL = a_supportURL;
	}

	/**
	 * @return SIM file id of the provider name
	 */
	public String getProviderName()
	{
		return m_providerName;
	}

	/**
	 * @return SIM file id of the distribution partner name
	 */
	public String getDPName()
	{
		return m_DPName;
	}
}
