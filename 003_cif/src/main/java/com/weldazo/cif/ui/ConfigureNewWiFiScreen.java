package com.weldazo.cif.ui;

import com.weldazo.cif.bo.RegionNames;
import com.weldazo.cif.bo.WEPKey;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.event.NewWEPSecurityListener;
import com.weldazo.cif.event.NewWiFiConfigOKListener;
import com.weldazo.cif.event.NewWiFiScreenListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.NewChannelChanger;
import com.weldazo.cif.service.NewWEPKeyFormatter;
import com.weldazo.cif.service.RegionSelectionHelper;
import com.weldazo.cif.service.WEPKeysHolder;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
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
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * <code>ConfigureNewWiFiScreen</code> is the screen used to display the WEP and
 * WPA Security System Menu of a wireless network.
 */
public class ConfigureNewWiFiScreen extends AbstractAction {

	/**
	 * long serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	/*
	 * Variables used to configure the screen.
	 */
	private JDialog s_JDialog;

	/**
	 * <code>s_keyLabel</code> is the object for the security key label.
	 */
	private JLabel s_keyLabel;

	/**
	 * <code>s_keyEnteringLabel</code> is the object for the label to display the
	 * message regarding the key entry in the correct format.
	 */
	private JLabel s_keyEnteringLabel;

	/**
	 * <code>s_wepKeyLabel</code> is the object for the label of the first input
	 * WEP key.
	 */
	private JLabel s_wepKeyLabel;

	/**
	 * <code>s_wepKeyLabel1</code> is the object for the label of the second
	 * input WEP key.
	 */
	private JLabel s_wepKeyLabel1;

	/**
	 * <code>s_wepKeyLabel2</code> is the object for the label of the third
	 * input WEP key.
	 */
	private JLabel s_wepKeyLabel2;

	/**
	 * <code>s_wepKeyLabel3</code> is the object for the label of the fourth
	 * input WEP key.
	 */
	private JLabel s_wepKeyLabel3;

	/**
	 * <code>hexFields</code> is the object for the fields of the input keys if
	 * the entry format is HEX.
	 */
	private JTextField[] hexFields = new JTextField[52];

	/**
	 * <code>s_ASCIIKeyTextFields</code> is a list of fields for the input keys
	 * if the entry format is Text.
	 */
	private JTextField[] s_ASCIIKeyTextFields = new JTextField[4];

	/**
	 * <code>s_hexRadioButton</code> is the object for input key entry format
	 * HEX radio button.
	 */
	public static JRadioButton s_hexRadioButton;

	/**
	 * <code>s_asciiRadioButton</code> is the object for input key entry format
	 * ASCII text radio button.
	 */
	public static JRadioButton s_asciiRadioButton;

	/**
	 * <code>defaultButtons</code> is the object for the radio button of the
	 * option for the default key selection menu.
	 */
	public static JRadioButton[] defaultButtons = new JRadioButton[4];

	/**
	 * <code>s_keyComboBox</code> is the combo box object for selecting the
	 * security key.
	 */
	private JComboBox s_keyComboBox;

	/**
	 * <code>s_NetworkNameLabel</code> is the label to display the network name
	 * text.
	 */
	private JLabel s_NetworkNameLabel;

	/**
	 * <code>s_ChannelLabel</code> is the label to display the channel number
	 * text.
	 */
	private JLabel s_ChannelLabel;

	/**
	 * <code>s_RegionLabel</code> is the label to display region text.
	 */
	private JLabel s_RegionLabel;

	/**
	 * <code>s_HelpLabel</code> is the label to instruct the user to provide the
	 * network region information in order to choose the valid channels.
	 */
	private JLabel s_HelpLabel;

	/**
	 * <code>s_EnableRadioButton</code> is the radio button object to enable
	 * access control option.
	 */
	private JRadioButton s_EnableRadioButton;

	/**
	 * <code>s_DisableRadioButton</code> is the radio button object to disable
	 * access control option.
	 */
	private JRadioButton s_DisableRadioButton;

	/**
	 * <code>s_NameTextField</code> is the text field where the network name
	 * should be entered.
	 */
	private JTextField s_NameTextField;

	/**
	 * <code>s_RegionComboBox</code> is the combo box to select the network
	 * region.
	 */
	private JComboBox s_RegionComboBox;

	/**
	 * <code>s_ChannelComboBox</code> is the combo box to select the channel for
	 * the wireless network.
	 */
	private JComboBox s_ChannelComboBox;

	/**
	 * <code>s_SecurityPanel</code> is the panel which contains the WEP key
	 * entry formate menu, HEX or ASCII entry menu, and the default selection
	 * menu.
	 */
	private JPanel s_SecurityPanel;

	/**
	 * <code>m_HelpButton</code> is the button object to show the help.
	 */
	private JButton m_HelpButton;

	/**
	 * <code>m_OkButton</code> is the button object to commit the changes and
	 * then close the window.
	 */

	private JButton m_OkButton;
	/**
	 * <code>s_pnlWPATKIP</code> is the panel which contains WPA settings menu
	 * if the security mode is set to WPA key.
	 *
	 */
	private JPanel s_pnlWPATKIP;
	/**
	 * <code>s_lblWPAPassphrase</code> is the label for WPA Passphrase.
	 */
	private JLabel s_lblWPAPassphrase;
	/**
	 * <code>s_txtFldWPAPassphrase</code> is the text field for WPA Passphrase.
	 */
	private JTextField s_txtFldWPAPassphrase;
	/**
	 * <code>s_lblTKIPInterval</code> is the label for TKIP update Interval .
	 *
	 */
	private JLabel s_lblTKIPInterval;
	/**
	 * <code>s_txtFldTKIPInterval</code> is the text field for TKIP update
	 * Interval.
	 *
	 */
	private JTextField s_txtFldTKIPInterval;
	/**
	 * <code>s_pnlWPA2AES</code> is the panel which contains WPA2 AES settings
	 * menu if the security mode is set to WPA2 key.
	 *
	 */
	private JPanel s_pnlWPA2AES;
	/**
	 * <code>s_lblWPA2Passphrase</code> is the label for WPA2 Passphrase.
	 */
	private JLabel s_lblWPA2Passphrase;
	/**
	 * <code>s_txtFldWPA2Passphrase</code> is the text field for WPA2 Passphrase.
	 */
	private JTextField s_txtFldWPA2Passphrase;
	/**
	 * <code>s_lblAESInterval</code> is the label for AES update Interval.
	 *
	 */
	private JLabel s_lblAESInterval;
	/**
	 * <code>s_txtFldAESInterval</code> is the text field for AES update
	 * interval.
	 *
	 */
	private JTextField s_txtFldAESInterval;

	/**
	 * <code>s_WEPKeyPanel</code> is the panel object to contain the fields of
	 * the input keys if the entry format is HEX or the text fields for ASCII.
	 */

	private JPanel s_WEPKeyPanel;

	/**
	 * <code>s_WEPKeyPanel1</code> is the panel object to contain the fields of
	 * the second input key if the entry format is HEX or the text field for
	 * second input key in ASCII.
	 */

	private JPanel s_WEPKeyPanel1;

	/**
	 * <code>s_WEPKeyPanel2</code> is the panel object to contain the fields of
	 * the third input key if the entry format is HEX or the text field for
	 * third input key in ASCII.
	 */

	private JPanel s_WEPKeyPanel2;

	/**
	 * <code>s_WEPKeyPanel3</code> is the panel object to contain the fields of
	 * the fourth input key if the entry format is HEX or the text field for
	 * fourth input key in ASCII.
	 */

	private JPanel s_WEPKeyPanel3;

	/**
	 * <code>m_ApplyButton</code> is the button object which commits the changes
	 * to the UT and resets the value in the screen based on the UT values.
	 */
	public static JButton m_ApplyButton;
	/**
	 * <code>m_AccessLabel</code> is the label to display Access Control
	 * property.
	 */
	private JLabel m_AccessLabel;

	/**
	 * <code>defaultPanel1</code> is the panel to display the option in the
	 * default key selection menu.
	 */
	private JPanel defaultPanel1;

	/**
	 * <code>defaultPanel2</code> is the panel to display the option in the
	 * default key selection menu.
	 */
	private JPanel defaultPanel2;

	/**
	 * <code>defaultPanel3</code> is the panel to display the option in the
	 * default key selection menu.
	 */
	private JPanel defaultPanel3;

	/**
	 * <code>defaultPanel4</code> is the panel to display the option in the
	 * default key selection menu.
	 */
	private JPanel defaultPanel4;

	/**
	 * <code>hex64Array</code> is a String array which contains the Hexadecimal
	 * escale format convertion 64 WEP key value.
	 */
	private String[] hex64Array = new String[5];

	/**
	 * <code>hex128Array</code> is a String array which contains the Hexadecimal
	 * escale format convertion 128 WEP key value.
	 */
	private String[] hex128Array = new String[13];

	/**
	 * <code>ascii64WEPkey</code> is a String ascii 64 bit WEP key.
	 */
	private String ascii64WEPkey = "";

	/**
	 * <code>ascii128WEPkey</code> is a String which holds the ascii 128 bit WEP
	 * key.
	 */
	private String ascii128WEPkey = "";

	/**
	 * <code>wifiConfigOKListener</code> listens to the OK and Apply button
	 * events.
	 *
	 */
	private NewWiFiConfigOKListener wifiConfigOKListener = null;

	/**
	 * <code>screen</code> instance of ConfigureNewWiFiScreen.
	 */
	private static ConfigureNewWiFiScreen screen = null;

	/**
	 * The method to return the Screen object. Since this class uses a singleton
	 * pattern, this method will be called to obtain the reference to the
	 * screen.
	 *
	 * @return <code>screen</code> - The ConfigureNewWiFiScreen object
	 */
	public static ConfigureNewWiFiScreen getScreen() {
		// Created on first use. Every later call returns the same instance, which keeps its fields
		// between openings of the dialog.
		if (screen == null) {
			screen = new ConfigureNewWiFiScreen();
		}
		return screen;
	}

	/**
	 * Method to return the ASCII 64 WEP key code.
	 *
	 * @return <code>ascii64WEPkey</code> - the 64bit ASCII WEP key.
	 */
	public String getAscii64WepKey() {
		return ascii64WEPkey;
	}

	/**
	 * Method to return the ASCII 128 WEP key code.
	 *
	 * @return <code>ascii128WEPkey</code> - the 128 bit ASCII WEP key.
	 */
	public String getAscii128WepKey() {
		return ascii128WEPkey;
	}

	/**
	 * Method to return HEX array values.
	 *
	 * @return <code>hex64Array</code> - the hex array.
	 */
	public String[] getHEX64Array() {
		// Returns the array itself. updateUIWithDataFromUT replaces it with a new array on each
		// load, so a reference held across a reload keeps the old values.
		return hex64Array;
	}

	/**
	 * Method to return hex128 array values.
	 *
	 * @return <code>hex128Array</code> - the hex128 array.
	 */
	public String[] getHEX128Array() {
		return hex128Array;
	}

	private ConfigureNewWiFiScreen() {
		try {
			// If the file is missing, the exception is only printed and mapping stays null.
			mapping = ScreenResourceManager.getScreenElements("ConfigureNewWiFiScreen");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Configures the screen for display.
	 *
	 * @param e
	 *            The <code>ActionEvent</code> which generated this event.
	 */
	public void actionPerformed(ActionEvent e) {
		// Always drives the singleton. Each call builds a new dialog and new components, replacing
		// the static fields such as defaultButtons and m_ApplyButton that other classes read.
		getScreen().init();
	}

	/**
	 * Sets the native look and feel, creates the UI Components and then restore
	 * the look and feel to what it was prior to the creation of GUI components.
	 */
	public void init() {
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		setNativeLookAndFeel();
		try {
			createGUI();
		} catch (FileNotFoundException fnfe) {
			System.out.println(fnfe.toString());
		}
		// createGUI ends by showing a modal dialog, and setVisible blocks until that dialog
		// closes. The earlier look and feel is therefore restored only after the dialog is gone,
		// and every component built in createGUI keeps the native look.
		setLookAndFeel(oldLookAndFeel);

	}

	/**
	 * Sets the given look and feel.
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel) {
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception ex) {
		}
	}

	/**
	 * Sets the native look and feel.
	 */
	private void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception ex) {
		}
	}

	/**
	 * The screen elements (labels and titles) keyed by their names.
	 */
	private Map mapping = null;

	/**
	 * The method returns the prevously initialized Map, to retrieve the labels
	 * and their respective values.
	 * 
	 * @return Returns the Map for the labels.
	 */
	public Map getScreenElements() {
		return mapping;
	}

	/**
	 * Creates the modal dialog and lays out its panels: the access control
	 * panel, the network panel, the security panel and the button panel with
	 * the help, OK, cancel and apply buttons.
	 *
	 */
	@SuppressWarnings("unchecked")
	public void createGUI() throws FileNotFoundException {
		Vector<String> keyLength = new Vector<String>();
		Vector<String> countries = new Vector<String>();
		RegionSelectionHelper regionSelHelper = null;
		Vector regions = null;
		int m = 0;
		int x = 0;
		// Only logs. mapping itself must not be null here, and the constructor leaves it null when
		// the screen elements file is missing.
		if (mapping.isEmpty()) {
			System.out.println("No map entries found");
		}
		s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());

		s_JDialog.setTitle((String) mapping.get("title1"));

		s_JDialog.setModal(true);

		// The panels below are placed with absolute bounds inside this fixed, non-resizable size.
		// The lowest one, okPanel, ends at y = 502.
		s_JDialog.setSize(new Dimension(689, 535));

		s_JDialog.setResizable(false);

		// Must follow setSize, since the position is computed from the dialog's current size.
		setLocation(s_JDialog);

		// The 52 fields are four key rows of thirteen. Row n (0-based) uses indices 13n to 13n +
		// 12, so key 2 starts at hexFields[13].
		for (int j = 0; j < hexFields.length; j++) {
			hexFields[j] = new JTextField(4);
			// Each field is given a limit of 2, one byte as two hex digits, matching the pairs
			// set64WEPData and set128WEPData write.
			hexFields[j].setDocument(new LimitedLengthDocument(2));
			hexFields[j].addKeyListener(new NewWiFiScreenListener());

		}

		ButtonGroup defaultsButtonGroup = new ButtonGroup();
		for (int j = 0; j < defaultButtons.length; j++) {

			// defaultButtons[j] stands for key j + 1, as the KEY handling in
			// updateUIWithDataFromUT shows. The group allows at most one to be selected.
			defaultButtons[j] = new JRadioButton((String) mapping.get("label22"));
			defaultButtons[j].setFont(ConstantClass.T3FONT);
			defaultButtons[j].setActionCommand("" + (j + 1));
			defaultButtons[j].setActionCommand("Selected");
			defaultButtons[j].addActionListener(new NewWiFiScreenListener());
			defaultsButtonGroup.add(defaultButtons[j]);

		}
		// Creating the main panel which contains basic panels of JPanel type.
		JPanel mainPanel = new JPanel();

		mainPanel.setLayout(null);

		EmptyBorder emptyBorder = new EmptyBorder(10, 10, 10, 10);

		mainPanel.setBorder(emptyBorder);

		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);

		TitledBorder generalTitledBorder = new TitledBorder(etchedBorder, (String) mapping.get("title2"),
				TitledBorder.LEFT, TitledBorder.TOP);

		JPanel generalPanel = new JPanel();

		generalPanel.setLayout(new BoxLayout(generalPanel, BoxLayout.X_AXIS));
		generalPanel.setBorder(generalTitledBorder);

		m_AccessLabel = new JLabel((String) mapping.get("label1"));
		m_AccessLabel.setFont(ConstantClass.T3FONT);

		generalPanel.add(Box.createHorizontalStrut(12));
		generalPanel.add(m_AccessLabel);

		generalPanel.add(Box.createHorizontalGlue());

		s_EnableRadioButton = new JRadioButton((String) mapping.get("label2"));
		s_EnableRadioButton.setFont(ConstantClass.T3FONT);
		s_EnableRadioButton.setActionCommand("WEPAccess");

		s_EnableRadioButton.addActionListener(new NewWiFiScreenListener());

		generalPanel.add(s_EnableRadioButton);
		generalPanel.add(Box.createHorizontalStrut(20));

		s_DisableRadioButton = new JRadioButton((String) mapping.get("label3"));
		s_DisableRadioButton.setFont(ConstantClass.T3FONT);
		s_DisableRadioButton.setActionCommand("WEPAccess");
		s_DisableRadioButton.addActionListener(new NewWiFiScreenListener());
		generalPanel.add(s_DisableRadioButton);

		generalPanel.add(Box.createHorizontalGlue());
		generalPanel.add(Box.createHorizontalGlue());
		generalPanel.add(Box.createHorizontalGlue());

		ButtonGroup generalButtonGroup = new ButtonGroup();
		generalButtonGroup.add(s_EnableRadioButton);
		generalButtonGroup.add(s_DisableRadioButton);

		JPanel networkPanel = new JPanel();

		networkPanel.setLayout(null);

		TitledBorder networkTitledBorder = new TitledBorder(etchedBorder, (String) mapping.get("title3"),
				TitledBorder.LEFT, TitledBorder.TOP);

		networkPanel.setBorder(networkTitledBorder);

		s_NetworkNameLabel = new JLabel((String) mapping.get("label6")); // set label for network
		s_NetworkNameLabel.setBounds(20, 25, 200, 20);
		s_NetworkNameLabel.setFont(ConstantClass.T3FONT);
		networkPanel.add(s_NetworkNameLabel);

		s_NameTextField = new JTextField(25);
		s_NameTextField.setBounds(220, 25, 150, 25);
		s_NameTextField.setFont(ConstantClass.T3FONT);

		s_NameTextField.addKeyListener(new NewWiFiScreenListener());
		networkPanel.add(s_NameTextField);

		s_ChannelLabel = new JLabel((String) mapping.get("label7"));
		s_ChannelLabel.setBounds(20, 85, 200, 20);
		s_ChannelLabel.setFont(ConstantClass.T3FONT);
		networkPanel.add(s_ChannelLabel);

		s_ChannelComboBox = new JComboBox();
		s_ChannelComboBox.setFont(ConstantClass.T3FONT);
		s_ChannelComboBox.setBounds(220, 85, 150, 25);
		s_ChannelComboBox.setName("Channel");
		networkPanel.add(s_ChannelComboBox);

		s_RegionLabel = new JLabel((String) mapping.get("label8"));
		s_RegionLabel.setBounds(20, 55, 200, 20);
		s_RegionLabel.setFont(ConstantClass.T3FONT);
		networkPanel.add(s_RegionLabel);

		regionSelHelper = new RegionSelectionHelper();
		regions = regionSelHelper.getRegions();

		for (int i = 0; i < regions.size(); i++) {
			countries.add(((RegionNames) regions.get(i)).getLocaleName());
		}

		s_RegionComboBox = new JComboBox(countries);
		s_RegionComboBox.setFont(ConstantClass.T3FONT);
		s_RegionComboBox.setBounds(220, 55, 150, 25);
		// Starts with no selection, so getSelectedRegion returns "" until a region is chosen or
		// loaded.
		s_RegionComboBox.setSelectedItem(null);
		networkPanel.add(s_RegionComboBox);

		// the help label is created but not placed on any panel
		s_HelpLabel = new JLabel((String) mapping.get("label24"));
		s_HelpLabel.setFont(ConstantClass.T3FONT);
		s_HelpLabel.setBounds(340, 55, 100, 20);

		s_SecurityPanel = new JPanel();

		s_SecurityPanel.setLayout(null);

		TitledBorder securityTitledBorder = new TitledBorder(etchedBorder, (String) mapping.get("title4"),
				TitledBorder.LEFT, TitledBorder.TOP);

		s_SecurityPanel.setBorder(securityTitledBorder);

		s_keyLabel = new JLabel((String) mapping.get("label10"));
		s_keyLabel.setFont(ConstantClass.T3FONT);
		s_keyLabel.setBounds(20, 25, 140, 20);
		s_SecurityPanel.add(s_keyLabel);

		// The entry order is 64-bit, 128-bit, WPA-TKIP, WPA2-AES, Disabled. The first two are
		// removed when the unit reports SEC_MODE.
		keyLength.add((String) mapping.get("lbl64"));
		keyLength.add((String) mapping.get("lbl128"));
		keyLength.add((String) mapping.get("lblWPATKIP"));
		keyLength.add((String) mapping.get("lblWPA2AES"));
		keyLength.add((String) mapping.get("lblDisabled"));

		s_keyComboBox = new JComboBox(keyLength);
		s_keyComboBox.setFont(ConstantClass.T3FONT);
		s_keyComboBox.setBounds(150, 25, 120, 25);
		s_SecurityPanel.add(s_keyComboBox);

		s_keyEnteringLabel = new JLabel(
				"<html>" + (String) mapping.get("label11") + "</html>");
		s_keyEnteringLabel.setFont(ConstantClass.T3FONT);
		s_keyEnteringLabel.setBounds(20, 48, 126,40);
		s_SecurityPanel.add(s_keyEnteringLabel);

		s_hexRadioButton = new JRadioButton((String) mapping.get("label12"));
		s_hexRadioButton.setFont(ConstantClass.T3FONT);
		s_hexRadioButton.setBounds(145, 55, 140, 20);
		s_hexRadioButton.setSelected(true);
		s_hexRadioButton.setActionCommand("WEPKeyFormat");
		s_hexRadioButton.addActionListener(new NewWiFiScreenListener());
		s_SecurityPanel.add(s_hexRadioButton);

		s_asciiRadioButton = new JRadioButton((String) mapping.get("label13"));
		s_asciiRadioButton.setFont(ConstantClass.T3FONT);
		s_asciiRadioButton.setBounds(320, 55, 110, 20);
		s_asciiRadioButton.setActionCommand("WEPKeyFormat");
		s_asciiRadioButton.addActionListener(new NewWiFiScreenListener());
		s_SecurityPanel.add(s_asciiRadioButton);

		ButtonGroup keyButtonGroup = new ButtonGroup();
		keyButtonGroup.add(s_hexRadioButton);
		keyButtonGroup.add(s_asciiRadioButton);
		s_WEPKeyPanel = new JPanel();
		s_WEPKeyPanel.setLayout(null);
		s_WEPKeyPanel.setBounds(15, 80, 540, 30);

		s_pnlWPATKIP = new JPanel();
		s_pnlWPATKIP.setLayout(null);
		// Both WPA panels get the same bounds, covering the area of the key rows. Neither is added
		// to the security panel here.
		s_pnlWPATKIP.setBounds(20, 60, 630, 180);

		s_lblWPAPassphrase = new JLabel((String) mapping.get("lblWPAPassphrase"));
		s_lblWPAPassphrase.setFont(ConstantClass.T3FONT);
		s_lblWPAPassphrase.setBounds(10, 20, 600, 30);

		s_pnlWPATKIP.add(s_lblWPAPassphrase);

		s_txtFldWPAPassphrase = new JTextField(25);
		// 63 characters is the longest ASCII WPA passphrase.
		s_txtFldWPAPassphrase.setDocument(new LimitedLengthDocument(63));
		s_txtFldWPAPassphrase.addKeyListener(new NewWiFiScreenListener());

		s_txtFldWPAPassphrase.setBounds(10, 55, 400, 30);
		s_pnlWPATKIP.add(s_txtFldWPAPassphrase);

		s_lblTKIPInterval = new JLabel((String) mapping.get("lblTKIPupdateInterval"));
		s_lblTKIPInterval.setFont(ConstantClass.T3FONT);
		s_lblTKIPInterval.setBounds(10, 90, 600, 30);
		s_pnlWPATKIP.add(s_lblTKIPInterval);

		s_txtFldTKIPInterval = new JTextField(25);
		// The update interval field is given a limit of four characters.
		s_txtFldTKIPInterval.setDocument(new LimitedLengthDocument(4));
		s_txtFldTKIPInterval.addKeyListener(new NewWiFiScreenListener());
		s_txtFldTKIPInterval.setBounds(10, 125, 50, 30);
		s_pnlWPATKIP.add(s_txtFldTKIPInterval);

		s_pnlWPA2AES = new JPanel();
		s_pnlWPA2AES.setLayout(null);
		s_pnlWPA2AES.setBounds(20, 60, 630, 180);

		s_lblWPA2Passphrase = new JLabel((String) mapping.get("lblWPA2Passphrase"));
		s_lblWPA2Passphrase.setFont(ConstantClass.T3FONT);
		s_lblWPA2Passphrase.setBounds(10, 20, 600, 30);
		s_pnlWPA2AES.add(s_lblWPA2Passphrase);

		s_txtFldWPA2Passphrase = new JTextField(25);
		s_txtFldWPA2Passphrase.setDocument(new LimitedLengthDocument(63));
		s_txtFldWPA2Passphrase.addKeyListener(new NewWiFiScreenListener());
		s_txtFldWPA2Passphrase.setBounds(10, 55, 400, 30);
		s_pnlWPA2AES.add(s_txtFldWPA2Passphrase);

		s_lblAESInterval = new JLabel((String) mapping.get("lblAESupdateInterval"));
		s_lblAESInterval.setFont(ConstantClass.T3FONT);
		s_lblAESInterval.setBounds(10, 90, 600, 30);
		s_pnlWPA2AES.add(s_lblAESInterval);

		s_txtFldAESInterval = new JTextField(25);
		s_txtFldAESInterval.setDocument(new LimitedLengthDocument(4));
		s_txtFldAESInterval.addKeyListener(new NewWiFiScreenListener());
		s_txtFldAESInterval.setBounds(10, 125, 50, 30);
		s_pnlWPA2AES.add(s_txtFldAESInterval);

		s_WEPKeyPanel1 = new JPanel();
		s_WEPKeyPanel1.setLayout(null);
		s_WEPKeyPanel1.setBounds(15, 115, 540, 30);

		s_WEPKeyPanel2 = new JPanel();
		s_WEPKeyPanel2.setLayout(null);
		s_WEPKeyPanel2.setBounds(15, 150, 540, 30);

		s_WEPKeyPanel3 = new JPanel();
		s_WEPKeyPanel3.setLayout(null);
		s_WEPKeyPanel3.setBounds(15, 185, 540, 30);

		// Each key label must be its panel's first component. radioButtonSelected skips component
		// 0 and casts every later component to JTextField.
		s_wepKeyLabel = new JLabel((String) mapping.get("label14"));
		s_wepKeyLabel.setFont(ConstantClass.T3FONT);
		s_wepKeyLabel.setBounds(5, 5, 140, 20);
		s_WEPKeyPanel.add(s_wepKeyLabel);

		s_wepKeyLabel1 = new JLabel((String) mapping.get("label15"));
		s_wepKeyLabel1.setBounds(5, 5, 140, 20);
		s_wepKeyLabel1.setFont(ConstantClass.T3FONT);
		s_WEPKeyPanel1.add(s_wepKeyLabel1);

		s_wepKeyLabel2 = new JLabel((String) mapping.get("label16"));
		s_wepKeyLabel2.setBounds(5, 5, 140, 20);
		s_wepKeyLabel2.setFont(ConstantClass.T3FONT);
		s_WEPKeyPanel2.add(s_wepKeyLabel2);

		s_wepKeyLabel3 = new JLabel((String) mapping.get("label17"));
		s_wepKeyLabel3.setBounds(5, 5, 140, 20);
		s_wepKeyLabel3.setFont(ConstantClass.T3FONT);
		s_WEPKeyPanel3.add(s_wepKeyLabel3);

		m = 0;

		// Field p of every row sits at x = 130 + 31p. The thirteenth field (p = 12) starts at 502
		// and ends at 532, inside the 540-pixel key panel. m carries on across rows and ends at
		// 52.
		for (int n = 1; n <= 4; n++) {
			x = 130;

			for (int p = 0; p < 13; p++) {
				hexFields[m].setBounds(x, 5, 30, 20);
				x += 31;
				m++;
			}
		}

		// Only the first five fields of each row are placed on the panels here: indices 0-4,
		// 13-17, 26-30 and 39-43.
		s_WEPKeyPanel.add(hexFields[0]);
		s_WEPKeyPanel.add(hexFields[1]);
		s_WEPKeyPanel.add(hexFields[2]);
		s_WEPKeyPanel.add(hexFields[3]);
		s_WEPKeyPanel.add(hexFields[4]);

		s_WEPKeyPanel1.add(hexFields[13]);
		s_WEPKeyPanel1.add(hexFields[14]);
		s_WEPKeyPanel1.add(hexFields[15]);
		s_WEPKeyPanel1.add(hexFields[16]);
		s_WEPKeyPanel1.add(hexFields[17]);

		s_WEPKeyPanel2.add(hexFields[26]);
		s_WEPKeyPanel2.add(hexFields[27]);
		s_WEPKeyPanel2.add(hexFields[28]);
		s_WEPKeyPanel2.add(hexFields[29]);
		s_WEPKeyPanel2.add(hexFields[30]);

		s_WEPKeyPanel3.add(hexFields[39]);
		s_WEPKeyPanel3.add(hexFields[40]);
		s_WEPKeyPanel3.add(hexFields[41]);
		s_WEPKeyPanel3.add(hexFields[42]);
		s_WEPKeyPanel3.add(hexFields[43]);

		defaultPanel1 = new JPanel();

		defaultPanel1.setLayout(null);

		defaultPanel1.setBounds(550, 80, 110, 30);

		defaultButtons[0].setBounds(5, 5, 120, 20);
		defaultPanel1.add(defaultButtons[0]);

		defaultPanel2 = new JPanel();

		defaultPanel2.setLayout(null);

		defaultPanel2.setBounds(550, 115, 110, 30);

		defaultButtons[1].setBounds(5, 5, 120, 20);
		defaultPanel2.add(defaultButtons[1]);

		defaultPanel3 = new JPanel();

		defaultPanel3.setLayout(null);

		defaultPanel3.setBounds(550, 150, 110, 30);

		defaultButtons[2].setBounds(5, 5, 120, 20);
		defaultPanel3.add(defaultButtons[2]);

		defaultPanel4 = new JPanel();

		defaultPanel4.setLayout(null);

		defaultPanel4.setBounds(550, 185, 110, 30);

		defaultButtons[3].setBounds(5, 5, 120, 20);
		defaultPanel4.add(defaultButtons[3]);

		for (int s = 0; s < s_ASCIIKeyTextFields.length; s++) {
			s_ASCIIKeyTextFields[s] = new JTextField(25);
			s_ASCIIKeyTextFields[s].setBounds(130, 5, 150, 20);
			// 13 characters is the ASCII form of a 128-bit WEP key. All four fields share one set
			// of bounds, relative to the panel that holds them. They are not placed on any panel
			// here.
			s_ASCIIKeyTextFields[s].setDocument(new LimitedLengthDocument(13));
			s_ASCIIKeyTextFields[s].addKeyListener(new NewWiFiScreenListener());
		}

		s_SecurityPanel.add(s_WEPKeyPanel);

		s_SecurityPanel.add(s_WEPKeyPanel1);

		s_SecurityPanel.add(s_WEPKeyPanel2);

		s_SecurityPanel.add(s_WEPKeyPanel3);

		s_SecurityPanel.add(defaultPanel1);

		s_SecurityPanel.add(defaultPanel2);

		s_SecurityPanel.add(defaultPanel3);

		s_SecurityPanel.add(defaultPanel4);

		JPanel okPanel = new JPanel();

		okPanel.setLayout(new BoxLayout(okPanel, BoxLayout.X_AXIS));

		m_HelpButton = new JButton((String) mapping.get("label20"));
		m_HelpButton.setFont(ConstantClass.T3FONT);
		m_HelpButton.setActionCommand("Help");
		m_HelpButton.addActionListener(new NewWiFiScreenListener());
		okPanel.add(Box.createHorizontalStrut(1));

		okPanel.add(m_HelpButton); // add help key

		wifiConfigOKListener = new NewWiFiConfigOKListener();
		m_OkButton = new JButton((String) mapping.get("label18"));
		m_OkButton.setFont(ConstantClass.T3FONT);
		m_OkButton.setActionCommand("OK");
		m_OkButton.addActionListener(wifiConfigOKListener);
		okPanel.add(Box.createGlue());

		okPanel.add(m_OkButton); // add ok key

		okPanel.add(Box.createHorizontalStrut(1));

		JButton cancelButton = new JButton((String) mapping.get("label19"));
		cancelButton.setFont(ConstantClass.T3FONT);
		cancelButton.setActionCommand("Cancel");
		cancelButton.addActionListener(new NewWiFiScreenListener());
		okPanel.add(cancelButton); // add cancel key

		okPanel.add(Box.createHorizontalStrut(1));
		m_ApplyButton = new JButton((String) mapping.get("label23"));
		m_ApplyButton.setFont(ConstantClass.T3FONT);
		m_ApplyButton.setActionCommand("Apply");
		m_ApplyButton.addActionListener(wifiConfigOKListener);
		okPanel.add(m_ApplyButton);

		okPanel.add(Box.createHorizontalStrut(2));

		generalPanel.setBounds(10, 5, 670, 60);
		networkPanel.setBounds(10, 67, 670, 125);
		s_SecurityPanel.setBounds(10, 193, 670, 260);
		okPanel.setBounds(11, 462, 668, 40);
		okPanel.setBorder(new EtchedBorder());

		mainPanel.add(generalPanel);
		mainPanel.add(networkPanel);
		mainPanel.add(s_SecurityPanel);
		mainPanel.add(okPanel);

		// The item listeners are attached before the stored values are loaded. Each
		// setSelectedItem in updateUIWithDataFromUT therefore fires them as if the user had
		// changed the combo box.
		s_ChannelComboBox.addItemListener(new NewWiFiScreenListener());
		s_RegionComboBox.addItemListener(new NewWiFiScreenListener());
		s_keyComboBox.addItemListener(new NewWiFiScreenListener());
		retrieveDataFromUT();

		updateUIWithDataFromUT();

		// Both buttons are disabled after the load, whatever the listener events fired during it
		// did, so the dialog always opens with Apply and OK disabled.
		m_ApplyButton.setEnabled(false);
		m_OkButton.setEnabled(false);

		s_JDialog.getContentPane().add(mainPanel);

		s_JDialog.setVisible(true);

	}

	public void setLocation(JDialog s_JDialog) {
		Toolkit toolkit = null;
		Dimension dimension = null;

		int nScreenHeight;
		int nScreenWidth;

		int nFrameHeight;
		int nFrameWidth;

		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();

		nScreenHeight = (int) dimension.getHeight();
		nScreenWidth = (int) dimension.getWidth();

		nFrameHeight = s_JDialog.getHeight();
		nFrameWidth = s_JDialog.getWidth();

		// Centers the dialog. On a 1280 x 1024 screen, a 689 x 535 dialog goes to (295, 244). A
		// dialog larger than the screen gets negative coordinates.
		s_JDialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);

	}

	/**
	 * This method reads the Wi-Fi details, such as the network name, from the
	 * UT.
	 */
	private void retrieveDataFromUT() {

		CIFManager.getCIFManager().readWifiDetails();
	}

	/**
	 * This method splits up the data provided for the 64 bit WEP key and places
	 * the data in the appropriate fields of the wireless network configuration
	 * menu screen.
	 * 
	 * @param data
	 *            WEP key data
	 * @param flag
	 *            true to fill the HEX fields with the key, false to disable
	 *            them
	 */
	private void set64WEPData(String data, boolean flag) {
		// With flag true, data needs at least 10 characters, or indexing cs throws. Each pair goes
		// into hexFields[0] to hexFields[4]: "0A1B2C3D4E" gives "0A", "1B", "2C", "3D", "4E".
		// Fields 5 to 12 are not cleared.
		char cs[] = data.toCharArray();

		String str1 = null;
		String str2 = null;

		int count = 0;

		for (int m = 0; m < 5; m++) {
			if (flag) {
				str1 = new Character(cs[count]).toString();
				str2 = new Character(cs[count + 1]).toString();

				hex64Array[m] = str1 + str2;

				hexFields[m].setText(hex64Array[m]);

				count = count + 2;
			} else {
				hexFields[m].setEnabled(flag);
				hexFields[m].setEditable(flag);
			}

		}
		// Runs for both flag values, so data is converted even when the fields are only being
		// disabled. For example, "4142434445" gives "ABCDE".
		ascii64WEPkey = convertHexToAscii(data);
	}

	/**
	 * This method splits up the data provided for the 128 bit WEP key and
	 * places the data in the appropriate fields of the wireless network
	 * configuration menu screen.
	 * 
	 * @param data
	 *            WEP key data
	 * @param flag
	 *            true to fill the HEX fields with the key, false to disable
	 *            them
	 */
	private void set128WEPData(String data, boolean flag) {
		// With flag true, data needs at least 26 characters and fills the whole first row,
		// hexFields[0] to hexFields[12]. hex128Array gets the same pairs.
		char cs[] = data.toCharArray();

		String str1 = null;

		String str2 = null;

		int count = 0;

		for (int m = 0; m < 13; m++) {

			if (flag) {
				str1 = new Character(cs[count]).toString();
				str2 = new Character(cs[count + 1]).toString();

				hex128Array[m] = str1 + str2;

				hexFields[m].setText(hex128Array[m]);

				count = count + 2;
			} else {
				hexFields[m].setEnabled(flag);
				hexFields[m].setEditable(flag);
			}

		}
		ascii128WEPkey = convertHexToAscii(data);
	}

	/**
	 * This method converts the HEX data in to ASCII format.
	 * 
	 * @param hex
	 *            the HEX string
	 * @return The ASCII Text value for the HEX
	 */
	public String convertHexToAscii(String hex) {
		StringBuilder sb = new StringBuilder();

		// Works on pairs of characters. With an odd length the last character is ignored, so
		// "41424" gives "AB". Empty input gives "".
		for (int i = 0; i < hex.length() - 1; i += 2) {

			String output = hex.substring(i, (i + 2));
			// A pair that is not hex throws NumberFormatException. Otherwise the pair becomes the
			// char with that code: "41" is 65, which is 'A'.
			int decimal = Integer.parseInt(output, 16);
			sb.append((char) decimal);
		}

		return sb.toString();
	}

	/**
	 * This method obtains the values of the fields from UT and sets the values
	 * for all the fields in the window.
	 */
	private void updateUIWithDataFromUT() {
		Map WiFiList;
		String value = "";
		String key = "";
		String allDisabled = "";
		RegionSelectionHelper regSelHelper = null;
		int openIndex = 0;
		int keyLength = 0;
		String region = "";
		WEPKey wepKey = null;
		List<WEPKey> wepKeyList = new Vector<WEPKey>();
		
		WiFiList = CIFManager.getCIFManager().getWHLANDetails();
		
		// HEX is selected before loading, so loaded keys appear in the hex fields.
		s_hexRadioButton.setSelected(true);
		// set status of enable and disable radio button
		value = (String) WiFiList.get("IF");
		if (value == null)
			value = "0";    // null means disabled
		if (value.equals("0")) {
			s_DisableRadioButton.setSelected(true);
			// doClick fires the WEPAccess action as a user click would. It is repeated at the end
			// of the load because the combo selections below fire their own listeners.
			s_DisableRadioButton.doClick();
			s_EnableRadioButton.setSelected(false);
			allDisabled = "0";           // access disabled

		} else {

			s_DisableRadioButton.setSelected(false);
			s_EnableRadioButton.setSelected(true);
		}
    
		// set Network Name
		value = (String) WiFiList.get("SSID");
		if (value == null)
			value = "";
		s_NameTextField.setText(value);		
		//set region
		value = (String) WiFiList.get("RGN");
		if (value == null) {
			value = "";
			// With no region reported, NewChannelChanger is given "Default" and the region combo
			// box is disabled. radioButtonSelected keeps it disabled for as long as nothing is
			// selected.
			NewChannelChanger.setChannel("Default");
			s_RegionComboBox.setEnabled(false);
			s_RegionComboBox.setSelectedItem(value);
		} else {
			s_RegionComboBox.setEnabled(true);
			regSelHelper = new RegionSelectionHelper();
			try {
				// strip a trailing "(...)" part from the region value
				openIndex = value.indexOf("(");
				// Only the part before the first "(" is passed to getZone, trimmed. For example,
				// "Name (XX)" becomes "Name". Without a "(" the whole value is used.
				if (openIndex != -1) {
					value = value.substring(0, openIndex);
					value = value.trim();
				}
				region = regSelHelper.getZone(value);
				s_RegionComboBox.setSelectedItem(region);
			} catch (FileNotFoundException fnfe) {
				System.out.println("regions_en properties file not found");
			}

		}
		
		//set Channel
		value = (String) WiFiList.get("CH");
		if (value == null)
			value = "";
		
		s_ChannelComboBox.setSelectedItem(value);
		// set Security mode
		key = "SEC";
		if (!WiFiList.containsKey(key)) {
			key = "SEC_MODE";
		}

		value = (String) WiFiList.get(key);
		if (value == null)
			value = "0"; 	      // no WEP key

		// These are reset on every load, so key data from an earlier opening of the singleton
		// screen does not survive when the unit reports no key. References returned earlier by the
		// getters keep the old arrays.
		hex64Array = new String[5];
		hex128Array = new String[13];
		ascii64WEPkey = "";
		ascii128WEPkey = "";
		s_keyComboBox.setSelectedItem((String) mapping.get("lblDisabled"));
		// The same digit means different modes depending on which key the unit reported. Under
		// SEC_MODE the WEP entries are removed from the combo box, 1 is WPA-TKIP and 2 is
		// WPA2-AES. Under SEC, 1 and 2 are WEP-64 and WEP-128, and 3 and 4 are the WPA modes.
		if (key.equals("SEC_MODE")) {
			s_keyComboBox.removeItem((String) mapping.get("lbl64"));
			s_keyComboBox.removeItem((String) mapping.get("lbl128"));
			if (value.equals("1")) {
				// On a non-editable combo box, setSelectedItem changes the selection only when the
				// item equals one of its entries. These literals must match the texts loaded from
				// mapping; otherwise the Disabled selection made above stays.
				s_keyComboBox.setSelectedItem("WPA-TKIP");
			} else if (value.equals("2")) {
				s_keyComboBox.setSelectedItem("WPA2-AES");
			}
		} else {
			// Under SEC, a missing WEP1 is treated as empty. Ten
			// characters fill five hex fields as a 64-bit key and twenty-six fill thirteen as a
			// 128-bit key. Any other length leaves the hex fields as they were.
			String wep1 = (String) WiFiList.get("WEP1");
			if (wep1 == null)
				wep1 = "";
			if (wep1.length() == 10){
				set64WEPData((String) WiFiList.get("WEP1"), true);// set 64 wep key
				s_keyComboBox.setSelectedItem("WEP-64");
			}
			else if (wep1.length() == 26){
				set128WEPData((String) WiFiList.get("WEP1"), true); // set 128bit
				s_keyComboBox.setSelectedItem("WEP-128");
			}
			
			// This runs after the length check, so the hex fields are filled from WEP1 even when
			// the mode is 0, while the selection goes back to Disabled.
			if (value.equals("0")) {
				s_keyComboBox.setSelectedItem((String) mapping
						.get("lblDisabled"));

			} else if (value.equals("1")) {
				s_keyComboBox.setSelectedItem("WEP-64");
				// Only modes 1 and 2 collect keys. A missing or empty key becomes "", so the list
				// always holds four entries in order WEP1 to WEP4. For every other mode the list
				// handed to WEPKeysHolder stays empty.
				for (int i = 0; i < 4; i++) {
					value = (String) WiFiList.get("WEP" + (i + 1));
					if (value == null || value.equalsIgnoreCase(""))
						value = ""; 	      
					keyLength = value.length();
					wepKey = new WEPKey(value);
					wepKeyList.add(wepKey);
				}

			} else if (value.equals("2")) {
				s_keyComboBox.setSelectedItem("WEP-128");
				for (int i = 0; i < 4; i++) {
					value = (String) WiFiList.get("WEP" + (i + 1));
					if (value == null || value.equalsIgnoreCase(""))
						value = ""; 	      
					keyLength = value.length();
					wepKey = new WEPKey(value);
					wepKeyList.add(wepKey);
				}
			} else if (value.equals("3")) {
				s_keyComboBox.setSelectedItem("WPA-TKIP");
			} else if (value.equals("4")) {
				s_keyComboBox.setSelectedItem("WPA2-AES");
			}

			value = (String) WiFiList.get("KEY");
			if (value == null)
				value = "";
			// KEY is a 1-based key number: "1" selects defaultButtons[0] and "4" selects
			// defaultButtons[3]. A non-numeric value throws NumberFormatException, and a number
			// outside 1 to 4 throws ArrayIndexOutOfBoundsException.
			if (value.length() > 0)
				defaultButtons[Integer.parseInt(value) - 1].setSelected(true);

		}

		// Filled in for every mode. A missing entry gives null, which leaves the field empty.
		s_txtFldWPAPassphrase.setText((String) WiFiList.get("WPA"));
		s_txtFldTKIPInterval.setText((String) WiFiList.get("TKIP"));
		s_txtFldWPA2Passphrase.setText((String) WiFiList.get("WPA2"));
		s_txtFldAESInterval.setText((String) WiFiList.get("AES"));
		// set wepkey into set wep keys screen
		WEPKeysHolder.setWEPKeyList(wepKeyList);

		// disable all fields
		if (allDisabled.equals("0")) {
			// Repeated after all values are set, so the disabled state is applied once every field
			// already holds its value.
			s_DisableRadioButton.doClick();
		}
	}

	/**
	 * To set the apply button status. This method sets the button status to
	 * enable/disable based on the condition true or false.
	 * 
	 * @param status
	 *            a boolean variable which determines the button stat
	 */
	public void setEnableButtonStatus(boolean status) {
		m_ApplyButton.setEnabled(status);
	}

	/**
	 * This method will set the enable and disable status of all the fields
	 * depending on the Base Station Configuration of Access Control property.
	 */
	public void radioButtonSelected() {
		// White background for fields that are re-enabled.
		Color color = new Color(255, 255, 255);
		JPanel panel = null;
		Color color1 = null;

		JTextField field = null;
		JPanel[] panels = new JPanel[4];

		 panels[0] = s_WEPKeyPanel;
		 panels[1] = s_WEPKeyPanel1;
		 panels[2] = s_WEPKeyPanel2;
		 panels[3] = s_WEPKeyPanel3;


		Component[] components = null;

		// Once commands have been sent, any change made here re-enables Apply and disables OK.
		if (NewWiFiConfigOKListener.areCommandsSent == true){ // already applied: enable Apply, disable OK
			m_ApplyButton.setEnabled(true);
			m_OkButton.setEnabled(false);
		}

		// Cleared whether or not it was set.
		NewWiFiConfigOKListener.areCommandsSent = false;

		// disable radio button selected
		if (s_DisableRadioButton.isSelected()) // disable access GUI
		{
			{
				// for security key panel
				panel = (JPanel) s_NameTextField.getParent();

				// Disabled fields take the network panel's background. In HEX mode this is
				// replaced by the first key panel's background.
				color1 = panel.getBackground();

				if (s_asciiRadioButton.isSelected()){
					for (int i = 0; i < s_ASCIIKeyTextFields.length; i++) {
						s_ASCIIKeyTextFields[i].setEnabled(false);
						s_ASCIIKeyTextFields[i].setBackground(color1);
						defaultButtons[i].setEnabled(false);
					}
				}
				else if (s_hexRadioButton.isSelected()){
					color1 = panels[0].getBackground();
					for (int i = 0; i < panels.length; i++) {
						// Index 0 is the key label, so the loop below starts at 1. Any component
						// other than a JTextField after it would fail the cast.
						components = panels[i].getComponents();
						// component 0 is the key label, the rest are hex fields
						for (int j = 1; j < components.length; j++) {
							field = (JTextField) components[j];

							field.setEnabled(false);

							field.setBackground(color1);

						}
						defaultButtons[i].setEnabled(false);
					}
				}
			}

			s_HelpLabel.setEnabled(false);
			s_keyLabel.setEnabled(false);

			s_keyEnteringLabel.setEnabled(false);

			s_wepKeyLabel.setEnabled(false);

			s_wepKeyLabel1.setEnabled(false);

			s_wepKeyLabel2.setEnabled(false);

			s_wepKeyLabel3.setEnabled(false);

			s_hexRadioButton.setEnabled(false);

			s_asciiRadioButton.setEnabled(false);

			s_keyComboBox.setEnabled(false);
			
			s_NetworkNameLabel.setEnabled(false);

			s_ChannelLabel.setEnabled(false);

			s_NameTextField.setEnabled(false);

			s_ChannelComboBox.setEnabled(false);
			s_RegionLabel.setEnabled(false);

			s_RegionComboBox.setEnabled(false);

			s_NameTextField.setBackground(color1);

			//security panel for WPA security mode
			s_lblWPAPassphrase.setEnabled(false);
			s_txtFldWPAPassphrase.setEnabled(false);
			s_lblTKIPInterval.setEnabled(false);
			s_txtFldTKIPInterval.setEnabled(false);
			//security panel for WPA2 security mode
			s_lblWPA2Passphrase.setEnabled(false);
			s_txtFldWPA2Passphrase.setEnabled(false);
			s_lblAESInterval.setEnabled(false);
			s_txtFldAESInterval.setEnabled(false);

		} // end of if

		// enable radio button selected
		if (s_EnableRadioButton.isSelected()) // enable access GUI
		{
			// The combo box must have a selection, or the comparison below throws. It is compared
			// with the mapping text, whereas itemChanged compares with the literal "Disabled". WPA
			// selections pass this test too, and enable the WEP labels and format buttons.
			String wepStatus = (String) s_keyComboBox.getSelectedItem();
			// depending on the key value set the status
			if (!wepStatus.equalsIgnoreCase((String) mapping.get("lblDisabled"))) {
				if (s_asciiRadioButton.isSelected()) {
					// Only key 1 and its default button are re-enabled, and only when WEP-64 or
					// WEP-128 is selected. Keys 2 to 4 stay as they were.
					for (int i = 0; i < s_ASCIIKeyTextFields.length; i++) {
						if (i == 0
								&& (wepStatus
										.equalsIgnoreCase((String) mapping
												.get("lbl128")) || wepStatus
										.equalsIgnoreCase((String) mapping
												.get("lbl64")))) {
							s_ASCIIKeyTextFields[i].setEnabled(true);
							s_ASCIIKeyTextFields[i].setBackground(color);
							defaultButtons[i].setEnabled(true);
						}
					}
				}
				else if (s_hexRadioButton.isSelected()) {
					for (int i = 0; i < panels.length; i++) {
						components = panels[i].getComponents();
						for (int j = 1; j < components.length; j++) {
							// Same rule as the ASCII branch: only the first panel's fields and
							// default button are enabled, and only for a WEP length.
							if (i == 0
									&& (wepStatus
											.equalsIgnoreCase((String) mapping
													.get("lbl128")) || wepStatus
											.equalsIgnoreCase((String) mapping
													.get("lbl64")))) {
								field = (JTextField) components[j];
								field.setEnabled(true);
								field.setBackground(color);
								defaultButtons[i].setEnabled(true);
							}
						}
					}

				}

				s_keyLabel.setEnabled(true);

				s_keyEnteringLabel.setEnabled(true);

				s_wepKeyLabel.setEnabled(true);

				s_wepKeyLabel1.setEnabled(true);

				s_wepKeyLabel2.setEnabled(true);

				s_wepKeyLabel3.setEnabled(true);

				s_hexRadioButton.setEnabled(true);

				s_asciiRadioButton.setEnabled(true);

				s_keyComboBox.setEnabled(true);

				//security panel for WPA security mode
				s_lblWPAPassphrase.setEnabled(true);
				s_txtFldWPAPassphrase.setEnabled(true);
				s_lblTKIPInterval.setEnabled(true);
				s_txtFldTKIPInterval.setEnabled(true);
				//security panel for WPA2 security mode
				s_lblWPA2Passphrase.setEnabled(true);
				s_txtFldWPA2Passphrase.setEnabled(true);
				s_lblAESInterval.setEnabled(true);
				s_txtFldAESInterval.setEnabled(true);

			}
			s_keyLabel.setEnabled(true);

			s_keyComboBox.setEnabled(true);

			s_NetworkNameLabel.setEnabled(true);

			s_ChannelLabel.setEnabled(true);

			s_NameTextField.setEnabled(true);

			s_ChannelComboBox.setEnabled(true);

			s_RegionLabel.setEnabled(true);

			// The region box stays disabled while it has no selection, matching the load, which
			// disables it when the unit reports no region.
			if (s_RegionComboBox.getSelectedItem() == null
					|| s_RegionComboBox.getSelectedItem().equals(""))
				s_RegionComboBox.setEnabled(false);
			else
				s_RegionComboBox.setEnabled(true);

			s_NameTextField.setBackground(color);

			s_HelpLabel.setEnabled(true);

		} // end of if

	}

	/**
	 * Handles a change of the selected security key. Enables or disables the
	 * WEP security fields and formats the key fields for the selected entry
	 * format.
	 */
	public void itemChanged(String length) {
		// Same rule as in radioButtonSelected, except the flag is cleared only when it was set.
		if (NewWiFiConfigOKListener.areCommandsSent == true) {
			m_ApplyButton.setEnabled(true);
			m_OkButton.setEnabled(false);
			NewWiFiConfigOKListener.areCommandsSent = false;
		}

		NewWEPSecurityListener wepSecListener = new NewWEPSecurityListener();
		// Matches only the literal "Disabled", ignoring case, not the text from mapping. Any other
		// value enables WEP security and reformats the key fields for the selected entry format.
		if (length.equalsIgnoreCase("Disabled")) {
			wepSecListener.modifyWEPSecurity("disable");

		}

		else {
			wepSecListener.modifyWEPSecurity("enable");
			if (s_hexRadioButton.isSelected()) {
				NewWEPKeyFormatter.formatKeyField("HEX", length);
			}
			if (s_asciiRadioButton.isSelected()) {
				NewWEPKeyFormatter.formatKeyField("ASCII", length);
			}
		}

	}

	/**
	 * This action is the formate action performed while selecting HEX and ASCII
	 * formate
	 */
	public void performFormatAction() {
		String keyLength = "";
		System.out.println("From WEPKeyFormatListener");

		// Same Apply/OK rule as in itemChanged. getScreen() returns this instance, since the
		// constructor is private.
		if (NewWiFiConfigOKListener.areCommandsSent == true) {
			getScreen().setEnableButtonStatus(true);
			getScreen().setOKStatus(false);
			NewWiFiConfigOKListener.areCommandsSent = false;
		}
		if (s_asciiRadioButton.isSelected()) {
			keyLength = (String) s_keyComboBox.getSelectedItem();
			NewWEPKeyFormatter.formatKeyField("ASCII", keyLength);
		}

		if (s_hexRadioButton.isSelected()) {
			keyLength = (String) s_keyComboBox.getSelectedItem();
			NewWEPKeyFormatter.formatKeyField("HEX", keyLength);
		}

	}

	/**
	 * returns whether the enable option is selected for base station access
	 * 
	 * @return boolean return boolean value of the operation status
	 */
	public boolean isEnableRBSelected() {
		return s_EnableRadioButton.isSelected();
	}

	/**
	 * returns whether the disable option is selected for access control
	 * 
	 * @return boolean return boolean value of the operation status
	 */
	public boolean isDisableRBSelected() {
		return s_DisableRadioButton.isSelected();
	}

	/**
	 * returns the text entered by the user for the network name.
	 * 
	 * @return String returns the network name entered in the Wireless Network
	 *         Configuration Menu
	 */
	public String getNameText() {
		return s_NameTextField.getText();
	}

	/**
	 * returns the selected key value for the security network.
	 * 
	 * @return String returns the string representation of the key selected.
	 *         Returns an empty string if there is no key selected.
	 */
	public String getSelectedKey() {
		// A selected index of -1 means no selection, which is returned as "".
		if (s_keyComboBox.getSelectedIndex() >= 0)
			return (String) s_keyComboBox.getSelectedItem();
		else
			return "";
	}

	/**
	 * Returns the country selected for the wireless network.
	 * 
	 * @return String - The string for the country that is selected. Returns an
	 *         empty string if there is no country that is selected.
	 */
	public String getSelectedRegion() {
		if (s_RegionComboBox.getSelectedIndex() >= 0)
			return (String) s_RegionComboBox.getSelectedItem();
		else
			return "";
	}

	/**
	 * Returns the Channel entry for the selected channel.
	 * 
	 * @return String - The selected channel, or an empty string if no channel
	 *         is selected.
	 */
	public String getSelectedChannel() {
		System.out.println("ConfigureNewWiFiScreen.getSelectedChannel()="
				+ s_ChannelComboBox.getSelectedIndex());
		// Logs the index on every call. -1 means no channel is selected.
		if (s_ChannelComboBox.getSelectedIndex() >= 0)
			return (String) s_ChannelComboBox.getSelectedItem();
		else
			return "";
	}

	/**
	 * returns whether the hex radio button is selected or not
	 * 
	 * @return boolean returns whether the hex radio button is selected or not
	 */
	public boolean isHexRBSelected() {
		return s_hexRadioButton.isSelected();
	}

	/**
	 * returns whether the ascii radio button is selected or not
	 * 
	 * @return boolean returns whether the ascii radio button is selected or not
	 */
	public boolean isAsciiRBSelected() {
		return s_asciiRadioButton.isSelected();
	}

	/**
	 * This method will return the ASCII WEP key text field information
	 * 
	 * @return JTextField[] returns the text field array object
	 */
	public JTextField[] getAsciiTextField() {
		return s_ASCIIKeyTextFields;

	}

	/**
	 * This method will return the default button array which is available in
	 * the security panel
	 * 
	 * @return JRadioButton[] returns the JRadioButton arrat object
	 */
	public JRadioButton[] getDefaultButtons() {
		return defaultButtons;

	}

	/**
	 * This method will return the first wep panel object which is available in
	 * the security panel
	 * 
	 * @return JPanel returns the JPanel object
	 */
	public JPanel getWEPPanel1() {
		return s_WEPKeyPanel;
	}

	/**
	 * This method will return the second wep panel object which is available in
	 * the security panel
	 * 
	 * @return JPanel returns the JPanel object
	 */
	public JPanel getWEPPanel2() {
		return s_WEPKeyPanel1;
	}

	/**
	 * This method will return the third wep panel object which is available in
	 * the security panel
	 * 
	 * @return JPanel returns the JPanel object
	 */
	public JPanel getWEPPanel3() {
		return s_WEPKeyPanel2;
	}

	/**
	 * This method will return the fourth wep panel object which is available in
	 * the security panel
	 * 
	 * @return JPanel returns the JPanel object
	 */
	public JPanel getWEPPanel4() {
		return s_WEPKeyPanel3;
	}

	/**
	 * This method will return the default panel object which is available
	 * beside the first wep panel in the security panel
	 * 
	 * @return JPanel returns the JPanel object
	 */
	public JPanel getDefaultPanel1() {
		return defaultPanel1;
	}

	/**
	 * This method will return the default panel object which is available
	 * beside the second wep panel in the security panel
	 * 
	 * @return JPanel returns the JPanel object
	 */
	public JPanel getDefaultPanel2() {
		return defaultPanel2;
	}

	/**
	 * This method will return the default panel object which is available
	 * beside the third wep panel in the security panel
	 * 
	 * @return JPanel returns the JPanel object
	 */
	public JPanel getDefaultPanel3() {
		return defaultPanel3;
	}

	/**
	 * This method will return the default panel object which is available
	 * beside the fourth wep panel in the security panel
	 * 
	 * @return JPanel returns the JPanel object
	 */
	public JPanel getDefaultPanel4() {
		return defaultPanel4;
	}

	/**
	 * this method will return the panel which consists all the security panel
	 * elements
	 * 
	 * @return JPanel returns the JPanel object
	 */
	public JPanel getSecurityPanel() {
		return s_SecurityPanel;

	}
	/**
	 * this method will return the WPA/WPA2 AES key panel which consists key and update interval
	 * 
	 * @return JPanel returns the JPanel object
	 */
	public JPanel getWPA2AESPanel() {
		return s_pnlWPA2AES;
	}
	/**
	 * this method will return the WPA/WPA2 AES key Passphrase label 
	 * which name is defined in JPanel
	 * 
	 * @return JLabel returns the JLabel object
	 */
	public JLabel getWPA2PassphraseLabel() {
		return s_lblWPA2Passphrase;
	}
	/**
	 * this method will return the WPA/WPA2 AES key Entry Text Field 
	 * which name is defined in JPanel
	 * 
	 * @return JTextField returns the JTextField object
	 */
	public JTextField getWPA2TextField() {
		return s_txtFldWPA2Passphrase;
	}
	/**
	 * this method will return the AES key update Interval Label 
	 * which name is defined in JPanel
	 * 
	 * @return JLabel returns the JLabel object
	 */
	public JLabel getAESLabel() {
		return s_lblAESInterval;
	}
	/**
	 * this method will return the AES key update Interval Text Field 
	 * which name is defined in JPanel
	 * 
	 * @return JTextField returns the JTextField object
	 */
	public JTextField getAESTextField() {
		return s_txtFldAESInterval;
	}
	/**
	 * this method will return the WPA/TKIP key panel which consists key and update interval
	 * 
	 * @return JPanel returns the JPanel object
	 */
	public JPanel getWPATKIPPanel() {
		
		return s_pnlWPATKIP;
		
	}
	/**
	 * this method will return the WPA/TKIP key Passphrase label 
	 * which name is defined in JPanel
	 * 
	 * @return JLabel returns the JLabel object
	 */
	public JLabel getWPAPassphraseLabel() {
		return s_lblWPAPassphrase;
	}
	/**
	 * this method will return the WPA/TKIP key Entry Text Field 
	 * which name is defined in JPanel
	 * 
	 * @return JTextField returns the JTextField object
	 */
	public JTextField getWPATextField() {
		return s_txtFldWPAPassphrase;
		
	}
	/**
	 * this method will return the TKIP key update Interval Label 
	 * which name is defined in JPanel
	 * 
	 * @return JLabel returns the JLabel object
	 */
	public JLabel getTKIPLabel() {
		return s_lblTKIPInterval;
	}
	/**
	 * this method will return the TKIP key update Interval Text Field 
	 * which name is defined in JPanel
	 * 
	 * @return JTextField returns the JTextField object
	 */
	public JTextField getTKIPTextField() {
		return s_txtFldTKIPInterval;
	}
	
	

	/**
	 * returns the object of JRadioButton representing the HEX Format radio
	 * buttons
	 * 
	 * @return JRadioButton returns the JRadioButton representing the HEX
	 *         Format radio buttons
	 */
	public JRadioButton getHexRadioButton() {
		return s_hexRadioButton;

	}

	/**
	 * returns the object of JRadioButton representing the ASCII Format radio
	 * buttons
	 * 
	 * @return JRadioButton returns the JRadioButton representing the ASCII
	 *         Format radio buttons
	 */
	public JRadioButton getASCIIRadioButton() {
		return s_asciiRadioButton;

	}

	/**
	 * This method will return the key entering label which is in the security
	 * panel
	 * 
	 * @return JLabel returns the JLabel object
	 */
	public JLabel getKeyEnterLabel() {
		return s_keyEnteringLabel;
	}

	/**
	 * This method disposes the current dialog
	 */
	public void disposeDialog() {
		// s_JDialog exists only after createGUI has run.
		s_JDialog.dispose();
	}

	/**
	 * This method will enable disable the apply button depends on the True or
	 * false value
	 * 
	 * @param status
	 *            determines the status of the apply button
	 */
	public void setApplyStatus(boolean status) {

		m_ApplyButton.setEnabled(status);
	}

	/**
	 * This method will enable disable the OK button depends on the True or
	 * false value
	 * 
	 * @param status
	 *            determines the status of the OK button
	 */
	public void setOKStatus(boolean status) {
		m_OkButton.setEnabled(status);
	}

	/**
	 * This method will enable disable the key entry labels and the format
	 * radio buttons by taking the boolean value as the value which determine
	 * the status
	 * 
	 * @param status
	 *            determines the status of the fields
	 */
	public void selectStatusForAll(boolean status) {

		// Does not touch the key combo box, the key label or the hex and ASCII fields.
		s_keyEnteringLabel.setEnabled(status);

		s_wepKeyLabel.setEnabled(status);

		s_wepKeyLabel1.setEnabled(status);

		s_wepKeyLabel2.setEnabled(status);

		s_wepKeyLabel3.setEnabled(status);

		s_hexRadioButton.setEnabled(status);

		s_asciiRadioButton.setEnabled(status);
	}

	/**
	 * This method will return the hex fields which is available in the security
	 * panel
	 * 
	 * @return JTextField[] returns the text field array object
	 */
	public JTextField[] getHexFields() {
		return hexFields;
	}

	/**
	 * Sets the values in the combo box for channels. This method sets the
	 * available values into the combo box.
	 * 
	 * @param model
	 *            the channels that need to be set.
	 */
	@SuppressWarnings("unchecked")
	public void setChannelModel(Vector<String> model) {
		// A model built from a non-empty vector selects its first channel. An empty vector leaves
		// the combo box with no selection, and getSelectedChannel then returns "".
		DefaultComboBoxModel defaultComboBoxModel = new DefaultComboBoxModel(
				model);
		s_ChannelComboBox.setModel(defaultComboBoxModel);
	}

	/**
	 * Sets the selected channel of the combo box of the channels.
	 * 
	 * @param selection
	 *            the channel to select.
	 */
	public void setSelectedChannel(String selection) {
		s_ChannelComboBox.setSelectedItem(selection);
	}

	public JComboBox getKeyComboBox() {
		return s_keyComboBox;
	}

	public JComboBox getRegionComboBox() {
		return s_RegionComboBox;
	}

	public JComboBox getChannelComboBox() {
		return s_ChannelComboBox;
	}

}
