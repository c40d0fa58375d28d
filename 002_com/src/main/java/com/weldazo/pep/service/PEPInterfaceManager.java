package com.weldazo.pep.service;

/**
 * Finds out whether the TCP accelerator (PEP) is installed on this computer.
 */
public class PEPInterfaceManager
{
	private static PEPInterfaceManager s_pepInterfaceManager;

	private boolean m_bError = false;

	public static synchronized PEPInterfaceManager getInstance()
	{
		if (s_pepInterfaceManager == null)
			{
			s_pepInterfaceManager = new PEPInterfaceManager();
			}
		return s_pepInterfaceManager;
	}

	/**
	 * @return true when the accelerator could not be asked
	 */
	public boolean hasError()
	{
		return m_bError;
	}

	/**
	 * No accelerator ships with the program, so the flag of this platform is set to not
	 * installed.
	 */
	public void initialize()
	{
		if (System.getProperty("os.name").startsWith("Windows"))
			{
			WINPEPResponseUpdate.PEPInstalled = -1;
			}
		else
			{
			MACPEPResponseUpdate.PEPInstalled = -1;
			}
	}
}
