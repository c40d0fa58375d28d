package com.weldazo.cif.service;

import com.weldazo.command.ut.hns.IHSET;

/**
 * Reads or sets the HNS telephony settings (MSN_SPEECH, MSN_AUDIO, MSN_UDI, MSN_RDI,
 * VOICE_MODE) with the IHSET command, as name/value pairs like the init parameters.
 */
public class HNSMSNConfigurationFunctionHandler extends HNSInitConfigurationFunctionHandler
{
	public HNSMSNConfigurationFunctionHandler()
	{
		m_command = new IHSET();
		m_strName = "IHSET";
	}
}
