package com.weldazo.cif.ui;

import com.weldazo.cif.bo.RegionNames;
import com.weldazo.cif.bo.WEPKey;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.event.WEPSecurityListener;
import com.weldazo.cif.event.WiFiConfigOKListener;
import com.weldazo.cif.event.WiFiScreenListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.RegionSelectionHelper;
import com.weldazo.cif.service.WEPKeyFormatter;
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
import java.util.HashMap;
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
 * This class creates Configuration WiFi Screen GUI components.
 */
public class ConfigureWiFiScreen extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private JDialog s_JDialog;

	private JLabel s_keyLabel;

	private JLabel s_keyEnteringLabel;

	private JLabel s_wepKeyLabel;

	private JLabel s_wepKeyLabel1;

	private JLabel s_wepKeyLabel2;

	private JLabel s_wepKeyLabel3;

	/**
	 * 52 fields hold four WEP keys of 13 fields each: key k (0-based) owns indices 13*k through
	 * 13*k+12.
	 */
	private JTextField[] hexFields = new JTextField[52];

	private JTextField[] s_ASCIIKeyTextFields = new JTextField[4];

	public static JRadioButton s_hexRadioButton;

	public static JRadioButton s_asciiRadioButton;

	/**
	 * Static, so listeners and other screens can reach the buttons, but every createGUI call
	 * replaces all four with new instances.
	 */
	public static JRadioButton[] defaultButtons = new JRadioButton[4];

	private JComboBox s_keyComboBox;

	private JLabel s_NetworkNameLabel;

	private JLabel s_ChannelLabel;

	private JLabel s_RegionLabel;

	private JLabel s_HelpLabel;

	private JRadioButton s_EnableRadioButton;

	private JRadioButton s_DisableRadioButton;

	private JTextField s_NameTextField;

	private JComboBox s_RegionComboBox;

	private JComboBox s_ChannelComboBox;

	private JPanel s_SecurityPanel;

	private JPanel s_WEPKeyPanel;

	private JPanel s_WEPKeyPanel1;

	private JPanel s_WEPKeyPanel2;

	private JPanel s_WEPKeyPanel3;

	public static JButton m_ApplyButton;

	private JLabel m_AccessLabel;

	private JButton m_HelpButton;

	private JButton m_OkButton;

	private WiFiConfigOKListener wifiConfigOKListener = null;

	/**
	 * Single instance of the ConfigureWiFiScreen.
	 */
	private static ConfigureWiFiScreen screen = null;

	/** Returns an instance of the ConfigureWiFiScreen
	 * 
	 * @return <CODE>ConfigureWiFiScreen</CODE>
	 */
	public static ConfigureWiFiScreen getScreen() {
		if (screen == null)
			screen = new ConfigureWiFiScreen();
		return screen;
	}

	private ConfigureWiFiScreen() {

	}

	/**
	 * Overrides the Action class actionPerformed method of the Abstract method.
	 */
	public void actionPerformed(ActionEvent e) {
		// createGUI builds every component again on each action, so the fields always point at the
		// components of the dialog opened last.
		getScreen().init();
	}

	/** <code>init</code> method initializes the objects for the Gui. */
	public void init() {

		// The current look and feel is saved so it can be put back once the dialog has been built
		// with the system one.
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();

		setNativeLookAndFeel();
		try {
			// The dialog is modal and is shown at the end of createGUI, so this call does not
			// return until the dialog closes. The look and feel is only restored after that, and
			// the components keep the system look they were created with.
			createGUI();
		} catch (FileNotFoundException fnfe) {
			System.out.println(fnfe.toString());
		}

		setLookAndFeel(oldLookAndFeel);
	}

	/** <code>setLookAndFeel</code> to set to look and feel as the restored one. */
	private void setLookAndFeel(LookAndFeel lookAndFeel) {
		try {
			// A failure here is ignored, so the previous look and feel may stay replaced by the
			// system one.
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception ex) {

		}
	}

	/** <code>setNativeLookAndFeel</code> to set the system look and feel. */
	private void setNativeLookAndFeel() {
		try {
			// A failure here is ignored and the dialog is built with whatever look and feel is
			// current.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception ee) {

		}
	}

	/** <code>createGUI</code> method adds all the required swing components. */
	public void createGUI() throws FileNotFoundException {
		Vector<String> keyLength = new Vector<String>();
		Vector<String> countries = new Vector<String>();

		Vector regions = null;
		RegionSelectionHelper regionSelHelper = null;

		int m = 0;
		int x = 0;
		Map mapping = null;

		mapping = ScreenResourceManager.getScreenElements("ConfigureWiFiScreen");
		// An empty map is only reported; every mapping.get below then yields null, and labels and
		// titles are shown without text.
		if (mapping.isEmpty()) {
			System.out.println("No map entries found");
		}

		// JDialog for adding all the WiFi GUI components.
		s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		s_JDialog.setTitle((String) mapping.get("title1"));

		s_JDialog.setModal(true);
		s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		s_JDialog.setSize(new Dimension(689, 535));
		// Used to avoid maximizing the window.
		s_JDialog.setResizable(false);

		// Must follow setSize, because centring uses the dialog's current width and height.
		setLocation(s_JDialog);

		for (int j = 0; j < hexFields.length; j++) {
			hexFields[j] = new JTextField(4);
			// Each hex field gets a LimitedLengthDocument(2). With 13 fields per key that gives 13
			// × 2 = 26 characters, the length updateUIWithDataFromUT maps to "128".
			hexFields[j].setDocument(new LimitedLengthDocument(2));
			hexFields[j].addCaretListener(new WiFiScreenListener());
		}

		// Grouping the radio buttons.
		ButtonGroup defaultsButtonGroup = new ButtonGroup();

		for (int j = 0; j < defaultButtons.length; j++) {
			defaultButtons[j] = new JRadioButton((String) mapping.get("label22"));
			defaultButtons[j].setFont(ConstantClass.T3FONT);
			defaultButtons[j].setActionCommand("" + (j + 1));
			// This overwrites the command set on the line before, so all four buttons report
			// "Selected" and are told apart only by identity.
			defaultButtons[j].setActionCommand("Selected");
			defaultButtons[j].addActionListener(new WiFiScreenListener());
			defaultsButtonGroup.add(defaultButtons[j]);
		}

		// Panel added to maintain the layout
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(null);

		// EmptyBorder used as the border for the panel.
		EmptyBorder emptyBorder = new EmptyBorder(10, 10, 10, 10);
		mainPanel.setBorder(emptyBorder);

		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);

		// TitleBorder used to set border for the panel.
		TitledBorder generalTitledBorder = new TitledBorder(etchedBorder, (String) mapping.get("title2"),
				TitledBorder.LEFT, TitledBorder.TOP);

		// Panel added which holds the Disable Enable components.
		JPanel generalPanel = new JPanel();
		generalPanel.setLayout(new BoxLayout(generalPanel, BoxLayout.X_AXIS));
		generalPanel.setBorder(generalTitledBorder);

		m_AccessLabel = new JLabel((String) mapping.get("label1"));
		m_AccessLabel.setFont(ConstantClass.T3FONT);
		generalPanel.add(Box.createHorizontalStrut(20));
		generalPanel.add(m_AccessLabel);

		generalPanel.add((Box.createHorizontalGlue()));
		s_EnableRadioButton = new JRadioButton((String) mapping.get("label2"));
		s_EnableRadioButton.setFont(ConstantClass.T3FONT);
		s_EnableRadioButton.setActionCommand("WEPAccess");
		s_EnableRadioButton.addActionListener(new WiFiScreenListener());
		generalPanel.add(s_EnableRadioButton);

		generalPanel.add(Box.createHorizontalStrut(20));
		s_DisableRadioButton = new JRadioButton((String) mapping.get("label3"));
		s_DisableRadioButton.setFont(ConstantClass.T3FONT);
		s_DisableRadioButton.setActionCommand("WEPAccess");
		s_DisableRadioButton.addActionListener(new WiFiScreenListener());
		generalPanel.add(s_DisableRadioButton);

		generalPanel.add(Box.createHorizontalGlue());
		generalPanel.add(Box.createHorizontalGlue());
		generalPanel.add(Box.createHorizontalGlue());

		// Grouping the radio buttons.
		ButtonGroup generalButtonGroup = new ButtonGroup();
		generalButtonGroup.add(s_EnableRadioButton);
		generalButtonGroup.add(s_DisableRadioButton);

		// Panel for holding the parameters related to Network Name, Region and
		// Channel.
		JPanel networkPanel = new JPanel();
		networkPanel.setLayout(null);
		TitledBorder networkTitledBorder = new TitledBorder(etchedBorder, (String) mapping.get("title3"),
				TitledBorder.LEFT, TitledBorder.TOP);
		networkPanel.setBorder(networkTitledBorder);
		s_NetworkNameLabel = new JLabel((String) mapping.get("label6"));

		s_NetworkNameLabel.setBounds(20, 25, 200, 20);
		s_NetworkNameLabel.setFont(ConstantClass.T3FONT);
		networkPanel.add(s_NetworkNameLabel);

		s_NameTextField = new JTextField(25);
		s_NameTextField.setBounds(220, 25, 120, 20);
		s_NameTextField.setFont(ConstantClass.T3FONT);
		s_NameTextField.addCaretListener(new WiFiScreenListener());
		networkPanel.add(s_NameTextField);

		s_ChannelLabel = new JLabel((String) mapping.get("label7"));
		s_ChannelLabel.setBounds(20, 85, 200, 20);
		s_ChannelLabel.setFont(ConstantClass.T3FONT);
		networkPanel.add(s_ChannelLabel);

		// creates combobox for holding the channel numbers.
		s_ChannelComboBox = new JComboBox<String>();
		s_ChannelComboBox.setFont(ConstantClass.T3FONT);
		s_ChannelComboBox.setBounds(220, 85, 120, 25);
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

		// combobox added which holds the Region's
		s_RegionComboBox = new JComboBox<String>(countries);
		s_RegionComboBox.setFont(ConstantClass.T3FONT);
		s_RegionComboBox.setBounds(220, 55, 150, 25);
		// Starts with no region selected; no item listener is attached yet, so this fires no
		// event.
		s_RegionComboBox.setSelectedItem(null);
		networkPanel.add(s_RegionComboBox);

		s_HelpLabel = new JLabel((String) mapping.get("label24"));
		s_HelpLabel.setFont(ConstantClass.T3FONT);
		s_HelpLabel.setBounds(340, 55, 100, 20);

		// Panel added for the WEP security settings.
		s_SecurityPanel = new JPanel();
		s_SecurityPanel.setLayout(null);
		TitledBorder securityTitledBorder = new TitledBorder(etchedBorder, (String) mapping.get("title4"),
				TitledBorder.LEFT, TitledBorder.TOP);
		s_SecurityPanel.setBorder(securityTitledBorder);

		s_keyLabel = new JLabel((String) mapping.get("label10"));
		s_keyLabel.setFont(ConstantClass.T3FONT);
		s_keyLabel.setBounds(20, 25, 140, 20);
		s_SecurityPanel.add(s_keyLabel);

		String s_Label64 = (String)  mapping.get("lbl64");
		keyLength.add(s_Label64);
		String s_Label128 = (String) mapping.get("lbl128");
		keyLength.add(s_Label128);
		String s_LabelDisabled = (String) mapping.get("lblDisabled");
		keyLength.add(s_LabelDisabled);
		s_keyComboBox = new JComboBox<String>(keyLength);
		s_keyComboBox.setFont(ConstantClass.T3FONT);
		s_keyComboBox.setBounds(150, 25, 120, 25);
		s_SecurityPanel.add(s_keyComboBox);

		s_keyEnteringLabel = new JLabel("<html>" + (String)  mapping.get("label11") + "</html>");
		s_keyEnteringLabel.setFont(ConstantClass.T3FONT);
		s_keyEnteringLabel.setBounds(20, 48, 126, 40);
		s_SecurityPanel.add(s_keyEnteringLabel);

		s_hexRadioButton = new JRadioButton((String) mapping.get("label12"));
		s_hexRadioButton.setFont(ConstantClass.T3FONT);
		s_hexRadioButton.setBounds(145, 55, 140, 20);
		s_hexRadioButton.setSelected(true);
		s_hexRadioButton.setActionCommand("WEPKeyFormat");
		s_hexRadioButton.addActionListener(new WiFiScreenListener());

		s_SecurityPanel.add(s_hexRadioButton);

		s_asciiRadioButton = new JRadioButton((String) mapping.get("label13"));
		s_asciiRadioButton.setFont(ConstantClass.T3FONT);
		s_asciiRadioButton.setBounds(320, 55, 110, 20);
		s_asciiRadioButton.setActionCommand("WEPKeyFormat");
		s_asciiRadioButton.addActionListener(new WiFiScreenListener());
		s_SecurityPanel.add(s_asciiRadioButton);

		// Grouping the radio buttons.
		ButtonGroup keyButtonGroup = new ButtonGroup();
		keyButtonGroup.add(s_hexRadioButton);
		keyButtonGroup.add(s_asciiRadioButton);

		// Panel for holding the components for WEP Key 1, WEP Key 2, WEP
		// Key 3 and WEP Key 4.
		s_WEPKeyPanel = new JPanel();
		s_WEPKeyPanel.setLayout(null);
		s_WEPKeyPanel.setBounds(15, 80, 540, 30);
		s_WEPKeyPanel1 = new JPanel();
		s_WEPKeyPanel1.setLayout(null);
		s_WEPKeyPanel1.setBounds(15, 115, 540, 30);
		s_WEPKeyPanel2 = new JPanel();
		s_WEPKeyPanel2.setLayout(null);
		s_WEPKeyPanel2.setBounds(15, 150, 540, 30);
		s_WEPKeyPanel3 = new JPanel();
		s_WEPKeyPanel3.setLayout(null);
		s_WEPKeyPanel3.setBounds(15, 185, 540, 30);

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

		// m walks all 52 fields in order while x restarts for each key. Field p of a row sits at x
		// = 130 + 31 * p, so p = 12 lands at 502 and ends at 532, inside the 540-wide row panel.
		m = 0;
		for (int n = 1; n <= 4; n++) {
			x = 130;
			for (int p = 0; p < 13; p++) {
				hexFields[m].setBounds(x, 5, 30, 20);
				x = x + 31;
				m++;
			}
		}
		// Only the first five fields of each key go in at first (0-4, 13-17, 26-30, 39-43), which
		// is 5 × 2 = 10 characters, the length mapped to "64". The rest keep their bounds and are
		// not shown yet.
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

		JPanel defaultPanel1 = new JPanel();
		defaultPanel1.setLayout(null);
		defaultPanel1.setBounds(550, 80, 110, 30);
		defaultButtons[0].setBounds(5, 5, 120, 20);
		defaultPanel1.add(defaultButtons[0]);

		JPanel defaultPanel2 = new JPanel();
		defaultPanel2.setLayout(null);
		defaultPanel2.setBounds(550, 115, 110, 30);
		defaultButtons[1].setBounds(5, 5, 120, 20);
		defaultPanel2.add(defaultButtons[1]);

		JPanel defaultPanel3 = new JPanel();
		defaultPanel3.setLayout(null);
		defaultPanel3.setBounds(550, 150, 110, 30);
		defaultButtons[2].setBounds(5, 5, 120, 20);
		defaultPanel3.add(defaultButtons[2]);

		JPanel defaultPanel4 = new JPanel();
		defaultPanel4.setLayout(null);
		defaultPanel4.setBounds(550, 185, 110, 30);
		defaultButtons[3].setBounds(5, 5, 120, 20);
		defaultPanel4.add(defaultButtons[3]);

		for (int s = 0; s < s_ASCIIKeyTextFields.length; s++) {
			s_ASCIIKeyTextFields[s] = new JTextField(25);
			// Placed at x = 130, the same spot as the first hex field of a row.
			s_ASCIIKeyTextFields[s].setBounds(130, 5, 150, 20);
			s_ASCIIKeyTextFields[s].addCaretListener(new WiFiScreenListener());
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
		m_HelpButton.addActionListener(new WiFiScreenListener());
		okPanel.add(Box.createHorizontalStrut(1));
		okPanel.add(m_HelpButton);

		wifiConfigOKListener = new WiFiConfigOKListener();

		m_OkButton = new JButton((String) mapping.get("label18"));
		m_OkButton.setFont(ConstantClass.T3FONT);
		m_OkButton.setActionCommand("OK");
		m_OkButton.addActionListener(wifiConfigOKListener);
		okPanel.add(Box.createGlue());
		okPanel.add(m_OkButton);
		okPanel.add(Box.createHorizontalStrut(1));

		JButton cancelButton = new JButton((String) mapping.get("label19"));
		cancelButton.setFont(ConstantClass.T3FONT);
		cancelButton.setActionCommand("Cancel");
		cancelButton.addActionListener(new WiFiScreenListener());
		okPanel.add(cancelButton);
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

		// Item listeners are attached only after every component exists and before the UT data is
		// loaded. The setSelectedItem calls in updateUIWithDataFromUT therefore fire these
		// listeners.
		s_ChannelComboBox.addItemListener(new WiFiScreenListener());
		s_RegionComboBox.addItemListener(new WiFiScreenListener());
		s_keyComboBox.addItemListener(new WiFiScreenListener());

		// Reads the current WiFi details.
		retrieveDataFromUT();

		// Update the UI with data from UT.
		updateUIWithDataFromUT();

		// setVisible blocks here because the dialog is modal, so everything the dialog needs must
		// be in place before this call.
		s_JDialog.getContentPane().add(mainPanel);
		s_JDialog.setVisible(true);
	}

	/**
	 * <code>setLocation</code> to set location of the JDialog
	 * @param dialog
	 *            JDialog
	 */
	public void setLocation(JDialog dialog) {

		Toolkit toolkit = null;
		Dimension dimension = null;

		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();

		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();

		// Centres the dialog. For example, on a 1024×768 screen a 689×535 dialog is placed at
		// (167, 116).
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2,
				(nScreenHeight - nFrameHeight) / 2);
	}

	/**
	 * This method is used to read the WiFi details.
	 */
	private void retrieveDataFromUT() {
		CIFManager.getCIFManager().readWifiDetails();

	}

	/**
	 * This method is used to set the data in WEP key text fields.
	 * @param data Data to be populated
	 */
	private void setData(String data) {
		// Writes the same text into every component of the four key panels except the first.
		JTextField field = null;
		Component[] component;
		JPanel[] panels = new JPanel[4];
		panels[0] = s_WEPKeyPanel;
		panels[1] = s_WEPKeyPanel1;
		panels[2] = s_WEPKeyPanel2;
		panels[3] = s_WEPKeyPanel3;

		// Loop through each panels to get all the fields
		for (int i = 0; i < panels.length; i++) {
			component = panels[i].getComponents();

			// Loop through each components in the panel, skipping the label
			for (int m = 1; m < component.length; m++) {
				field = (JTextField) component[m];
				field.setText(data);
			}
		}
	}

	/**
	 * This method is used to update the UI with the retrieved WiFi details.
	 */
	private void updateUIWithDataFromUT() {
		String value = "";
		String allDisabled = "";
		HashMap<String, String> WiFiList = CIFManager.getCIFManager().getWHLANDetails();

		RegionSelectionHelper regSelHelper = null;
		int openIndex = 0;
		int keyLength = 0;
		String region = "";

		WEPKey wepKey = null;
		List<WEPKey> wepKeyList = new Vector<WEPKey>();
		boolean isSecDisabled = false;

		s_hexRadioButton.setSelected(true);

		// A missing "IF" entry counts as "0", which means disabled.
		value = (String) WiFiList.get("IF");

		if (value == null) {
			value = "0";
		}

		if (value.equals("0")) {
			s_DisableRadioButton.setSelected(true);
			// doClick fires the action listeners as well as selecting the button, so the disabled
			// state is applied to the screen right away.
			s_DisableRadioButton.doClick();
			s_EnableRadioButton.setSelected(false);
			allDisabled = "0";
		} else {
			s_DisableRadioButton.setSelected(false);
			s_EnableRadioButton.setSelected(true);
		}

		value = (String) WiFiList.get("SSID");

		if (value == null) {
			value = "";
		}

		s_NameTextField.setText(value);
		value = (String) WiFiList.get("RGN");

		if (value == null) {
			value = "";
		}

		regSelHelper = new RegionSelectionHelper();

		try {
			// Only the text before the first "(" is kept and trimmed. For example, "Name (X)"
			// becomes "Name", which is then mapped through getZone.
			openIndex = value.indexOf("(");
			if (openIndex != -1) {
				value = value.substring(0, openIndex);
				value = value.trim();
			}

			region = regSelHelper.getZone(value);
			// A zone that is not in the list leaves the selection unchanged, and getSelectedRegion
			// then keeps returning "".
			s_RegionComboBox.setSelectedItem(region);

		} catch (FileNotFoundException fnfe) {
			System.out.println("regions_en properties file not found");

		}

		value = (String) WiFiList.get("CH");

		if (value == null) {
			value = "";
		}

		s_ChannelComboBox.setSelectedItem(value);

		value = (String) WiFiList.get("WEP1");
		if (value == null) {
			value = "";
		}

		// isSecDisabled is still false at this point, so the key size depends on the length of
		// WEP1 alone: 10 characters select "64" and 26 select "128". Any other length leaves the
		// selection as it is.
		keyLength = value.length();

		// The key length of WEP1 decides the selected key size.
		if (keyLength == 10 && !isSecDisabled) {
			s_keyComboBox.setSelectedItem("64");
			// Existing keys are shown masked as "**" in every visible key field, not as their real
			// value.
			setData("**");
		} else if (keyLength == 26 && !isSecDisabled) {
			s_keyComboBox.setSelectedItem("128");
			setData("**");
		}

		value = (String) WiFiList.get("SEC");
		if (value == null) {
			value = "0";
		}

		// A "SEC" of "0", or a missing one, overrides the size chosen above with "Disabled". This
		// runs after the size was set, so it wins.
		if (value.equals("0")) {
			s_keyComboBox.setSelectedItem("Disabled");
			isSecDisabled = true;
		}

		// Collect all four WEP keys.
		value = (String) WiFiList.get("WEP1");
		if (value == null) {
			value = "";
		}

		// Missing keys are stored as empty strings, so the list always holds four entries in the
		// order WEP1 to WEP4.
		wepKey = new WEPKey(value);
		wepKeyList.add(wepKey);

		value = (String) WiFiList.get("WEP2");
		if (value == null) {
			value = "";
		}
	
		wepKey = new WEPKey(value);
		wepKeyList.add(wepKey);

		value = (String) WiFiList.get("WEP3");
		if (value == null) {
			value = "";
		}
	
		wepKey = new WEPKey(value);
		wepKeyList.add(wepKey);

		value = (String) WiFiList.get("WEP4");
		if (value == null) {
			value = "";
		}
	
		wepKey = new WEPKey(value);
		wepKeyList.add(wepKey);

		value = (String) WiFiList.get("KEY");
		if (value == null) {
			value = "";
		}

		if (value.length() > 0) {
			// "KEY" is 1-based. Values outside 1-4 throw ArrayIndexOutOfBoundsException, and
			// non-numeric text throws NumberFormatException.
			defaultButtons[Integer.parseInt(value) - 1].setSelected(true);
		}

		WEPKeysHolder.setWEPKeyList(wepKeyList);

		// The second click reapplies the disabled state after the default-key and key-size
		// selections above, which could have re-enabled fields through their listeners.
		if (allDisabled.equals("0")) {
			s_DisableRadioButton.doClick();
		}
	}

	/**
	 * Method to enables the Apply Button
	 * @param status
	 *            Decides whether to enable Apply button.
	 */
	public void setEnableButtonStatus(boolean status) {

		m_ApplyButton.setEnabled(status);
	}

	/**
	 * This method is used to handle the Enable and Disabled Radio Button
	 * Selection
	 */
	public void radioButtonSelected() {
		Color color = new Color(255, 255, 255);
		JPanel panel = null;
		Color color1 = null;
		JTextField field = null;
		JPanel[] panels = new JPanel[4];
		panels[0] = s_WEPKeyPanel;
		panels[1] = s_WEPKeyPanel1;
		panels[2] = s_WEPKeyPanel2;
		panels[3] = s_WEPKeyPanel3;

		// Any change after commands were sent turns Apply back on and clears the flag, so the next
		// change does not repeat this.
		if (WiFiConfigOKListener.areCommandsSent) {
			m_ApplyButton.setEnabled(true);
			WiFiConfigOKListener.areCommandsSent = false;
		}

		if (s_DisableRadioButton.isSelected()) {

			// Disabled fields take on the surrounding panel's colour: the network panel's in ASCII
			// mode, the first key row's in hex mode.
			panel = (JPanel) s_NameTextField.getParent();
			color1 = panel.getBackground();

			if (s_asciiRadioButton.isSelected()) {

				for (int i = 0; i < s_ASCIIKeyTextFields.length; i++) {
					s_ASCIIKeyTextFields[i].setEnabled(false);
					s_ASCIIKeyTextFields[i].setBackground(color1);
					defaultButtons[i].setEnabled(false);
				}
			} else if (s_hexRadioButton.isSelected()) {

				color1 = panels[0].getBackground();

				for (int i = 0; i < panels.length; i++) {

					Component[] component = panels[i].getComponents();

					// Index 0 is the row label; every later component is treated as a JTextField.
					for (int j = 1; j < component.length; j++) {
						field = (JTextField) component[j];
						field.setEnabled(false);
						field.setBackground(color1);
					}
					defaultButtons[i].setEnabled(false);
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

		}

		if (s_EnableRadioButton.isSelected()) {
			String wepStatus = (String) s_keyComboBox.getSelectedItem();
			// The key fields are enabled only when WEP is not "Disabled". The key combo and its
			// label are enabled either way, so WEP can be switched back on.
			if (!wepStatus.equalsIgnoreCase("Disabled")) {

				if (s_asciiRadioButton.isSelected()) {
					for (int i = 0; i < s_ASCIIKeyTextFields.length; i++) {
						s_ASCIIKeyTextFields[i].setEnabled(true);
						s_ASCIIKeyTextFields[i].setBackground(color);
						defaultButtons[i].setEnabled(true);
					}
				} else if (s_hexRadioButton.isSelected()) {
					for (int i = 0; i < panels.length; i++) {

						Component[] component = panels[i].getComponents();

						for (int j = 1; j < component.length; j++) {
							field = (JTextField) component[j];
							field.setEnabled(true);
							field.setBackground(color);
						}
						defaultButtons[i].setEnabled(true);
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
			}
			s_keyLabel.setEnabled(true);

			s_keyComboBox.setEnabled(true);
			s_NetworkNameLabel.setEnabled(true);

			s_ChannelLabel.setEnabled(true);
			s_NameTextField.setEnabled(true);
			s_ChannelComboBox.setEnabled(true);

			s_RegionLabel.setEnabled(true);
			s_RegionComboBox.setEnabled(true);
			s_NameTextField.setBackground(color);

			s_HelpLabel.setEnabled(true);
		}
	}

	/**
	 * This method is used to enable or disable the components depends on the selection in Combo Box.
	 * @param length
	 *            Key length selected in the keyLength combo box.
	 */
	public void itemChanged(String length) {
		// Same rule as in radioButtonSelected: a change after sending turns Apply back on once.
		if (WiFiConfigOKListener.areCommandsSent) {
			m_ApplyButton.setEnabled(true);
			WiFiConfigOKListener.areCommandsSent = false;
		}

		WEPSecurityListener wepSecListener = new WEPSecurityListener();
		// Compared with the literal "Disabled", ignoring case.
		if (length.equalsIgnoreCase("Disabled")) {
			wepSecListener.modifyWEPSecurity("disable");
		} else {
			wepSecListener.modifyWEPSecurity("enable");

			// Hex and ASCII share one ButtonGroup, so at most one of these two branches runs.
			if (s_hexRadioButton.isSelected()) {// Hex radio button
				WEPKeyFormatter.formatKeyField("HEX", length);
			}

			if (s_asciiRadioButton.isSelected()) {// Ascii radio button
				WEPKeyFormatter.formatKeyField("ASCII", length);
			}
		}
	}

	/**
	 * This method is used to handle the Format Action
	 */
	public void performFormatAction() {
		String keyLength = "";
		System.out.println("From WEPKeyFormatListener");

		if (s_asciiRadioButton.isSelected()) {
			keyLength = (String) s_keyComboBox.getSelectedItem();
			WEPKeyFormatter.formatKeyField("ASCII", keyLength);
		}

		if (s_hexRadioButton.isSelected()) {
			keyLength = (String) s_keyComboBox.getSelectedItem();
			WEPKeyFormatter.formatKeyField("HEX", keyLength);
		}
	}

	/**
	 * This method is used to get the status of the enable radio button.
	 * @return boolean 
	 *            Status is got from enableRadioButton.
	 */
	public boolean isEnableRBSelected() {
		return s_EnableRadioButton.isSelected();
	}

	/**
	 * This method is used to get the status of the disable radio button.
	 * @return boolean 
	 *            Status is got from DisableRadioButton.
	 */
	public boolean isDisableRBSelected() {
		return s_DisableRadioButton.isSelected();
	}

	/**
	 * This method returns the text in the name field
	 * @return String
	 *            Text in the name field.
	 */
	public String getNameText() {
		return s_NameTextField.getText();
	}

	/**
	 * This method returns the text in the Key Combobox.
	 * @return String
	 *            Selected text from KeyCombobox.
	 */
	public String getSelectedKey() {
		// An index below 0 means nothing is selected. This returns "" instead of null so callers
		// can compare the result without a null check.
		if (s_keyComboBox.getSelectedIndex() >= 0) {
			return (String) s_keyComboBox.getSelectedItem();
		} else {
			return "";
		}
	}

	/**
	 * This method returns the text in the region Combobox.
	 * @return String
	 *            Selected text from RegionCombobox.
	 */
	public String getSelectedRegion() {
		// An index below 0 means no region is selected, for example when the UT region did not
		// match any entry. This returns "" instead of null.
		if (s_RegionComboBox.getSelectedIndex() >= 0) {
			return (String) s_RegionComboBox.getSelectedItem();
		} else {
			return "";
		}
	}

	/**
	 * This method returns the text in the channel Combobox.
	 * @return String
	 *            Selected text from channelCombobox.
	 */
	public String getSelectedChannel() {
		System.out
				.println("ConfigureWiFiScreen.getSelectedChannel() ALEX ="
						+ s_ChannelComboBox);
		System.out.println("ConfigureWiFiScreen.getSelectedChannel()="
				+ s_ChannelComboBox.getSelectedIndex());
		// An index below 0 means no channel matches; this returns "" instead of null.
		if (s_ChannelComboBox.getSelectedIndex() >= 0) {
			return (String) s_ChannelComboBox.getSelectedItem();
		} else {
			return "";
		}
	}

	/**
	 * This method is used to find the status of the Hex Radio Button.
	 * @return boolean  
	 *            Status in hexRadioButton.
	 */
	public boolean isHexRBSelected() {
		return s_hexRadioButton.isSelected();
	}

	/**
	 * This method is used to find the status of the ascii Radio Button.
	 * @return boolean
	 *            Status in asciiRadioButton.
	 */
	public boolean isAsciiRBSelected() {
		return s_asciiRadioButton.isSelected();
	}

	/**
	 * This method returns the ASCII key text fields.
	 * @return textFields
	 *            The ASCII key text fields.
	 */
	public JTextField[] getAsciiTextField() {
		return s_ASCIIKeyTextFields;
	}

	/**
	 * This method returns the RadioButton Objects.
	 * @return defaultButtons
	 *            Objects of the RadioButton.
	 */
	public JRadioButton[] getDefaultButtons() {
		// Returns the live static array, so changes made by callers show on screen.
		return defaultButtons;
	}

	/**
	 * This method is used to retrieve the panel for WEP key 1.
	 * @return JPanel
	 *            The Object of the panel1.
	 */
	public JPanel getPanel1() {
		return s_WEPKeyPanel;
	}

	/**
	 * This method is used to retrieve the panel for WEP key 2.
	 * @return JPanel
	 *            The Object of the panel2.
	 */
	public JPanel getPanel2() {
		return s_WEPKeyPanel1;
	}

	/**
	 * This method is used to retrieve the panel for WEP key 3.
	 * @return JPanel
	 *            The Object of the panel3.
	 */
	public JPanel getPanel3() {
		return s_WEPKeyPanel2;
	}

	/**
	 * This method is used to retrieve the panel for WEP key 4.
	 * @return JPanel
	 *            The Object of the panel4.
	 */
	public JPanel getPanel4() {
		return s_WEPKeyPanel3;
	}

	/**
	 * This method used to dispose the Current JDialog object.
	 */
	public void disposeDialog() {
		s_JDialog.dispose();
	}

	/**
	 * This method is used to set the status of the apply button
	 * 
	 * @param status
	 *            Decides whether to enable Apply button in ConfigureWiFiScreen.
	 */
	public void setApplyStatus(boolean status) {
		m_ApplyButton.setEnabled(status);
	}

	/**
	 * This method is used to set the status of the WEP key labels and format buttons.
	 * @param status
	 *            Decides whether to enable fields in ConfigureWiFiScreen.
	 */
	public void selectStatusForAll(boolean status) {
		s_keyEnteringLabel.setEnabled(status);
		s_wepKeyLabel.setEnabled(status);
		s_wepKeyLabel1.setEnabled(status);
		s_wepKeyLabel2.setEnabled(status);
		s_wepKeyLabel3.setEnabled(status);
		s_hexRadioButton.setEnabled(status);
		s_asciiRadioButton.setEnabled(status);

	}

	/**
	 * This method is used to Retrieve the all the Hex field Objects.
	 * @return JTextFields
	 *            Hex field Objects.
	 */
	public JTextField[] getHexFields() {
		// Returns the live array of all 52 fields, including those not shown in any row.
		return hexFields;
	}

	/**
	 * This method is used to populate ChannelCombobox with Vector data.
	 * @param model
	 *            Data to be populated in ChannelCombobox.
	 */
	public void setChannelModel(Vector<String> model) {
		// Replacing the model keeps the listeners registered on the combo. Call setSelectedChannel
		// after this, because the new model starts with its own selection.
		DefaultComboBoxModel defaultComboBoxModel = new DefaultComboBoxModel<String>(
				model);
		s_ChannelComboBox.setModel(defaultComboBoxModel);
	}

	/**
	 * This method is used to select any one of the item under the ChannelCombobox.
	 * @param selection
	 *            Particular item to select in ChannelCombobox.
	 */
	public void setSelectedChannel(String selection) {
		s_ChannelComboBox.setSelectedItem(selection);
	}

	/**
	 * This method returns the keyCombobox Object.
	 * @return Object for KeyCombobox.
	 */
	public JComboBox getKeyComboBox() {
		return s_keyComboBox;
	}

	/**
	 * This method returns the RegionCombobox Object.
	 * @return Object for RegionCombobox.
	 */
	public JComboBox getRegionComboBox() {
		return s_RegionComboBox;
	}

	/**
	 * This method returns the ChannelCombobox Object.
	 * @return Object for ChannelCombobox.
	 */
	public JComboBox getChannelComboBox() {
		return s_ChannelComboBox;
	}
}
