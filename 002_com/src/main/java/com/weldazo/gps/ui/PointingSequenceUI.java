package com.weldazo.gps.ui;

import com.weldazo.gps.event.TroubleShootingGuideListener;
import com.weldazo.gps.service.DegreeFormatter;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The pointing instructions, in two steps: first the antenna angle, then the compass direction,
 * each with its picture in place of the map. Built from the pointing screen's instruction button
 * (PointingSequenceListener), it shows itself in the instruction column; Back from the first step
 * returns to the map.
 */
public class PointingSequenceUI extends JPanel
{
	private static final long serialVersionUID = 1L;

	/** Leaves pointing mode and registers, as the pointing screen's button does. */
	public static JButton m_RegisterNetworkButton;

	/** Opens the trouble-shooting guide. */
	private static JLabel s_clickHereLabel;

	/** GPS fix type last reported (Stored, Acquiring, 2D or 3D). */
	private static String s_strGpsType = "";

	private static JLabel s_gpsTypeLabel = new JLabel();

	private JLabel m_instructionLabel = new JLabel();

	private JButton m_nextButton;

	/** 1: antenna angle, 2: compass direction. */
	private int m_nStep = 1;

	private Map m_hmScreenLabels;

	public PointingSequenceUI()
	{
		try
		{
			m_hmScreenLabels = ScreenResourceManager.getScreenElements("MainPointingScreen");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		setLayout(null);
		setBackground(Color.white);
		Font fontPlain = new Font("Tahoma", Font.PLAIN, 12);
		m_instructionLabel.setFont(fontPlain);
		m_instructionLabel.setBounds(0, 10, 190, 40);
		s_gpsTypeLabel.setFont(fontPlain);
		s_gpsTypeLabel.setBounds(0, 50, 190, 20);
		setGpsType(s_strGpsType);
		s_clickHereLabel = new JLabel("<html><u>" + m_hmScreenLabels.get("mainPointingClickHere") + "</u></html>");
		s_clickHereLabel.setFont(fontPlain);
		s_clickHereLabel.setBounds(0, 80, 150, 20);
		s_clickHereLabel.addMouseListener(new TroubleShootingGuideListener());
		JButton backButton = new LeftDeltaButton((String) m_hmScreenLabels.get("mainPointingstrBackButtonLabel"));
		backButton.setBounds(8, 130, 80, 19);
		backButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				showStep(m_nStep - 1);
			}
		});
		m_nextButton = new RightDeltaButton((String) m_hmScreenLabels.get("mainPointingstrNextButtonLabel"), true);
		m_nextButton.setBounds(100, 130, 80, 19);
		m_nextButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				showStep(m_nStep + 1);
			}
		});
		m_RegisterNetworkButton = new RightDeltaButton((String) m_hmScreenLabels.get("mainPointingstrRegisterNetworkButtonLabel"), 10);
		m_RegisterNetworkButton.setBounds(8, 160, 171, 19);
		setEnabledExitPointingButton(StartupManager.isConnectionAvailable());
		add(m_instructionLabel);
		add(s_gpsTypeLabel);
		add(s_clickHereLabel);
		add(backButton);
		add(m_nextButton);
		add(m_RegisterNetworkButton);
		showStep(1);
	}

	/**
	 * Shows a step: its instruction and picture; step 0 goes back to the map.
	 */
	private void showStep(int step)
	{
		if (step < 1)
		{
			PointingMainUI.setExitPointingPanel(null, new ImageIcon("com/weldazo/gps/resource/image/ConvertedMap.gif"), false);
			return;
		}
		m_nStep = step;
		List gpsList = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getGPSInfoList();
		// the satellite with the higher elevation is pointed at, as on the map screen
		int index = Integer.parseInt((String) gpsList.get(4)) > Integer.parseInt((String) gpsList.get(6)) ? 3 : 5;
		String azimuth = (String) gpsList.get(index);
		String instruction = step == 1 ? m_hmScreenLabels.get("mainPointingAntennaAngleLabel") + " " + gpsList.get(index + 1)
			: m_hmScreenLabels.get("mainPointingCompassDirectionLabel") + " " + ImageParser.getCompassReading(azimuth) + " (" + azimuth + ")";
		m_instructionLabel.setText("<html>" + DegreeFormatter.convert(null, instruction, step == 2) + "</html>");
		m_nextButton.setEnabled(step == 1);
		PointingMainUI.setInstructionPanel(this, new ImageParser().getSequenceImage(step == 1), false);
	}

	public static JLabel getClickHereLabel()
	{
		return s_clickHereLabel;
	}

	/**
	 * Adds or removes the exit pointing listener on the register button, once built.
	 */
	public static void setEnabledExitPointingButton(boolean isExitPointing)
	{
		if (m_RegisterNetworkButton == null)
		{
			return;
		}
		m_RegisterNetworkButton.removeMouseListener(PointingMainUI.getExitPointingListener());
		if (isExitPointing)
		{
			m_RegisterNetworkButton.addMouseListener(PointingMainUI.getExitPointingListener());
		}
	}

	/**
	 * Shows the GPS fix type the terminal reported last.
	 */
	public static void setGpsType(String gpsType)
	{
		s_strGpsType = gpsType;
		s_gpsTypeLabel.setText("GPS: " + gpsType);
	}

	/**
	 * Sets the register button's tool tip and enables or disables it, once built.
	 */
	public static void updateRegistrationButtontoolTip(String toolTip, boolean enable)
	{
		if (m_RegisterNetworkButton != null)
		{
			m_RegisterNetworkButton.setToolTipText(toolTip);
			m_RegisterNetworkButton.setEnabled(enable);
		}
	}
}
