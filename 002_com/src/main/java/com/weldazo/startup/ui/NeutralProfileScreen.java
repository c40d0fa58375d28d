package com.weldazo.startup.ui;

import com.weldazo.cif.exception.ProfileNotFoundException;
import com.weldazo.cif.service.ConnectionInfoFetcher;
import com.weldazo.cif.service.ConnectionOption;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.ui.BGANSearchScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.service.ConnnectionController;
import com.weldazo.startup.service.StartupManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Lets the user choose the terminal family and the interface to reach it by, at the first start,
 * from the connection properties menu and after the Ethernet mode changed; after a failed search
 * it offers to search again, to connect manually or to go on without a terminal. The controller
 * that connects is created only when the user confirms, since every controller builds one of
 * these screens.
 */
public class NeutralProfileScreen implements ActionListener
{
	private JDialog m_dialog;
	private JComboBox m_utCombo;
	private JComboBox m_interfaceCombo;
	private JButton m_okButton;
	private JButton m_cancelButton;
	private Map m_screenMap;

	/**
	 * @param userInitiated true to choose the terminal, false after a failed search
	 */
	public void displayUI(boolean userInitiated)
	{
		if (userInitiated)
			{
			showChooser();
			}
		else
			{
			showSearchOptions();
			}
	}

	/**
	 * Asks how to go on after a failed search (BGANSearchScreen) until a terminal is connected
	 * or the user goes on without one.
	 */
	private void showSearchOptions()
	{
		while (true)
			{
			ConnectionOption.setSearchID(3);
			new BGANSearchScreen().display();
			int searchID = ConnectionOption.getSearchID();
			if (searchID == 1)
				{
				// A failed search comes back here through its own controller.
				ConnnectionController connController = new ConnnectionController();
				if (connController.startConnection("", ""))
					{
					StartupManager.getStartupManager().terminalConnected(connController);
					}
				return;
				}
			if (searchID != 2)
				{
				ConnnectionController.cancelFlag = true;
				return;
				}
			ConnnectionController connController = new ConnnectionController();
			if (connController.tryManualConnection())
				{
				StartupManager.getStartupManager().terminalConnected(connController);
				return;
				}
			}
	}

	/**
	 * Shows the modal chooser of terminal family and interface.
	 */
	private void showChooser()
	{
		try
			{
			m_screenMap = ScreenResourceManager.getScreenElements("NeutralProfileScreen");
			}
		catch (FileNotFoundException fnfe)
			{
			MessageHandler.displayMessage(fnfe.getMessage(), "NeutralProfileScreen");
			}
		m_dialog = new JDialog(LaunchPad.getLaunchPadFrame(), ScreenTexts.text(m_screenMap, "title"), true);
		m_utCombo = new JComboBox(ConnectionInfoFetcher.getAllUT().toArray());
		m_interfaceCombo = new JComboBox();
		m_utCombo.addActionListener(this);
		JPanel choicePanel = new JPanel(new GridLayout(2, 2, 10, 10));
		choicePanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		choicePanel.add(ScreenTexts.label(m_screenMap, "label1"));
		choicePanel.add(m_utCombo);
		choicePanel.add(ScreenTexts.label(m_screenMap, "label2"));
		choicePanel.add(m_interfaceCombo);
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		m_okButton = ScreenTexts.button(m_screenMap, "ok", buttonPanel, this);
		m_cancelButton = ScreenTexts.button(m_screenMap, "cancel", buttonPanel, this);
		m_dialog.getContentPane().add(choicePanel, BorderLayout.CENTER);
		m_dialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		m_dialog.pack();
		m_dialog.setLocationRelativeTo(LaunchPad.getLaunchPadFrame());
		m_dialog.setVisible(true);
	}

	/**
	 * Choosing a family lists its interfaces; OK with both chosen closes the chooser and
	 * connects on a worker thread; Cancel closes it.
	 */
	public void actionPerformed(ActionEvent event)
	{
		Object source = event.getSource();
		if (source == m_utCombo)
			{
			m_interfaceCombo.removeAllItems();
			if (m_utCombo.getSelectedIndex() > 0)
				{
				List interfaces = ConnectionInfoFetcher.getAllInterfaces((String) m_utCombo.getSelectedItem());
				for (int i = 0; i < interfaces.size(); i++)
					{
					m_interfaceCombo.addItem(interfaces.get(i));
					}
				}
			}
		else if (source == m_okButton)
			{
			if (m_utCombo.getSelectedIndex() <= 0 || m_interfaceCombo.getSelectedIndex() <= 0)
				{
				return;
				}
			final String profile = (String) m_utCombo.getSelectedItem();
			final String interfaceName = (String) m_interfaceCombo.getSelectedItem();
			m_dialog.dispose();
			new Thread("NeutralProfileConnection")
			{
				public void run()
				{
					connect(profile, interfaceName);
				}
			}.start();
			}
		else if (source == m_cancelButton)
			{
			ConnnectionController.cancelFlag = true;
			m_dialog.dispose();
			}
	}

	/**
	 * Connects to the chosen family by the chosen interface; once connected the interface is kept
	 * in the session beside the terminal found (the connection names it), so the next start
	 * searches for that terminal by that interface.
	 * @param profile name of the family's terminal profile
	 * @param interfaceName name of the interface
	 */
	void connect(String profile, String interfaceName)
	{
		String brandName;
		try
			{
			InterfaceManager.getInstance().init(profile);
			brandName = InterfaceManager.getInstance().getUTGeneral().getBrandName();
			}
		catch (ProfileNotFoundException pnfe)
			{
			LogController.addLogMsg("debug", "error", getClass().getName() + ":" + profile + ": " + pnfe.getMessage());
			return;
			}
		// Confirmed: the controller no longer answers a neutral session with this screen.
		ConnnectionController.isNeutralFlag = true;
		ConnnectionController connController = new ConnnectionController();
		if (!connController.startConnection(brandName, interfaceName))
			{
			return;
			}
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sessionInfo = securityManager.getSessionInfo();
		sessionInfo.setInterfaceType(interfaceName);
		sessionInfo.setConnectionName(interfaceName);
		try
			{
			securityManager.saveSessionInfo();
			}
		catch (IOException ioe)
			{
			MessageHandler.displayMessage(ioe.getMessage());
			}
		StartupManager.getStartupManager().terminalConnected(connController);
	}
}
