/*
 * Builds and shows a dialog with the DHCP server settings held by EthernetDHCPConfigHelper: an
 * on/off mode, an address range, two DNS servers and a lease time. Either constructor first loads
 * the dialog's display strings into mapping. initGUI then reads the helper's mode and one
 * comma-separated settings string, splits it with parseString into five fields and each address
 * with getParsedAddress into four dotted parts, and fills text fields placed at fixed pixel
 * positions. Last, the radio buttons are set from the mode, and the dialog is centered and made
 * visible. The controls are public fields, and each button gets its own EthernetDHCPConfigListener
 * built with this dialog.
 */
package com.weldazo.cif.ui.addvalue;

import com.weldazo.cif.event.EthernetDHCPConfigListener;
import com.weldazo.cif.service.EthernetDHCPConfigHelper;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.util.service.StringUtilities;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.StringTokenizer;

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

public class EthernetDHCPConfigScreen extends JDialog implements KeyListener {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Lease time taken from the fifth settings field. It is static, so every dialog instance and
	 * any other class read and overwrite the same value; it holds 7200 only until an initGUI run
	 * parses a value, and keeps the last parsed value afterwards.
	 */
	public static int iLeaseTime =7200;
	
	//UI Components
	public JButton	m_OkButton;
	public JButton	m_HelpButton;
	public JButton	m_CancelButton;
	
	
	/**
	 * Each address is edited as four fields, one per dotted part in left-to-right order. From and
	 * To hold the range bounds, First and Second the two DNS servers, and index 0 of each parsed
	 * array goes to field 1, and so on.
	 */
	public JTextField	m_IpAddrFrom1;
	public JTextField	m_IpAddrFrom2;
	public JTextField	m_IpAddrFrom3;
	public JTextField	m_IpAddrFrom4;
	
	public JTextField	m_IpAddrTo1;
	public JTextField	m_IpAddrTo2;
	public JTextField	m_IpAddrTo3;
	public JTextField	m_IpAddrTo4;
	
	public JTextField	m_IpAddrFirst1;
	public JTextField	m_IpAddrFirst2;
	public JTextField	m_IpAddrFirst3;
	public JTextField	m_IpAddrFirst4;
	
	public JTextField	m_IpAddrSecond1;
	public JTextField	m_IpAddrSecond2;
	public JTextField	m_IpAddrSecond3;
	public JTextField	m_IpAddrSecond4;
	
	private JPanel		m_TopPanel;
	private JPanel		m_DHCPAddrPanel; 
	private JPanel		m_IpDnsPanel;
	private JPanel		m_DHCPServerPanel;
	
	
	private JLabel		m_OnLabel;
	private JLabel		m_OffLabel;
	private JLabel		m_FromLabel;
	private JLabel		m_ToLabel;
	private JLabel		m_1stLabel;
	private JLabel		m_2ndLabel;		
	
	
	/**
	 * Neither radio button has text of its own; the On and Off labels placed above them carry the
	 * captions.
	 */
	public JRadioButton	m_OnRadioButton;
	public JRadioButton	m_OffRadioButton;
	private ButtonGroup	my_ButtonGroup;
	/**
	 * Screen text keyed by names such as dhcpokbtn, loaded from the
	 * AddValueConfigureEthernetScreen resource set. It stays null if loading throws
	 * FileNotFoundException; then the first mapping.get in initGUI throws NullPointerException,
	 * which the catch there prints, so initGUI stops before sizing or showing the dialog.
	 */
	public Map mapping = null;
	/**
	 * Modal dialog owned by frame. The system look and feel is installed while initGUI builds the
	 * components, and the previous one is put back afterwards. Because initGUI ends with
	 * setVisible(true) on a modal dialog, that call blocks until the dialog is hidden, so the
	 * restore runs only after the user closes it.
	 */
	public EthernetDHCPConfigScreen(JDialog frame) {
		super(frame, true);

		try {

			mapping= ScreenResourceManager.getScreenElements("AddValueConfigureEthernetScreen");
		} catch (FileNotFoundException e1) {

			MessageHandler.displayMessage("MMI_9001");
		}
		
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		setNativeLookAndFeel();
		initGUI();
		setLookAndFeel(oldLookAndFeel);
	}
	
	/**
	 * A failure to load the system look and feel is ignored, leaving the current one in place.
	 */
	private static void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {		
		}
	}
	
	/**
	 * Puts back the look and feel saved by the constructor; an exception here is swallowed as
	 * well.
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel) {
		try { 
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Creates an ownerless dialog with no look-and-feel switch. JDialog's no-argument constructor
	 * makes it modeless, so the setVisible call in initGUI returns at once.
	 */
	public EthernetDHCPConfigScreen() {
		try {
			mapping= ScreenResourceManager.getScreenElements("AddValueConfigureEthernetScreen");
		} catch (FileNotFoundException e1) {
			MessageHandler.displayMessage("MMI_9001");
		}
		initGUI();
	}

	// Centers the dialog on the screen
	private void setLocation(JDialog dialog) {

		Toolkit myKit = null;
		Dimension frameDim = null;
		myKit = Toolkit.getDefaultToolkit();
		frameDim = myKit.getScreenSize();
		int iScreenHeight = (int)frameDim.getHeight();
		int iScreenWidth = (int)frameDim.getWidth();
		int iHeight = dialog.getHeight();
		int iWidth = dialog.getWidth();
		// Integer division halves the spare space on each axis: a 1920x1080 screen and the 561x412
		// size set in initGUI give (679, 334). The dialog must already have its size, or a 0x0
		// size would put its top-left corner at the screen center.
		dialog.setLocation((iScreenWidth - iWidth)/2, (iScreenHeight - iHeight)/2);
	}
	
	/**
	 * Splits the stored DHCP string into five fields in this order: range start, range end, first
	 * DNS, second DNS, lease seconds. Double quotes are stripped from each field. An empty field
	 * between commas is kept as an empty string, so later fields stay in place. A sixth field
	 * indexes past the array and throws.
	 */
	private String[] parseString(String strDHCPAddress){
		String strDHCPAddresses[] = new String[5];
		int i=0;
    	// String.split drops trailing empty fields, so a,b,,, yields two tokens and entries 2 to 4
    	// stay null. initGUI then fails on the first null it tokenizes or parses.
    	String[] tokens = strDHCPAddress.split(",");
    	

		while (i < tokens.length) {
			String strtkn= tokens[i];
			strtkn = StringUtilities.removeDoubleQuotes(strtkn);
			strDHCPAddresses[i]=strtkn;
			i=i+1;
		}
		
		return strDHCPAddresses;
		
		
	}
	
	private String[] getParsedAddress(String strAddress) {
		String strFormattedAddress[] = new String[4];
		int i=0;
		StringTokenizer st = new StringTokenizer(strAddress,".");
		while (st.hasMoreTokens()) {
			String strtkn= st.nextToken();
			strFormattedAddress[i]=strtkn;
			i=i+1;			
		}
		return strFormattedAddress;
	}
	
	private void initGUI() {
		try {
			EthernetDHCPConfigHelper edcfg = EthernetDHCPConfigHelper.getEthernetDHCPConfigHelperObject();
			int dhcpServerStatus = edcfg.getDHCPServerMode();
			String strDHCPAddress = edcfg.getDHCPAddress();
			
			// Fields 0 to 3 are addresses and field 4 is the lease. Any failure in this parsing
			// throws before a single component exists.
			String strDHCPAddresses[] = parseString(strDHCPAddress);
			String strDHCPAddFrom[] = getParsedAddress(strDHCPAddresses[0]);
			String strDHCPAddTo[] = getParsedAddress(strDHCPAddresses[1]);
			String strDNSAddFirst[] = getParsedAddress(strDHCPAddresses[2]);
			String strDNSAddSecond[] = getParsedAddress(strDHCPAddresses[3]);
			// Runs only after all four addresses parsed. A non-numeric lease such as 2h throws
			// NumberFormatException, leaving the dialog unbuilt and iLeaseTime unchanged.
			iLeaseTime = Integer.parseInt(strDHCPAddresses[4]);
			
			// With no layout manager, each component in the content pane is placed only by its
			// setBounds. A component without bounds has zero size and does not appear.
			getContentPane().setLayout(null);
			this.setTitle((String) mapping.get("dhcpdialogTitle"));
			//Adding bottom panel which contains the help, OK and cancel buttons
			JPanel m_BottomPanel = new JPanel();
			this.getContentPane().add(m_BottomPanel);
			// Unlike the content pane, this panel has a BoxLayout, which positions its children
			// itself, so the setBounds calls on the three buttons are overridden once it lays out.
			// The resulting row is Help at the left, then glue pushing OK and Cancel to the right,
			// a 10-pixel strut between them and a 1-pixel strut after Cancel.
			m_BottomPanel.setLayout(new BoxLayout(m_BottomPanel, BoxLayout.X_AXIS));
			m_BottomPanel.setBounds(25, 320, 499, 60);
			
			m_HelpButton = new JButton();
			m_HelpButton.setText((String) mapping.get("dhcphelpbtn"));
			m_HelpButton.setFont(ConstantClass.T3FONT);
			m_BottomPanel.add(m_HelpButton);
			m_HelpButton.setBounds(440,334,85,26);					
			
			// Each button gets a separate listener instance, each built with this dialog.
			m_HelpButton.addActionListener(new EthernetDHCPConfigListener(this));
			
			m_OkButton = new JButton();
			m_OkButton.setText((String) mapping.get("dhcpokbtn"));
			m_OkButton.setFont(ConstantClass.T3FONT);
			m_BottomPanel.add(Box.createGlue());			
			m_BottomPanel.add(m_OkButton);			
			m_BottomPanel.add(Box.createHorizontalStrut(10));			
			m_OkButton.setBounds(175,336,85,26);			
			
			m_OkButton.addActionListener(new EthernetDHCPConfigListener(this));

			m_CancelButton = new JButton();
			// A component has one parent at a time, so the later add to m_BottomPanel moves Cancel
			// out of the content pane into the bottom row.
			this.getContentPane().add(m_CancelButton);
			m_CancelButton.setText((String) mapping.get("dhcpcancelbtn"));
			m_CancelButton.setFont(ConstantClass.T3FONT);
			m_BottomPanel.add(m_CancelButton);
			m_BottomPanel.add(Box.createHorizontalStrut(1));				
			
			m_CancelButton.addActionListener(new EthernetDHCPConfigListener(this));
			m_CancelButton.setBounds(287,335,85,26);
			
			//Adding top panel which contains the DHCP server, address range and DNS server panels
			m_TopPanel = new JPanel();
			this.getContentPane().add(m_TopPanel);
			m_TopPanel.setLayout(null);
			m_TopPanel.setBounds(25, 13, 499, 308);
			m_TopPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			
			m_DHCPServerPanel = new JPanel();
			m_TopPanel.add(m_DHCPServerPanel);
			m_DHCPServerPanel.setLayout(null);
			m_DHCPServerPanel.setBounds(24, 9, 448, 64);
			m_DHCPServerPanel.setBorder(BorderFactory.createTitledBorder((String) mapping.get("dhcpservertitle")));
			
			m_OnLabel = new JLabel();
			m_DHCPServerPanel.add(m_OnLabel);
			m_OnLabel.setText((String) mapping.get("dhcponradiolbl"));
			m_OnLabel.setFont(ConstantClass.T3FONT);
			m_OnLabel.setBounds(100, 17, 90, 18);
			m_OnLabel.setHorizontalAlignment(SwingConstants.CENTER);
			m_OnLabel.setHorizontalTextPosition(SwingConstants.CENTER);			

			m_OnRadioButton = new JRadioButton();
			m_DHCPServerPanel.add(m_OnRadioButton);
			m_OnRadioButton.setBounds(132, 35, 26, 20);

			
			m_OffLabel = new JLabel();
			m_DHCPServerPanel.add(m_OffLabel);
			m_OffLabel.setText((String) mapping.get("dhcpoffradiolbl"));
			m_OffLabel.setFont(ConstantClass.T3FONT);
			m_OffLabel.setBounds(224, 17, 90, 18);			
			m_OffLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			m_OffLabel.setHorizontalAlignment(SwingConstants.CENTER);
			
			m_OffRadioButton = new JRadioButton();
			m_DHCPServerPanel.add(m_OffRadioButton);
			m_OffRadioButton.setBounds(257, 35, 26, 20);
			// Grouping makes selecting one radio button clear the other.
			my_ButtonGroup = new ButtonGroup();
			my_ButtonGroup.add(m_OffRadioButton);
			my_ButtonGroup.add(m_OnRadioButton);
			

			m_DHCPAddrPanel = new JPanel();
			m_TopPanel.add(m_DHCPAddrPanel);
			m_DHCPAddrPanel.setLayout(null);
			m_DHCPAddrPanel.setBounds(22, 83, 453, 99);
			m_DHCPAddrPanel.setBorder(BorderFactory.createTitledBorder((String) mapping.get("dhcpaddrangetitle")));
			
			m_FromLabel = new JLabel();
			m_DHCPAddrPanel.add(m_FromLabel);
			m_FromLabel.setText((String) mapping.get("dhcpfromlbl"));
			m_FromLabel.setFont(ConstantClass.T3FONT);
			m_FromLabel.setBounds(15, 26, 110, 23);
			m_FromLabel.setHorizontalTextPosition(SwingConstants.LEFT);
			m_FromLabel.setHorizontalAlignment(SwingConstants.LEFT);

			m_IpAddrFrom1 = new JTextField();
			m_DHCPAddrPanel.add(m_IpAddrFrom1);
			// Parts fill the fields in order. A null part from a short address is passed to
			// setText as is.
			m_IpAddrFrom1.setText(strDHCPAddFrom[0]);
			m_IpAddrFrom1.setBounds(125, 26, 45, 23);
			m_IpAddrFrom1.setHorizontalAlignment(SwingConstants.LEFT);
			

			m_IpAddrFrom2 = new JTextField();
			m_DHCPAddrPanel.add(m_IpAddrFrom2);
			m_IpAddrFrom2.setText(strDHCPAddFrom[1]);
			m_IpAddrFrom2.setBounds(185, 26, 45, 23);
			m_IpAddrFrom2.setHorizontalAlignment(SwingConstants.LEFT);

			m_IpAddrFrom3 = new JTextField();
			m_DHCPAddrPanel.add(m_IpAddrFrom3);
			m_IpAddrFrom3.setText(strDHCPAddFrom[2]);			
			m_IpAddrFrom3.setBounds(245, 26, 45, 23);
			m_IpAddrFrom3.setHorizontalAlignment(SwingConstants.LEFT);
		
			m_IpAddrFrom4 = new JTextField();
			m_DHCPAddrPanel.add(m_IpAddrFrom4);
			m_IpAddrFrom4.setText(strDHCPAddFrom[3]);
			m_IpAddrFrom4.setBounds(305, 26, 45, 23);
			m_IpAddrFrom4.setHorizontalAlignment(SwingConstants.LEFT);
			
			m_ToLabel = new JLabel();
			m_DHCPAddrPanel.add(m_ToLabel);
			m_ToLabel.setText((String) mapping.get("dhcptolbl"));
			m_ToLabel.setFont(ConstantClass.T3FONT);
			m_ToLabel.setBounds(15, 64, 110, 23);
			m_ToLabel.setHorizontalTextPosition(SwingConstants.LEFT);			
			m_ToLabel.setHorizontalAlignment(SwingConstants.LEFT);			
			
			m_IpAddrTo1 = new JTextField();
			m_DHCPAddrPanel.add(m_IpAddrTo1);
			m_IpAddrTo1.setText(strDHCPAddTo[0]);
			m_IpAddrTo1.setFont(ConstantClass.T3FONT);
			m_IpAddrTo1.setBounds(125, 64, 45, 23);
			m_IpAddrTo1.setHorizontalAlignment(SwingConstants.LEFT);
			
			m_IpAddrTo2 = new JTextField();
			m_DHCPAddrPanel.add(m_IpAddrTo2);
			m_IpAddrTo2.setText(strDHCPAddTo[1]);
			m_IpAddrTo2.setFont(ConstantClass.T3FONT);
			m_IpAddrTo2.setBounds(185, 64, 45, 23);
			m_IpAddrTo2.setHorizontalAlignment(SwingConstants.LEFT);
			
			m_IpAddrTo3 = new JTextField();
			m_DHCPAddrPanel.add(m_IpAddrTo3);
			m_IpAddrTo3.setText(strDHCPAddTo[2]);
			m_IpAddrTo3.setFont(ConstantClass.T3FONT);
			m_IpAddrTo3.setBounds(245, 64, 45, 23);
			m_IpAddrTo3.setHorizontalAlignment(SwingConstants.LEFT);
			
			m_IpAddrTo4 = new JTextField();
			m_DHCPAddrPanel.add(m_IpAddrTo4);
			m_IpAddrTo4.setText(strDHCPAddTo[3]);
			m_IpAddrTo4.setFont(ConstantClass.T3FONT);
			m_IpAddrTo4.setBounds(305, 64, 45, 23);
			m_IpAddrTo4.setHorizontalAlignment(SwingConstants.LEFT);

			m_IpDnsPanel = new JPanel();
			m_TopPanel.add(m_IpDnsPanel);
			m_IpDnsPanel.setLayout(null);
			m_IpDnsPanel.setBounds(20, 189, 457, 99);
			m_IpDnsPanel.setBorder(BorderFactory.createTitledBorder(null, (String) mapping.get("dhcpdnsservertitle"), TitledBorder.LEADING, TitledBorder.TOP));
			
			m_1stLabel = new JLabel();
			m_IpDnsPanel.add(m_1stLabel);
			m_1stLabel.setText((String) mapping.get("dhcpi"));
			m_1stLabel.setFont(ConstantClass.T3FONT);
			m_1stLabel.setBounds(15, 26, 110, 23);
			m_1stLabel.setHorizontalTextPosition(SwingConstants.LEFT);			
			m_1stLabel.setHorizontalAlignment(SwingConstants.LEFT);
			
			m_IpAddrFirst1 = new JTextField();
			m_IpDnsPanel.add(m_IpAddrFirst1);
			m_IpAddrFirst1.setText(strDNSAddFirst[0]);
			m_IpAddrFirst1.setFont(ConstantClass.T3FONT);
			m_IpAddrFirst1.setBounds(125, 26, 45, 23);
			m_IpAddrFirst1.setHorizontalAlignment(SwingConstants.LEFT);
			
			m_IpAddrFirst2 = new JTextField();
			m_IpDnsPanel.add(m_IpAddrFirst2);
			m_IpAddrFirst2.setText(strDNSAddFirst[1]);
			m_IpAddrFirst2.setFont(ConstantClass.T3FONT);
			m_IpAddrFirst2.setBounds(185, 26, 45, 23);
			m_IpAddrFirst2.setHorizontalAlignment(SwingConstants.LEFT);
			
			m_IpAddrFirst3 = new JTextField();
			m_IpDnsPanel.add(m_IpAddrFirst3);
			m_IpAddrFirst3.setText(strDNSAddFirst[2]);
			m_IpAddrFirst3.setFont(ConstantClass.T3FONT);			
			m_IpAddrFirst3.setBounds(245, 26, 45, 23);
			m_IpAddrFirst3.setHorizontalAlignment(SwingConstants.LEFT);
			
			m_IpAddrFirst4 = new JTextField();
			m_IpDnsPanel.add(m_IpAddrFirst4);
			m_IpAddrFirst4.setText(strDNSAddFirst[3]);
			m_IpAddrFirst4.setFont(ConstantClass.T3FONT);
			m_IpAddrFirst4.setBounds(305, 26, 45, 23);
			m_IpAddrFirst4.setHorizontalAlignment(SwingConstants.LEFT);
			
			m_2ndLabel = new JLabel();
			m_IpDnsPanel.add(m_2ndLabel);
			m_2ndLabel.setText((String) mapping.get("dhcpii"));
			m_2ndLabel.setFont(ConstantClass.T3FONT);
			m_2ndLabel.setBounds(15, 64, 110, 23);
			m_2ndLabel.setHorizontalTextPosition(SwingConstants.LEFT);			
			m_2ndLabel.setHorizontalAlignment(SwingConstants.LEFT);
			
			m_IpAddrSecond1 = new JTextField();
			m_IpDnsPanel.add(m_IpAddrSecond1);
			m_IpAddrSecond1.setText(strDNSAddSecond[0]);
			m_IpAddrSecond1.setFont(ConstantClass.T3FONT);
			m_IpAddrSecond1.setBounds(125, 64, 45, 23);
			m_IpAddrSecond1.setHorizontalAlignment(SwingConstants.LEFT);
			
			m_IpAddrSecond2 = new JTextField();
			m_IpDnsPanel.add(m_IpAddrSecond2);
			m_IpAddrSecond2.setText(strDNSAddSecond[1]);
			m_IpAddrSecond2.setFont(ConstantClass.T3FONT);
			m_IpAddrSecond2.setBounds(185, 64, 45, 23);
			m_IpAddrSecond2.setHorizontalAlignment(SwingConstants.LEFT);
			
			m_IpAddrSecond3 = new JTextField();
			m_IpDnsPanel.add(m_IpAddrSecond3);
			m_IpAddrSecond3.setText(strDNSAddSecond[2]);
			m_IpAddrSecond3.setFont(ConstantClass.T3FONT);
			m_IpAddrSecond3.setBounds(245, 64, 45, 23);
			m_IpAddrSecond3.setHorizontalAlignment(SwingConstants.LEFT);
			
			m_IpAddrSecond4 = new JTextField();
			m_IpDnsPanel.add(m_IpAddrSecond4);
			m_IpAddrSecond4.setText(strDNSAddSecond[3]);
			m_IpAddrSecond4.setFont(ConstantClass.T3FONT);
			m_IpAddrSecond4.setBounds(305, 64, 45, 23);
			m_IpAddrSecond4.setHorizontalAlignment(SwingConstants.LEFT);
			
			// Order matters here. The size must be set before setLocation centers on it, and
			// enableRadioButtons needs the radio buttons created above.
			this.setResizable(false);
			this.setSize(561, 412);
			enableRadioButtons(dhcpServerStatus);
			setLocation(this);
			// Shown last so the dialog appears fully built. For the modal constructor this call
			// blocks until the dialog is hidden.
			this.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Mode 0 selects Off, and any other value, e.g. 1 or -1, selects On; the shared group clears
	 * the other button. Requires initGUI to have created the buttons, otherwise it throws
	 * NullPointerException.
	 */
	public void enableRadioButtons(int dhcpServerStatus){
		
		if(dhcpServerStatus == 0) {
			this.m_OffRadioButton.setSelected(true);
			
		} else {
			this.m_OnRadioButton.setSelected(true);
			
					
		}
	}

	/**
	 * All three KeyListener methods are empty, so key events delivered to this dialog as a
	 * listener have no effect.
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		
		
	}

	@Override
	public void keyReleased(KeyEvent e) {
		
		
	}

	@Override
	public void keyTyped(KeyEvent e) {
		
		
	}	
	
	
}
