package com.weldazo.commonlib;

import javax.swing.JPanel;

/**
 * A part of the main window that builds its own components and follows the terminal's state.
 */
public interface ComponentUIHandler
{
	/**
	 * Builds the part's components into the panel.
	 * @param controlPanel panel of the main window that holds the part
	 * @param bUTConnected whether a terminal is connected while building
	 */
	void createCompUI(JPanel controlPanel, boolean bUTConnected);

	/** A terminal has been connected. */
	void notifyUTConnect();

	/** The terminal has been lost. */
	void notifyUTDisconnect();

	/** Tells whether the terminal is restarting. */
	void setUTRestarted(boolean bUTRestart);

	/** A VPN has come up. */
	void notifyVPNActivated();

	/** The VPN has gone down. */
	void notifyVPNDeactivated();
}
