package com.weldazo.startup.ui;

import com.weldazo.cif.bo.UTGeneral;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.service.StartupServiceProcessor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * The status bar of the main window: the terminal's state (icon and text), its signal strength
 * while registered, and the state of its GPS fix.
 */
public class StatusZone extends JPanel
{
	private static final long serialVersionUID = 1L;

	private JLabel m_statusLabel = new JLabel();
	private JLabel m_gpsLabel = new JLabel();
	private JProgressBar m_signalBar = new JProgressBar();
	private ImageIcon m_gpsIcon;
	private String m_strGPSText;
	/** Last signal strength read from the terminal (AT+CSQ), in the profile's scale. */
	private int m_nSignalValue = 0;

	public StatusZone()
	{
		super(new BorderLayout());
		setBorder(BorderFactory.createEtchedBorder());
		m_statusLabel.setFont(ConstantClass.T3FONT);
		m_gpsLabel.setFont(ConstantClass.T3FONT);
		m_gpsLabel.setVisible(false);
		m_signalBar.setStringPainted(true);
		m_signalBar.setVisible(false);
		JPanel statusPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		statusPanel.add(m_statusLabel);
		statusPanel.add(m_signalBar);
		add(statusPanel, BorderLayout.WEST);
		add(m_gpsLabel, BorderLayout.EAST);
	}

	/**
	 * Shows the terminal's state.
	 */
	public void setStatusInfo(ImageIcon icon, String text)
	{
		m_statusLabel.setIcon(icon);
		m_statusLabel.setText(text);
	}

	/**
	 * Shows the GPS state.
	 */
	public void updateGPSLabel(ImageIcon icon, String text)
	{
		m_gpsLabel.setIcon(icon);
		m_gpsLabel.setText(text);
		m_gpsLabel.setVisible(true);
	}

	/**
	 * Keeps the GPS state to show again after the label was hidden.
	 */
	public void setGPSStatusInfo(ImageIcon icon, String text)
	{
		m_gpsIcon = icon;
		m_strGPSText = text;
	}

	public void hideGPSLabel()
	{
		m_gpsLabel.setVisible(false);
	}

	/**
	 * Shows the GPS label again, with the GPS state kept last.
	 */
	public void redisplayGPSLabel()
	{
		if (m_strGPSText != null)
			{
			m_gpsLabel.setIcon(m_gpsIcon);
			m_gpsLabel.setText(m_strGPSText);
			}
		m_gpsLabel.setVisible(true);
	}

	/**
	 * Shows the signal strength bar, scaled to the terminal profile's signal range, and reads the
	 * strength from the terminal.
	 */
	public void updateSignalDisplayPanel()
	{
		UTGeneral utGeneral = InterfaceManager.getInstance().getUTGeneral();
		if (utGeneral != null)
			{
			try
				{
				m_signalBar.setMinimum(Integer.parseInt(utGeneral.getMinSignal().trim()));
				m_signalBar.setMaximum(Integer.parseInt(utGeneral.getMaxSignal().trim()));
				}
			catch (Exception e)
				{
				LogController.addLogMsg("debug", "info", getClass().getName() + ": signal range " + e);
				}
			}
		m_signalBar.setVisible(true);
		readSignal();
	}

	/**
	 * Hides the signal strength bar, leaving the plain state.
	 */
	public void revertSignalDisplayPanel()
	{
		m_signalBar.setVisible(false);
	}

	public int getSignalValue()
	{
		return m_nSignalValue;
	}

	/**
	 * Asks the terminal for its signal strength on a worker thread; the answer of AT+CSQ is
	 * &lt;rssi&gt;,&lt;ber&gt;.
	 */
	private void readSignal()
	{
		if (!StartupManager.isConnectionAvailable())
			{
			return;
			}
		new Thread("SignalStrength")
		{
			public void run()
			{
				try
					{
					UTResponse utResponse = new StartupServiceProcessor().process("CSQ", null);
					if (!utResponse.hasErrors())
						{
						String value = (String) utResponse.getResponse();
						m_nSignalValue = Integer.parseInt(value.split(",")[0].trim());
						m_signalBar.setValue(m_nSignalValue);
						}
					}
				catch (Exception e)
					{
					LogController.addLogMsg("debug", "info", StatusZone.class.getName() + ": signal " + e);
					}
			}
		}.start();
	}
}
