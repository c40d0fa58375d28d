/*
 * Builds and shows a dialog for setting an Ethernet interface to off, TAF mode or IP mode, and for
 * editing a four-part IP address. init loads the screen's label texts into mapping and switches to
 * the system look and feel. It then has initGUI read the current status, mode and address from
 * EthernetConfigHelper, lay the components out at fixed positions, preselect a radio button and
 * show the dialog, and finally restores the previous look and feel. The four buttons and two of
 * the radio buttons get EthernetConfigListener instances that are handed this dialog.
 * validateIPAddress, getIpAddress and getInterfaceStatus read the user's entries back, so they
 * need init to have run first, since it creates the fields they use.
 */
package com.weldazo.cif.ui.addvalue;

import com.weldazo.cif.event.EthernetConfigListener;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.service.EthernetConfigHelper;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Enumeration;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

/**
 * Dialog owned by the launch pad frame; it implements MenuItemListener so it can be opened from a
 * menu entry through init.
 */
public class EthernetConfigScreen extends JDialog implements MenuItemListener {
	private JButton m_OkButton;
	private JPanel m_IntStaPanel;
	private JTextField m_IpAddr3;
	public JRadioButton m_IPRadioButton;
	public JRadioButton m_TAFModeRadioButton;
	private JRadioButton m_OffRadioButton;
	private JLabel m_Mode2;
	private JLabel m_IPJlabel1;
	private JLabel m_ModeLabel;
	private JLabel m_TAFLabel1;
	private JLabel m_OffLabel;
	private JTextField m_IpAddr4;
	private JTextField m_IpAddr2;
	private JTextField m_IpAddr1;
	private JButton m_AdvBtn;
	private JLabel m_DHCP2;
	private JLabel m_DHCP1;
	private JPanel m_DHCPPanel;
	private JPanel m_IpAddrPanel;
	private JPanel m_TopPanel;
	private JPanel m_BottomPanel;
	private JPanel m_DHCPPanel1;
	private JButton m_HlpBtn;
	private JButton m_CanBtn;
	private ButtonGroup my_ButtonGroup;
	/**
	 * Raw map of screen element keys to display texts, filled by init; every label, title and
	 * button text below is looked up here and cast to String.
	 */
	public Map mapping = null;

	/**
	 * Zero-length array returned by getIpAddress when a field does not parse, so a caller can tell
	 * failure from a real address by its length.
	 */
	private int[] errArray = new int[0];
	/**
	 * Static, so the address read in initGUI is shared by all instances and stays set after the
	 * dialog closes.
	 */
	public static String m_strIPAddress;
	/**
	 * Codes returned by getInterfaceStatus for the selected radio button; only the IP code is
	 * public.
	 */
	private static final int OFF_RDB_SELECTED = 0;
	private static final int TAF_RDB_SELECTED = 1;
	public static final int IP_RDB_SELECTED = 2;

	/**
	 * Only sets the owner; no components exist until init runs.
	 */
	public EthernetConfigScreen() {

		super(LaunchPad.getLaunchPadFrame());


	}

	/**
	 * Entry point taking the triggering event, which is not read. The order matters: texts are
	 * loaded first because initGUI reads them, and the native look and feel is set only around
	 * initGUI so just this dialog's components get its UI delegates.
	 */
	public void init(ActionEvent e) {

		// Saved so the application's look and feel can be put back after the dialog is built.
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		try {
			String advStr = "AddValueConfigureEthernetScreen";
			mapping = ScreenResourceManager
					.getScreenElements(advStr);
		} catch (FileNotFoundException e1) {

			// If the resource file is missing a message is shown, but building continues with
			// whatever mapping holds.
			MessageHandler.displayMessage("MMI_9001");

		}

		setNativeLookAndFeel();
		initGUI();
		setLookAndFeel(oldLookAndFeel);

	}

	/**
	 * Falls back to the current look and feel if the system one cannot be set; the failure is only
	 * logged.
	 */
	private static void setNativeLookAndFeel() {
		try {
			UIManager
					.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {

			LogController.getLogController().addLogMsg(
					"debug",
					"info",
					EthernetConfigScreen.class.getName()
							+ ":"
							+ "Error setting native look and feel");
			e.printStackTrace();
		}
	}

	private void setLookAndFeel(final LookAndFeel lookAndFeel) {
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			LogController.getLogController().addLogMsg(
					"debug",
					"info",
					this.getClass().getName() + ":"
							+ "Error setting look and feel");
			e.printStackTrace();
		}
	}

	/**
	 * Centres the dialog on the screen from its current size, so it must be called after setSize;
	 * with a zero size the top-left corner would land in the middle. Example: a 1024x768 screen
	 * and a 561x400 dialog give (463/2, 368/2) = (231, 184).
	 */
	private void setLocation(JDialog dialog) {

		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int) dimension.getHeight();

		int nScreenWidth = (int) dimension.getWidth();

		int nFrameHeight = dialog.getHeight();

		int nFrameWidth = dialog.getWidth();

		dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);

	}


	/**
	 * Reads the interface state before building anything, so the fields and radio buttons open
	 * with the helper's current values. Any exception anywhere in construction is caught below and
	 * logged, and in that case the dialog is not shown.
	 */
	private void initGUI() {
		try {
			EthernetConfigHelper ethhelper = EthernetConfigHelper
					.getEthernetConfigHelperObject();
			int interfaceStatus = ethhelper
					.getInterfaceStatus();

			int mode = ethhelper.getMode();
			m_strIPAddress = ethhelper.getIpAddress();

			// The helper getters are called again here only for logging; the values used come from
			// the variables above.
			LogController.getLogController().addLogMsg(
					"debug",
					"info",
					getClass().getName() + ":"
							+ ethhelper.getInterfaceStatus());

			LogController.getLogController().addLogMsg(
					"debug",
					"info",
					getClass().getName() + ":" + ethhelper.getMode());

			LogController.getLogController().addLogMsg(
					"debug",
					"info",
					getClass().getName() + ":"
							+ ethhelper.getIpAddress());

			String[] ipaddr = getParsedAddress(m_strIPAddress);

			// Null layout: every panel is placed with absolute setBounds values, which fit the
			// fixed 561x400 dialog size set below.
			getContentPane().setLayout(null);

			setTitle((String) mapping.get("dialogTitle"));
			{
				// Bottom row, left to right: Help, flexible glue, OK, a 15-pixel gap, Cancel, so
				// Help stays left and OK/Cancel sit right.
				m_BottomPanel = new JPanel();
				getContentPane().add(m_BottomPanel);
				m_BottomPanel.setLayout(new BoxLayout(m_BottomPanel,
						BoxLayout.X_AXIS));
				m_BottomPanel.setBounds(25, 308, 499, 60);
				m_BottomPanel.add(Box.createHorizontalStrut(5));

				{
					m_HlpBtn = new JButton();
					m_HlpBtn.setText((String) mapping
							.get("helpbtn"));
					m_HlpBtn.setFont(ConstantClass.T3FONT);
					m_BottomPanel.add(m_HlpBtn);
				}

				m_BottomPanel.add(Box.createGlue());
				{
					m_OkButton = new JButton();
					m_OkButton.setText((String) mapping
							.get("okbtn"));
					m_OkButton.setFont(ConstantClass.T3FONT);
					m_BottomPanel.add(m_OkButton);
				}
				m_BottomPanel.add(Box.createHorizontalStrut(15));
				{
					m_CanBtn = new JButton();
					m_CanBtn.setText((String) mapping
							.get("cancelbtn"));
					m_CanBtn.setFont(ConstantClass.T3FONT);
					m_BottomPanel.add(m_CanBtn);
				}
				m_BottomPanel.add(Box.createHorizontalStrut(10));
			}
			{
				m_TopPanel = new JPanel();
				getContentPane().add(m_TopPanel);
				m_TopPanel.setLayout(null);
				m_TopPanel.setBounds(25, 13, 499, 294);
				m_TopPanel.setBorder(BorderFactory
						.createBevelBorder(BevelBorder.RAISED));
				{
					{
						// Interface status group. The labels sit above the buttons, and the TAF
						// and IP captions span two stacked labels each, at y 15 and 29.
						m_IntStaPanel = new JPanel();
						m_TopPanel.add(m_IntStaPanel);
						m_IntStaPanel.setLayout(null);
						m_IntStaPanel.setBounds(20, 9, 457, 75);
						String intStr = (String) mapping
								.get("interfaceTitle");
						m_IntStaPanel.setBorder(BorderFactory
								.createTitledBorder(intStr));

						{
							m_OffLabel = new JLabel();
							m_IntStaPanel.add(m_OffLabel);
							m_OffLabel
									.setText((String) mapping
											.get("offradiobtn"));
							m_OffLabel.setFont(ConstantClass.T3FONT);
							m_OffLabel.setBounds(68, 16, 75, 18);
							m_OffLabel.setHorizontalAlignment(SwingConstants.CENTER);
							m_OffLabel.setHorizontalTextPosition(SwingConstants.CENTER);
						}
						{
							m_TAFLabel1 = new JLabel();
							m_IntStaPanel.add(m_TAFLabel1);
							m_TAFLabel1
									.setText((String) mapping
											.get("tafradiobtn"));
							m_TAFLabel1.setFont(ConstantClass.T3FONT);
							m_TAFLabel1.setBounds(178, 15, 75, 18);
							m_TAFLabel1.setHorizontalTextPosition(
									SwingConstants.CENTER);
							m_TAFLabel1.setHorizontalAlignment(SwingConstants.CENTER);
						}
						{
							m_ModeLabel = new JLabel();
							m_IntStaPanel.add(m_ModeLabel);
							m_ModeLabel
									.setText((String) mapping
											.get("moderadiobtn"));
							m_ModeLabel.setBounds(178, 29, 75, 18);
							m_ModeLabel.setFont(ConstantClass.T3FONT);
							m_ModeLabel.setHorizontalAlignment(SwingConstants.CENTER);
							m_ModeLabel.setHorizontalTextPosition(
									SwingConstants.CENTER);
							m_ModeLabel.setFocusCycleRoot(true);
						}
						{
							m_IPJlabel1 = new JLabel();
							m_IntStaPanel.add(m_IPJlabel1);
							m_IPJlabel1
									.setText((String) mapping
											.get("iptransparentlabel"));
							m_IPJlabel1.setFont(ConstantClass.T3FONT);
							m_IPJlabel1.setBounds(266, 15, 129, 18);
							m_IPJlabel1.setHorizontalAlignment(SwingConstants.CENTER);
							m_IPJlabel1.setHorizontalTextPosition(
									SwingConstants.CENTER);
							m_IPJlabel1.setFocusCycleRoot(true);
						}
						{
							m_Mode2 = new JLabel();
							m_IntStaPanel.add(m_Mode2);
							m_Mode2.setText((String) mapping
									.get("modelabel"));
							m_Mode2.setFont(ConstantClass.T3FONT);
							m_Mode2.setBounds(294, 29, 75, 18);
							m_Mode2.setHorizontalAlignment(SwingConstants.CENTER);
							m_Mode2.setHorizontalTextPosition(
									SwingConstants.CENTER);
							m_Mode2.setFocusable(false);
						}
						{
							// Off has no listener, so selecting it fires no event; its state is
							// only read later through getInterfaceStatus.
							m_OffRadioButton = new JRadioButton();
							m_IntStaPanel.add(m_OffRadioButton);
							m_OffRadioButton.setBounds(95, 45, 26, 26);

						}
						{
							m_TAFModeRadioButton = new JRadioButton();
							m_IntStaPanel.add(m_TAFModeRadioButton);
							m_TAFModeRadioButton.setBounds(203, 45, 26, 26);
							// A selection change to TAF or IP is reported to the listener as it
							// happens.
							m_TAFModeRadioButton
									.addActionListener(new EthernetConfigListener(
											this));

						}
						{
							m_IPRadioButton = new JRadioButton();
							m_IntStaPanel.add(m_IPRadioButton);
							m_IPRadioButton.setBounds(319, 45, 26, 26);
							m_IPRadioButton
									.addActionListener(new EthernetConfigListener(
											this));

						}

						// The group makes the three buttons mutually exclusive, and
						// getInterfaceStatus iterates over it.
						my_ButtonGroup = new ButtonGroup();
						my_ButtonGroup.add(m_OffRadioButton);
						my_ButtonGroup.add(m_TAFModeRadioButton);
						my_ButtonGroup.add(m_IPRadioButton);

					}

				}
				{
					m_IpAddrPanel = new JPanel();
					m_TopPanel.add(m_IpAddrPanel);
					m_IpAddrPanel.setLayout(null);
					m_IpAddrPanel.setBounds(20, 102, 457, 64);
					String ipStr = (String) mapping
							.get("ipaddresslabel");
					m_IpAddrPanel.setBorder(BorderFactory
							.createTitledBorder(ipStr));
					{
						m_IpAddr1 = new JTextField();
						// The document is set before setText so the initial octet is stored in
						// this LimitedLengthDocument; setting the document afterwards would
						// discard the text.
						m_IpAddr1
								.setDocument(new LimitedLengthDocument(3));
						m_IpAddrPanel.add(m_IpAddr1);
						m_IpAddr1.setBounds(67, 26, 45, 23);
						m_IpAddr1.setFont(ConstantClass.T3FONT);
						m_IpAddr1.setText(ipaddr[0]);
						m_IpAddr1.setHorizontalAlignment(
								SwingConstants.LEFT);

					}
					{
						m_IpAddr2 = new JTextField();
						m_IpAddr2
								.setDocument(new LimitedLengthDocument(3));
						m_IpAddrPanel.add(m_IpAddr2);
						m_IpAddr2.setBounds(130, 26, 45, 23);
						m_IpAddr2.setText(ipaddr[1]);
						m_IpAddr2.setFont(ConstantClass.T3FONT);
						m_IpAddr2.setHorizontalAlignment(
								SwingConstants.LEFT);

					}
					{
						m_IpAddr3 = new JTextField();
						m_IpAddr3
								.setDocument(new LimitedLengthDocument(3));
						m_IpAddrPanel.add(m_IpAddr3);
						m_IpAddr3.setBounds(195, 26, 45, 23);
						m_IpAddr3.setText(ipaddr[2]);
						m_IpAddr3.setFont(ConstantClass.T3FONT);
						m_IpAddr3.setHorizontalAlignment(
								SwingConstants.LEFT);

					}
					{
						m_IpAddr4 = new JTextField();
						m_IpAddr4.setDocument(
								new LimitedLengthDocument(3));
						m_IpAddrPanel.add(m_IpAddr4);
						m_IpAddr4.setBounds(262, 26, 45, 23);
						m_IpAddr4.setText(ipaddr[3]);
						m_IpAddr4.setFont(ConstantClass.T3FONT);
						m_IpAddr4.setHorizontalAlignment(
								SwingConstants.LEFT);

					}

				}
				{
					m_DHCPPanel = new JPanel();
					m_TopPanel.add(m_DHCPPanel);
					m_DHCPPanel.setLayout(new BoxLayout(m_DHCPPanel,
							BoxLayout.X_AXIS));
					m_DHCPPanel.setBounds(20, 183, 457, 83);
					String dhcpTxt = (String) mapping
							.get("dhcpconfigurationtext");
					// Titled border with leading justification and top position, built with the
					// default etched border (null argument).
					m_DHCPPanel.setBorder(BorderFactory
							.createTitledBorder(null, dhcpTxt,
									TitledBorder.LEADING,
									TitledBorder.TOP));
					{
						m_DHCPPanel1 = new JPanel();
						m_DHCPPanel.add(m_DHCPPanel1);
						m_DHCPPanel1.setLayout(new BoxLayout(
								m_DHCPPanel1, BoxLayout.Y_AXIS));
						{
							m_DHCP1 = new JLabel();
							m_DHCPPanel1.add(m_DHCP1);
							m_DHCP1.setText((String) mapping
									.get("dhcp1"));
							m_DHCP1.setFont(ConstantClass.T3FONT);
						}
						{
							m_DHCP2 = new JLabel();
							m_DHCPPanel1.add(m_DHCP2);
							m_DHCP2.setText((String) mapping
									.get("advanced"));
							m_DHCP2.setFont(ConstantClass.T3FONT);
						}
					}
					{
						m_AdvBtn = new JButton();

						m_AdvBtn.setText((String) mapping
								.get("advanced"));
						m_AdvBtn.setFont(ConstantClass.T3FONT);

						// Glue pushes the Advanced button to the right, and the 40-pixel strut
						// keeps it off the panel edge.
						m_DHCPPanel.add(Box.createGlue());

						m_DHCPPanel.add(m_AdvBtn);
						m_DHCPPanel.add(Box.createHorizontalStrut(40));

					}
				}
			}
			// All four buttons share the EthernetConfigListener type, so these action commands are
			// what distinguish them.
			m_OkButton.setActionCommand("ok");
			m_CanBtn.setActionCommand("cancel");
			m_HlpBtn.setActionCommand("help");
			m_AdvBtn.setActionCommand("advanced");
			m_AdvBtn.setEnabled(true);
			m_OkButton.addActionListener(new EthernetConfigListener(this));
			m_CanBtn.addActionListener(new EthernetConfigListener(this));
			m_HlpBtn.addActionListener(new EthernetConfigListener(this));
			m_AdvBtn.addActionListener(new EthernetConfigListener(this));
			// Size is fixed before enableRadioButtons and setLocation, because centring uses the
			// final size.
			this.setResizable(false);
			this.setSize(561, 400);
			enableRadioButtons(interfaceStatus, mode);
			setLocation(this);
			// The dialog is non-modal, so this returns at once and init then restores the old look
			// and feel while the dialog stays open.
			this.setVisible(true);
		} catch (Exception e) {
			LogController.getLogController().addLogMsg(
					"debug",
					"info",
					this.getClass().getName() + ":"
							+ "Error creating ther GUI");
			e.printStackTrace();

		}

	}

	/**
	 * Returns four slots. A null address gives four empty strings; otherwise each dot-separated
	 * token fills the next slot in order, and empty tokens between consecutive dots are skipped by
	 * StringTokenizer.
	 */
	private String[] getParsedAddress(String strAddress) {
		// to get each part of the address in the separated text fields
		String[] str = new String[4];

		if (strAddress != null) {
			int i = 0;

			StringTokenizer stringTokenizer = new StringTokenizer(strAddress,
					".");

			while (stringTokenizer.hasMoreTokens()) {
				String token = stringTokenizer.nextToken();
				str[i] = token;
				i++;
			}
		} else {
			str[0] = "";
			str[1] = "";
			str[2] = "";
			str[3] = "";
		}

		return str;
	}

	/**
	 * Status 0 always selects Off whatever the mode. Any other status selects TAF when mode is 0
	 * and IP otherwise; e.g. (1, 3) selects IP. Selecting one button in the group clears the
	 * others.
	 */
	public void enableRadioButtons(int interfaceStatus,int mode) {
		// to select the radio button matching the interface status and mode
		if (interfaceStatus == 0) {
			m_OffRadioButton.setSelected(true);
			return;
		}
		m_OffRadioButton.setSelected(false);
		if (mode == 0) {
			m_TAFModeRadioButton.setSelected(true);
		} else {
			m_IPRadioButton.setSelected(true);
		}
	}

	/**
	 * Returns true only when all four trimmed fields match; the loop stops at the first failing
	 * field.
	 */
	public  boolean validateIPAddress() {
		// to validate IP address
		boolean flag = false;

		String[] strparr = new String[4];

		strparr[0] = m_IpAddr1.getText().trim();
		strparr[1] = m_IpAddr2.getText().trim();
		strparr[2] = m_IpAddr3.getText().trim();
		strparr[3] = m_IpAddr4.getText().trim();

		// Accepts decimal 0 to 255 with at most three digits, leading zeros allowed: "7", "07",
		// "007", "249" and "255" pass, while "256", "" and "1a" fail.
		Pattern pattern = Pattern
				.compile("(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)");
		Matcher matcher = null;

		for (String str : strparr) {

			matcher = pattern.matcher(str);
			if (!matcher.matches()) {
				flag = false;
				break;
			} else {
				flag = true;
			}
		}

		return flag;

	}

	/**
	 * Converts the trimmed fields to ints. There is no range check here, so values outside 0..255
	 * are validated only by validateIPAddress.
	 */
	public int[] getIpAddress() {

		int[] iparr = new int[4];

		try {
			int token0 = Integer.parseInt(m_IpAddr1.getText()
					.trim());
			int token1 = Integer.parseInt(m_IpAddr2.getText()
					.trim());
			int token2 = Integer.parseInt(m_IpAddr3.getText()
					.trim());
			int token3 = Integer.parseInt(m_IpAddr4.getText()
					.trim());

			iparr[0] = token0;
			iparr[1] = token1;
			iparr[2] = token2;
			iparr[3] = token3;

			return iparr;
		} catch (NumberFormatException ne) {

			LogController.getLogController().addLogMsg(
					"debug",
					"info",
					this.getClass().getName() + ":"
							+ "Invalid Ip Address value in text entry");
			// Any unparsable field, including an empty one, makes the whole result the shared
			// zero-length errArray.
			return errArray;
		}

	}

	/**
	 * Compares each button's model with the group's selected model. With no selection the loop
	 * finds no match, and the Off code is returned by default.
	 */
	public int getInterfaceStatus() {
		// To get the status of the interface

		int ret_val =OFF_RDB_SELECTED;
		for (Enumeration e = my_ButtonGroup.getElements(); e
				.hasMoreElements();) {
			JRadioButton b = (JRadioButton) e.nextElement();
			if (b.getModel() == my_ButtonGroup.getSelection()) {
				if (b.equals(m_OffRadioButton)) {
					ret_val = OFF_RDB_SELECTED;
					break;
				} else if (b.equals(m_TAFModeRadioButton)) {
					ret_val = TAF_RDB_SELECTED;
					break;
				} else if (b.equals(m_IPRadioButton)) {
					ret_val = IP_RDB_SELECTED;
					break;
				}
			} // if
		}

		return ret_val;
	}

}
