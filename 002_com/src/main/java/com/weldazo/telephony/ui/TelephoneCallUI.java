package com.weldazo.telephony.ui;

import javax.swing.JButton;

/**
 * The call controls of the telephony screen. The program builds no such screen, so the buttons
 * stay null; the registration events enable them only when they exist.
 */
public class TelephoneCallUI
{
	public static JButton m_callButton;

	public static JButton m_muteButton;
}
