package com.weldazo.cnm.service;

/**
 * Whether this computer is renewing the IP address the terminal gives it (after the terminal's
 * network settings change), during which a dropped LAN link is expected.
 */
public class IPRenewal
{
	private static IPRenewal s_ipRenewal;

	private boolean m_bInProgress = false;

	public static synchronized IPRenewal getInstance()
	{
		if (s_ipRenewal == null)
		{
			s_ipRenewal = new IPRenewal();
		}
		return s_ipRenewal;
	}

	public void setIPRenewalStatus(boolean inProgress)
	{
		m_bInProgress = inProgress;
	}
}
