/*
 * Builds and shows a fixed-size Swing dialog for viewing and editing an Ethernet IP address when
 * the action fires. init loads the screen's text strings and the logger, then hands over to
 * initGUI. initGUI reads the current address from EthernetConfigHelper, splits it into four fields
 * and lays out absolutely positioned panels. OK, Cancel, Help and Advanced each get an
 * EthernetConfigurationListener holding this screen, which can call back into getIpAddress,
 * getInterfaceStatus, enableRadioButtons and disposeDialog. The dialog is held in a static field,
 * so at most one instance of it is kept across all screen objects.
 */
package com.weldazo.cif.ui.addvalue;

import com.weldazo.cif.event.EthernetConfigurationListener;
import com.weldazo.cif.service.EthernetConfigHelper;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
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
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class EthernetConfigurationScreen extends AbstractAction {
	/**
	 * Static, so a new init from any instance disposes the dialog left by an earlier one before
	 * building a fresh one.
	 */
	private static JDialog dialog;
	private JButton m_OkButton;
	private JTextField m_IpAddr3;
	public JRadioButton m_IPRadioButton;
	public JRadioButton m_TAFModeRadioButton;
	private JRadioButton m_OffRadioButton;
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
	private ButtonGroup my_ButtonGroup = null;
	/**
	 * Screen text looked up by key (dialogTitle, okbtn, ipaddresslabel and so on); filled by init
	 * and read throughout initGUI.
	 */
	public Map mapping = null;
	/**
	 * Shared zero-length array returned by getIpAddress when a field does not parse, so callers
	 * can test for length 0 rather than null.
	 */
	private int[] errArray = new int[0];

	/**
	 * Codes returned by getInterfaceStatus: 0 for off, 1 for TAF mode and 2 for IP mode.
	 */
	private final static int OFF_RDB_SELECTED = 0;
	private final static int TAF_RDB_SELECTED = 1;
	public final static int IP_RDB_SELECTED  = 2;
	public LogController logController = null;
	/**
	 * Static copy of the last address read from EthernetConfigHelper in initGUI; it is null if the
	 * helper returned null.
	 */
	public static String m_ipAddress = null;

	public EthernetConfigurationScreen() {
		super();

	}

	public void actionPerformed(ActionEvent e) {
		init(e);
	}

	/**
	 * If loading the strings or the logger throws, the exception's message is shown and no dialog
	 * is built, which keeps initGUI from running with a null mapping or logger.
	 */
	public void init(ActionEvent actionEvent) {
		try {
			String advStr = "AddValueConfigureEthernetScreen";
			mapping = ScreenResourceManager.getScreenElements(advStr);

			logController = LogController.getLogController();
		} catch (Exception e) {
			MessageHandler messg = MessageHandler.getMessageHandler();
			messg.displayMessage(e.getMessage());
			return;
		}
		if (dialog != null) {
			dialog.dispose();
		}
		// The dialog is owned by the launch pad's main frame, which it is also centred on when
		// shown.
		dialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		initGUI();
	}

	private void initGUI() {
		try {

			EthernetConfigHelper ethhelper =
				EthernetConfigHelper.getEthernetConfigHelperObject();
			m_ipAddress = ethhelper.getIpAddress();

			logController.addLogMsg(
				"debug",
				"info", getClass().getName() + ":"
					+ "ipAddress" + m_ipAddress);

			// Always four entries; with a null address they are all empty strings.
			String ipaddr[] = getParsedAddress(m_ipAddress);

			Container contentPane = dialog.getContentPane();
			// With a null layout, every child's setBounds call fixes its position and size, so
			// sizes here and the dialog size below must be changed together.
			contentPane.setLayout(null);

			dialog.setTitle((String) mapping.get("dialogTitle"));
			{
				m_BottomPanel = new JPanel();
				contentPane.add(m_BottomPanel);
				// The buttons sit in one row and the glue below pushes OK and Cancel away from Help.
				m_BottomPanel.setLayout(new BoxLayout(m_BottomPanel, BoxLayout.X_AXIS));
				m_BottomPanel.setBorder(new EtchedBorder());
				// Starts at y 200 and is 36 high, ending at 236, below the top panel that ends at
				// 192 and within the 270-pixel dialog height set later.
				m_BottomPanel.setBounds(7, 200, 499, 36);
				{
					m_BottomPanel.add(Box.createHorizontalStrut(0));
					m_HlpBtn = new JButton();
					m_HlpBtn.setText((String) mapping.get("helpbtn"));
					m_HlpBtn.setFont(ConstantClass.T3FONT);
					m_BottomPanel.add(m_HlpBtn);
				}
				m_BottomPanel.add(Box.createGlue());

				{
					m_OkButton = new JButton();
					m_OkButton.setText((String) mapping.get("okbtn"));
					m_OkButton.setFont(ConstantClass.T3FONT);
					m_BottomPanel.add(m_OkButton);
					m_BottomPanel.add(Box.createHorizontalStrut(1));
				}
				{
					m_CanBtn = new JButton();
					m_CanBtn.setText((String) mapping.get("cancelbtn"));
					m_CanBtn.setFont(ConstantClass.T3FONT);
					m_BottomPanel.add(m_CanBtn);
					m_BottomPanel.add(Box.createHorizontalStrut(1));
				}
			}
			{
				m_TopPanel = new JPanel();
				contentPane.add(m_TopPanel);
				m_TopPanel.setLayout(null);
				m_TopPanel.setBounds(7, 12, 499, 180);
				m_TopPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
				{
					m_IpAddrPanel = new JPanel();
					m_TopPanel.add(m_IpAddrPanel);
					m_IpAddrPanel.setLayout(null);
					// The four address fields sit at x 111, 174, 239 and 304, each 45 wide,
					// leaving a gap of about 18 to 20 pixels between them.
					m_IpAddrPanel.setBounds(18, 8, 462, 66);
					String ipStr = (String) mapping.get("ipaddresslabel");
					m_IpAddrPanel.setBorder(
						BorderFactory.createTitledBorder(ipStr));
					{
						m_IpAddr1 = new JTextField();
						m_IpAddrPanel.add(m_IpAddr1);
						m_IpAddr1.setBounds(111, 26, 45, 20);
						m_IpAddr1.setFont(ConstantClass.T3FONT);
						m_IpAddr1.setText(ipaddr[0]);
						m_IpAddr1.setHorizontalAlignment(JTextField.LEFT);
					}
					{
						m_IpAddr2 = new JTextField();
						m_IpAddrPanel.add(m_IpAddr2);
						m_IpAddr2.setBounds(174, 26, 45, 20);
						m_IpAddr2.setText(ipaddr[1]);
						m_IpAddr2.setFont(ConstantClass.T3FONT);
						m_IpAddr2.setHorizontalAlignment(JTextField.LEFT);
					}
					{
						m_IpAddr3 = new JTextField();
						m_IpAddrPanel.add(m_IpAddr3);
						m_IpAddr3.setBounds(239, 26, 45, 20);
						m_IpAddr3.setText(ipaddr[2]);
						m_IpAddr3.setFont(ConstantClass.T3FONT);
						m_IpAddr3.setHorizontalAlignment(JTextField.LEFT);
					}
					{
						m_IpAddr4 = new JTextField();
						m_IpAddrPanel.add(m_IpAddr4);
						m_IpAddr4.setBounds(304, 26, 45, 20);
						m_IpAddr4.setText(ipaddr[3]);
						m_IpAddr4.setFont(ConstantClass.T3FONT);
						m_IpAddr4.setHorizontalAlignment(JTextField.LEFT);
					}
				}
				{
					m_DHCPPanel = new JPanel();
					m_TopPanel.add(m_DHCPPanel);
					m_DHCPPanel.setLayout(new BoxLayout(m_DHCPPanel, BoxLayout.X_AXIS));
					m_DHCPPanel.setBounds(18, 87, 462, 81);
					String dhcpTxt =
						(String) mapping.get("dhcpconfigurationtext");
					m_DHCPPanel.setBorder(
						BorderFactory.createTitledBorder(
							null,
							dhcpTxt,
							TitledBorder.LEADING,
							TitledBorder.TOP));
					m_DHCPPanel.add(Box.createHorizontalStrut(11));
					{
						m_DHCPPanel1 = new JPanel();
						m_DHCPPanel.add(m_DHCPPanel1);
						// The vertical gap of 14 centres the labels within the 81-pixel-high panel.
						FlowLayout objFlowLayout = new FlowLayout(FlowLayout.LEFT);
						objFlowLayout.setVgap(14);
						m_DHCPPanel1.setLayout(objFlowLayout);
						{
							m_DHCP1 = new JLabel();
							m_DHCPPanel1.add(m_DHCP1);
							m_DHCP1.setText((String) mapping.get("dhcp1"));
							m_DHCP1.setFont(ConstantClass.T3FONT);
						}
						{
							m_DHCP2 = new JLabel();
							m_DHCPPanel1.add(m_DHCP2);
							// This label reuses the advanced key, so it shows the same text as the
							// Advanced button.
							m_DHCP2.setText((String) mapping.get("advanced"));
							m_DHCP2.setFont(ConstantClass.T3FONT);
						}
						{

							FlowLayout flow = new FlowLayout(FlowLayout.RIGHT);
							flow.setVgap(10);
							JPanel m_DHCPPanel2 = new JPanel();
							m_DHCPPanel2.setLayout(flow);
							{
								m_AdvBtn = new JButton();
								m_AdvBtn.setText(
									(String) mapping.get("advanced"));
								m_AdvBtn.setFont(ConstantClass.T3FONT);
								m_DHCPPanel2.add(m_AdvBtn);
								m_DHCPPanel.add(Box.createGlue());
								m_DHCPPanel.add(m_DHCPPanel2);
								m_DHCPPanel.add(Box.createHorizontalStrut(10));
							}
							// Set only once all four buttons exist; each ActionEvent carries its
							// button's command string, letting one listener class handle all four.
							m_OkButton.setActionCommand("ok");
							m_CanBtn.setActionCommand("cancel");
							m_HlpBtn.setActionCommand("help");
							m_AdvBtn.setActionCommand("advanced");
							m_AdvBtn.setEnabled(true);
							//Register the Button Listener
							m_OkButton.addActionListener(
								new EthernetConfigurationListener(this));
							m_CanBtn.addActionListener(
								new EthernetConfigurationListener(this));
							m_HlpBtn.addActionListener(
								new EthernetConfigurationListener(this));
							m_AdvBtn.addActionListener(
								new EthernetConfigurationListener(this));
						}

					}
				}
			}
			dialog.setResizable(false);
			dialog.setSize(518, 270);
			dialog.setLocationRelativeTo(
				LaunchPadUI.getLaunchPadUI().getMainFrame());
			// Done last so the dialog appears with all of its components already added.
			dialog.setVisible(true);
		} catch (Exception e) {

			// If building fails part way, the dialog is never made visible; the error is only
			// logged and its stack trace printed.
			logController.addLogMsg(
				"debug",
				"info", getClass().getName() + ":" + "Error creating ther GUI");
			e.printStackTrace();
		}
	}

	private String[] getParsedAddress(String strAddress) {
		StringTokenizer stringTokenizer;
		String[] str = new String[4];
		String token = "";
		int i = 0;
		if (strAddress != null) {
			stringTokenizer = new StringTokenizer(strAddress, ".");
			while (stringTokenizer.hasMoreTokens()) {
				token = stringTokenizer.nextToken();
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
	 * An interfaceStatus of 0 selects Off and ignores mode; otherwise a mode of 0 selects TAF
	 * mode, and any other mode selects IP mode.
	 */
	public void enableRadioButtons(int interfaceStatus, int mode) {
		if (interfaceStatus == 0) {
			m_OffRadioButton.setSelected(true);
			return;
		}

		// Off is cleared explicitly before TAF or IP is chosen.
		m_OffRadioButton.setSelected(false);

		if (mode == 0) {
			m_TAFModeRadioButton.setSelected(true);
			return;
		}
		m_IPRadioButton.setSelected(true);
	}

	/**
	 * Reads the four fields in order, trimming spaces. If any field is empty or not an integer,
	 * the problem is logged and errArray comes back instead of a partly filled array. For example,
	 * 10, 0, x, 5 fails on the third field and returns length 0.
	 */
	public int[] getIpAddress() {
		int token1;
		int token2;
		int token3;
		int token4;
		int iparr[] = new int[4];
		try {

			token1 = Integer.parseInt(m_IpAddr1.getText().trim());
			token2 = Integer.parseInt(m_IpAddr2.getText().trim());
			token3 = Integer.parseInt(m_IpAddr3.getText().trim());
			token4 = Integer.parseInt(m_IpAddr4.getText().trim());
			iparr[0] = token1;
			iparr[1] = token2;
			iparr[2] = token3;
			iparr[3] = token4;
			return iparr;
		} catch (NumberFormatException ne) {
			try {
				// The logger is fetched again here in its own try, so a failure to log only prints
				// a trace and still lets errArray be returned.
				LogController logger = LogController.getLogController();
				logger.addLogMsg(
					"debug",
					"info",
					getClass().getName()
						+ ":"
						+ "Invalid Ip Address value in text entry");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return errArray;
	}

	
	/**
	 * Walks the group's buttons to find the one whose model is the group's current selection and
	 * maps it to 0, 1 or 2. If nothing is selected, the result stays at 0, the same as Off.
	 */
	public int getInterfaceStatus() {
		int ret_val = OFF_RDB_SELECTED; // default off
		Enumeration e = my_ButtonGroup.getElements();
		while (e.hasMoreElements()) {
			JRadioButton b = (JRadioButton) e.nextElement();
			if (b.getModel() == my_ButtonGroup.getSelection()) {
				if (b.equals(m_OffRadioButton)) {
					ret_val = OFF_RDB_SELECTED;
					break;
				}
				if (b.equals(m_TAFModeRadioButton)) {
					ret_val = TAF_RDB_SELECTED;
					break;
				}

				if (b.equals(m_IPRadioButton)) {
					ret_val = IP_RDB_SELECTED;
					break;
				}
			}
		}
		return ret_val;
	}


	public JDialog getDialog() {
		return dialog;
	}

	/**
	 * Disposes the shared static dialog, so it acts on whichever dialog the most recent init
	 * built.
	 */
	public void disposeDialog(){
		dialog.dispose();
	}
}
