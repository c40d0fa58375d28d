package com.weldazo.startup.ui;

import com.weldazo.commonlib.ConstantClass;

import javax.swing.JDialog;

/**
 * The notice shown while the terminal changes its IP address or modem mode.
 */
public class ModemMessage
{
	/** The notice's window while it is shown, else null. */
	public static JDialog m_jDialog = null;

	/**
	 * @return true while the terminal is changing its IP address
	 */
	public static boolean getIPChangeFlag()
	{
		return ConstantClass.IPChangeFlag;
	}
}
