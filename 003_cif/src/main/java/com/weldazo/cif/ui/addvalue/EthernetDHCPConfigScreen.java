/*
 * Builds and shows a modal dialog with the Ethernet DHCP server settings: an on/off mode, an
 * address range and two DNS server addresses. The constructor loads the text map for the screen,
 * switches Swing to the native look and feel, builds the dialog in initGUI and then restores the
 * saved look and feel. initGUI reads the mode and one comma-separated record from
 * EthernetDHCPConfigHelper, splits the record with parseString and then getParsedAddress, and
 * fills sixteen octet boxes from it. It also stores the lease time in CIFDataModelBO, wires each
 * button to its own EthernetDHCPConfigListener, centres the dialog and shows it.
 */
package com.weldazo.cif.ui.addvalue;

import com.weldazo.cif.bo.CIFDataModelBO;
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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This class implements the DHCP config screen of CIF.
 *
 */
public class EthernetDHCPConfigScreen extends javax.swing.JDialog implements KeyListener
{
	private static final long serialVersionUID = 1L;

	// LEASE TIME
	private int iLeaseTime;

	// UI INITIALIZATION
	public JButton m_OkButton;
	public JButton m_HelpButton;
	public JButton m_CancelButton;
	/**
	 * Four boxes per address, one per dotted octet, filled in order from getParsedAddress; From/To
	 * hold the range and First/Second the two DNS servers. They are public, so any code holding
	 * the dialog, including each listener built with this, can read or set them.
	 */
	public JTextField m_IpAddrFrom1;
	public JTextField m_IpAddrFrom2;
	public JTextField m_IpAddrFrom3;
	public JTextField m_IpAddrFrom4;
	public JTextField m_IpAddrTo1;
	public JTextField m_IpAddrTo2;
	public JTextField m_IpAddrTo3;
	public JTextField m_IpAddrTo4;
	public JTextField m_IpAddrFirst1;
	public JTextField m_IpAddrFirst2;
	public JTextField m_IpAddrFirst3;
	public JTextField m_IpAddrFirst4;
	public JTextField m_IpAddrSecond1;
	public JTextField m_IpAddrSecond2;
	public JTextField m_IpAddrSecond3;
	public JTextField m_IpAddrSecond4;

	/**
	 * Each of these panels uses a null layout, so every child is placed only by its setBounds
	 * call.
	 */
	private JPanel m_TopPanel;
	private JPanel m_DHCPAddrPanel;
	private JPanel m_IpDnsPanel;
	private JPanel m_DHCPServerPanel;
	private JLabel m_OnLabel;
	private JLabel m_OffLabel;
	private JLabel m_FromLabel;
	private JLabel m_ToLabel;
	private JLabel m_1stLabel;
	private JLabel m_2ndLabel;
	/**
	 * Public like the octet boxes; which one is selected reflects the mode read from the helper in
	 * initGUI.
	 */
	public JRadioButton m_OnRadioButton;
	public JRadioButton m_OffRadioButton;
	/**
	 * Ties the two radio buttons together so that selecting one deselects the other.
	 */
	private ButtonGroup my_ButtonGroup;
	
	/**
	 * Every title, label and button text in initGUI is looked up here by key. It stays null if the
	 * resource load fails.
	 */
	public Map mapping = null;

	/**
     * Constructor
     * 
     */
    public EthernetDHCPConfigScreen(){
        try{
	       // A FileNotFoundException from the load is reported below and construction continues.
	       mapping = ScreenResourceManager.getScreenElements("AddValueConfigureEthernetScreen");
        } catch(FileNotFoundException e1)  {
        	// With mapping left null, initGUI still queries the helper and stores the lease time.
        	// Its first mapping.get then throws a NullPointerException, which initGUI catches, so
        	// the dialog is never shown.
        	final String MSG_CODE = "MMI_9001";
        	MessageHandler.getMessageHandler();
        	MessageHandler.displayMessage(MSG_CODE);
        }
        // get current look and feel, switch to native look and feel, then restore the saved one
        final LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
        // The components are created under the native look and feel, and the saved one is
        // restored once initGUI returns.
        setNativeLookAndFeel();
        // setVisible(true) on a modal dialog blocks until the dialog is hidden, so initGUI, and
        // with it this constructor, returns only after the user closes the dialog, or at once if
        // initGUI threw.
        initGUI();
        // UIManager.setLookAndFeel does not update components that already exist, so the dialog
        // keeps its native delegates. Only components created from here on use the restored look
        // and feel.
        setLookAndFeel(oldLookAndFeel);
    }

    /**
     * Static Method for setting native look and feel
     * 
     */
    private static void setNativeLookAndFeel()
    {
        // use the native l&f
        try
        {
            // Any failure is swallowed; the current look and feel then stays and the dialog is
            // built with it.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception e){
            
        }
    }

    /**
     * Method for setting look and feel
     * 
     */
    private void setLookAndFeel(LookAndFeel lookAndFeel)
    {
        // set the saved look and feel
        try
        {
            // Any failure, such as an UnsupportedLookAndFeelException, is swallowed, and the
            // native look and feel then stays active for the whole application.
            UIManager.setLookAndFeel(lookAndFeel);
        }
        catch(Exception e){
            
        }
    }

    /**
     * Method to set location of dialog
     *
     * @param dialog
     *
     */
    private void setLocation(JDialog dialog) {
		//Getting screen height & width at initialized time.
		Toolkit toolkit = null;
		// Centres the given dialog on the screen size reported by the default toolkit.
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();
		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();
		//Setting frame point or location on to middle of screen
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		// For example, on a 1920 by 1080 screen a 518 by 370 dialog goes to ((1920-518)/2,
		// (1080-370)/2) = (701, 355).
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);
	}

    /**
     * Method to split the comma separated DHCP values
     *
     * @param strDHCPAddress
     * @return String array
     *
     */
    private String[] parseString(String strDHCPAddress) {
    	// Slot order is fixed by initGUI, which reads indexes 0 to 4.
    	final int NO_OF_DHCP_VALUES = 5;
    	final String DHCP_DELIMITER = ",";
    	// The reply from getDHCPAddress() must hold exactly five comma-separated values, in the
    	// order from-address, to-address, first DNS, second DNS, lease time. A sixth token
    	// overruns this array and throws ArrayIndexOutOfBoundsException. Fewer tokens leave the
    	// trailing slots null. An empty field is kept as an empty string, so "a,,b" yields three
    	// values and the later ones stay in place.
    	String[] dhcpParts = new String[NO_OF_DHCP_VALUES]; 
        int index = 0;

        // split without a limit drops trailing empty strings, so "a,b,,," gives two tokens and
        // leaves slots 2 to 4 null. A null reply throws a NullPointerException here, which initGUI
        // catches.
        String[] tokens = strDHCPAddress.split(DHCP_DELIMITER);
   	    // The same index reads the token and writes the slot, so the i-th field of the reply
   	    // always lands in slot i.
   	    while(index < tokens.length)
   	    {
   	      String token = tokens[index];
   	      // Each token goes through removeDoubleQuotes before it is stored. No trimming is done
   	      // here, so spaces around the lease time reach Integer.parseInt as they are.
   	      token =  StringUtilities.removeDoubleQuotes(token);
   	      dhcpParts[index] = token;
   	      index++;
   	    }
   	    return dhcpParts;
    }

    /**
     * Method to split an IP address into its octets
     *
     * @param strAddress
     * @return String array
     *
     */
	private String[] getParsedAddress(String strAddress) {
		// The result always has four slots, one per octet, indexed 0 to 3 by initGUI.
		final int NO_OF_IP_PARTS = 4;
		final String IP_DELIMITER = ".";
		String[] octets = new String[NO_OF_IP_PARTS];
        int index = 0;

        // StringTokenizer skips empty tokens, so "10..1.2" yields 10, 1 and 2 with slot 3 null,
        // and leading or trailing dots are ignored. A fifth part throws
        // ArrayIndexOutOfBoundsException, and a null address throws a NullPointerException.
        StringTokenizer stringTokenizer = new StringTokenizer(strAddress, IP_DELIMITER);
   	    while(stringTokenizer.hasMoreTokens())
   	    {
   	      String token = stringTokenizer.nextToken();
   	      octets[index] = token;
   	      index++;
   	    }
   	    return octets; 
	}

    /**
     * Method to initialize the GUI
     * 
     */
	private void initGUI() {
        // Any exception from fetching, parsing or building lands in the catch at the end, so no
        // partial step is retried.
        try
        {
        	// get DHCP Address
        	int dhcpServerStatus;
        	String strDHCPAddress;
        	String[] strDHCPAddresses;
        	String[]strDHCPAddFrom;
        	String[]strDHCPAddTo;
        	String[]strDNSAddFirst;
        	String[]strDNSAddSecond;

        	// The mode is read before the address record. Both come from the helper's shared
        	// instance.
        	EthernetDHCPConfigHelper ethernetDHCPConfigHelper = EthernetDHCPConfigHelper.getEthernetDHCPConfigHelperObject();
        	// enableRadioButtons reads this value: 0 selects Off, any other value selects On.
        	dhcpServerStatus = ethernetDHCPConfigHelper.getDHCPServerMode();
        	strDHCPAddress = ethernetDHCPConfigHelper.getDHCPAddress();

        	// parse the string returned to get the respective values
        	strDHCPAddresses = parseString(strDHCPAddress);

        	// set 'addresses from' string
        	strDHCPAddFrom = getParsedAddress(strDHCPAddresses[0]);

        	// set 'addresses to' string
        	strDHCPAddTo = getParsedAddress(strDHCPAddresses[1]);

        	// set 'First DNS address' string
        	strDNSAddFirst = getParsedAddress(strDHCPAddresses[2]);

        	// set 'second DNS address' string
        	strDNSAddSecond = getParsedAddress(strDHCPAddresses[3]);

        	// set LEASE Time
        	iLeaseTime = Integer.parseInt(strDHCPAddresses[4]);
        	// The lease time is pushed to the shared data model before any component exists, so it
        	// is stored even when a later step fails.
        	CIFDataModelBO.getCIFDataModelBO().setILeaseTime(iLeaseTime);

        	// With a null layout every component needs explicit bounds. Nothing reflows on resize,
        	// which fits the setResizable(false) call further down.
        	getContentPane().setLayout(null);
            this.setTitle((String)mapping.get("dhcpdialogTitle"));
            // Being modal is what makes setVisible at the end block until the dialog closes.
            this.setModal(true);
            JPanel m_BottomPanel = new JPanel();
            getContentPane().add(m_BottomPanel);
            // BoxLayout along X places children by order and ignores their setBounds. The order is
            // strut, Help, glue, OK, strut, Cancel, strut, so the glue pushes OK and Cancel to the
            // right edge with Help on the left.
            m_BottomPanel.setLayout( new BoxLayout( m_BottomPanel, BoxLayout.X_AXIS ) );
            m_BottomPanel.setBorder(new EtchedBorder());
            // Placed just below the top panel, which spans y 6 to 306.
            m_BottomPanel.setBounds(10, 312, 499, 34);
            {
                m_HelpButton = new JButton();
                m_HelpButton.setText((String)mapping.get("dhcphelpbtn"));
                m_HelpButton.setFont(ConstantClass.T3FONT);
                m_BottomPanel.add(Box.createHorizontalStrut(1));
                m_BottomPanel.add(m_HelpButton);                
                m_HelpButton.setBounds(440, 334, 85, 20);
                // Each button gets its own listener instance built with this. The action command
                // carried by each ActionEvent is what tells the three buttons apart.
                m_HelpButton.setActionCommand("help");
                m_HelpButton.addActionListener(new EthernetDHCPConfigListener(this));
            }
            {
                m_OkButton = new JButton();
                m_OkButton.setText((String)mapping.get("dhcpokbtn"));
                m_OkButton.setFont(ConstantClass.T3FONT);
                m_BottomPanel.add(Box.createGlue());
                m_BottomPanel.add(m_OkButton);
                m_BottomPanel.add(Box.createHorizontalStrut(1));
                m_OkButton.setActionCommand("ok");
                m_OkButton.setBounds(175, 336, 85, 20);
                m_OkButton.addActionListener(new EthernetDHCPConfigListener(this));
            }
            {
                m_CancelButton = new JButton();
                // The add to m_BottomPanel further down moves this button out of the content pane,
                // since an AWT component has one parent, so it ends up only in the bottom box.
                getContentPane().add(m_CancelButton);
                m_CancelButton.setText((String)mapping.get("dhcpcancelbtn"));
                m_CancelButton.setFont(ConstantClass.T3FONT);
                m_BottomPanel.add(m_CancelButton);
                m_BottomPanel.add(Box.createHorizontalStrut(1));
                m_CancelButton.setActionCommand("cancel");
                m_CancelButton.addActionListener(new EthernetDHCPConfigListener(this));
                m_CancelButton.setBounds(287, 335, 85, 20);
            }
            {
                m_TopPanel = new JPanel();
                getContentPane().add(m_TopPanel);
                m_TopPanel.setLayout(null);
                m_TopPanel.setBounds(10, 6, 499, 300);
                // The argument 0 is the value of BevelBorder.RAISED.
                m_TopPanel.setBorder(BorderFactory.createBevelBorder(0));
                {
                    m_DHCPServerPanel = new JPanel();
                    m_TopPanel.add(m_DHCPServerPanel);
                    m_DHCPServerPanel.setLayout(null);
                    m_DHCPServerPanel.setBounds(25, 9, 448, 64);
                    m_DHCPServerPanel.setBorder(BorderFactory.createTitledBorder((String)mapping.get("dhcpservertitle")));
                    {
                        m_OnLabel = new JLabel();
                        m_DHCPServerPanel.add(m_OnLabel);
                        m_OnLabel.setText((String)mapping.get("dhcponradiolbl"));
                        m_OnLabel.setFont(ConstantClass.T3FONT);
                        // Each label sits centred above its radio button: the On label spans x 115
                        // to 205 (centre 160) and its button spans 148 to 174 (centre 161).
                        m_OnLabel.setBounds(115, 17, 90, 18);
                        m_OnLabel.setHorizontalAlignment(SwingConstants.CENTER);
                        m_OnLabel.setHorizontalTextPosition(SwingConstants.CENTER);

                    }
                    {
                        m_OnRadioButton = new JRadioButton();
                        m_DHCPServerPanel.add(m_OnRadioButton);
                        m_OnRadioButton.setBounds(148, 35, 26, 20);
                    }
                    {
                        m_OffLabel = new JLabel();
                        m_DHCPServerPanel.add(m_OffLabel);
                        m_OffLabel.setText((String)mapping.get("dhcpoffradiolbl"));
                        m_OffLabel.setFont(ConstantClass.T3FONT);
                        m_OffLabel.setBounds(236, 17, 90, 18);
                        m_OffLabel.setHorizontalTextPosition(SwingConstants.CENTER);
                        m_OffLabel.setHorizontalAlignment(SwingConstants.CENTER);
                    }
                    {
                        m_OffRadioButton = new JRadioButton();
                        m_DHCPServerPanel.add(m_OffRadioButton);
                         m_OffRadioButton.setBounds(267, 35, 26, 20);
                    }
                    // Neither button is selected yet; enableRadioButtons picks one after the whole
                    // layout is built.
                    my_ButtonGroup = new ButtonGroup();
                    my_ButtonGroup.add(m_OffRadioButton);
                    my_ButtonGroup.add(m_OnRadioButton);
                }
                {
                    m_DHCPAddrPanel = new JPanel();
                    m_TopPanel.add(m_DHCPAddrPanel);
                    m_DHCPAddrPanel.setLayout(null);
                    m_DHCPAddrPanel.setBounds(23, 83, 453, 99);
                    m_DHCPAddrPanel.setBorder(BorderFactory.createTitledBorder((String)mapping.get("dhcpaddrangetitle")));
                    {
                        m_FromLabel = new JLabel();
                        m_DHCPAddrPanel.add(m_FromLabel);
                        m_FromLabel.setText((String)mapping.get("dhcpfromlbl"));
                        m_FromLabel.setFont(ConstantClass.T3FONT);
                        m_FromLabel.setBounds(15, 26, 110, 23);
                        m_FromLabel.setHorizontalTextPosition(SwingConstants.LEFT);
                        m_FromLabel.setHorizontalAlignment(SwingConstants.LEFT);
                    }
                    {
                        m_IpAddrFrom1 = new JTextField();
                        m_DHCPAddrPanel.add(m_IpAddrFrom1);
                        // Octet boxes sit at x 125, 185, 245 and 305: 45 pixels wide on a 60-pixel
                        // step, leaving 15-pixel gaps. The To row below uses the same columns at y
                        // 64.
                        m_IpAddrFrom1.setText(strDHCPAddFrom[0]);
                        m_IpAddrFrom1.setBounds(125, 26, 45, 20);
                        m_IpAddrFrom1.setHorizontalAlignment(SwingConstants.LEFT);
                    }
                    {
                        m_IpAddrFrom2 = new JTextField();
                        m_DHCPAddrPanel.add(m_IpAddrFrom2);
                        m_IpAddrFrom2.setText(strDHCPAddFrom[1]);
                        m_IpAddrFrom2.setBounds(185, 26, 45, 20);
                        m_IpAddrFrom2.setHorizontalAlignment(SwingConstants.LEFT);
                    }
                    {
                        m_IpAddrFrom3 = new JTextField();
                        m_DHCPAddrPanel.add(m_IpAddrFrom3);
                        m_IpAddrFrom3.setText(strDHCPAddFrom[2]);
                        m_IpAddrFrom3.setBounds(245, 26, 45, 20);
                        m_IpAddrFrom3.setHorizontalAlignment(SwingConstants.LEFT);
                    }
                    {
                        m_IpAddrFrom4 = new JTextField();
                        m_DHCPAddrPanel.add(m_IpAddrFrom4);
                        m_IpAddrFrom4.setText(strDHCPAddFrom[3]);
                        m_IpAddrFrom4.setBounds(305, 26, 45, 20);
                        m_IpAddrFrom4.setHorizontalAlignment(SwingConstants.LEFT);
                    }
                    {
                        m_ToLabel = new JLabel();
                        m_DHCPAddrPanel.add(m_ToLabel);
                        m_ToLabel.setText((String)mapping.get("dhcptolbl"));
                        m_ToLabel.setFont(ConstantClass.T3FONT);
                        m_ToLabel.setBounds(15, 64, 110, 23);
                        m_ToLabel.setHorizontalTextPosition(SwingConstants.LEFT);
                        m_ToLabel.setHorizontalAlignment(SwingConstants.LEFT);
                    }
                    {
                        m_IpAddrTo1 = new JTextField();
                        m_DHCPAddrPanel.add(m_IpAddrTo1);
                        m_IpAddrTo1.setText(strDHCPAddTo[0]);
                        m_IpAddrTo1.setFont(ConstantClass.T3FONT);
                        m_IpAddrTo1.setBounds(125, 64, 45, 20);
                        m_IpAddrTo1.setHorizontalAlignment(SwingConstants.LEFT);
                    }
                    {
                        m_IpAddrTo2 = new JTextField();
                        m_DHCPAddrPanel.add(m_IpAddrTo2);
                        m_IpAddrTo2.setText(strDHCPAddTo[1]);
                        m_IpAddrTo2.setFont(ConstantClass.T3FONT);
                        m_IpAddrTo2.setBounds(185, 64, 45, 20);
                        m_IpAddrTo2.setHorizontalAlignment(SwingConstants.LEFT);
                    }
                    {
                        m_IpAddrTo3 = new JTextField();
                        m_DHCPAddrPanel.add(m_IpAddrTo3);
                        m_IpAddrTo3.setText(strDHCPAddTo[2]);
                        m_IpAddrTo3.setFont(ConstantClass.T3FONT);
                        m_IpAddrTo3.setBounds(245, 64, 45, 20);
                        m_IpAddrTo3.setHorizontalAlignment(SwingConstants.LEFT);
                    }
                    {
                        m_IpAddrTo4 = new JTextField();
                        m_DHCPAddrPanel.add(m_IpAddrTo4);
                        m_IpAddrTo4.setText(strDHCPAddTo[3]);
                        m_IpAddrTo4.setFont(ConstantClass.T3FONT);
                        m_IpAddrTo4.setBounds(305, 64, 45, 20);
                        m_IpAddrTo4.setHorizontalAlignment(SwingConstants.LEFT);
                    }
                }
                {
                    m_IpDnsPanel = new JPanel();
                    m_TopPanel.add(m_IpDnsPanel);
                    m_IpDnsPanel.setLayout(null);
                    m_IpDnsPanel.setBounds(21, 189, 457, 99);
                    // A null border makes TitledBorder use the look and feel's default titled
                    // border, here the native one active during construction.
                    m_IpDnsPanel.setBorder(BorderFactory.createTitledBorder(
                    	null
                    	                    	,(String)mapping.get("dhcpdnsservertitle")
                    	                    	                    	,TitledBorder.LEADING
                    	                    	                    	,TitledBorder.TOP));
                    {
                        m_1stLabel = new JLabel();
                        m_IpDnsPanel.add(m_1stLabel);
                        m_1stLabel.setText((String)mapping.get("dhcpi"));
                        m_1stLabel.setFont(ConstantClass.T3FONT);
                        m_1stLabel.setBounds(15, 26, 110, 23);
                        m_1stLabel.setHorizontalTextPosition(SwingConstants.LEFT);
                        m_1stLabel.setHorizontalAlignment(SwingConstants.LEFT);
                    }

                    {
                        m_IpAddrFirst1 = new JTextField();
                        m_IpDnsPanel.add(m_IpAddrFirst1);
                        // The DNS rows reuse the same column grid and row heights as the address
                        // range panel.
                        m_IpAddrFirst1.setText(strDNSAddFirst[0]);
                        m_IpAddrFirst1.setFont(ConstantClass.T3FONT);
                        m_IpAddrFirst1.setBounds(125, 26, 45, 20);
                        m_IpAddrFirst1.setHorizontalAlignment(SwingConstants.LEFT);
                    }
                    {
                        m_IpAddrFirst2 = new JTextField();
                        m_IpDnsPanel.add(m_IpAddrFirst2);
                        m_IpAddrFirst2.setText(strDNSAddFirst[1]);
                        m_IpAddrFirst2.setFont(ConstantClass.T3FONT);
                        m_IpAddrFirst2.setBounds(185, 26, 45, 20);
                        m_IpAddrFirst2.setHorizontalAlignment(SwingConstants.LEFT);
                    }
                    {
                        m_IpAddrFirst3 = new JTextField();
                        m_IpDnsPanel.add(m_IpAddrFirst3);
                        m_IpAddrFirst3.setText(strDNSAddFirst[2]);
                        m_IpAddrFirst3.setFont(ConstantClass.T3FONT);
                        m_IpAddrFirst3.setBounds(245, 26, 45, 20);
                        m_IpAddrFirst3.setHorizontalAlignment(SwingConstants.LEFT);
                    }
                    {
                        m_IpAddrFirst4 = new JTextField();
                        m_IpDnsPanel.add(m_IpAddrFirst4);
                        m_IpAddrFirst4.setText(strDNSAddFirst[3]);
                        m_IpAddrFirst4.setFont(ConstantClass.T3FONT);
                        m_IpAddrFirst4.setBounds(305, 26, 45, 20);
                        m_IpAddrFirst4.setHorizontalAlignment(SwingConstants.LEFT);
                    }
                    {
                        m_2ndLabel = new JLabel();
                        m_IpDnsPanel.add(m_2ndLabel);
                        m_2ndLabel.setText((String)mapping.get("dhcpii"));
                        m_2ndLabel.setFont(ConstantClass.T3FONT);
                        m_2ndLabel.setBounds(15, 64, 110, 23);
                        m_2ndLabel.setHorizontalTextPosition(SwingConstants.LEFT);
                        m_2ndLabel.setHorizontalAlignment(SwingConstants.LEFT);
                    }
                    {
                        m_IpAddrSecond1 = new JTextField();
                        m_IpDnsPanel.add(m_IpAddrSecond1);
                        m_IpAddrSecond1.setText(strDNSAddSecond[0]);
                        m_IpAddrSecond1.setFont(ConstantClass.T3FONT);
                        m_IpAddrSecond1.setBounds(125, 64, 45, 20);
                        m_IpAddrSecond1.setHorizontalAlignment(SwingConstants.LEFT);
                    }
                    {
                        m_IpAddrSecond2 = new JTextField();
                        m_IpDnsPanel.add(m_IpAddrSecond2);
                        m_IpAddrSecond2.setText(strDNSAddSecond[1]);
                        m_IpAddrSecond2.setFont(ConstantClass.T3FONT);
                        m_IpAddrSecond2.setBounds(185, 64, 45, 20);
                        m_IpAddrSecond2.setHorizontalAlignment(SwingConstants.LEFT);
                    }
                    {
                        m_IpAddrSecond3 = new JTextField();
                        m_IpDnsPanel.add(m_IpAddrSecond3);
                        m_IpAddrSecond3.setText(strDNSAddSecond[2]);
                        m_IpAddrSecond3.setFont(ConstantClass.T3FONT);
                        m_IpAddrSecond3.setBounds(245, 64, 45, 20);
                        m_IpAddrSecond3.setHorizontalAlignment(SwingConstants.LEFT);
                    }
                    {
                        m_IpAddrSecond4 = new JTextField();
                        m_IpDnsPanel.add(m_IpAddrSecond4);
                        m_IpAddrSecond4.setText(strDNSAddSecond[3]);
                        m_IpAddrSecond4.setFont(ConstantClass.T3FONT);
                        m_IpAddrSecond4.setBounds(305, 64, 45, 20);
                        m_IpAddrSecond4.setHorizontalAlignment(SwingConstants.LEFT);
                    }
                }
            }	
            // The size must be set before setLocation, which centres by using the dialog's width
            // and height.
            setResizable(false);
            setSize(518,370);
            // Called only now, because the radio buttons and their group exist only after the
            // panels above are built.
            enableRadioButtons(dhcpServerStatus);
            setLocation(this);
            // Blocks here until the modal dialog is hidden.
            setVisible(true);
        }
        catch (Exception e)
        {
            // The exception is only printed; the dialog stays hidden, possibly with some
            // components built, and the constructor still returns normally.
            e.printStackTrace();
        }
    }

	/**
     * Unused key event handler
     *
     */
	public void keyPressed(KeyEvent e) {

	}
	
	/**
     * Method for enabling ON / OFF RadioButtons 
     *
     */
	public void enableRadioButtons(int dhcpServerStatus) {
	    // Zero selects Off. Every other value, negative ones included, selects On, and the button
	    // group clears whichever button was selected before.
	    if(dhcpServerStatus == 0) {
	    	m_OffRadioButton.setSelected(true);
	    }
	    else {
	    	m_OnRadioButton.setSelected(true);
	    }
    }

	/**
     * Unused key event handler
     *
     */
	public void keyReleased(KeyEvent e) {
		
	}

	/**
     * Unused key event handler
     *
     */
	public void keyTyped(KeyEvent e) {

	}
	

}
