package com.weldazo.commonlib;

import java.awt.Font;

/**
 * Fonts and flags shared by the screens and the connection code.
 */
public class ConstantClass
{
	/** Font of the screens' labels, fields and buttons. */
	public static Font T3FONT = new Font("Dialog", Font.PLAIN, 11);

	/** Bold form of T3FONT. */
	public static Font T3FONT_BOLD = T3FONT.deriveFont(Font.BOLD);

	/** Font of titles. */
	public static Font T2FONT = new Font("Dialog", Font.BOLD, 12);

	/** Set while the terminal has a public IP assigned. */
	public static boolean PUBLIC_IP_ASSIGNED = false;

	/** Set while the terminal changes its IP address or modem mode (ModemMessage). */
	public static boolean IPChangeFlag = false;

	/** Set while an Ethernet mode change waits for the terminal's heartbeat. */
	public static boolean HeartBeat_Check_for_JDUN = false;
}
