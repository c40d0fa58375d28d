package com.weldazo.cif.bo;

import java.util.List;

/**
 * Properties of the connected UT as the properties screen and the diagnostic report show them.
 */
public class UTProperties
{
	/**
	 * Manufacturer or brand.
	 */
	private String m_manufacturerName;

	/**
	 * Software versions, one per line the UT reports.
	 */
	private List m_softwareVersion;

	/**
	 * Hardware model.
	 */
	private String m_hardwareVersion;

	/**
	 * IMEI.
	 */
	private String m_IMEI;

	/**
	 * MSISDN numbers.
	 */
	private List m_MSISDNList;

	/**
	 * IMSI.
	 */
	private String m_IMSI;

	/**
	 * Version of this program.
	 */
	private String m_MMISoftwareVersion;

	/**
	 * Keeps the values as given.
	 */
	public UTProperties(String a_manufacturerName, List a_softwareVersion, String a_hardwareVersion, String a_IMEI, List a_MSISDNList, String a_IMSI, String a_MMISoftwareVersion)
	{
		m_manufacturerName = a_manufacturerName;
		m_softwareVersion = a_softwareVersion;
		m_hardwareVersion = a_hardwareVersion;
		m_IMEI = a_IMEI;
		m_MSISDNList = a_MSISDNList;
		m_IMSI = a_IMSI;
		m_MMISoftwareVersion = a_MMISoftwareVersion;
	}

	/**
	 * @return manufacturer or brand
	 */
	public String getManufacturerName()
	{
		return m_manufacturerName;
	}

	/**
	 * @return software versions, one per line the UT reports
	 */
	public List getSoftwareVersion()
	{
		return m_softwareVersion;
	}

	/**
	 * @return hardware model
	 */
	public String getHardwareVersion()
	{
		return m_hardwareVersion;
	}

	/**
	 * @return IMEI
	 */
	public String getIMEI()
	{
		return m_IMEI;
	}

	/**
	 * @return MSISDN numbers
	 */
	public List getMSISDNList()
	{
		return m_MSISDNList;
	}

	/**
	 * @return IMSI
	 */
	public String getIMSI()
	{
		return m_IMSI;
	}

	/**
	 * @return version of this program
	 */
	public String getMMISoftwareVersion()
	{
		return m_MMISoftwareVersion;
	}
}
