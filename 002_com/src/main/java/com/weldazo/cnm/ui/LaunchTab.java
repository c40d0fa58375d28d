package com.weldazo.cnm.ui;

import java.awt.FlowLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The data connection area of the main window: an icon telling whether the terminal's data
 * connections are available (terminal registered) and the button to view them, enabled once they
 * are.
 */
public class LaunchTab extends JPanel
{
	private static final long serialVersionUID = 1L;

	private static LaunchTab s_launchTab;

	public JButton m_viewConnButton = new JButton("Connections");

	private boolean m_bConnectionsAvailable = false;

	public static synchronized LaunchTab getLaunchTab()
	{
		if (s_launchTab == null)
		{
			s_launchTab = new LaunchTab();
		}
		return s_launchTab;
	}

	private LaunchTab()
	{
		super(new FlowLayout(FlowLayout.LEADING));
		m_viewConnButton.setEnabled(false);
		add(m_viewConnButton);
		refreshIcons();
	}

	/**
	 * The terminal is registered: its data connections can be used.
	 */
	public void notifyAllConnectionsAvailable()
	{
		m_bConnectionsAvailable = true;
		m_viewConnButton.setEnabled(true);
		refreshIcons();
	}

	/**
	 * The terminal is not registered or gone: no data connection can be used.
	 */
	public void notifyUTDetached()
	{
		m_bConnectionsAvailable = false;
		m_viewConnButton.setEnabled(false);
		refreshIcons();
	}

	/**
	 * Shows whether the data connections are available.
	 */
	public void refreshIcons()
	{
		m_viewConnButton.setIcon(new ImageIcon(m_bConnectionsAvailable ? "com/weldazo/startup/resource/images/Ready.gif"
			: "com/weldazo/startup/resource/images/Registering.gif"));
	}
}
