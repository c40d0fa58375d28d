/*
 * Opens a modal Swing dialog for editing an Ethernet interface's status, mode and IP address when
 * the action fires. On-screen text comes from a resource mapping, and the starting values come
 * from EthernetConfigHelper. Each of the Help, OK, Cancel and Advanced buttons gets its own
 * EthernetConfigListener that is given this screen. Through it the listener reads the user's
 * choices back with validateIPAddress, getIpAddress, getInterfaceStatus and getIPTAFStatus, and
 * closes the dialog with disposeDialog. The components exist only after init has built them, so
 * those getters depend on init having run first.
 */
package com.weldazo.cif.ui.addvalue;

import com.weldazo.cif.event.EthernetConfigListener;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.service.EthernetConfigHelper;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This Class Displays the Ethernet Configuration GUI
 */

public class EthernetConfigScreen extends AbstractAction {

	// Variables declaration

	private JDialog dialog;

	private JButton m_OkButton;

	private JPanel m_IntStaPanel;

	private JTextField m_IpAddr3;

	public JRadioButton m_IPRadioButton;

	public JRadioButton m_TAFModeRadioButton;

	public JRadioButton m_OffRadioButton;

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
	 * Maps resource keys such as "okbtn" or "dialogTitle" to display text. It stays null if init
	 * never loaded it, and then the first mapping.get in initGUI throws; the catch at the end of
	 * initGUI swallows that, so no dialog appears.
	 */
	public Map mapping = null;

	/**
	 * Empty array that getIpAddress returns when any octet field fails to parse, so callers can
	 * check for length 0.
	 */
	private int[] errArray = new int[0];

	/**
	 * Static, so the address last read from the helper is shared by every instance of this screen.
	 */
	public static String m_strIPAddress;

	/**
	 * Interface status value that means "off". Only this value is compared, in enableRadioButtons,
	 * and any other status counts as on.
	 */
	private static final int OFF_RDB_SELECTED = 0;

	private static final int TAF_RDB_SELECTED = 1;

	public static final int IP_RDB_SELECTED = 2;

	public LogController logController = null;

	public static String m_ipAddress = null;

	/**
	 * Filled from the helper in initGUI and used to preselect a radio button.
	 */
	public int nInterfaceStatus = 0;

	public int nMode = 0;

	/**
	 * Each firing builds a completely new dialog with fresh components and listeners.
	 */
	public void actionPerformed(ActionEvent e) {
		init(e);

	}

	public void init(ActionEvent actionEvent) {
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		try {
			String advStr = "AddValueConfigureEthernetScreen";
			// Loads the text for every label, button and border title that initGUI looks up by
			// key.
			mapping = ScreenResourceManager.getScreenElements(advStr);

		} catch (FileNotFoundException e1) {
			MessageHandler.displayMessage("MMI_9001");
		}
		// The system look and feel must be set before initGUI creates the components, because each
		// component takes its UI delegate from the look and feel active when it is constructed.
		setNativeLookAndFeel();
		initGUI();
		// The dialog is modal, so setVisible(true) inside initGUI blocks, and the previous look
		// and feel comes back only after the dialog closes.
		setLookAndFeel(oldLookAndFeel);
	}

	/**
	 * Method for setting Native look and feel
	 */
	private static void setNativeLookAndFeel() {

		try {

			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Method for setting Original look and feel
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel) {
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * Method for setting location of the Ethernet Configuration GUI
	 */

	private void setLocation(JDialog dialog) {
		// Centres the dialog on the primary screen. On a 1280x1024 screen the 518x370 dialog goes
		// to (381, 327). The dialog must already be sized, because a zero size would put its
		// corner at the screen's centre.
		Toolkit toolkit = null;
		Dimension dimension = null;
		int nScreenHeight = 0;
		int nScreenWidth = 0;
		int nFrameHeight = 0;
		int nFrameWidth = 0;
		/* CENTERING THE FRAME ON THE SCREEN */
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		nScreenHeight = (int) dimension.getHeight();
		nScreenWidth = (int) dimension.getWidth();

		nFrameHeight = dialog.getHeight();
		nFrameWidth = dialog.getWidth();

		dialog.setLocation((nScreenWidth - nFrameWidth) / 2,
				(nScreenHeight - nFrameHeight) / 2);
	}

	/**
	 * Method to create the GUI components.
	 */
	private void initGUI() {
		try {

			EthernetConfigHelper ethhelper = EthernetConfigHelper
					.getEthernetConfigHelperObject();

			// The helper supplies the stored status, mode and dotted address that become the
			// dialog's starting state.
			nInterfaceStatus = ethhelper.getInterface();
			nMode = ethhelper.getMode();
			m_strIPAddress = ethhelper.getIpAddress();
			String[] ipaddr = getParsedAddress(m_strIPAddress);

			dialog = new JDialog();
			// With a null layout, every panel is placed by the absolute bounds set below. The top
			// panel covers y 10 to 290 and the button bar starts at y 300, and both fit inside the
			// fixed 518x370 size set later.
			dialog.setLayout(null);
			dialog.setModal(true);
			dialog.setTitle((String) mapping.get("dialogTitle"));
			m_BottomPanel = new JPanel();
			dialog.add(m_BottomPanel);
			m_BottomPanel.setLayout(new BoxLayout(m_BottomPanel,
					BoxLayout.X_AXIS));
			m_BottomPanel.setBorder(new EtchedBorder());
			m_BottomPanel.setBounds(10, 300, 499, 44);
			// Struts and glue push Help to the left and keep OK and Cancel together on the right.
			m_BottomPanel.add(javax.swing.Box.createHorizontalStrut(1));
			m_HlpBtn = new JButton();
			m_HlpBtn.setText((String) mapping.get("helpbtn"));
			m_HlpBtn.setFont(ConstantClass.T3FONT);
			m_BottomPanel.add(m_HlpBtn);
			m_BottomPanel.add(javax.swing.Box.createGlue());
			m_OkButton = new JButton();
			m_OkButton.setText((String) mapping.get("okbtn"));
			m_OkButton.setFont(ConstantClass.T3FONT);
			m_BottomPanel.add(m_OkButton);
			m_BottomPanel.add(javax.swing.Box.createHorizontalStrut(1));
			m_CanBtn = new JButton();
			m_CanBtn.setText((String) mapping.get("cancelbtn"));
			m_CanBtn.setFont(ConstantClass.T3FONT);
			m_BottomPanel.add(m_CanBtn);
			m_BottomPanel.add(javax.swing.Box.createHorizontalStrut(1));
			m_TopPanel = new JPanel();
			dialog.getContentPane().add(m_TopPanel);
			m_TopPanel.setLayout(null);
			m_TopPanel.setBounds(10, 10, 499, 280);
			m_TopPanel.setBorder(BorderFactory
					.createBevelBorder(BevelBorder.RAISED));

			m_IntStaPanel = new JPanel();
			m_TopPanel.add(m_IntStaPanel);
			m_IntStaPanel.setLayout(null);
			m_IntStaPanel.setBounds(20, 9, 457, 75);
			String intStr = (String) mapping.get("interfaceTitle");
			m_IntStaPanel.setBorder(BorderFactory.createTitledBorder(intStr));
			m_OffLabel = new JLabel();
			m_IntStaPanel.add(m_OffLabel);

			m_OffLabel.setText((String) mapping.get("offradiobtn"));
			m_OffLabel.setFont(ConstantClass.T3FONT);
			m_OffLabel.setBounds(68, 16, 75, 18);
			m_OffLabel.setHorizontalAlignment(SwingConstants.CENTER);
			m_OffLabel.setHorizontalTextPosition(SwingConstants.CENTER);

			m_TAFLabel1 = new JLabel();
			m_IntStaPanel.add(m_TAFLabel1);
			m_TAFLabel1.setText((String) mapping.get("tafradiobtn"));
			m_TAFLabel1.setFont(ConstantClass.T3FONT);
			m_TAFLabel1.setBounds(178, 15, 75, 18);
			m_TAFLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
			m_TAFLabel1.setHorizontalAlignment(SwingConstants.CENTER);

			m_ModeLabel = new JLabel();
			m_IntStaPanel.add(m_ModeLabel);
			m_ModeLabel.setText((String) mapping.get("moderadiobtn"));
			m_ModeLabel.setBounds(178, 29, 75, 18);
			m_ModeLabel.setFont(ConstantClass.T3FONT);
			m_ModeLabel.setHorizontalAlignment(SwingConstants.CENTER);
			m_ModeLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			m_ModeLabel.setFocusCycleRoot(true);

			m_IPJlabel1 = new JLabel();
			m_IntStaPanel.add(m_IPJlabel1);
			m_IPJlabel1.setText((String) mapping.get("iptransparentlabel"));
			m_IPJlabel1.setFont(ConstantClass.T3FONT);
			m_IPJlabel1.setBounds(266, 15, 129, 18);
			m_IPJlabel1.setHorizontalAlignment(SwingConstants.CENTER);
			m_IPJlabel1.setHorizontalTextPosition(SwingConstants.CENTER);
			m_IPJlabel1.setFocusCycleRoot(true);

			m_Mode2 = new JLabel();
			m_IntStaPanel.add(m_Mode2);
			m_Mode2.setText((String) mapping.get("modelabel"));
			m_Mode2.setFont(ConstantClass.T3FONT);
			m_Mode2.setBounds(294, 29, 75, 18);
			m_Mode2.setHorizontalAlignment(SwingConstants.CENTER);
			m_Mode2.setHorizontalTextPosition(SwingConstants.CENTER);
			m_Mode2.setFocusable(false);

			m_OffRadioButton = new JRadioButton();
			m_IntStaPanel.add(m_OffRadioButton);
			m_OffRadioButton.setBounds(95, 45, 26, 26);

			m_TAFModeRadioButton = new JRadioButton();
			m_IntStaPanel.add(m_TAFModeRadioButton);
			m_TAFModeRadioButton.setBounds(203, 45, 26, 26);

			m_IPRadioButton = new JRadioButton();
			m_IntStaPanel.add(m_IPRadioButton);
			m_IPRadioButton.setBounds(319, 45, 26, 26);

			// Adding the three radio buttons to one group makes selecting any of them clear the
			// others.
			my_ButtonGroup = new ButtonGroup();
			my_ButtonGroup.add(m_OffRadioButton);

			my_ButtonGroup.add(m_TAFModeRadioButton);

			my_ButtonGroup.add(m_IPRadioButton);
			m_IpAddrPanel = new JPanel();
			m_TopPanel.add(m_IpAddrPanel);
			m_IpAddrPanel.setLayout(null);
			m_IpAddrPanel.setBounds(20, 100, 457, 66);
			String ipStr = (String) mapping.get("ipaddresslabel");
			m_IpAddrPanel.setBorder(BorderFactory.createTitledBorder(ipStr));
			m_IpAddr1 = new JTextField();
			m_IpAddr1.setDocument(new LimitedLengthDocument(3));
			m_IpAddrPanel.add(m_IpAddr1);
			m_IpAddr1.setBounds(98, 26, 45, 20);
			m_IpAddr1.setFont(ConstantClass.T3FONT);
			m_IpAddr1.setText((String) ipaddr[0]);
			m_IpAddr1.setHorizontalAlignment(SwingConstants.LEFT);

			m_IpAddr2 = new JTextField();
			m_IpAddr2.setDocument(new LimitedLengthDocument(3));
			m_IpAddrPanel.add(m_IpAddr2);
			m_IpAddr2.setBounds(161, 26, 45, 20);
			m_IpAddr2.setText((String) ipaddr[1]);
			m_IpAddr2.setFont(ConstantClass.T3FONT);
			m_IpAddr2.setHorizontalAlignment(SwingConstants.LEFT);

			m_IpAddr3 = new JTextField();
			m_IpAddr3.setDocument(new LimitedLengthDocument(3));
			m_IpAddrPanel.add(m_IpAddr3);
			m_IpAddr3.setBounds(226, 26, 45, 20);
			m_IpAddr3.setText((String) ipaddr[2]);
			m_IpAddr3.setFont(ConstantClass.T3FONT);
			m_IpAddr3.setHorizontalAlignment(SwingConstants.LEFT);

			m_IpAddr4 = new JTextField();
			m_IpAddr4.setDocument(new LimitedLengthDocument(3));
			m_IpAddrPanel.add(m_IpAddr4);
			m_IpAddr4.setBounds(293, 26, 45, 20);
			m_IpAddr4.setText((String) ipaddr[3]);
			m_IpAddr4.setFont(ConstantClass.T3FONT);
			m_IpAddr4.setHorizontalAlignment(SwingConstants.LEFT);
			m_DHCPPanel = new JPanel();
			m_TopPanel.add(m_DHCPPanel);
			m_DHCPPanel.setLayout(new BoxLayout(m_DHCPPanel, BoxLayout.X_AXIS));
			m_DHCPPanel.setBounds(20, 183, 457, 83);
			String dhcpTxt = (String) mapping.get("dhcpconfigurationtext");
			m_DHCPPanel.setBorder(BorderFactory.createTitledBorder(null,
					dhcpTxt, TitledBorder.LEADING, TitledBorder.TOP));
			m_DHCPPanel.add(javax.swing.Box.createHorizontalStrut(11));
			m_DHCPPanel1 = new JPanel();
			m_DHCPPanel.add(m_DHCPPanel1);
			// The left-aligned flow panel holds the two description labels, and the right-aligned
			// panel added below holds the Advanced button, with glue between them.
			FlowLayout objFlowLayout = new FlowLayout(FlowLayout.LEFT);
			objFlowLayout.setVgap(15);
			m_DHCPPanel1.setLayout(objFlowLayout);
			m_DHCP1 = new JLabel();
			m_DHCPPanel1.add(m_DHCP1);
			m_DHCP1.setText((String) mapping.get("dhcp1"));
			m_DHCP1.setFont(ConstantClass.T3FONT);
			m_DHCP2 = new JLabel();

			m_DHCPPanel1.add(m_DHCP2);
			m_DHCP2.setText((String) mapping.get("advanced"));
			m_DHCP2.setFont(ConstantClass.T3FONT);
			FlowLayout flow = new FlowLayout(FlowLayout.RIGHT);
			flow.setVgap(11);
			JPanel m_DHCPPanel2 = new JPanel();
			m_DHCPPanel2.setLayout(flow);
			m_AdvBtn = new JButton();
			m_AdvBtn.setText((String) mapping.get("advanced"));
			m_AdvBtn.setFont(ConstantClass.T3FONT);
			m_DHCPPanel2.add(m_AdvBtn);
			m_DHCPPanel.add(javax.swing.Box.createGlue());
			m_DHCPPanel.add(m_DHCPPanel2);
			m_DHCPPanel.add(javax.swing.Box.createHorizontalStrut(10));

			// The listeners tell the buttons apart by these command strings, so a changed string
			// must also change in EthernetConfigListener.
			m_OkButton.setActionCommand("ok");
			m_CanBtn.setActionCommand("cancel");
			m_HlpBtn.setActionCommand("help");
			m_AdvBtn.setActionCommand("advanced");
			m_AdvBtn.setEnabled(true);
			// Each button gets its own listener instance, and every instance holds this screen so
			// it can call back into the getters and disposeDialog.
			m_OkButton.addActionListener(new EthernetConfigListener(this));
			m_CanBtn.addActionListener(new EthernetConfigListener(this));
			m_HlpBtn.addActionListener(new EthernetConfigListener(this));
			m_AdvBtn.addActionListener(new EthernetConfigListener(this));
			dialog.setResizable(false);
			// The size is set before setLocation because the centring arithmetic reads the
			// dialog's current width and height.
			dialog.setSize(518, 370);
			// The radio selection is applied after every button exists and before the modal dialog
			// is shown.
			enableRadioButtons(nInterfaceStatus, nMode);
			setLocation(dialog);
			// This call blocks until the dialog closes, because the dialog is modal.
			dialog.setVisible(true);
		} catch (Exception e) {
			// Any exception thrown while building the dialog, including a missing mapping or a
			// malformed address, is only printed, and nothing is shown.
			e.printStackTrace();
		}

	}

	private String[] getParsedAddress(String strAddress) {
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

	public int getNInterfaceStatus() {
		return nInterfaceStatus;
	}

	public int getNMode() {
		return nMode;
	}

	public void enableRadioButtons(int interfaceStatus, int mode) {

		// Status 0 selects Off and ignores mode. Any other status selects TAF when mode is 0 and
		// IP for any other mode, so status 1 with mode 2 selects IP.
		if (interfaceStatus == OFF_RDB_SELECTED) {
			m_OffRadioButton.setSelected(true);

		} else {
			m_OffRadioButton.setSelected(false);
			if (mode == 0) {
				m_TAFModeRadioButton.setSelected(true);
			} else {
				m_IPRadioButton.setSelected(true);

			}

		}

	}

	/**
	 * This Method validates the entered IP Address and Returns true if it is a
	 * valid IP Address else returns false
	 * 
	 * @return
	 */

	public boolean validateIPAddress() {
		// Each trimmed field must match the whole pattern, meaning 0 to 255 in at most three
		// digits, with leading zeros allowed. "007" and "255" pass, while "256", "1000", "" and
		// "-1" fail. The loop stops at the first failing field, so the result is true only when
		// all four match.
		boolean flag = false;
		String[] strparr = new String[4];
		strparr[0] = m_IpAddr1.getText().trim();
		strparr[1] = m_IpAddr2.getText().trim();
		strparr[2] = m_IpAddr3.getText().trim();
		strparr[3] = m_IpAddr4.getText().trim();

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
	 * This Method returns IP-Address entered in the -GUI .
	 * 
	 * @return IP-Address
	 */

	public int[] getIpAddress() {
		// Parses the four trimmed fields without any range check, so "300" comes back as 300 and
		// "-1" as -1. Call validateIPAddress first to keep each octet within 0 to 255. An empty or
		// non-numeric field returns the shared empty errArray instead of a partial result.
		int[] iparr = new int[4];

		try {
			int token0 = Integer.parseInt(m_IpAddr1.getText().trim());
			int token1 = Integer.parseInt(m_IpAddr2.getText().trim());
			int token2 = Integer.parseInt(m_IpAddr3.getText().trim());
			int token3 = Integer.parseInt(m_IpAddr4.getText().trim());
			iparr[0] = token0;
			iparr[1] = token1;
			iparr[2] = token2;
			iparr[3] = token3;
			return iparr;
		} catch (NumberFormatException ne) {

			return errArray;
		}
	}

	/**
	 * This Method implements the functionality of the selected radio button. If
	 * OFF radio button is selected it returns 0 if ON radio button is selected
	 * returns 1.
	 * 
	 * @return
	 */

	public int getInterfaceStatus() {
		// Returns 0 only when Off is selected. TAF, IP or no selection all give 1.
		int iStat = 1;
		if (m_OffRadioButton.isSelected()) {
			iStat = 0;
		}
		return iStat;
	}

	/**
	 * This Method returns 0 if TAFModeRadioButton is slected & 1 if the IP mode
	 * selects.
	 * 
	 * @return
	 */

	public int getIPTAFStatus() {
		// Returns 0 only when TAF is selected. IP, Off or no selection all give 1, so this result
		// means something only when getInterfaceStatus returns 1.
		int iStat = 1;
		if (m_IPRadioButton.isSelected())
			iStat = 1;
		else if (m_TAFModeRadioButton.isSelected())
			iStat = 0;

		return iStat;
	}

	/** Get method to get the dialog object */
	public JDialog getDialog() {
		// Null until initGUI has created the dialog.
		return dialog;
	}

	public void disposeDialog() {
		// Closes the dialog and releases its native resources. When a listener calls this while
		// the dialog is open, the setVisible call in initGUI returns, and init goes on to restore
		// the previous look and feel.
		dialog.dispose();
	}

}
