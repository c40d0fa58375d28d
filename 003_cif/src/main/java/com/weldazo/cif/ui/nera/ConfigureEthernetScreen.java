/*
 * Builds and shows a modal Swing dialog for the Ethernet interface: an Off/On choice, four IP
 * address octet fields, four subnet mask octet fields, a DHCP advanced button and Help, OK and
 * Cancel buttons. Control enters through actionPerformed, which calls init; init loads the screen
 * texts, prepares EthernetHelper, then createGUI builds the components, sizes and centers the
 * dialog, has CIFManager read the current settings and fills the fields. The dialog is displayed
 * only at the end of updateUIWithDataFromUT, and because it is modal that call blocks until the
 * dialog closes. All four buttons get their own EthernetOkListener built with this screen, and the
 * fields and buttons such a listener may need are public.
 */
package com.weldazo.cif.ui.nera;

import com.weldazo.cif.event.EthernetOkListener;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.event.TextFiledFocusListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.EthernetHelper;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class ConfigureEthernetScreen extends AbstractAction implements com.weldazo.commonlib.MenuItemListener {

	private JPanel jPanelBase;
	private JPanel m_jButtonPAnel;
	private JPanel m_jpIpPanel2;
	private JLabel m_jlSubnetmasklabel;
	private JPanel m_jpIPPanel1;
	private JPanel m_jpUpperPanel;
	/**
	 * IP address octets, left to right; each gets LimitedLengthDocument(3) so an octet such as 255
	 * fits.
	 */
	public  JTextField m_jtrow11;
	public  JTextField m_jtrow12;
	public  JTextField m_jtRow13;
	public  JTextField m_jtRow14;
	/**
	 * Subnet mask octets, same order and same three-character document as the IP row.
	 */
	public  JTextField m_jtRow21;
	public  JTextField m_jtRow22;
	public  JTextField m_jtRow23;
	public  JTextField m_jtRow24;
	private JButton m_jbHelpButton;
	private JButton m_jbCancelButton;
	private JButton m_jbOkButton;
	public  JButton m_jbAdvancedButton;
	private JLabel m_jlConfigureDHCP;
	/**
	 * Interface Off/On choice; getInterfaceStatus selects one from the "eth" entry of CIFManager's
	 * interface details.
	 */
	public  JRadioButton m_jrOffButton;
	public  JRadioButton m_jrOnbutton;


	private JPanel m_jDHCPPanel;

	private JPanel m_JIPPanel;
	private JPanel interfacePanel;







	/**
	 * Created anew on each createGUI call, so each action opens a fresh dialog with fresh fields.
	 */
	public JDialog m_JDialog;
	/**
	 * Screen texts keyed by names such as "okbtn" or "IPTitle"; set in init from
	 * ScreenResourceManager and read throughout createGUI.
	 */
	public  Map mapping=null;

	/**
	 * chkImplementedFeatures calls getAvaialableFeatures and getIPaddress only when this is true.
	 */
	boolean eth_support = false;
	/**
	 * When false, updateScreen disables the advanced button.
	 */
	private boolean dhcpSupport=false ;




	/**
	 * Path handed to the system class loader in createGUI to load icon.
	 */
	String iconPath;
	Icon icon;


	/**
	 * Builds no UI; the dialog is only built when the action fires.
	 */
	public ConfigureEthernetScreen() {

		System.out.println("ConfigureEthernetScreen.ConfigureEthernetScreen()");
	}

	/**
	 * The event is not read. The text map must be loaded before createGUI, which takes every title
	 * and button label from it; a FileNotFoundException from the lookup shows message MMI_9001 and
	 * the method goes on.
	 */
	public void init(ActionEvent e){

		try {
			mapping = ScreenResourceManager.getScreenElements("ConfigureEthernetScreen");
		} catch (FileNotFoundException e1) {
			MessageHandler.displayMessage("MMI_9001");
		}
		EthernetHelper.getEthernetHelperObject().loadEthernetHelperScreen();
		try {
			createGUI();
		} catch (FileNotFoundException e1) {

			e1.printStackTrace();
		}
	}
	/**
	 * Sets the Off/On selection first, then does the feature and address steps only for a
	 * supported interface.
	 */
	private void chkImplementedFeatures() {



		getInterfaceStatus();
		if (eth_support) {
			getAvaialableFeatures();
			getIPaddress();
		}
	}





	private void getAvaialableFeatures() {


		updateScreen();

	}


	/**
	 * Only acts on the false case; a true dhcpSupport leaves the advanced button as created,
	 * enabled.
	 */
	private void updateScreen() {

		if (!dhcpSupport) {
			m_jbAdvancedButton.setEnabled(false);
		}
	}

	/**
	 * The initial "0" is overwritten by the map value. "1" selects On and "0" selects Off; any
	 * other string leaves the ButtonGroup with neither selected.
	 */
	private void getInterfaceStatus() {
		String status = "0";
		HashMap interfaceMap = CIFManager.getCIFManager().getInterfaceDetails();
		status = (String) interfaceMap.get("eth");
		if (status.equalsIgnoreCase("1")) {
			m_jrOnbutton.setSelected(true);
		}

		else if (status.equalsIgnoreCase("0")) {
			m_jrOffButton.setSelected(true);
		}
	}

	private void getIPaddress() {
	}




	/**
	 * Layout tree: jPanelBase (vertical) holds m_jpUpperPanel and the button panel; the upper
	 * panel stacks interfacePanel, m_JIPPanel and m_jDHCPPanel, all 450 wide. The closing steps
	 * run in a fixed order: pack, then center, then read CIFManager data, then fill and show.
	 */
	private void createGUI() throws FileNotFoundException {

		m_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		iconPath = "com/weldazo/startup/resource/images/Info.gif"; 
		icon =   new ImageIcon(ClassLoader.getSystemClassLoader().getResource(iconPath)); 

		jPanelBase = new JPanel();
		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
		BoxLayout jPanelBaseLayout = new BoxLayout(jPanelBase,BoxLayout.Y_AXIS);
		jPanelBase.setLayout(jPanelBaseLayout);
		jPanelBase.setBorder(BorderFactory.createEmptyBorder(3, 2, 1, 1));
		jPanelBase.setPreferredSize(new Dimension(450, 400));

		m_jpUpperPanel = new JPanel();
		jPanelBase.add(Box.createVerticalStrut(1));
		jPanelBase.add(m_jpUpperPanel);
		BoxLayout jPanel6Layout = new BoxLayout(m_jpUpperPanel,BoxLayout.Y_AXIS);
		m_jpUpperPanel.setLayout(jPanel6Layout);

		interfacePanel = new JPanel();
		BoxLayout jPanel1Layout = new BoxLayout(interfacePanel,BoxLayout.X_AXIS);
		interfacePanel.setLayout(jPanel1Layout);
		m_jpUpperPanel.add(Box.createVerticalStrut(0));
		m_jpUpperPanel.add(interfacePanel);

		BoxLayout jPanelLayout = new BoxLayout(interfacePanel, BoxLayout.X_AXIS);
		interfacePanel.setLayout(jPanelLayout);
		interfacePanel.setPreferredSize(new Dimension(450,70));
		interfacePanel.setMaximumSize(new Dimension(450,70));
		interfacePanel.setMinimumSize(new Dimension(450,70));
		interfacePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		interfacePanel.setAlignmentY(Component.TOP_ALIGNMENT);
		// The same lowered etched border is shared by the interface, IP and DHCP titled borders.
		interfacePanel.setBorder(BorderFactory.createTitledBorder(etchedBorder,
				(String)mapping.get("interfaceTitle"),TitledBorder.LEADING,TitledBorder.TOP));

		m_jrOnbutton = new JRadioButton();
		m_jrOnbutton.setText((String)mapping.get("onradiobtn"));
		m_jrOffButton = new JRadioButton();
		m_jrOffButton.setText((String)mapping.get("offradiobtn"));

		interfacePanel.add(Box.createHorizontalStrut(31));
		interfacePanel.add(m_jrOffButton);
		interfacePanel.add(Box.createHorizontalStrut(25));
		interfacePanel.add(m_jrOnbutton);
		// Grouping makes On and Off mutually exclusive; the selection itself comes later from
		// getInterfaceStatus.
		ButtonGroup statusButtonGroup = new ButtonGroup();
		statusButtonGroup.add(m_jrOnbutton);
		statusButtonGroup.add(m_jrOffButton);
		m_JIPPanel = new JPanel();
		BoxLayout jUpperpanel  = new BoxLayout(m_JIPPanel,BoxLayout.Y_AXIS);
		m_JIPPanel.setLayout(jUpperpanel);
		m_jpUpperPanel.add(Box.createVerticalStrut(1));
		m_jpUpperPanel.add(m_JIPPanel);
		BoxLayout jPanel2Layout1 = new BoxLayout(m_JIPPanel,BoxLayout.Y_AXIS);
		m_JIPPanel.setLayout(jPanel2Layout1);
		m_JIPPanel.setMaximumSize(new Dimension(450,125));
		m_JIPPanel.setMinimumSize(new Dimension(450,90));
		m_JIPPanel.setPreferredSize(new Dimension(450,90));
		m_JIPPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		m_JIPPanel.setBorder(BorderFactory.createTitledBorder(etchedBorder,
				(String)mapping.get("IPTitle"),TitledBorder.LEADING,TitledBorder.TOP));
		// First row: IP address, four octet fields after a 35-pixel indent with 5-pixel gaps.
		m_jpIPPanel1 = new JPanel();
		BoxLayout jPanelLayout1 = new BoxLayout(m_jpIPPanel1,BoxLayout.X_AXIS);
		m_jpIPPanel1.setLayout(jPanelLayout1);
		m_jpIPPanel1.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_jpIPPanel1.setAlignmentY(Component.TOP_ALIGNMENT);
		m_JIPPanel.add(Box.createVerticalStrut(7));
		m_JIPPanel.add(m_jpIPPanel1);
		BoxLayout jPanel6Layout2 = new BoxLayout(m_jpIPPanel1,BoxLayout.X_AXIS);
		m_jpIPPanel1.setLayout(jPanel6Layout2);
		m_jpIPPanel1.setMaximumSize(new Dimension(450,20));
		m_jtrow11= new JTextField();
		m_jtrow11.setDocument(new LimitedLengthDocument(3));
		m_jtrow11.setFont(ConstantClass.T3FONT);
		m_jpIPPanel1.add(Box.createHorizontalStrut(35));
		m_jpIPPanel1.add(m_jtrow11);
		m_jtrow11.setMaximumSize(new Dimension(40,20));
		m_jtrow12 = new JTextField();
		m_jtrow12.setDocument(new LimitedLengthDocument(3));
		m_jtrow12.setFont(ConstantClass.T3FONT);
		m_jpIPPanel1.add(Box.createHorizontalStrut(5));
		m_jpIPPanel1.add(m_jtrow12);
		m_jtrow12.setMaximumSize(new Dimension(40,25));
		m_jtrow12.setPreferredSize(new Dimension(40,20));
		m_jtRow13 = new JTextField();
		m_jtRow13.setFont(ConstantClass.T3FONT);
		m_jtRow13.setDocument(new LimitedLengthDocument(3));
		m_jpIPPanel1.add(Box.createHorizontalStrut(5));
		m_jpIPPanel1.add(m_jtRow13);
		m_jtRow13.setMaximumSize(new Dimension(40,20));
		m_jtRow14 = new JTextField();
		m_jtRow14.setFont(ConstantClass.T3FONT);
		m_jtRow14.setDocument(new LimitedLengthDocument(3));
		m_jpIPPanel1.add(Box.createHorizontalStrut(5));
		m_jpIPPanel1.add(m_jtRow14);
		m_jtRow14.setMaximumSize(new Dimension(40,20));


		// Fixed 200x20 panel carrying the subnet mask label between the two octet rows.
		JPanel subnetLabelPanel = new JPanel();
		BoxLayout labellayout1 = new BoxLayout(subnetLabelPanel,BoxLayout.X_AXIS);
		subnetLabelPanel.setLayout(labellayout1);
		subnetLabelPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

		subnetLabelPanel.setPreferredSize(new Dimension(200,20));
		subnetLabelPanel.setMaximumSize(new Dimension(200,20));
		subnetLabelPanel.setMinimumSize(new Dimension(200,20));
		m_JIPPanel.add(Box.createVerticalStrut(8));
		m_JIPPanel.add(subnetLabelPanel);
		m_jlSubnetmasklabel = new JLabel();
		m_jlSubnetmasklabel.setFont(ConstantClass.T3FONT);
		subnetLabelPanel.add(Box.createHorizontalStrut(15));
		m_jlSubnetmasklabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_jlSubnetmasklabel.setAlignmentY(Component.TOP_ALIGNMENT);
		subnetLabelPanel.add(m_jlSubnetmasklabel);
		m_jlSubnetmasklabel.setText((String)mapping.get("subnetLabel"));

		// Second row: subnet mask, laid out like the IP row.
		m_jpIpPanel2 = new JPanel();
		BoxLayout jIpPanel = new BoxLayout(m_jpIpPanel2,BoxLayout.X_AXIS);
		m_jpIpPanel2.setLayout(jIpPanel);
		BoxLayout jPanel6Layout3 = new BoxLayout(m_jpIpPanel2,BoxLayout.X_AXIS);
		m_jpIpPanel2.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_jpIpPanel2.setAlignmentY(Component.TOP_ALIGNMENT);

		m_JIPPanel.add(Box.createVerticalStrut(8));
		m_JIPPanel.add(m_jpIpPanel2);
		m_jpIpPanel2.setLayout(jPanel6Layout3);
		m_jpIpPanel2.setMaximumSize(new Dimension(450,20));
		m_jtRow21= new JTextField();
		m_jtRow21.setFont(ConstantClass.T3FONT);
		m_jtRow21.setDocument(new LimitedLengthDocument(3));
		m_jpIpPanel2.add(Box.createHorizontalStrut(35));
		m_jpIpPanel2.add( m_jtRow21);
		m_jtRow21.setMaximumSize(new Dimension(40,20));
		m_jtRow22 = new JTextField();
		m_jtRow22.setFont(ConstantClass.T3FONT);
		m_jtRow22.setDocument(new LimitedLengthDocument(3));
		m_jpIpPanel2.add(Box.createHorizontalStrut(5));
		m_jpIpPanel2.add(m_jtRow22);
		m_jtRow22.setMaximumSize(new Dimension(40, 20));
		m_jtRow23 = new JTextField();
		m_jtRow23.setFont(ConstantClass.T3FONT);
		m_jtRow23.setDocument(new LimitedLengthDocument(3));
		m_jpIpPanel2.add(Box.createHorizontalStrut(5));
		m_jpIpPanel2.add(m_jtRow23);
		m_jtRow23.setMaximumSize(new Dimension(40, 20));
		m_jtRow24 = new JTextField();
		m_jtRow24.setFont(ConstantClass.T3FONT);
		m_jtRow24.setDocument(new LimitedLengthDocument(3));
		m_jpIpPanel2.add(Box.createHorizontalStrut(5));
		m_jpIpPanel2.add(m_jtRow24);
		m_jtRow24.setMaximumSize(new Dimension(40, 20));




		// DHCP section holding a label and the advanced button; its 9-pixel strut below separates
		// it from the button bar.
		m_jDHCPPanel = new JPanel();
		m_jpUpperPanel.add(Box.createVerticalStrut(1));
		m_jpUpperPanel.add(m_jDHCPPanel);
		m_jpUpperPanel.add(Box.createVerticalStrut(9));

		BoxLayout jPanel1Layout2 = new BoxLayout(m_jDHCPPanel,BoxLayout.X_AXIS);
		m_jDHCPPanel.setLayout(jPanel1Layout2);
		m_jDHCPPanel.setMaximumSize(new Dimension(450,100));
		m_jDHCPPanel.setMinimumSize(new Dimension(450,100));
		m_jDHCPPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_jDHCPPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		m_jDHCPPanel.setBorder(BorderFactory.createTitledBorder(etchedBorder,
				(String)mapping.get("DHCPTitle")));



		m_jlConfigureDHCP= new JLabel();
		m_jlConfigureDHCP.setFont(ConstantClass.T3FONT);
		m_jDHCPPanel.add(Box.createHorizontalStrut(35));
		m_jDHCPPanel.add( m_jlConfigureDHCP);
		m_jlConfigureDHCP.setText((String)mapping.get("configureTitle"));

		m_jbAdvancedButton = new JButton((String)mapping.get("advancedbtn"));
		m_jbAdvancedButton.setFont(ConstantClass.T3FONT);
		m_jbAdvancedButton.setMnemonic('A');
		m_jDHCPPanel.add(Box.createHorizontalStrut(25));
		m_jDHCPPanel.add( m_jbAdvancedButton);


		m_jButtonPAnel = new JPanel();
		BoxLayout buttonpanellayout1 = new BoxLayout( m_jButtonPAnel, BoxLayout.X_AXIS );
		jPanelBase.add(Box.createVerticalStrut(0));
		jPanelBase.add(m_jButtonPAnel);
		jPanelBase.add(Box.createVerticalStrut(2));
		m_jButtonPAnel.setLayout(new BoxLayout(m_jButtonPAnel, BoxLayout.X_AXIS));
		m_jButtonPAnel.setBorder(new CompoundBorder(new EmptyBorder(0,2,0,0),new EtchedBorder()));
		m_jButtonPAnel.setMaximumSize(new Dimension(448,40));
		m_jButtonPAnel.setMinimumSize(new Dimension(448,40));
		m_jButtonPAnel.setPreferredSize(new Dimension(448,40));
		m_jButtonPAnel.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_jButtonPAnel.setAlignmentY(Component.TOP_ALIGNMENT);

		m_jbHelpButton = new JButton((String)mapping.get("helpbtn"));
		m_jbHelpButton.setMnemonic('H');
		m_jbHelpButton.setFont(ConstantClass.T3FONT);
		m_jbHelpButton.setBorderPainted(true);
		m_jButtonPAnel.add(Box.createHorizontalStrut(1));
		m_jButtonPAnel.add( m_jbHelpButton);

		m_jbOkButton = new JButton((String)mapping.get("okbtn"));
		m_jbOkButton.setMnemonic('O');
		m_jbOkButton.setFont(ConstantClass.T3FONT);
		m_jbOkButton.setBorderPainted(true);
		// The glue takes the spare width, so Help stays at the left while OK and Cancel sit at the
		// right.
		m_jButtonPAnel.add(Box.createGlue());
		m_jButtonPAnel.add(m_jbOkButton);

		m_jbCancelButton = new JButton((String)mapping.get("cancelbtn"));
		m_jbCancelButton.setFont(ConstantClass.T3FONT);
		m_jbCancelButton.setMnemonic('C');
		m_jbCancelButton.setBorderPainted(true);
		m_jButtonPAnel.add(Box.createHorizontalStrut(1));
		m_jButtonPAnel.add( m_jbCancelButton);
		m_jButtonPAnel.add(Box.createHorizontalStrut(2));

		// The listener class is shared by all four buttons, so these command strings are what tell
		// the buttons apart.
		m_jbHelpButton.setActionCommand("help");
		m_jbOkButton.setActionCommand("ok");
		m_jbCancelButton.setActionCommand("cancel");
		m_jbAdvancedButton.setActionCommand("advanced");

		m_jbOkButton.addActionListener(new EthernetOkListener(this));
		m_jbCancelButton.addActionListener(new EthernetOkListener(this));
		m_jbHelpButton.addActionListener(new EthernetOkListener(this));
		m_jbAdvancedButton.addActionListener(new EthernetOkListener(this));

		m_JDialog.setPreferredSize(new Dimension(453,375));

		m_JDialog.setTitle((String)mapping.get("dialogTitle"));
		m_JDialog.setResizable(false);
		m_JDialog.getContentPane().add(jPanelBase,BorderLayout.CENTER);
		// pack sizes the dialog from the 453x375 preferred size; setLocation reads getWidth and
		// getHeight, which are only meaningful after this.
		m_JDialog.pack();
		// Modal must be set before setVisible so that showing the dialog blocks the caller.
		m_JDialog.setModal(true);
		m_JDialog.toFront();
		setLocation(m_JDialog);
		// CIFManager reads run before updateUIWithDataFromUT, which then pulls interface details
		// and IP status from it.
		retrieveDataFromUT();
		updateUIWithDataFromUT();
	}




	/**
	 * Fills the octet fields from CIFManager's IP status and attaches a bounds-checking listener
	 * to each of the eight fields, then shows the dialog.
	 */
	private void updateUIWithDataFromUT() {
		List IPAddrList = new ArrayList();
		List subnetList = new ArrayList();
		List startList = new ArrayList();

		chkImplementedFeatures();
		// Expected as at least [address, mask, gateway]. If it is null or shorter than three,
		// IPAddrList keeps that value, fails the size check below, and the IP fields stay blank.
		IPAddrList = CIFManager.getCIFManager().getINIPStatus();
		if(IPAddrList!=null && IPAddrList.size()>=3 ) {
			String m_strIPAddr = (String)IPAddrList.get(0);
			String m_strMaskAddr = (String)IPAddrList.get(1);
			String m_strGWAddr = (String)IPAddrList.get(2);

			IPAddrList = IPaddressTokenizer(m_strIPAddr);
			subnetList = IPaddressTokenizer(m_strMaskAddr);
		}

		if(IPAddrList!=null && IPAddrList.size()>=4) {

			m_jtrow11.setText((String)IPAddrList.get(0));
			m_jtrow12.setText((String)IPAddrList.get(1));
			m_jtRow13.setText((String)IPAddrList.get(2));
			m_jtRow14.setText((String)IPAddrList.get(3));

		}
		if(subnetList!=null && subnetList.size()>=4) {
			m_jtRow21.setText((String)subnetList.get(0));
			m_jtRow22.setText((String)subnetList.get(1));
			m_jtRow23.setText((String)subnetList.get(2));
			m_jtRow24.setText((String)subnetList.get(3));
			// Emptying the list lets the next block refill it as bound pairs. If the mask split
			// into other than four parts, it is not cleared and its own tokens serve as bounds
			// below: "255.255.0" gives three entries, so only the first mask field gets a
			// listener, with bounds "255","255".
			subnetList.clear();
		}
		// default lower/upper bound pairs, one pair per octet field
		if(startList.size()==0) {
			startList.add(0,"0");
			startList.add(1,"255");
			startList.add(2,"0");
			startList.add(3,"255");
			startList.add(4,"0");
			startList.add(5,"255");
			startList.add(6,"0");
			startList.add(7,"255");
		}
		if(subnetList.size()==0) {
			subnetList.add(0,"0");
			subnetList.add(1,"255");
			subnetList.add(2,"0");
			subnetList.add(3,"255");
			subnetList.add(4,"0");
			subnetList.add(5,"255");
			subnetList.add(6,"0");
			subnetList.add(7,"255");
		}

		// Each field takes the pair at indexes 2k and 2k+1 as lower and upper bound; with the
		// eight default entries every one of these checks passes, so each field gets 0 to 255.
		if(startList.size()>2){
			TextFiledFocusListener m1 = new TextFiledFocusListener((String)startList.get(0),(String)startList.get(1),null);
			// The same object is registered as both key and focus listener on the field.
			m_jtrow11.addKeyListener(m1);
			m_jtrow11.addFocusListener(m1);

		}
		if(startList.size()>4){
			TextFiledFocusListener m2 = new TextFiledFocusListener((String)startList.get(2),(String)startList.get(3),null);
			m_jtrow12.addKeyListener(m2);
			m_jtrow12.addFocusListener(m2);
		}
		if(startList.size()>6){
			TextFiledFocusListener m3 = new TextFiledFocusListener((String)startList.get(4),(String)startList.get(5),null);
			m_jtRow13.addKeyListener(m3);
			m_jtRow13.addFocusListener(m3);
		}
		if(startList.size()>=8){
			TextFiledFocusListener m4 = new TextFiledFocusListener((String)startList.get(6),(String)startList.get(7),null);
			m_jtRow14.addKeyListener(m4);
			m_jtRow14.addFocusListener(m4);
		}
		if(subnetList.size()>2){
			TextFiledFocusListener m5 = new TextFiledFocusListener((String)subnetList.get(0),(String)subnetList.get(1),null);
			m_jtRow21.addKeyListener(m5);
			m_jtRow21.addFocusListener(m5);
		}
		if(subnetList.size()>4){
			TextFiledFocusListener m6 = new TextFiledFocusListener((String)subnetList.get(2),(String)subnetList.get(3),null);
			m_jtRow22.addKeyListener(m6);
			m_jtRow22.addFocusListener(m6);
		}
		if(subnetList.size()>6){
			TextFiledFocusListener m7 = new TextFiledFocusListener((String)subnetList.get(4),(String)subnetList.get(5),null);
			m_jtRow23.addKeyListener(m7);
			m_jtRow23.addFocusListener(m7);
		}
		if(subnetList.size()>=8){
			TextFiledFocusListener m8 = new TextFiledFocusListener((String)subnetList.get(6),(String)subnetList.get(7),null);
			m_jtRow24.addKeyListener(m8);
			m_jtRow24.addFocusListener(m8);
		}



		// Blocks here until the modal dialog is closed.
		m_JDialog.setVisible(true);


	}

	/**
	 * StringTokenizer drops empty tokens, so "10..1.2" yields ["10","1","2"] and an empty string
	 * yields an empty list; callers check the size before reading four entries.
	 */
	private List IPaddressTokenizer(String addr) {
		String tempParsedValue = "";
		StringTokenizer st = new StringTokenizer(addr, ".");
		List temParsedList = new ArrayList();
		int i = st.countTokens();
		for (int j = 0; j < i; j++) {
			tempParsedValue = st.nextToken();
			temParsedList.add(j, tempParsedValue);

		}
		return temParsedList;

	}

	/**
	 * Four CIFManager reads in a fixed order; getInterfaceDetails and getINIPStatus are read from
	 * the same manager only afterwards, in updateUIWithDataFromUT.
	 */
	private void retrieveDataFromUT() {

		CIFManager.getCIFManager().testINIPDetails();

		CIFManager.getCIFManager().readINIPDetails();

		CIFManager.getCIFManager().readEthernetInterfaceStatus();

		CIFManager.getCIFManager().readINIPAVAILDetails();


	}

	/**
	 * Centers the dialog on the whole screen using integer division. On a 1920x1080 screen a
	 * 453x375 dialog lands at (733, 352), and a dialog larger than the screen gets negative
	 * coordinates.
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
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2,
				(nScreenHeight - nFrameHeight) / 2);

	}

	/**
	 * Each firing runs init, building and showing a new dialog.
	 */
	public void actionPerformed(java.awt.event.ActionEvent e) {
		init(e);

	}

}
