/*
 * Builds and shows a modal dialog for switching DHCP and NAT on or off and editing the DHCP
 * address range and subnet mask, using data held by CIFManager. Construction loads the screen text
 * from ScreenResourceManager, lays out the widgets in createGUI, centers the dialog and asks
 * CIFManager to read the IP-availability and DHCP screen details. setVisible then reads the
 * Ethernet feature list, disables the NAT panel when NAT is not listed, and selects radio buttons
 * from the DHCP and NAT status. It also splits dotted addresses into the four octet fields of each
 * row, attaches TextFiledFocusListener instances to those fields and opens the dialog. One
 * DHCPOkListener handles the Help, OK and Cancel actions, and disposeDialog closes the dialog held
 * in the static field.
 */
package com.weldazo.cif.ui.nera;

import com.weldazo.cif.bo.EthernetFeatureHolder;
import com.weldazo.cif.event.DHCPOkListener;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.event.TextFiledFocusListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Each getConfigureDHCPScreen call builds a fresh instance with its own widgets and dialog, so the
 * flags and listeners below start empty for every screen shown.
 */
public class ConfigureDHCPScreen {

	private JPanel m_jpUpperPAnel;
	private JPanel m_jpButtonPAnel;
	public JRadioButton m_jrOffRadioButon;
	public JRadioButton m_jrNAtOffRadioButton;
	public JTextField m_jt2nddnsField4;
	public JTextField m_jt2nddnsField3;
	public JTextField m_jt2nddnsField2;
	public JTextField m_jt2nddnsField1;
	public JLabel m_jl2nddnsLabel;
	public JTextField m_jt1stdnsField4;
	public JTextField m_jt1stdnsField3;
	public JTextField m_jt1stdnsField2;
	public JTextField m_jt1stdnsField1;
	public JTextField m_jtSubnetIp4;
	public JTextField m_jtSubnetIp3;
	public JTextField m_jtSubnetIp2;
	public JTextField m_jtSubnetIp1;
	private JPanel m_jpSubnetPanel;
	private JLabel m_jlSubnetMaskLabel;
	public JTextField m_jtToIp4;
	public JTextField m_jtToIp3;
	public JTextField m_jtToIp2;
	public JTextField m_jtToIp1;
	public JLabel m_jlToLable;
	public JTextField m_jtFromIp4;
	public JTextField m_jtFromIp3;
	public JTextField m_jtFromIp2;
	public JTextField m_jtFromIp1;
	private JLabel m_jlFromLabel;
	private JPanel m_jpToPanel;
	private JPanel m_jpFromPAnel;
	public JButton m_jbHelpButton;
	private JButton m_jbCancelButton;
	private JButton m_jbOkButton;
	public JRadioButton m_jrNatOnButton;
	public JRadioButton m_jrOnradiobutton;
	public JPanel m_JPNatPanel;
	public JPanel m_jpDNSServerPAnel;
	public JPanel m_jpDHCPAddressPAnel;
	private JPanel m_jpServerPAnel;
	/**
	 * Static, so each new screen overwrites it, and disposeDialog always closes the dialog of the
	 * most recently built screen.
	 */
	public static JDialog m_JDialog;
	private static ConfigureDHCPScreen dhcpObj;
	/**
	 * Screen text keyed by names such as "DHCPtitle" and "okbtn", read by createGUI for every
	 * title, label and button; it stays null when the resource lookup throws
	 * FileNotFoundException.
	 */
	private Map mapping = null;
	/**
	 * These three flags are only ever set to true, by getAvaialableFeatures; a new instance starts
	 * with all of them false.
	 */
	public boolean dhcpSupport = false;
	public boolean natSupport = false;
	public boolean dnsserverSupport = false;
	private String m_strdhcpSupport = "";
	private String m_strnatSupport = "";
	private String m_strdnsserverSupport = "";
	/**
	 * Children of the NAT panel, filled by updateScreen only when NAT is unsupported.
	 */
	private Component[] natComponents;
	/**
	 * Holds the latest instance made by getConfigureDHCPScreen; a later call replaces it.
	 */
	private static ConfigureDHCPScreen screen = null;
	/**
	 * One listener instance serves all three buttons and tells them apart by action command.
	 */
	DHCPOkListener dhcpOkListener = null;
	
	/**
	 * Resource text must load before createGUI, because createGUI reads every label from mapping.
	 * The two steps have separate try blocks: a missing resource file is reported through
	 * MessageHandler as MMI_9001, and a FileNotFoundException from createGUI is only printed.
	 */
	private ConfigureDHCPScreen() {
		try {
			mapping = ScreenResourceManager.getScreenElements("ConfigureDHCPScreen");
		} catch (FileNotFoundException e1) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9001");
		}
		
		try 
		{
			createGUI();			
		} 
		catch (FileNotFoundException e) 
		{			
			e.printStackTrace();
		}
	}
	
	/**
	 * This method instantiates the ConfigureDHCPScreen class 
	 *
	 * @return ConfigureDHCPScreen return the window object
	 */
	public static ConfigureDHCPScreen getConfigureDHCPScreen()
	{
		// Never reuses the previous screen; every call constructs, lays out and centers a new
		// dialog and triggers the CIFManager reads in retrieveDataFromUT.
		screen = new ConfigureDHCPScreen();
		return screen;		
	}

	/**
	 * The 004 listeners' name for getConfigureDHCPScreen.
	 */
	public static ConfigureDHCPScreen getObject()
	{
		return getConfigureDHCPScreen();
	}

	/**
	 * Fills the screen with the UT data and shows it (modal).
	 */
	public void setVisible()
	{
		// Call once per instance. Each call attaches another set of listeners to the octet fields,
		// and because the dialog is modal, the call returns only after the dialog is hidden or
		// disposed.
		updateUIWithDataFromUT();
	}
	/**
	 * Feature flags are read first because updateScreen and the NAT branch depend on natSupport.
	 * NAT details are read and shown only when NAT is listed; otherwise both NAT buttons stay
	 * unselected and disabled.
	 */
	private void chkImplementedFeatures()
	{
		getAvaialableFeatures();
		getDHCPStatus();
		getDHCPAddress();
		if(natSupport){
			CIFManager.getCIFManager().readINNATDetails();
			getNatStatus();
		}
	}
		
	/**
	 * Runs at the end of createGUI, so CIFManager reads these details during construction, before
	 * setVisible asks it for the status lists.
	 */
	private void retrieveDataFromUT()
	{
				
		CIFManager.getCIFManager().readINIPAVAILDetails();
		
		CIFManager.getCIFManager().readDHCPScreenDetails();
		
		
	}
	
		/**
		 * Expects the feature list to hold the DHCP, NAT and DNS entries at positions 0, 1 and 2,
		 * compared case-insensitively with "dhcp", "nat" and "dns". For example, {"DHCP", "none",
		 * "dns"} sets dhcpSupport and dnsserverSupport but leaves natSupport false. A null list
		 * leaves all three strings empty, so no flag is set.
		 */
		private void getAvaialableFeatures() {
			
				ArrayList featurelist = EthernetFeatureHolder.getFeatureList();
				
				if (featurelist != null) {
					
					m_strdhcpSupport = (String)featurelist.get(0);
					m_strnatSupport = (String)featurelist.get(1);
					m_strdnsserverSupport = (String)featurelist.get(2);
									
					System.out.println("ConfigureDHCPScreen.getAvaialableFeatures()");
					System.out.println("----------------------------------------");
					System.out.println("m_strdhcpSupport :: " + m_strdhcpSupport);
					System.out.println("m_strnatSupport :: " + m_strnatSupport);
					System.out.println("m_strdnsserverSupport :: " + m_strdnsserverSupport);
					System.out.println("----------------------------------------");
				}
				
				if(m_strdhcpSupport.equalsIgnoreCase("dhcp"))
				{
					dhcpSupport= true;
				}
				if(m_strnatSupport.equalsIgnoreCase("nat"))
				{
					natSupport= true;
				}
				if(m_strdnsserverSupport.equalsIgnoreCase("dns"))
				{
					dnsserverSupport= true;
				}
				System.out.println("----- flags :: ");
				System.out.println("dhcpSupport :: " + dhcpSupport);
				System.out.println("natSupport :: " + natSupport);
				System.out.println("dnsserverSupport :: " + dnsserverSupport);
				
				// Applies the flags to the widgets at once, before the status methods select any
				// radio button.
				updateScreen();
		}
	
		/**
		 * When NAT is unsupported, disables every child of the NAT panel: both radio buttons and
		 * the two spacing struts. The panel and its titled border are left as they are, and
		 * nothing here re-enables components that an earlier call disabled.
		 */
		public void updateScreen() {
			
			if (!dhcpSupport) {
			}
			if (!natSupport) {
				
				natComponents = m_JPNatPanel.getComponents();
				
				for(int i = 0; i< natComponents.length ; i++)
				{
					natComponents[i].setEnabled(false);
				}
			}			
		}
	
	/**
	 * This method retrieves the DHCP Status from IN-DHCP-STATUS object
	 */
	private void getDHCPStatus() 
	{
		String status = "0";
		ArrayList<String> indhcpRespList =CIFManager.getCIFManager().getINDHCPStatus();
		// Only the first entry is read, so the status list must not be empty.
		status = indhcpRespList.get(0);
		// "0" and "1" both select Off and "2" selects On; any other value leaves neither DHCP
		// button selected, since the group starts with no selection.
		if (status.equals("1") || status.equals("0")) 
		{
			m_jrOffRadioButon.setSelected(true);
		} 
		else if (status.equals("2"))
		{
			m_jrOnradiobutton.setSelected(true);
		}
	}
	
	/**
	 * This method retrieves the NAT Status from IN-NAT-STATUS object
	 * 
	 */
	public void getNatStatus() 
	{
		String status = "0";
		ArrayList<String> innatRespList = CIFManager.getCIFManager().getINNATStatus();
		status = innatRespList.get(0);		
		
		// Here "1" means On and "0" means Off, unlike the DHCP status above; other values leave
		// both NAT buttons unselected.
		if (status.equals("1")) 
		{
			m_jrNatOnButton.setSelected(true);
		} 
		else if (status.equals("0"))
		{
			m_jrNAtOffRadioButton.setSelected(true);
		}
		
		
	}
	
	private List IPaddressTokenizer( String addr) {
		StringTokenizer st = new StringTokenizer(addr, ".");
		List temParsedList =new ArrayList(); ;
														
			int i =st.countTokens();
			String tempParsedValue = null;
			for (int j=0;j< i;j++) 
			{
				tempParsedValue = st.nextToken();
				temParsedList.add(j,tempParsedValue);
			}
			return temParsedList;
		
	}
	
	/**
	 * This method retrieves the IP details from IN-DHCP-ADDR object 
	 *
	 *
	 */
	private void getDHCPAddress() 
	{		
		// Entries 0, 1 and 2 are read as the start, end and mask addresses, so the list must hold
		// at least three entries.
		ArrayList<String> indhcpRespList = CIFManager.getCIFManager().getINDHCPADDRStatus();
		String startAddr = indhcpRespList.get(0);
		String endAddr = indhcpRespList.get(1);
		String maskAddr = indhcpRespList.get(2);
		List startAddrList = IPaddressTokenizer(startAddr);
		List endAddrList = IPaddressTokenizer(endAddr);
		List maskAddrList = IPaddressTokenizer(maskAddr);
		
		// A start address with fewer than four parts leaves the From fields and the first three To
		// fields as they were.
		if (startAddrList != null && startAddrList.size()>=4) 
		{
			m_jtFromIp1.setText((String) startAddrList.get(0));
			m_jtFromIp2.setText((String) startAddrList.get(1));
			m_jtFromIp3.setText((String) startAddrList.get(2));
			m_jtFromIp4.setText((String) startAddrList.get(3));
			//To ip
			m_jtToIp1.setText((String) startAddrList.get(0));
			m_jtToIp2.setText((String) startAddrList.get(1));
			m_jtToIp3.setText((String) startAddrList.get(2));
			
			
		}
		if (endAddrList != null && endAddrList.size() > 0) {
			
			// To4 takes only the last dot-separated token of the end entry, while To1 to To3
			// repeat the start address.
			m_jtToIp4.setText((String) endAddrList.get(endAddrList.size() - 1));				

		}
		// A mask with fewer than four parts leaves all four mask fields untouched.
		if (maskAddrList != null && maskAddrList.size()>=4) 
		{
			m_jtSubnetIp1.setText((String) maskAddrList.get(0));
			m_jtSubnetIp2.setText((String) maskAddrList.get(1));
			m_jtSubnetIp3.setText((String) maskAddrList.get(2));
			m_jtSubnetIp4.setText((String) maskAddrList.get(3));
			
			
		}
		
	}
	
	/**
	 * This method creates the UI elements of the configure DHCP screen 
	 *
	 * @throws FileNotFoundException
	 */
	public void createGUI() throws FileNotFoundException {
		
		// Created before any button, so the same instance, constructed with this screen, is added
		// to Help, OK and Cancel below.
		dhcpOkListener = new DHCPOkListener(this);
		// Owned by the launch pad main frame; assigning the static field here replaces the dialog
		// of any earlier screen.
		m_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		
		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
		
		
		
		// Stacks the upper panel, a 10-pixel strut and the button row top to bottom.
		JPanel m_jBasePanel = new JPanel();
		
		BoxLayout thisLayout = new BoxLayout(m_jBasePanel,BoxLayout.Y_AXIS);
		
		m_jBasePanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		m_jBasePanel.setLayout(thisLayout);		
		m_jBasePanel.setMaximumSize(new java.awt.Dimension(500, 320));
		
		// Holds three sections in order: the DHCP on/off row, the address rows and the NAT on/off
		// row.
		m_jpUpperPAnel = new JPanel();
		BoxLayout jPanel1Layout = new BoxLayout(m_jpUpperPAnel,BoxLayout.Y_AXIS);
		m_jpUpperPAnel.setLayout(jPanel1Layout);
		m_jpUpperPAnel.setMaximumSize(new Dimension(475, 275));
		m_jpUpperPAnel.setBorder(BorderFactory.createCompoundBorder(new EtchedBorder(),BorderFactory.createEmptyBorder(0,10, 10, 0)));

		m_jpServerPAnel = new JPanel();
		BoxLayout jServer1Layout = new BoxLayout(
												m_jpServerPAnel, BoxLayout.X_AXIS);
		m_jpServerPAnel.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_jpServerPAnel.setAlignmentY(Component.LEFT_ALIGNMENT);
		m_jpUpperPAnel.add(Box.createVerticalStrut(5));
		m_jpUpperPAnel.add(m_jpServerPAnel);
		m_jpServerPAnel.setLayout(jServer1Layout);
		m_jpServerPAnel.setMaximumSize(new Dimension(450, 45));
		m_jpServerPAnel.setPreferredSize(new Dimension(450, 45));
		m_jpServerPAnel.setMinimumSize(new Dimension(450, 45));
		m_jpServerPAnel.setBorder(BorderFactory.createTitledBorder(
												etchedBorder, (String) mapping.get("DHCPtitle")));
		m_jrOnradiobutton = new JRadioButton();
		m_jpServerPAnel.add(Box.createHorizontalStrut(34));
		m_jpServerPAnel.add(m_jrOnradiobutton);
		m_jrOnradiobutton.setText((String) mapping.get("dhcponradiobtn"));
		m_jrOnradiobutton.setFont(ConstantClass.T3FONT);
		m_jrOffRadioButon = new JRadioButton();
		m_jpServerPAnel.add(Box.createHorizontalStrut(25));
		m_jpServerPAnel.add(m_jrOffRadioButon);
		m_jrOffRadioButon.setText((String) mapping.get("dhcpoffbtn"));
		m_jrOffRadioButon.setFont(ConstantClass.T3FONT);
		// Makes the two DHCP buttons mutually exclusive; neither is selected until getDHCPStatus
		// runs.
		ButtonGroup statusButtonGroup = new ButtonGroup();
		statusButtonGroup.add(m_jrOnradiobutton);
		statusButtonGroup.add(m_jrOffRadioButon);
		m_jpDHCPAddressPAnel = new JPanel();
		BoxLayout m_jpDHCPAddressPAnelLayout = new BoxLayout(
															m_jpDHCPAddressPAnel, BoxLayout.Y_AXIS);
		m_jpDHCPAddressPAnel.setLayout(m_jpDHCPAddressPAnelLayout);
		m_jpDHCPAddressPAnel.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_jpDHCPAddressPAnel.setAlignmentY(Component.LEFT_ALIGNMENT);
		m_jpUpperPAnel.add(Box.createVerticalStrut(5));
		m_jpUpperPAnel.add(m_jpDHCPAddressPAnel);
		m_jpDHCPAddressPAnel.setBorder(BorderFactory.createTitledBorder(
												etchedBorder, (String) mapping.get("DHCPAddressTitle"),
												TitledBorder.LEADING, TitledBorder.TOP));
		m_jpDHCPAddressPAnel.setMaximumSize(new Dimension(450, 145));
		m_jpFromPAnel = new JPanel();
		m_jpFromPAnel.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_jpFromPAnel.setAlignmentY(Component.LEFT_ALIGNMENT);
		// One FlowLayout instance is shared by the From, To and subnet rows. FlowLayout keeps only
		// its alignment and gaps, not per-container state, so each row is still laid out
		// independently.
		FlowLayout objFlowLayout = new FlowLayout(FlowLayout.LEFT, 5, 5);
		m_jpFromPAnel.setLayout(objFlowLayout);
		m_jpDHCPAddressPAnel.add(m_jpFromPAnel);
		m_jpFromPAnel.setMaximumSize(new Dimension(450, 40));
		m_jlFromLabel = new JLabel();
		m_jlFromLabel.setPreferredSize(new java.awt.Dimension(85, 20));
		m_jpFromPAnel.add(m_jlFromLabel);
		m_jlFromLabel.setText((String) mapping.get("fromlabel"));
		m_jlFromLabel.setFont(ConstantClass.T3FONT);
		m_jtFromIp1 = new JTextField();
		m_jtFromIp1.setDocument(new LimitedLengthDocument(3));
		m_jpFromPAnel.add(m_jtFromIp1);
		m_jtFromIp1.setPreferredSize(new java.awt.Dimension(40, 20));
		m_jtFromIp2 = new JTextField();
		m_jtFromIp2.setDocument(new LimitedLengthDocument(3));
		m_jpFromPAnel.add(m_jtFromIp2);
		m_jtFromIp2.setPreferredSize(new java.awt.Dimension(40, 20));
		m_jtFromIp3 = new JTextField();
		m_jtFromIp3.setDocument(new LimitedLengthDocument(3));
		m_jpFromPAnel.add(m_jtFromIp3);
		m_jtFromIp3.setPreferredSize(new java.awt.Dimension(40, 20));
		m_jtFromIp4 = new JTextField();
		m_jtFromIp4.setDocument(new LimitedLengthDocument(3));
		m_jpFromPAnel.add(m_jtFromIp4);
		m_jtFromIp4.setPreferredSize(new java.awt.Dimension(40, 20));
		
		m_jpToPanel = new JPanel();
		m_jpToPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_jpToPanel.setAlignmentY(Component.LEFT_ALIGNMENT);
		m_jpToPanel.setLayout(objFlowLayout);
		m_jpDHCPAddressPAnel.add(m_jpToPanel);
		m_jpToPanel.setMaximumSize(new Dimension(445, 30));
		m_jlToLable = new JLabel();
		m_jlToLable.setPreferredSize(new java.awt.Dimension(84, 20));
		m_jpToPanel.add(m_jlToLable);
		m_jlToLable.setText((String) mapping.get("toLabel"));
		m_jlToLable.setFont(ConstantClass.T3FONT);
		m_jtToIp1 = new JTextField();
		m_jtToIp1.setDocument(new LimitedLengthDocument(3));
		// To1 to To3 are read-only and are filled from the start address by getDHCPAddress; only
		// To4, created below without this call, can be typed in.
		m_jtToIp1.setEditable(false);
		m_jpToPanel.add(m_jtToIp1);
		m_jtToIp1.setPreferredSize(new java.awt.Dimension(40, 20));
		m_jtToIp2 = new JTextField();
		m_jtToIp2.setDocument(new LimitedLengthDocument(3));
		m_jtToIp2.setEditable(false);
		m_jpToPanel.add(m_jtToIp2);
		m_jtToIp2.setPreferredSize(new java.awt.Dimension(40, 20));
		m_jtToIp3 = new JTextField();
		m_jtToIp3.setDocument(new LimitedLengthDocument(3));
		m_jtToIp3.setEditable(false);        
		m_jpToPanel.add(m_jtToIp3);
		m_jtToIp3.setPreferredSize(new java.awt.Dimension(40, 20));
		m_jtToIp4 = new JTextField();
		m_jtToIp4.setDocument(new LimitedLengthDocument(3));
		m_jpToPanel.add(m_jtToIp4);
		m_jtToIp4.setPreferredSize(new java.awt.Dimension(40, 20));
		
		// Wraps the mask label and its octet panel in one flow row so the label sits left of the
		// four fields.
		JPanel subnetLabelPanel = new JPanel();
		subnetLabelPanel.setLayout(objFlowLayout);
		subnetLabelPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		subnetLabelPanel.setPreferredSize(new Dimension(350, 40));
		subnetLabelPanel.setMaximumSize(new Dimension(400, 46));
		subnetLabelPanel.setMinimumSize(new Dimension(350, 40));
		m_jpDHCPAddressPAnel.add(subnetLabelPanel);
		m_jlSubnetMaskLabel = new JLabel();
		m_jlSubnetMaskLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_jlSubnetMaskLabel.setAlignmentY(Component.LEFT_ALIGNMENT);
		subnetLabelPanel.add(m_jlSubnetMaskLabel);
		m_jlSubnetMaskLabel.setPreferredSize(new Dimension(79, 45));
		// The HTML wrapper lets JLabel wrap the text inside its 79 by 45 preferred size instead of
		// cutting it off.
		m_jlSubnetMaskLabel.setText("<html>"+(String) mapping.get("subnetLabel")+"</html>");
		m_jlSubnetMaskLabel.setFont(ConstantClass.T3FONT);
		m_jpSubnetPanel = new JPanel();
		m_jpSubnetPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_jpSubnetPanel.setAlignmentY(Component.LEFT_ALIGNMENT);
		subnetLabelPanel.add(m_jpSubnetPanel, null);
		m_jpSubnetPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 8));
		m_jpSubnetPanel.setPreferredSize(new Dimension(300, 40));
		m_jpSubnetPanel.setMaximumSize(new Dimension(450, 20));
		m_jtSubnetIp1 = new JTextField();
		// Mask octets 1 to 3 are read-only; only the fourth mask field stays editable.
		m_jtSubnetIp1.setEditable(false);
		m_jtSubnetIp1.setDocument(new LimitedLengthDocument(3));
		m_jpSubnetPanel.add(m_jtSubnetIp1);
		m_jtSubnetIp1.setPreferredSize(new java.awt.Dimension(40, 20));
		m_jtSubnetIp2 = new JTextField();
		m_jtSubnetIp2.setEditable(false);
		m_jtSubnetIp2.setDocument(new LimitedLengthDocument(3));
		m_jpSubnetPanel.add(m_jtSubnetIp2);
		m_jtSubnetIp2.setPreferredSize(new java.awt.Dimension(40, 20));
		m_jtSubnetIp3 = new JTextField();
		m_jtSubnetIp3.setEditable(false);
		m_jtSubnetIp3.setDocument(new LimitedLengthDocument(3));
		m_jpSubnetPanel.add(m_jtSubnetIp3);
		m_jtSubnetIp3.setPreferredSize(new java.awt.Dimension(40, 20));
		m_jtSubnetIp3.setAutoscrolls(false);
		m_jtSubnetIp4 = new JTextField();
		m_jtSubnetIp4.setDocument(new LimitedLengthDocument(3));
		m_jpSubnetPanel.add(m_jtSubnetIp4);
		m_jtSubnetIp4.setPreferredSize(new java.awt.Dimension(40, 20));
		
		// updateScreen later disables every child of this panel when the feature list lacks NAT.
		m_JPNatPanel = new JPanel();
		m_JPNatPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_JPNatPanel.setAlignmentY(Component.LEFT_ALIGNMENT);
		BoxLayout jNAT1Layout = new BoxLayout(m_JPNatPanel,
										BoxLayout.X_AXIS);
		m_jpUpperPAnel.add(Box.createVerticalStrut(5));
		m_jpUpperPAnel.add(m_JPNatPanel);
		m_JPNatPanel.setLayout(jNAT1Layout);
		m_JPNatPanel.setMaximumSize(new Dimension(450, 50));
		m_JPNatPanel.setPreferredSize(new java.awt.Dimension(450, 45));
		m_JPNatPanel.setBorder(BorderFactory.createTitledBorder(
												etchedBorder, (String) mapping.get("natTitle")));
		m_jrNatOnButton = new JRadioButton();
		m_JPNatPanel.add(Box.createHorizontalStrut(31));
		m_JPNatPanel.add(m_jrNatOnButton);
		m_jrNatOnButton.setText((String) mapping.get("natonradiobtn"));
		m_jrNatOnButton.setFont(ConstantClass.T3FONT);
		m_jrNAtOffRadioButton = new JRadioButton();
		m_JPNatPanel.add(Box.createHorizontalStrut(25));
		m_JPNatPanel.add(m_jrNAtOffRadioButton);
		m_jrNAtOffRadioButton.setText((String) mapping.get("natoffradiobtn"));
		m_jrNAtOffRadioButton.setFont(ConstantClass.T3FONT);
		// A separate group from the DHCP buttons, so choosing a NAT option does not clear the DHCP
		// choice.
		ButtonGroup statusNatButtonGroup = new ButtonGroup();
		statusNatButtonGroup.add(m_jrNatOnButton);
		statusNatButtonGroup.add(m_jrNAtOffRadioButton);
		
		m_jpButtonPAnel = new JPanel();
		m_jpButtonPAnel.setBorder(new EtchedBorder());
		BoxLayout buttonpanel = new BoxLayout(m_jpButtonPAnel,BoxLayout.X_AXIS);
		m_jpButtonPAnel.setLayout(buttonpanel);	
		m_jpButtonPAnel.setMaximumSize(new java.awt.Dimension(485, 40));
		m_jpButtonPAnel.setPreferredSize(new java.awt.Dimension(485, 40));
		m_jpButtonPAnel.setMinimumSize(new java.awt.Dimension(485, 40));
		m_jbHelpButton = new JButton((String) mapping.get("helpbtn"));
		m_jbHelpButton.setMnemonic('H');
		m_jbHelpButton.setFont(ConstantClass.T3FONT);
		m_jbHelpButton.setBorderPainted(true);
		m_jpButtonPAnel.add(Box.createHorizontalStrut(1));
		m_jpButtonPAnel.add(m_jbHelpButton);
		m_jbOkButton = new JButton((String) mapping.get("okbtn"));
		m_jbOkButton.setMnemonic('O');
		m_jbOkButton.setFont(ConstantClass.T3FONT);
		m_jbOkButton.setBorderPainted(true);
		// The glue takes the spare width, keeping Help at the left and OK with Cancel at the
		// right.
		m_jpButtonPAnel.add(Box.createGlue());
		m_jpButtonPAnel.add(m_jbOkButton);
		m_jbCancelButton = new JButton((String) mapping.get("cancelbtn"));
		m_jbCancelButton.setMnemonic('C');
		m_jbCancelButton.setFont(ConstantClass.T3FONT);
		m_jbCancelButton.setBorderPainted(true);
		m_jpButtonPAnel.add(Box.createHorizontalStrut(1));
		m_jpButtonPAnel.add(m_jbCancelButton);
		
		m_jpButtonPAnel.add(Box.createHorizontalStrut(2));
		// These commands are the only thing distinguishing the three buttons inside the shared
		// DHCPOkListener.
		m_jbHelpButton.setActionCommand("help");
		m_jbOkButton.setActionCommand("ok");
		m_jbCancelButton.setActionCommand("cancel");
		m_jbOkButton.addActionListener(dhcpOkListener);
		m_jbCancelButton.addActionListener(dhcpOkListener);
		m_jbHelpButton.addActionListener(dhcpOkListener);
		
		
		m_jpUpperPAnel.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_jpUpperPAnel.setAlignmentY(Component.LEFT_ALIGNMENT);
		m_jpButtonPAnel.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_jpButtonPAnel.setAlignmentY(Component.LEFT_ALIGNMENT);
		m_jBasePanel.add(m_jpUpperPAnel);
		m_jBasePanel.add(Box.createVerticalStrut(10));
		m_jBasePanel.add(m_jpButtonPAnel);
		m_JDialog.toFront();
		m_JDialog.getContentPane().add(m_jBasePanel,BorderLayout.CENTER);
		// The size must be set before setLocation, which centers the dialog using its current
		// width and height.
		m_JDialog.setSize(495, 370); 
		m_JDialog.setTitle((String) mapping.get("screenTitle"));		
		// Because the dialog is modal, setVisible(true) in updateUIWithDataFromUT blocks its
		// caller until the dialog is closed.
		m_JDialog.setModal(true);        
		m_JDialog.setResizable(false);
		
		// Centers first, then asks CIFManager to read the data that updateUIWithDataFromUT later
		// queries.
		setLocation(m_JDialog);		
		retrieveDataFromUT();		
	}
	
	/**
	 * This method closes the window
	 *
	 */
	public void disposeDialog()
	{
		// Disposes the dialog in the static field, which belongs to the most recently built
		// screen.
		m_JDialog.dispose();
	}
	/**
	 * 
	 * This method sets the location of the window to the center of the screen
	 * @param dialog
	 */
	private void setLocation(JDialog dialog){
		
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight  = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2,(nScreenHeight - nFrameHeight) / 2);
		
		
	}
	
	/**
	 * This method updates the UI with the UT data 
	 *
	 */
	public void updateUIWithDataFromUT()
	{
		// Runs the feature, status and address steps first, so the radio buttons and octet fields
		// are filled before any listener is attached.
		chkImplementedFeatures();
		ArrayList finalList = new ArrayList();
			List addrList = new ArrayList();
			List addr1List= new ArrayList();
			List addr2List= new ArrayList();
			List dhcpAddrList= new ArrayList();
			List startList= new ArrayList();
			List endList= new ArrayList();
			List subnetList= new ArrayList();
			// Entries 0 and 1 are read as two DNS server addresses; both are tokenized only when
			// the list holds at least two entries.
			finalList =CIFManager.getCIFManager().getINDNSSRVStatus();
			dhcpAddrList = CIFManager.getCIFManager().getINDHCPADDRStatus();
			if(finalList !=null && finalList.size()>=2)
			{
				String addr1 = (String) finalList.get(0);
				String addr2 = (String) finalList.get(1);
				addr1List = IPaddressTokenizer(addr1);
				addr2List = IPaddressTokenizer(addr2); 
			}
			// Requires four entries, one more than getDHCPAddress reads. With fewer, startList,
			// endList and subnetList stay empty and take the defaults below.
			if( dhcpAddrList !=null && dhcpAddrList.size()>= 4)
			{
				String strStartAddr = (String) dhcpAddrList.get(0);
				String strEndAddr = (String) dhcpAddrList.get(1);
				String strMaskAddr = (String) dhcpAddrList.get(2);
				String strGtwAddr = (String) dhcpAddrList.get(3);
				startList = IPaddressTokenizer(strStartAddr);
				endList =IPaddressTokenizer(strEndAddr);
				subnetList =IPaddressTokenizer(strMaskAddr);
			}
			//Added to show the default value which is required for doing the validation is UI not loaded with any value
			if (addrList.size() == 0)
			{
				// Position 2k holds "0" and position 2k+1 holds "255" for octet k+1. addrList is
				// never filled from data above, so this block always runs, and every listener
				// below gets the pair "0", "255".
				addrList.add(0, "0");
				addrList.add(1, "255");
				addrList.add(2, "0");
				addrList.add(3, "255");
				addrList.add(4, "0");
				addrList.add(5, "255");
				addrList.add(6, "0");
				addrList.add(7, "255");
			}
			
			if (addr1List.size() == 0)
			{
				addr1List.add(0, "0");
				addr1List.add(1, "255");
				addr1List.add(2, "0");
				addr1List.add(3, "255");
				addr1List.add(4, "0");
				addr1List.add(5, "255");
				addr1List.add(6, "0");
				addr1List.add(7, "255");
			}
			
			if (addr2List.size() == 0)
			{
				addr2List.add(0, "0");
				addr2List.add(1, "255");
				addr2List.add(2, "0");
				addr2List.add(3, "255");
				addr2List.add(4, "0");
				addr2List.add(5, "255");
				addr2List.add(6, "0");
				addr2List.add(7, "255");
			}
			
			// Below, only the sizes of startList, endList and subnetList are tested; the listener
			// pairs always come from addrList.
			if (startList.size() == 0)
			{
				startList.add(0, "0");
				startList.add(1, "255");
				startList.add(2, "0");
				startList.add(3, "255");
				startList.add(4, "0");
				startList.add(5, "255");
				startList.add(6, "0");
				startList.add(7, "255");
			}
			
			if (endList.size() == 0)
			{
				endList.add(0, "0");
				endList.add(1, "255");
				endList.add(2, "0");
				endList.add(3, "255");
				endList.add(4, "0");
				endList.add(5, "255");
				endList.add(6, "0");
				endList.add(7, "255");
			}
			
			if (subnetList.size() == 0)
			{
				subnetList.add(0, "0");
				subnetList.add(1, "255");
				subnetList.add(2, "0");
				subnetList.add(3, "255");
				subnetList.add(4, "0");
				subnetList.add(5, "255");
				subnetList.add(6, "0");
				subnetList.add(7, "255");
			}
			
			// A start address of three or more parts, or the eight-entry default, attaches a
			// listener to each From field. A start of one or two parts fails all four tests, so no
			// From field gets a listener.
			if(startList.size()>2)
			{
				// Each From listener is also given the matching To field, and it is registered for
				// both key and focus events on its own field.
				TextFiledFocusListener t1 =new TextFiledFocusListener((String)addrList.get(0),(String)addrList.get(1),m_jtToIp1);
				m_jtFromIp1.addKeyListener(t1);
				m_jtFromIp1.addFocusListener(t1);
				
				
				TextFiledFocusListener t2 =new TextFiledFocusListener((String)addrList.get(2),(String)addrList.get(3),m_jtToIp2);
				m_jtFromIp2.addKeyListener(t2);
				m_jtFromIp2.addFocusListener(t2);
				
				
				TextFiledFocusListener t3 =new TextFiledFocusListener((String)addrList.get(4),(String)addrList.get(5),m_jtToIp3);
				m_jtFromIp3.addKeyListener(t3);
				m_jtFromIp3.addFocusListener(t3);
				
				
				TextFiledFocusListener t4 =new TextFiledFocusListener((String)addrList.get(6),(String)addrList.get(7),m_jtToIp4);
				m_jtFromIp4.addKeyListener(t4);
				m_jtFromIp4.addFocusListener(t4);
			}
			else if(startList.size()>4)
			{
				
				TextFiledFocusListener t2 =new TextFiledFocusListener((String)addrList.get(2),(String)addrList.get(3),m_jtToIp2);
				m_jtFromIp2.addKeyListener(t2);
				m_jtFromIp2.addFocusListener(t2);
				
				
				TextFiledFocusListener t3 =new TextFiledFocusListener((String)addrList.get(4),(String)addrList.get(5),m_jtToIp3);
				m_jtFromIp3.addKeyListener(t3);
				m_jtFromIp3.addFocusListener(t3);
				
				
				TextFiledFocusListener t4 =new TextFiledFocusListener((String)addrList.get(6),(String)addrList.get(7),m_jtToIp4);
				m_jtFromIp4.addKeyListener(t4);
				m_jtFromIp4.addFocusListener(t4);
			}
			else if(startList.size()>6)
			{
				
				TextFiledFocusListener t3 =new TextFiledFocusListener((String)addrList.get(4),(String)addrList.get(5),m_jtToIp3);
				m_jtFromIp3.addKeyListener(t3);
				m_jtFromIp3.addFocusListener(t3);
			}
			else if(startList.size()>=8)
			{
				
				TextFiledFocusListener t4 =new TextFiledFocusListener((String)addrList.get(6),(String)addrList.get(7),m_jtToIp4);
				m_jtFromIp4.addKeyListener(t4);
				m_jtFromIp4.addFocusListener(t4);
			}
			// Follows the same size rule as the From fields, but with no partner field: three or
			// more parts, or the default, covers all four To fields, including the read-only ones.
			if(endList.size()>2)
			{
				// e1 uses the first two entries of addrList as its pair, "0" and "255".
				TextFiledFocusListener e1=new TextFiledFocusListener((String)addrList.get(0),(String)addrList.get(1),null);
				m_jtToIp1.addKeyListener(e1);
				m_jtToIp1.addFocusListener(e1);
				
				
				TextFiledFocusListener e2=new TextFiledFocusListener((String)addrList.get(2),(String)addrList.get(3),null);
				m_jtToIp2.addKeyListener(e2);
				m_jtToIp2.addFocusListener(e2);
				
				
				TextFiledFocusListener e3=new TextFiledFocusListener((String)addrList.get(4),(String)addrList.get(5),null);
				m_jtToIp3.addKeyListener(e3);
				m_jtToIp3.addFocusListener(e3);
				
				
				TextFiledFocusListener e4=new TextFiledFocusListener((String)addrList.get(6),(String)addrList.get(7),null);
				m_jtToIp4.addKeyListener(e4);
				m_jtToIp4.addFocusListener(e4);
			}
			else if(endList.size()>=4)
			{
				TextFiledFocusListener e2=new TextFiledFocusListener((String)addrList.get(2),(String)addrList.get(3),null);
				m_jtToIp2.addKeyListener(e2);
				m_jtToIp2.addFocusListener(e2);
				
				
				TextFiledFocusListener e3=new TextFiledFocusListener((String)addrList.get(4),(String)addrList.get(5),null);
				m_jtToIp3.addKeyListener(e3);
				m_jtToIp3.addFocusListener(e3);
				
				
				TextFiledFocusListener e4=new TextFiledFocusListener((String)addrList.get(6),(String)addrList.get(7),null);
				m_jtToIp4.addKeyListener(e4);
				m_jtToIp4.addFocusListener(e4);
			}
			else if(endList.size()>=6)
			{
				
				TextFiledFocusListener e3=new TextFiledFocusListener((String)addrList.get(4),(String)addrList.get(5),null);
				m_jtToIp3.addKeyListener(e3);
				m_jtToIp3.addFocusListener(e3);
			}
			else if(endList.size()>=8)
			{
				
				TextFiledFocusListener e4=new TextFiledFocusListener((String)addrList.get(6),(String)addrList.get(7),null);
				m_jtToIp4.addKeyListener(e4);
				m_jtToIp4.addFocusListener(e4);
			}
			// Any subnet list of two or more parts, which includes the eight-entry default,
			// attaches listeners to all four mask fields, the three read-only ones included.
			if(subnetList.size()>=2)
			{
				TextFiledFocusListener s1 =new TextFiledFocusListener((String)addrList.get(0),(String)addrList.get(1),null);
				m_jtSubnetIp1.addKeyListener(s1);
				m_jtSubnetIp1.addFocusListener(s1);
				
				TextFiledFocusListener s2 =new TextFiledFocusListener((String)addrList.get(2),(String)addrList.get(3),null);
				m_jtSubnetIp2.addKeyListener(s2);
				m_jtSubnetIp2.addFocusListener(s2);
				
				TextFiledFocusListener s3 =new TextFiledFocusListener((String)addrList.get(4),(String)addrList.get(5),null);
				m_jtSubnetIp3.addKeyListener(s3);
				m_jtSubnetIp3.addFocusListener(s3);
				
				TextFiledFocusListener s4 =new TextFiledFocusListener((String)addrList.get(6),(String)addrList.get(7),null);
				m_jtSubnetIp4.addKeyListener(s4);
				m_jtSubnetIp4.addFocusListener(s4);
			}
			else if(subnetList.size()>=4)
			{
				
				TextFiledFocusListener s2 =new TextFiledFocusListener((String)addrList.get(2),(String)addrList.get(3),null);
				m_jtSubnetIp2.addKeyListener(s2);
				m_jtSubnetIp2.addFocusListener(s2);
				
				TextFiledFocusListener s3 =new TextFiledFocusListener((String)addrList.get(4),(String)addrList.get(5),null);
				m_jtSubnetIp3.addKeyListener(s3);
				m_jtSubnetIp3.addFocusListener(s3);
				
				TextFiledFocusListener s4 =new TextFiledFocusListener((String)addrList.get(6),(String)addrList.get(7),null);
				m_jtSubnetIp4.addKeyListener(s4);
				m_jtSubnetIp4.addFocusListener(s4);
			}
			else if(subnetList.size()>=6)
			{
				
				TextFiledFocusListener s3 =new TextFiledFocusListener((String)addrList.get(4),(String)addrList.get(5),null);
				m_jtSubnetIp3.addKeyListener(s3);
				m_jtSubnetIp3.addFocusListener(s3);
			}
			else if(subnetList.size()>=8)
			{
				
				TextFiledFocusListener s4 =new TextFiledFocusListener((String)addrList.get(6),(String)addrList.get(7),null);
				m_jtSubnetIp4.addKeyListener(s4);
				m_jtSubnetIp4.addFocusListener(s4);
			}
			// Opens the modal dialog last, once every value and listener is in place; this call
			// returns only when the dialog is closed, for example through disposeDialog.
			m_JDialog.setVisible(true);
	}
}
