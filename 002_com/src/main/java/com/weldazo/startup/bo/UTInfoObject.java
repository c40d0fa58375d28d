package com.weldazo.startup.bo;

/**
 * Identification of the connected UT as it answers AT+CGMI, AT+CGMM, AT+CGMR, AT+CGSN and
 * AT+CIMI.
 */
public class UTInfoObject
{
	/**
	 * Manufacturer (+CGMI).
	 */
	private String m_manuName;

	/**
	 * Model (+CGMM).
	 */
	private String m_model;

	/**
	 * Software versions (+CGMR), one per line.
	 */
	private String m_revision;

	/**
	 * Serial number, the IMEI (+CGSN).
	 */
	private String m_SINo;

	/**
	 * Subscriber identity, the IMSI (+CIMI).
	 */
	private String m_subsIdentity;

	/**
	 * Keeps the values as given.
	 */
	public UTInfoObject(String a_manuName, String a_model, String a_revision, String a_SINo, String a_subsIdentity)
	{
		m_manuName = a_manuName;
		m_model = a_model;
		m_revision = a_revision;
		m_SINo = a_SINo;
		m_subsIdentity = a_subsIdentity;
	}

	/**
	 * @return manufacturer (+CGMI)
	 */
	public String getManuName()
	{
		return m_manuName;
	}

	/**
	 * @return model (+CGMM)
	 */
	public String getModel()
	{
		return m_model;
	}

	/**
	 * @return software versions (+CGMR), one per line
	 */
	public String getRevision()
	{
		return m_revision;
	}

	/**
	 * @return serial number, the IMEI (+CGSN)
	 */
	public String getSINo()
	{
		return m_SINo;
	}

	/**
	 * @return subscriber identity, the IMSI (+CIMI)
	 */
	public String getSubsIdentity()
	{
		return m_subsIdentity;
	}
}
