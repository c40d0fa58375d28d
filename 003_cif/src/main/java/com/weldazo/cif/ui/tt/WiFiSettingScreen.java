/*
 * Opens a modal Swing dialog for viewing and editing a device's wireless LAN settings: access on
 * or off, network name, SSID broadcast, country, mode, channel, encryption and key format. When
 * the action fires, init switches to the system look and feel and calls createGUI to build the
 * controls. It then calls readData, which fills them from CIFManager queries whose replies are
 * collected from CIFDataModelBO, and start, which shows the dialog; the previous look and feel is
 * restored once the dialog closes. Changing the country queries the device again for that
 * country's modes and channels, and m_keyPanel is laid out by KeyPanelManipulation. Almost every
 * edit clears m_dataSend, which the OK and Apply listener can read through getDataSend.
 */
package com.weldazo.cif.ui.tt;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.bo.WIFISettings;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.event.WiFiOKListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.CountryCodeFetcher;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Being an AbstractAction lets the screen be attached to a button or menu item, and each firing
 * builds a new dialog from scratch.
 */
public class WiFiSettingScreen extends AbstractAction {

	public JDialog m_JDialog = null;
	public JPanel m_mainPanel = null, m_generalPanel = null,
			m_networkPanel = null, m_securityPanel = null, m_keyPanel = null,
			m_btnPanel = null;
	public JLabel m_accessLbl = null, m_nameLbl = null, m_bssidLbl = null,
			m_countryLbl = null, m_modeLbl = null, m_channelLbl = null,
			m_encryLbl = null, m_keyinLbl = null, m_keyLbl = null;
	public JRadioButton m_acEnRadio = null, m_acDisRadio = null,
			m_ssEnRadio = null, m_ssDisRadio = null, m_hexRadio = null,
			m_asciiRadio = null;
	public JTextField m_nameTxt = null;
	public JComboBox m_countryCombo = null, m_modeCombo = null,
			m_channelCombo = null, m_encryCombo = null;
	public JButton m_helpButton = null;
	private JButton m_okButton = null, m_cancelButton = null, m_applyButton=null;
	public JTextField[] m_hexFields = new JTextField[52];
	public DefaultComboBoxModel m_country = null, m_mode = null,
			m_channel = null, m_encrypt = null;

	public List m_countryList = new ArrayList(), m_modeList = new ArrayList(),
			m_channelList = new ArrayList(), m_encryptionList = new ArrayList();
	/**
	 * Cleared by every edit listener and by enableUI; nothing in this class sets it to true, so a
	 * true value can only come from setDataSend.
	 */
	public boolean m_dataSend = false;
	/**
	 * Key taken from the seventh element of the reader's current settings and kept unmasked here,
	 * while the key fields only show asterisks; handed out by getWEPKeyValue.
	 */
	public String m_KeyValue = "";

	/**
	 * Label and title strings for this screen, looked up by keys such as "title1", "Enable" or
	 * "Ok"; a missing key gives a null label text.
	 */
	public Map m_mapping = null;
	private boolean m_keyCheck = false;
	/**
	 * One shared instance so enableUI can remove it and then add it again, which leaves each key
	 * field with at most one copy of it however often enableUI runs.
	 */
	private final CaretListener m_keyCaretListener = new CaretListener() {

		public void caretUpdate(CaretEvent e) {

			setDataSend(false);
		}

	};
	/**
	 * Country display names built in updateUI from the device's country codes; after updateUI,
	 * m_countryList refers to this same list object.
	 */
	private List tempCountryList = new ArrayList();

	// String to hold the Name of the Screen in view
	private String m_smyAliasName = "WiFiSettingScreen";

	/**
	 * this method calls when ever this UI is invoked.
	 * 
	 * @param actionEvent
	 *            - Event that fires the execution.
	 */

	public void init(ActionEvent actionEvent) {
		// Saved before switching so the look and feel of the rest of the application can be put
		// back afterwards.
		final LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();

		// Must come before createGUI, because Swing components pick up their look from the look
		// and feel active when they are constructed.
		setNativeLookAndFeel();
		// The order matters: readData fills combo models that createGUI creates, and start must
		// run last because showing a modal dialog blocks until the dialog closes.
		try {
			createGUI();
			readData();
			start();

		} catch (FileNotFoundException fnfe) {
			// Only createGUI declares this exception, so the message is shown when the screen
			// resources cannot be loaded and the dialog is never shown.
			MessageHandler.displayMessage("MMI_9001");
		}

		// Reached only after the modal dialog has closed or creation has failed, so the system
		// look and feel is in effect only while this screen is being built and shown.
		setLookAndFeel(oldLookAndFeel);
	}

	/**
	 * sets the given look & feel to UI.
	 * 
	 * @param lookAndFeel
	 *            -LookAndFeel to be set.
	 */
	private void setLookAndFeel(final LookAndFeel lookAndFeel) {
		// Any failure is ignored, which leaves whatever look and feel was active.
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {

		}
	}

	/**
	 * sets native look and feel to UI.
	 */

	private void setNativeLookAndFeel() {
		try {
			// If the system look and feel cannot be set, the current one stays in use and building
			// the screen goes ahead.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {

		}
	}

	/**
	 * Method to create the user interface of this screen.
	 * 
	 * @throws FileNotFoundException
	 */

	private void createGUI() throws FileNotFoundException {
		// Owned by the launch pad's main frame; where it appears on screen is set separately in
		// start.
		m_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		m_mapping = ScreenResourceManager.getScreenElements("WiFiSettingScreen");
		final EtchedBorder etchedBorder = new EtchedBorder(
				EtchedBorder.LOWERED);
		final TitledBorder titled1 = BorderFactory.createTitledBorder(
				etchedBorder, (String) m_mapping.get(("title1")));
		final TitledBorder titled2 = BorderFactory.createTitledBorder(
				etchedBorder, (String) m_mapping.get(("title2")));
		final TitledBorder titled3 = BorderFactory.createTitledBorder(
				etchedBorder, (String) m_mapping.get("title3"));

		// General Panel Creation.
		m_generalPanel = new JPanel();
		m_generalPanel.setBorder(titled1);
		m_generalPanel.setLayout(null);

		// All panels use null layouts, so every component is placed by absolute bounds chosen to
		// fit the 634 by 350 dialog.
		m_generalPanel.setBounds(1, 1, 633, 50);

		m_accessLbl = new JLabel((String) m_mapping.get("Access"));
		m_accessLbl.setFont(ConstantClass.T3FONT);
		m_acEnRadio = new JRadioButton((String) m_mapping.get("Enable"));
		m_acEnRadio.setFont(ConstantClass.T3FONT);
		// Turning access on or off enables or disables every other setting through enableUI and
		// marks the data as changed.
		m_acEnRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				enableUI(true);
				m_dataSend = false;
			}
		});

		m_acDisRadio = new JRadioButton((String) m_mapping.get("Disable"));
		m_acDisRadio.setFont(ConstantClass.T3FONT);
		m_acDisRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				enableUI(false);
				m_dataSend = false;

			}

		});
		// Grouping makes the two access radios mutually exclusive; neither is selected until
		// readData decides from the interface status.
		ButtonGroup accessButtonGroup = new ButtonGroup();
		accessButtonGroup.add(m_acEnRadio);
		accessButtonGroup.add(m_acDisRadio);
		JPanel m_insideGeneralPanel = new JPanel();
		m_insideGeneralPanel.setBounds(10, 10, 633, 35);
		m_insideGeneralPanel.setLayout(new BoxLayout(m_insideGeneralPanel,
				BoxLayout.X_AXIS));
		m_insideGeneralPanel.setOpaque(false);
		m_insideGeneralPanel.add(m_accessLbl);
		m_insideGeneralPanel.add(Box.createHorizontalStrut(60));
		m_insideGeneralPanel.add(m_acEnRadio);
		m_insideGeneralPanel.add(Box.createHorizontalStrut(22));
		m_insideGeneralPanel.add(m_acDisRadio);
		m_insideGeneralPanel.add(Box.createHorizontalStrut(15));
		m_generalPanel.add(m_insideGeneralPanel);

		// Network Panel Creation.
		m_networkPanel = new JPanel();
		m_networkPanel.setBorder(titled2);
		m_networkPanel.setLayout(null);

		m_networkPanel.setBounds(2, 49, 632, 128);

		m_nameLbl = new JLabel((String) m_mapping.get("Name"));
		m_nameLbl.setFont(ConstantClass.T3FONT);
		m_nameLbl.setBounds(15, 15, 180, 20);
		m_countryLbl = new JLabel((String) m_mapping.get("Country"));
		m_countryLbl.setFont(ConstantClass.T3FONT);
		m_countryLbl.setBounds(15, 37, 180, 20);
		m_modeLbl = new JLabel((String) m_mapping.get("Mode"));
		m_modeLbl.setFont(ConstantClass.T3FONT);
		m_modeLbl.setBounds(15, 67, 180, 20);
		m_channelLbl = new JLabel((String) m_mapping.get("Channel"));
		m_channelLbl.setFont(ConstantClass.T3FONT);
		m_channelLbl.setBounds(15, 97, 180, 20);
		m_bssidLbl = new JLabel((String) m_mapping.get("SSID"));
		m_bssidLbl.setFont(ConstantClass.T3FONT);
		m_bssidLbl.setBounds(300, 15, 100, 20);
		m_nameTxt = new JTextField();
		m_nameTxt.setFont(ConstantClass.T3FONT);
		m_nameTxt.setBounds(150, 15, 122, 20);
		m_nameTxt.setDocument(new LimitedLengthDocument(32));

		// Caret events fire on clicks as well as typing, so even placing the cursor in the name
		// field clears the send flag.
		m_nameTxt.addCaretListener(new CaretListener() {

			public void caretUpdate(CaretEvent e) {
				setDataSend(false);

			}

		});

		m_ssEnRadio = new JRadioButton((String) m_mapping.get("Enable"));
		m_ssEnRadio.setFont(ConstantClass.T3FONT);
		m_ssEnRadio.setBounds(415, 15, 90, 20);
		m_ssEnRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_dataSend = false;
			}
		});

		m_ssDisRadio = new JRadioButton((String) m_mapping.get("Disable"));
		m_ssDisRadio.setFont(ConstantClass.T3FONT);
		m_ssDisRadio.setBounds(515, 15, 90, 20);
		m_ssDisRadio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_dataSend = false;
			}
		});
		ButtonGroup ssidButtonGroup = new ButtonGroup();
		ssidButtonGroup.add(m_ssEnRadio);
		ssidButtonGroup.add(m_ssDisRadio);

		m_country = new DefaultComboBoxModel();
		m_mode = new DefaultComboBoxModel();
		m_channel = new DefaultComboBoxModel();

		m_countryCombo = new JComboBox(m_country);
		m_countryCombo.setFont(ConstantClass.T3FONT);
		m_countryCombo.setBounds(150, 43, 122, 25);
		m_countryCombo.setBackground(Color.white);

		// Also fires when the selection changes through code, for example setSelectedItem in
		// updateUI, so loading the dialog queries the device too. Each change delivers a
		// DESELECTED event and then a SELECTED event.
		m_countryCombo.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) { 
				List modeList = new ArrayList();
				List channelList = new ArrayList();

				WIFISettings testSetiings = null;

				ArrayList objWLANSettingsList = new ArrayList();
				ArrayList objWiFiSettingsList = new ArrayList();

				// The combo shows country names, while the device works with codes, so the name is
				// turned back into its code before the request is built.
				String strName = (String) m_countryCombo.getSelectedItem();

				Map countryCode = CountryCodeFetcher.getCodeMap();
				
				strName = CountryCodeFetcher.getKeyFromValue(countryCode,
						strName);

				WIFISettings countrySetiings = new WIFISettings(strName);

				objWLANSettingsList.add(countrySetiings);

				// On DESELECTED nothing is sent and testSetiings stays null, so the mode and
				// channel combos are emptied until the SELECTED event that follows fills them
				// again.
				if (e.getStateChange() == ItemEvent.SELECTED) {

					CIFManager.getCIFManager().setITWLANCCInputData(
							objWLANSettingsList);
					// The device is queried only when the country-code request succeeds; the reply
					// is then taken from the shared data model, and its first entry holds the mode
					// and channel lists.
					if (CIFManager.getCIFManager().sendITWLANCCDetails()) {

						CIFManager.getCIFManager().testITWLANDetails();
						objWiFiSettingsList = CIFDataModelBO
								.getCIFDataModelBO().getITWLANResponseList();

						testSetiings = (WIFISettings) objWiFiSettingsList
								.get(0);

					}

				}

				if (testSetiings != null) {
					modeList = testSetiings.getModeList();
					channelList = testSetiings.getChannelList();
				}

				// An empty list leaves its combo empty, which is what happens when the request
				// fails.
				updateComboBox(modeList, channelList);

				m_dataSend = false;
			}

		});

		m_modeCombo = new JComboBox(m_mode);
		m_modeCombo.setFont(ConstantClass.T3FONT);
		m_modeCombo.setBounds(150, 70, 122, 25);
		m_modeCombo.setBackground(Color.white);
		// Only SELECTED events are handled, so one change of selection clears the flag once, not
		// twice.
		m_modeCombo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {

					m_dataSend = false;
				}

			}
		});
		m_channelCombo = new JComboBox(m_channel);
		m_channelCombo.setFont(ConstantClass.T3FONT);
		m_channelCombo.setBounds(150, 97, 122, 25);
		m_channelCombo.setBackground(Color.white);
		m_channelCombo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					m_dataSend = false;
				}

			}
		});

		JPanel m_broadcastPanel = new JPanel();
		m_broadcastPanel.setLayout(new BoxLayout(m_broadcastPanel,
				BoxLayout.X_AXIS));
		m_broadcastPanel.setBounds(300, 15, 310, 20);
		m_broadcastPanel.add(m_bssidLbl);
		m_broadcastPanel.add(m_ssEnRadio);
		m_broadcastPanel.add(Box.createHorizontalStrut(22));
		m_broadcastPanel.add(m_ssDisRadio);
		m_broadcastPanel.add(Box.createGlue());
		m_networkPanel.add(m_broadcastPanel);
		m_networkPanel.add(m_nameLbl);
		m_networkPanel.add(m_nameTxt);
		m_networkPanel.add(m_broadcastPanel);
		m_networkPanel.add(m_countryLbl);
		m_networkPanel.add(m_modeLbl);
		m_networkPanel.add(m_channelLbl);
		m_networkPanel.add(m_countryCombo);
		m_networkPanel.add(m_modeCombo);
		m_networkPanel.add(m_channelCombo);

		// Security Panel Creation.
		m_securityPanel = new JPanel();
		m_securityPanel.setBorder(titled3);
		m_securityPanel.setLayout(null);

		m_securityPanel.setBounds(2, 175, 632, 110);

		m_encryLbl = new JLabel((String) m_mapping.get(("Encryption")));
		m_encryLbl.setFont(ConstantClass.T3FONT);
		m_encryLbl.setBounds(15, 15, 130, 20);
		// Wrapping the text in html tags lets the label wrap over the two lines its 40-pixel
		// height allows.
		m_keyinLbl = new JLabel("<html>" + (String) m_mapping.get(("Enter"))
				+ "<html>");
		m_keyinLbl.setFont(ConstantClass.T3FONT);
		m_keyinLbl.setBounds(15, 38, 135, 40);
		m_keyLbl = new JLabel((String) m_mapping.get("Key"));
		m_keyLbl.setFont(ConstantClass.T3FONT);
		m_keyLbl.setBounds(15, 75, 210, 20);

		m_encrypt = new DefaultComboBoxModel();
		m_encryCombo = new JComboBox(m_encrypt);
		m_encryCombo.setFont(ConstantClass.T3FONT);
		m_encryCombo.setBounds(150, 15, 122, 25);
		m_encryCombo.setBackground(Color.white);

		// A change of encryption lays out the key panel again and decides whether the ASCII format
		// and the key fields can be used.
		m_encryCombo.addItemListener(new comboListener(this));

		m_hexRadio = new JRadioButton((String) m_mapping.get(("Hex")));
		m_hexRadio.setBorder(new EtchedBorder());
		m_hexRadio.setFont(ConstantClass.T3FONT);
		m_hexRadio.setBounds(150, 45, 150, 20);

		// Both format radios share one listener class, which lays out the key fields again for the
		// chosen format.
		m_hexRadio.addActionListener(new radioListener(this));

		m_asciiRadio = new JRadioButton((String) m_mapping.get(("Ascii")));
		m_asciiRadio.setBorder(new EtchedBorder());
		m_asciiRadio.setFont(ConstantClass.T3FONT);
		m_asciiRadio.setBounds(300, 45, 160, 20);

		m_asciiRadio.addActionListener(new radioListener(this));

		ButtonGroup keyButtonGroup = new ButtonGroup();
		keyButtonGroup.add(m_hexRadio);
		keyButtonGroup.add(m_asciiRadio);

		// Left empty here; its text fields come from KeyPanelManipulation.setPanel, and later
		// methods find them by scanning the panel's components.
		m_keyPanel = new JPanel();
		m_keyPanel.setLayout(null);
		m_keyPanel.setBounds(150, 75, 360, 25);
		m_securityPanel.add(m_encryLbl);
		m_securityPanel.add(m_encryCombo);
		m_securityPanel.add(m_keyinLbl);
		m_securityPanel.add(m_hexRadio);
		m_securityPanel.add(m_asciiRadio);
		m_securityPanel.add(m_keyLbl);
		m_securityPanel.add(m_keyPanel);

		// Button Panel Creation
		m_btnPanel = new JPanel();
		m_btnPanel.setBorder(new EtchedBorder());
		m_btnPanel.setLayout(new BoxLayout(m_btnPanel, BoxLayout.X_AXIS));
		m_btnPanel.setBounds(3, 285, 629, 40);
		m_okButton = new JButton((String) m_mapping.get("Ok"));
		m_okButton.setFont(ConstantClass.T3FONT);
		
		m_okButton.setActionCommand("ok");
		// OK and Apply share one listener class, which tells them apart by the action commands
		// "ok" and "apply".
		m_okButton.addActionListener(new WiFiOKListener(this));
		
		m_cancelButton = new JButton((String) m_mapping.get("Cancel"));
		m_cancelButton.setFont(ConstantClass.T3FONT);
		m_cancelButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Cancel only closes the dialog; control then returns to init, which restores the
				// look and feel.
				m_JDialog.dispose();
			}
		});
		m_applyButton = new JButton((String) m_mapping.get("Apply"));
		m_applyButton.setFont(ConstantClass.T3FONT);
		
		m_applyButton.setActionCommand("apply");
		m_applyButton.addActionListener(new WiFiOKListener(this));
		m_helpButton = new JButton((String) m_mapping.get("Help"));
		m_helpButton.setFont(ConstantClass.T3FONT);
		
		m_helpButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e) 
			{
				// Opens help for this screen under the name held in m_smyAliasName.
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
			}
		});
		
		
		
		m_btnPanel.add(Box.createHorizontalStrut(0));
		m_btnPanel.add(m_helpButton);
		m_btnPanel.add(Box.createGlue());
		m_btnPanel.add(m_okButton);
		m_btnPanel.add(Box.createHorizontalStrut(0));
		m_btnPanel.add(m_cancelButton);
		m_btnPanel.add(Box.createHorizontalStrut(0));
		m_btnPanel.add(m_applyButton);
		m_btnPanel.add(Box.createHorizontalStrut(1));

		// Overall Panel Creation
		m_mainPanel = new JPanel();
		m_mainPanel.setLayout(null);
		m_mainPanel.setBounds(1, 1, 630, 414);
		m_mainPanel.add(m_generalPanel);
		m_mainPanel.add(m_networkPanel);
		m_mainPanel.add(m_securityPanel);
		m_mainPanel.add(m_btnPanel);

		// Dialog Creation.
		m_JDialog.setTitle((String) m_mapping.get("Title"));
		// Being modal, the dialog blocks the caller of setVisible in start until it is closed.
		m_JDialog.setModal(true);
		m_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		m_JDialog.setSize(new java.awt.Dimension(634, 350));
		m_JDialog.setResizable(false);
		m_JDialog.getContentPane().add(m_mainPanel);
	}

	/**
	 * Rebuilds the key fields when the user switches between hex and ASCII entry, and marks the
	 * data as changed.
	 */
	class radioListener implements ActionListener {
		WiFiSettingScreen m_parent;

		public radioListener(WiFiSettingScreen parent) {
			m_parent = parent;
		}

		public void actionPerformed(ActionEvent e) {

			KeyPanelManipulation manip = new KeyPanelManipulation(m_parent);
			manip.setPanel();

			// setting dataSend value as false.
			setDataSend(false);
		}

	}

	/**
	 * Handles both the DESELECTED and the SELECTED event of each encryption change. WEP40, WEP104
	 * and none (in any case, ignoring surrounding spaces) disable ASCII entry and make the key
	 * fields read-only unless hex is selected. Any other encryption enables ASCII entry and makes
	 * the key fields editable.
	 */
	class comboListener implements ItemListener {
		WiFiSettingScreen m_parent;

		public comboListener(WiFiSettingScreen parent) {
			m_parent = parent;
		}

		public void itemStateChanged(ItemEvent e) {
			String strCombo = (String) m_encryCombo.getSelectedItem();
			strCombo = strCombo.trim();
			// Setting the values to the panel based on the combo Box selection
			KeyPanelManipulation manip = new KeyPanelManipulation(m_parent);
			// The panel is laid out again first, so the loops below set editability on the freshly
			// placed fields.
			manip.setPanel();
			Component comp[] = m_keyPanel.getComponents();

			// Enabling the text boxes based on the encryption and which is
			// selected
			if (!strCombo.equalsIgnoreCase("wep40")
					&& !strCombo.equalsIgnoreCase("wep104")
					&& !strCombo.equalsIgnoreCase("none")) {
				m_parent.m_asciiRadio.setEnabled(true);

				for (int i = 0; i < comp.length; i++) {

					if (comp[i] instanceof JTextField) {
						((JTextField) comp[i]).setEditable(true);

					}
				}
			} else {

				m_parent.m_asciiRadio.setEnabled(false);
				if (!m_parent.m_hexRadio.isSelected()) {
					for (int i = 0; i < comp.length; i++) {
						if (comp[i] instanceof JTextField) {

							((JTextField) comp[i]).setEditable(false);

						}
					}

				}

			}

			// setting dataSend value as false.
			setDataSend(false);
		}

	}

	/**
	 * Starts the dialog on execution.
	 * 
	 */
	private void start() {
		// Centres the dialog on screen and shows it. For a 1920 by 1080 screen and the 634 by 350
		// dialog, the location is ((1920-634)/2, (1080-350)/2) = (643, 365).
		Toolkit tk = null;
		Dimension d = null;
		tk = Toolkit.getDefaultToolkit();
		d = tk.getScreenSize();
		int dy = (int) d.getHeight(), dx = (int) d.getWidth();
		int frameHeight = m_JDialog.getHeight(), frameWidth = m_JDialog
				.getWidth();
		m_JDialog.setLocation((dx - frameWidth) / 2, (dy - frameHeight) / 2);

		// Blocks here until the modal dialog is closed.
		m_JDialog.setVisible(true);
	}

	/**
	 * Makes four device queries in a fixed order: test and read for country codes, then test and
	 * read for WLAN settings. Each list is fetched straight after its call, because a test and its
	 * read share one getter in CIFDataModelBO. An empty reply list makes get(0) throw
	 * IndexOutOfBoundsException.
	 */
	private void readData() {

		boolean status = false;

		WIFISettings wlanccTestSettings = null;
		CIFManager.getCIFManager().testITWLANCCDetails();

		ArrayList wlanccTestSettingsList = CIFDataModelBO.getCIFDataModelBO()
				.getITWLANCCResponseList();

		wlanccTestSettings = (WIFISettings) wlanccTestSettingsList.get(0);

		WIFISettings wlanccReadSettings = null;
		CIFManager.getCIFManager().readITWLANCCDetails();

		ArrayList wlanccReadSettingsList = CIFDataModelBO.getCIFDataModelBO()
				.getITWLANCCResponseList();

		wlanccReadSettings = (WIFISettings) wlanccReadSettingsList.get(0);

		WIFISettings wlanTestSettings = null;
		CIFManager.getCIFManager().testITWLANDetails();

		ArrayList wlanTestSettingsList = CIFDataModelBO.getCIFDataModelBO()
				.getITWLANResponseList();

		wlanTestSettings = (WIFISettings) wlanTestSettingsList.get(0);

		WIFISettings wlanReadSettings = null;
		CIFManager.getCIFManager().readITWLANDetails();

		ArrayList wlanReadSettingsList = CIFDataModelBO.getCIFDataModelBO()
				.getITWLANResponseList();

		wlanReadSettings = (WIFISettings) wlanReadSettingsList.get(0);

		updateUI(wlanccTestSettings, wlanccReadSettings, wlanTestSettings,
				wlanReadSettings);
		// Runs after updateUI, because setSelectedItem can only pick items that are already in the
		// combo models.
		updateCurrentSettings(wlanReadSettings);

		// The wlan interface counts as enabled only when its status is "1"; any other value, or no
		// wlan entry at all, selects Disable.
		CIFManager.getCIFManager().readEthernetInterfaceStatus();
		HashMap<String, String> interfaces = CIFManager.getCIFManager()
				.getInterfaceDetails();
		boolean isKeyPresent = interfaces.containsKey("wlan");

		if (isKeyPresent == true) {

			String strStatus = interfaces.get("wlan");
			if (strStatus.equalsIgnoreCase("1")) {
				m_acEnRadio.setSelected(true);

				status = true;

			} else {
				m_acDisRadio.setSelected(true);
				status = false;
			}
		} else {
			m_acDisRadio.setSelected(true);
			status = false;
		}

		// Applies the access state to every control and clears the send flag.
		enableUI(status);

	}

	/**
	 * Fills the country combo with display names, selects the reader's current country, and then
	 * loads the mode, channel and encryption choices.
	 */
	public void updateUI(WIFISettings countryTest,
			WIFISettings currentCountry, WIFISettings settingList,
			WIFISettings currentSetting) {

		// for updating the UI with country details read
		m_country.removeAllElements();
		m_countryList.clear();

		if (countryTest != null) {

			m_countryList = countryTest.getCurrentWIFISettings();

			CountryCodeFetcher countryCodeFetcher = new CountryCodeFetcher();
			// Turns the device's country codes into the names shown in the combo.
			Map countryCodeMap = countryCodeFetcher
					.getCountryCode("countrycode");
			tempCountryList = countryCodeFetcher.getCountryName(countryCodeMap,
					m_countryList);

		}

		// Clearing again and taking tempCountryList means the combo shows the names from this
		// call, or from an earlier call when countryTest is null.
		m_country.removeAllElements();
		m_countryList.clear();
		m_countryList = tempCountryList;

		if (m_countryList != null && !m_countryList.isEmpty()) {
			for (int l = 0; l < m_countryList.size(); l++) {
				m_country.addElement((String) m_countryList.get(l));
			}
		}

		// for selecting the current country read
		if (currentCountry != null) {

			// Turns the code back into a display name, the reverse of the lookup in the country
			// listener, so setSelectedItem can match an entry in the combo.
			Map countryCode = CountryCodeFetcher.getCodeMap();
			
			String countryName = CountryCodeFetcher.getValueFromkey(countryCode,currentCountry.getCountryName());
			
			// Selecting a country fires the country listener, which queries the device for that
			// country's modes and channels.
			m_countryCombo.setSelectedItem(countryName);
		}

		// for updating the UI with mode and Channel details read
		if (settingList != null) {

			// Runs after the country selection above, so these lists replace whatever the country
			// listener has just loaded.
			updateComboBox(settingList.getModeList(),
					settingList.getChannelList());

			// For updating the encryption
			m_encryptionList.clear();
			m_encrypt.removeAllElements();
			// Replaced by the device's list, so clearing the old list first only empties the
			// object that was there before.
			m_encryptionList = settingList.getEncryptionList();
			for (int k = 0; k < m_encryptionList.size(); k++) {
				m_encrypt.addElement((String) m_encryptionList.get(k));
			}

		}

	}

	/**
	 * Applies the reader's current values, taken by position: 0 mode letter, 1 channel, 2 SSID, 3
	 * broadcast ("0" off, "1" on), 4 encryption, 5 key format ("0" hex, "1" ASCII) and 6, if
	 * present, the key. A value the combos do not contain is ignored by setSelectedItem, and a
	 * flag other than "0" or "1" leaves its radios unselected.
	 */
	public void updateCurrentSettings(WIFISettings currentSetting) {

		List currentlist = new ArrayList();

		// for updating the UI with current Settings read from the reader
		if (currentSetting != null) {

			currentlist = currentSetting.getCurrentWIFISettings();

		}

		if (currentlist != null && currentlist.size() != 0) {

			// Mode
			String temp = (String) currentlist.get(0);

			// Formatted the same way as updateComboBox so the item can be found: "g" becomes
			// "802.11g/b" and "a" becomes "802.11a".
			if (temp.equalsIgnoreCase("g")) {
				temp = temp + "/b";

			}
			temp = "802.11" + temp;

			m_modeCombo.setSelectedItem(temp);
			// Channel
			m_channelCombo.setSelectedItem((String) currentlist.get(1));
			// SSID
			m_nameTxt.setText((String) currentlist.get(2));
			// Broadcast

			if (((String) currentlist.get(3)).equalsIgnoreCase("0")) {
				m_ssDisRadio.setSelected(true);

			} else if (((String) currentlist.get(3)).equalsIgnoreCase("1")) {
				m_ssEnRadio.setSelected(true);
			}

			// Encryption
			m_encryCombo.setSelectedItem((String) currentlist.get(4));

			// Hex and Ascii
			if (((String) currentlist.get(5)).equalsIgnoreCase("0")) {
				m_hexRadio.setSelected(true);

			} else if (((String) currentlist.get(5)).equalsIgnoreCase("1")) {
				m_asciiRadio.setSelected(true);

				// WEP40 and WEP104 keys keep ASCII selected but disabled, which matches the rule
				// in comboListener and enableUI.
				String str = (String) currentlist.get(4);
				str = str.trim();
				if (str.equalsIgnoreCase("wep40")
						|| str.equalsIgnoreCase("wep104")) {
					m_asciiRadio.setEnabled(false);

				} else {
					m_asciiRadio.setEnabled(true);

				}
			}

			// KEY
			KeyPanelManipulation manip = new KeyPanelManipulation(this);
			manip.setPanel();

			// The key is optional; without a seventh element the fields are given an empty key.
			if (currentlist.size() == 7) {

				m_KeyValue = (String) currentlist.get(6);
				setKeyText(m_KeyValue);
			} else {
				setKeyText("");
			}

		}
	}

	/**
	 * Puts a mask into the key fields instead of the real key, writing the same text into every
	 * field. With encryption none and a key such as "abcde", each field gets "*****" and becomes
	 * read-only. With hex, each field gets "**". With ASCII, each field gets one asterisk per key
	 * character. Each call also adds a new caret listener to every field.
	 */
	public void setKeyText(String keyValue) {

		Component comp[] = m_keyPanel.getComponents();
		String str = (String) m_encryCombo.getSelectedItem();

		if (str != null) {
			if (str.equalsIgnoreCase("none")) {
				if (keyValue != null && !keyValue.equalsIgnoreCase("")) {
					String key = "";

					for (int k = 0; k < keyValue.length(); k++) {
						key = key + "*";
					}
					for (int i = 0; i < comp.length; i++) {
						if (comp[i] instanceof JTextField) {
							((JTextField) comp[i]).setText(key);
							((JTextField) comp[i])
									.addCaretListener(new CaretListener() {

										public void caretUpdate(CaretEvent e) { 
											
											setDataSend(false);
										}

									});
							((JTextField) comp[i]).setEditable(false);

						}
					}

				}

			} else {
				// In hex mode an empty key leaves the fields as they are.
				if (m_hexRadio.isSelected()) {
					if (keyValue != null && !keyValue.equalsIgnoreCase("")) {

						for (int i = 0; i < comp.length; i++) {
							if (comp[i] instanceof JTextField) {
								((JTextField) comp[i]).setText("**");
								((JTextField) comp[i])
										.addCaretListener(new CaretListener() {

											public void caretUpdate(CaretEvent e) {
											
												setDataSend(false);
											}

										});

							}
						}

					}

				} else if (m_asciiRadio.isSelected()) {
					String key = "";

					for (int k = 0; k < keyValue.length(); k++) {
						key = key + "*";
					}

					for (int i = 0; i < comp.length; i++) {
						if (comp[i] instanceof JTextField) {

							((JTextField) comp[i]).setText(key);
							((JTextField) comp[i])
									.addCaretListener(new CaretListener() {

										public void caretUpdate(CaretEvent e) { 
											
											setDataSend(false);
										}

									});

						}
					}

				}

			}

		}
	}

	/**
	 * First applies status to every setting and key field, then lets the current encryption
	 * override. WEP40 and WEP104 always disable ASCII entry. None makes the key fields read-only.
	 * Anything else makes the fields follow status. For example, status true with "none" enables
	 * the combos and the ASCII radio but leaves the key fields read-only.
	 */
	public void enableUI(boolean status) {

		m_nameTxt.setEditable(status);
		m_ssDisRadio.setEnabled(status);
		m_ssEnRadio.setEnabled(status);
		m_countryCombo.setEnabled(status);
		m_channelCombo.setEnabled(status);
		m_modeCombo.setEnabled(status);
		m_encryCombo.setEnabled(status);

		m_hexRadio.setEnabled(status);
		m_asciiRadio.setEnabled(status);

		Component comp[] = m_keyPanel.getComponents();

		for (int i = 0; i < comp.length; i++) {

			if (comp[i] instanceof JTextField) {

				((JTextField) comp[i]).setEditable(status);
				((JTextField) comp[i]).removeCaretListener(m_keyCaretListener);
				((JTextField) comp[i]).addCaretListener(m_keyCaretListener);

			}

		}

		String str = (String) m_encryCombo.getSelectedItem();

		if (str != null) {

			str = str.trim();

			if (str.equalsIgnoreCase("wep40") || str.equalsIgnoreCase("wep104")) {

				m_asciiRadio.setEnabled(false);
				if (!m_hexRadio.isSelected() && status == false) {
					for (int i = 0; i < comp.length; i++) {
						if (comp[i] instanceof JTextField) {

							((JTextField) comp[i]).setEditable(false);

						}
					}

				}

			} else {
				m_asciiRadio.setEnabled((status));

				for (int i = 0; i < comp.length; i++) {
					if (comp[i] instanceof JTextField) {
						if (str.equalsIgnoreCase("none")) {
							((JTextField) comp[i]).setEditable(false);
						} else {
							((JTextField) comp[i]).setEditable(status);
						}
					}

				}
			}
		}

		// setting dataSend value as false.
		setDataSend(false);

	}

	/**
	 * Rebuilds both models from scratch. Mode letters are shown with the "802.11" prefix, and "g"
	 * becomes "802.11g/b" while "b" becomes "802.11b". A null or empty list leaves its combo
	 * empty.
	 */
	public void updateComboBox(List mode, List channel) {

		// for updating the Mode and Channel combox box
		m_mode.removeAllElements();
		m_channel.removeAllElements();

		if (mode != null && !mode.isEmpty()) {
			for (int i = 0; i < mode.size(); i++) {
				String temp = (String) mode.get(i);
				if (temp.equalsIgnoreCase("g")) {
					temp = temp + "/b";

				}
				temp = "802.11" + temp;
				m_mode.addElement(temp);
			}
		}

		if (channel != null && !channel.isEmpty()) {
			for (int j = 0; j < channel.size(); j++) {

				m_channel.addElement((String) channel.get(j));

			}
		}

	}

	/**
	 * Joins the text of every key field in panel order, so fields holding "12" and "AB" give
	 * "12AB". It returns the fields as they stand, including the asterisk masks from setKeyText,
	 * while the unmasked key read from the device is available from getWEPKeyValue. Gives "" when
	 * there are no encryption choices.
	 */
	public String getKeyValue() {

		String strValue = "";

		if (m_encrypt.getSize() != 0) {

			String s = (String) m_encryCombo.getSelectedItem();
			String s2 = s.trim();
			Component comp[] = m_keyPanel.getComponents();
			for (int i = 0; i < comp.length; i++) {
				if (comp[i] instanceof JTextField) {
					strValue = strValue + ((JTextField) comp[i]).getText();
				}
			}
		}
		return strValue;
	}

	public JDialog getDialog() {
		return m_JDialog;
	}
	public String getWEPKeyValue() {
		return m_KeyValue;
	}

	public boolean getDataSend() {
		return m_dataSend;

	}

	public void setDataSend(boolean status) {
		m_dataSend = status;
	}
	public boolean getKeyCheck() {
		return m_keyCheck;

	}

	public void setKeyCheck(boolean status) {
		m_keyCheck = status;
	}
	/**
	 * Each firing runs init, which builds, fills and shows a new modal dialog.
	 */
	public void actionPerformed(ActionEvent e) {

		init(e);

	}

}
