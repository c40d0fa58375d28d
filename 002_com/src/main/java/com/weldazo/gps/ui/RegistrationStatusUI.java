package com.weldazo.gps.ui;

import com.weldazo.gps.bo.LatLonInfo;
import com.weldazo.gps.service.MapHandler;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * The panel that takes the place of the pointing instructions once the terminal has left pointing
 * mode: whether it is registered, the registration status text and the position the GPS reports.
 * The labels are shared, so the registration events update the panel last built; the panel is
 * handed out only by the registered states, so it shows the status the event has just set.
 */
public class RegistrationStatusUI
{
	/** "Registered" or "Unregistered". */
	public static JLabel m_registrationStatus = new JLabel();

	/** Text of the registration status. */
	public static JLabel m_registeredInmarsat = new JLabel();

	/** Position the GPS reports: city, latitude and longitude. */
	public static JLabel m_inmarsat = new JLabel();

	private static boolean s_bGPSBarred = false;
	private static boolean s_bRegistrationScreenUpdated = false;

	private JPanel m_mainRegistrationPanel;

	/**
	 * Builds the panel with the last position.
	 */
	public RegistrationStatusUI()
	{
		m_registrationStatus.setFont(new Font("Tahoma", Font.BOLD, 12));
		m_registeredInmarsat.setFont(new Font("Tahoma", Font.PLAIN, 12));
		m_inmarsat.setFont(new Font("Tahoma", Font.PLAIN, 12));
		setGPSNewInformation(LatLonInfo.getLatitude(), LatLonInfo.getLongitude(), LatLonInfo.getCity());
		m_mainRegistrationPanel = new JPanel();
		m_mainRegistrationPanel.setLayout(new BoxLayout(m_mainRegistrationPanel, BoxLayout.Y_AXIS));
		m_mainRegistrationPanel.setBackground(Color.white);
		m_mainRegistrationPanel.setBorder(new EmptyBorder(8, 4, 4, 4));
		m_mainRegistrationPanel.setPreferredSize(new Dimension(191, 240));
		m_mainRegistrationPanel.add(m_registrationStatus);
		m_mainRegistrationPanel.add(m_registeredInmarsat);
		m_mainRegistrationPanel.add(m_inmarsat);
	}

	/**
	 * @return the panel, showing the registration status the event that asks for it has set
	 */
	public JPanel getMainRegistrationPanel()
	{
		m_registrationStatus.setText(MapHandler.getIsExitPointingFlag() ? "Registered" : "Unregistered");
		m_registeredInmarsat.setText("<html>" + MapHandler.getRegStatus() + "</html>");
		return m_mainRegistrationPanel;
	}

	/**
	 * @return true while the registration status text and the position are shown
	 */
	public boolean isRegistrationScreenUpdated()
	{
		return s_bRegistrationScreenUpdated;
	}

	/**
	 * Shows or hides the registration status text and the position.
	 */
	public void displayRegistrationInfo(boolean display)
	{
		m_registeredInmarsat.setVisible(display);
		m_inmarsat.setVisible(display);
		s_bRegistrationScreenUpdated = display;
	}

	/**
	 * Shows or hides whether the terminal is registered.
	 */
	public void setRegistrationStatusDetails(boolean display)
	{
		m_registrationStatus.setVisible(display);
	}

	/**
	 * @return true while the GPS reports that the terminal may not be used at its position
	 */
	public static boolean isGPSBarred()
	{
		return s_bGPSBarred;
	}

	public static void setBarredStatus(boolean barred)
	{
		s_bGPSBarred = barred;
	}

	/**
	 * Shows the position the GPS reports.
	 */
	public static void setGPSNewInformation(String latitude, String longitude, String city)
	{
		m_inmarsat.setText("<html>" + city + " (" + latitude + ", " + longitude + ")</html>");
	}
}
