/*
 * Builds, fills and shows a modal dialog with the Ethernet IP address and subnet mask, each split
 * into four small text fields. A click on the action runs actionPerformed, which takes the shared
 * instance from getScreen and calls init. init switches to the system look and feel, then calls
 * createGUI. createGUI lays out the panels using labels from ScreenResourceManager and wires the
 * four buttons to EthernetListener. It then has CIFManager test and read the IP details, and
 * updateUIWithDataFromUT copies those values into the fields and shows the dialog. Because the
 * dialog is modal, init restores the previous look and feel only after it closes.
 */
package com.weldazo.cif.ui.nera;

import com.weldazo.cif.event.EthernetListener;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.event.TextFiledFocusListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class ConfigureEthernet extends AbstractAction {
	/**
	 * Shared instance that getScreen creates on its first call and returns on every later call.
	 */
	private static ConfigureEthernet screen = null;


	public static ConfigureEthernet getScreen() {
		if(screen == null) {
			screen = new ConfigureEthernet();
		}
		return screen;
	}

	public ConfigureEthernet() {
		
		System.err.println("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
		}
	/**
	 * The current look and feel is saved before the system one is set, because Swing components
	 * take their look from whatever is active when they are created. createGUI does not return
	 * until the modal dialog is closed, so the restore line runs only then. The restore also runs
	 * when createGUI throws FileNotFoundException, because that exception is only printed.
	 */
	public void init() {
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		setNativeLookAndFeel();
		try {
			createGUI();
		} catch (FileNotFoundException fnfe) {
			System.out.println(fnfe.toString());
		}
		setLookAndFeel(oldLookAndFeel);
	}//init

	/**
	 * If setting the look and feel fails, the one already active stays in use.
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel) {
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
			//Ignore this is bad but will work fine
		}
	}//setLookAndFeel

	private void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			//Ignore this is bad but will work fine
		}
	}//setNativeLookAndFeel


	/**
	 * Each call builds a new dialog and new components, replacing all the component fields, so
	 * earlier listeners and fields are not reused. Labels come from the "ConfigureEthernetScreen"
	 * mapping under the keys IPTitle, subnetLabel, DHCPTitle, configureTitle, advancedbtn,
	 * helpbtn, okbtn, cancelbtn and dialogTitle. The dialog's parent is the LaunchPadUI main
	 * frame.
	 */
	public void createGUI() throws FileNotFoundException {
		mapping =  ScreenResourceManager.getScreenElements("ConfigureEthernetScreen");
		m_JDialog  = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		iconPath = "com/weldazo/startup/resource/images/Info.gif";
		icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(iconPath));
		
		jPanelBase = new JPanel();
		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
		BoxLayout jPanelBaseLayout = new BoxLayout(jPanelBase,BoxLayout.Y_AXIS);
		jPanelBase.setLayout(jPanelBaseLayout);
		jPanelBase.setBorder(BorderFactory.createEmptyBorder(10, 10, 0,
				 10 ));
		// The base panel is capped at 500x290 so that it fits inside the 500x320 dialog set
		// further down.
		jPanelBase.setMaximumSize(new Dimension(500, 290));
		
		m_jpUpperPanel = new JPanel();
		m_jpUpperPanel.setMaximumSize(new Dimension(470, 240));
		jPanelBase.add(Box.createVerticalStrut(5));
		jPanelBase.add(m_jpUpperPanel);
		BoxLayout jPanel6Layout = new BoxLayout(m_jpUpperPanel
				, BoxLayout.Y_AXIS);
		m_jpUpperPanel.setLayout(jPanel6Layout);
		m_jpUpperPanel.setBorder(BorderFactory.createCompoundBorder(
				 new
				 LineBorder(new Color(0, 0, 0), 1, false),
				 BorderFactory.createEmptyBorder(0, 10, 0, 0)));
		m_JIPPanel = new JPanel();
		BoxLayout jUpperpanel = new BoxLayout(m_JIPPanel, BoxLayout.Y_AXIS);
		m_JIPPanel.setLayout(jUpperpanel);
		m_jpUpperPanel.add(Box.createVerticalStrut(5));
		m_jpUpperPanel.add(m_JIPPanel);
		BoxLayout jPanel2Layout1 = new BoxLayout(m_JIPPanel,
				 BoxLayout.Y_AXIS);
		m_JIPPanel.setLayout(jPanel2Layout1);
		m_JIPPanel.setMaximumSize(new Dimension(450, 125));
		m_JIPPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		m_JIPPanel.setBorder(BorderFactory.createTitledBorder(
				 etchedBorder, (String)mapping.get("IPTitle"),
				 TitledBorder.LEADING,
				 TitledBorder.TOP));
		
		m_jpIPPanel1 = new JPanel();
		BoxLayout jPanelLayout1 = new BoxLayout(
				 m_jpIPPanel1,
				 BoxLayout.X_AXIS);
		m_jpIPPanel1.setLayout(jPanelLayout1);
		m_jpIPPanel1.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_jpIPPanel1.setAlignmentY(Component.TOP_ALIGNMENT);
		
		m_JIPPanel.add(Box.createVerticalStrut(10));
		m_JIPPanel.add(m_jpIPPanel1);
		
		BoxLayout jPanel6Layout2 = new BoxLayout(m_jpIPPanel1
				, BoxLayout.X_AXIS);
		m_jpIPPanel1.setLayout(jPanel6Layout2);
		m_jpIPPanel1.setMaximumSize(new Dimension(470, 20));
		// Row one (m_jtrow11, m_jtrow12, m_jtRow13, m_jtRow14) receives the four dot-separated
		// parts of the IP address, in order, in updateUIWithDataFromUT. Each field gets a
		// LimitedLengthDocument built with 3.
		m_jtrow11 = new JTextField();
		m_jtrow11.setDocument(new LimitedLengthDocument(3));
		m_jtrow11.setFont(ConstantClass.T3FONT);
		// A 35-pixel strut indents the row, and 5-pixel struts separate the four fields.
		m_jpIPPanel1.add(Box.createHorizontalStrut(35));
		
		m_jpIPPanel1.add(m_jtrow11);
		m_jtrow11.setMaximumSize(new Dimension(40, 20));
		
		
		m_jtrow12 = new JTextField();
		m_jtrow12.setDocument(new LimitedLengthDocument(3));
		m_jtrow12.setFont(ConstantClass.T3FONT);
		m_jpIPPanel1.add(Box.createHorizontalStrut(5));
		m_jpIPPanel1.add(m_jtrow12);
		m_jtrow12.setMaximumSize(new Dimension(40, 25));
		m_jtrow12.setPreferredSize(new Dimension(40, 20));
		
		m_jtRow13 = new JTextField();
		m_jtRow13.setDocument(new LimitedLengthDocument(3));
		m_jtRow13.setFont(ConstantClass.T3FONT);
		m_jpIPPanel1.add(Box.createHorizontalStrut(5));
		m_jpIPPanel1.add(m_jtRow13);
		m_jtRow13.setMaximumSize(new Dimension(40, 20));
		
		m_jtRow14 = new JTextField();
		m_jtRow14.setDocument(new LimitedLengthDocument(3));
		m_jtRow14.setFont(ConstantClass.T3FONT);
		m_jpIPPanel1.add(Box.createHorizontalStrut(5));
		m_jpIPPanel1.add(m_jtRow14);
		m_jtRow14.setMaximumSize(new Dimension(40, 20));
		
		JPanel subnetLabelPanel = new JPanel();
		BoxLayout labellayout1 = new BoxLayout(
				 subnetLabelPanel,
				 BoxLayout.X_AXIS);
		subnetLabelPanel.setLayout(labellayout1);
		subnetLabelPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		subnetLabelPanel.setMaximumSize(new Dimension(100, 10));
		m_JIPPanel.add(Box.createVerticalStrut(10));
		m_JIPPanel.add(subnetLabelPanel);
		// The subnet label sits in its own row between the two field rows, indented by 15 pixels.
		m_jlSubnetmasklabel = new JLabel();
		subnetLabelPanel.add(Box.createHorizontalStrut(15));
		m_jlSubnetmasklabel.setFont(ConstantClass.T3FONT);
		m_jlSubnetmasklabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_jlSubnetmasklabel.setAlignmentY(Component.TOP_ALIGNMENT);
		subnetLabelPanel.add(m_jlSubnetmasklabel);
		m_jlSubnetmasklabel.setText((String)mapping.get("subnetLabel"));
		m_jpIpPanel2 = new JPanel();
		BoxLayout jIpPanel = new BoxLayout(
				 m_jpIpPanel2,
				 BoxLayout.X_AXIS);
		m_jpIpPanel2.setLayout(jIpPanel);
		BoxLayout jPanel6Layout3 = new BoxLayout(m_jpIpPanel2
				, BoxLayout.X_AXIS);
		m_jpIpPanel2.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_jpIpPanel2.setAlignmentY(Component.TOP_ALIGNMENT);
		m_JIPPanel.add(Box.createVerticalStrut(10));
		m_JIPPanel.add(m_jpIpPanel2);
		
		m_jpIpPanel2.setLayout(jPanel6Layout3);
		m_jpIpPanel2.setMaximumSize(new Dimension(470, 20));
		// Row two (m_jtRow21 to m_jtRow24) receives the four parts of the subnet mask, in the same
		// way and with the same limit as row one.
		m_jtRow21 = new JTextField();
		m_jtRow21.setDocument(new LimitedLengthDocument(3));
		m_jtRow21.setFont(ConstantClass.T3FONT);
		m_jpIpPanel2.add(Box.createHorizontalStrut(35));
		m_jpIpPanel2.add(m_jtRow21);
		m_jtRow21.setMaximumSize(new Dimension(40, 20));
		
		
		m_jtRow22 = new JTextField();
		m_jtRow22.setDocument(new LimitedLengthDocument(3));
		m_jtRow22.setFont(ConstantClass.T3FONT);
		m_jpIpPanel2.add(Box.createHorizontalStrut(5));
		m_jpIpPanel2.add(m_jtRow22);
		m_jtRow22.setMaximumSize(new Dimension(40, 20));
		
		
		m_jtRow23 = new JTextField();
		m_jtRow23.setDocument(new LimitedLengthDocument(3));
		m_jtRow23.setFont(ConstantClass.T3FONT);
		m_jpIpPanel2.add(Box.createHorizontalStrut(5));
		m_jpIpPanel2.add(m_jtRow23);
		m_jtRow23.setMaximumSize(new Dimension(40, 20));
		
		
		m_jtRow24 = new JTextField();
		m_jtRow24.setDocument(new LimitedLengthDocument(3));
		m_jtRow24.setFont(ConstantClass.T3FONT);
		m_jpIpPanel2.add(Box.createHorizontalStrut(5));
		m_jpIpPanel2.add(m_jtRow24);
		m_jtRow24.setMaximumSize(new Dimension(40, 20));
		
		m_jDHCPPanel = new JPanel();
		m_jpUpperPanel.add(Box.createVerticalStrut(5));
		m_jpUpperPanel.add(m_jDHCPPanel);
		m_jpUpperPanel.add(Box.createVerticalStrut(5));
		BoxLayout jPanel1Layout2 = new BoxLayout(m_jDHCPPanel,
				 BoxLayout.X_AXIS);
		m_jDHCPPanel.setLayout(jPanel1Layout2);
		m_jDHCPPanel.setMaximumSize(new Dimension(450, 100));
		m_jDHCPPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_jDHCPPanel.setAlignmentY(Component.TOP_ALIGNMENT);
		m_jDHCPPanel.setBorder(
				 BorderFactory.createTitledBorder(
						 etchedBorder, (String)mapping.get("DHCPTitle")));
				
		
		m_jlConfigureDHCP = new JLabel();
		m_jlConfigureDHCP.setFont(ConstantClass.T3FONT);
		m_jDHCPPanel.add(Box.createHorizontalStrut(15));
		m_jDHCPPanel.add(m_jlConfigureDHCP);
		m_jlConfigureDHCP.setText((String)mapping.get("configureTitle"));
		
		m_jbAdvancedButton = new JButton( (String)mapping.get("advancedbtn"));
		m_jbAdvancedButton.setMnemonic('A');
		m_jbAdvancedButton.setFont(ConstantClass.T3FONT);
		// JComponent clamps alignment values to the range 0 to 1, so 70.0f acts as 1.0.
		m_jbAdvancedButton.setAlignmentX(70.0f);
		m_jDHCPPanel.add(Box.createGlue());
		m_jDHCPPanel.add(m_jbAdvancedButton);
		m_jDHCPPanel.add(Box.createHorizontalStrut(30));
		
		m_jButtonPAnel = new JPanel();
		BoxLayout jPanel1Layout3 = new BoxLayout(
				 m_jButtonPAnel,
				 BoxLayout.X_AXIS);
		jPanelBase.add(Box.createVerticalStrut(15));
		jPanelBase.add(m_jButtonPAnel);
		jPanelBase.add(Box.createVerticalStrut(10));
		m_jButtonPAnel.setLayout(jPanel1Layout3);
		m_jButtonPAnel.setMaximumSize(new Dimension(500, 20));
		m_jButtonPAnel.setAlignmentX(Component.LEFT_ALIGNMENT);
		m_jButtonPAnel.setAlignmentY(Component.TOP_ALIGNMENT);
				
		m_jbHelpButton = new JButton( (String)mapping.get("helpbtn"));
		m_jbHelpButton.setMnemonic('H');
		m_jbHelpButton.setBorderPainted(true);
		
		m_jButtonPAnel.add(Box.createHorizontalStrut(1));
		m_jButtonPAnel.add(m_jbHelpButton);
		
		m_jbOkButton = new JButton((String)mapping.get("okbtn"));
		m_jbOkButton.setMnemonic('O');
		m_jbOkButton.setBorderPainted(true);
		m_jbOkButton.setFont(ConstantClass.T3FONT);
		// The 223-pixel strut plus glue pushes OK and Cancel to the right, away from Help.
		m_jButtonPAnel.add(Box.createHorizontalStrut(223));
		m_jButtonPAnel.add(Box.createGlue());

		m_jButtonPAnel.add(m_jbOkButton);

		m_jbCancelButton = new JButton((String)mapping.get("cancelbtn"));
		m_jbCancelButton.setFont(ConstantClass.T3FONT);
		m_jbCancelButton.setMnemonic('C');
		m_jbCancelButton.setBorderPainted(true);
		m_jButtonPAnel.add(Box.createHorizontalStrut(10));
		
		m_jButtonPAnel.add(m_jbCancelButton);
		m_jButtonPAnel.add(Box.createHorizontalStrut(3));
		
		// These command strings are what EthernetListener receives to tell the four buttons apart.
		// Each button gets its own EthernetListener holding this instance.
		m_jbHelpButton.setActionCommand("help");
		m_jbOkButton.setActionCommand("ok");
		m_jbCancelButton.setActionCommand("cancel");
		m_jbAdvancedButton.setActionCommand("advanced");
		
		m_jbOkButton.addActionListener(new EthernetListener(this));
		m_jbCancelButton.addActionListener(new EthernetListener(this));
		m_jbHelpButton.addActionListener(new EthernetListener(this));
		m_jbAdvancedButton.addActionListener(new EthernetListener(this));
		
		//Creates the dialog box.
		m_JDialog.setSize(new Dimension(500, 320));
		m_JDialog.setTitle((String)mapping.get("dialogTitle"));
		m_JDialog.setResizable(false);
		m_JDialog.getContentPane().setLayout(new BoxLayout(m_JDialog.getContentPane(),
				 BoxLayout.Y_AXIS));
		m_JDialog.getContentPane().add(jPanelBase);
		
		// Modal, so the later setVisible(true) call blocks until the dialog is hidden or disposed.
		m_JDialog.setModal(true);
		m_JDialog.toFront();
		// Centering must come after setSize because it reads the dialog's current width and
		// height. For example, on a 1920x1080 screen a 500x320 dialog is placed at (710, 380).
		setLocation(m_JDialog);
		
		// Details must be fetched before updateUIWithDataFromUT reads them through getINIPStatus.
		// That method also makes the dialog visible, so it has to be the final step.
		retrieveDataFromUT();
		updateUIWithDataFromUT();
	}

	private void updateUIWithDataFromUT() {		
		 IPAddrList = CIFManager.getCIFManager().getINIPStatus();
		 subnetList = new ArrayList();

		 List startList = new ArrayList();

		if (IPAddrList != null && IPAddrList.size() >= 3) {
			String m_strIPAddr = (String) IPAddrList.get(0);
			String m_strMaskAddr = (String) IPAddrList.get(1);
			String m_strGWAddr = (String) IPAddrList.get(2);
			IPAddrList = IPaddressTokenizer(m_strIPAddr);

			subnetList = IPaddressTokenizer(m_strMaskAddr);
		}
		
		if (IPAddrList != null && IPAddrList.size() >= 4) {
			m_jtrow11.setText((String)IPAddrList.get(0));
			m_jtrow12.setText((String)IPAddrList.get(1));
			m_jtRow13.setText((String)IPAddrList.get(2));
			m_jtRow14.setText((String)IPAddrList.get(3));
		}
		
		if (subnetList != null && subnetList.size() >= 4) {
			m_jtRow21.setText((String)subnetList.get(0));
			m_jtRow22.setText((String)subnetList.get(1));
			m_jtRow23.setText((String)subnetList.get(2));
			m_jtRow24.setText((String)subnetList.get(3));
		}

		// startList was created empty just above, so this branch always runs. It loads four pairs
		// of "0" and "255". As a result, every size check below passes, and field k of each row
		// gets the pair at indexes 2k and 2k+1.
		if(startList.size() == 0){
		startList.add(0,"0");
		startList.add(1,"255");
		startList.add(2,"0");
		startList.add(3,"255");
		startList.add(4,"0");
		startList.add(5,"255");
		startList.add(6,"0");
		startList.add(7,"255");
		}

		// This fills subnetList only when no mask was parsed. It runs after the fields are set, so
		// the UI does not show it, but a later getIPaddress call would put 0, 255, 0 and 255 into
		// row two.
		if(subnetList.size() == 0){
		subnetList.add(0,"0");
		subnetList.add(1,"255");
		subnetList.add(2,"0");
		subnetList.add(3,"255");
		subnetList.add(4,"0");
		subnetList.add(5,"255");
		subnetList.add(6,"0");
		subnetList.add(7,"255");
		}

		// The same listener object is added as both a key listener and a focus listener to one
		// field. Rows one and two get matching but separate listener objects.
		if (startList.size() > 2) {
			TextFiledFocusListener m1 = new TextFiledFocusListener(
					 (String)startList.get(0),
					 (String)startList.get(1), null);
			m_jtrow11.addKeyListener(m1);
			m_jtrow11.addFocusListener(m1);
		}
		if(startList.size() > 4){		
			TextFiledFocusListener m2 = new TextFiledFocusListener(
					 (String)startList.get(2),
					 (String)startList.get(3), null);
			m_jtrow12.addKeyListener(m2);
			m_jtrow12.addFocusListener(m2);
		}

		if(startList.size() > 6){
		TextFiledFocusListener m3 = new TextFiledFocusListener(
				 (String)startList.get(4),
					 (String)startList.get(5), null);

			m_jtRow13.addKeyListener(m3);
			m_jtRow13.addFocusListener(m3);
		}

		if(startList.size() >= 8){
		TextFiledFocusListener m5 =new 
			TextFiledFocusListener(
							(String)startList.get(6), (String)
							startList.get(7), null);  

		m_jtRow14.addKeyListener(m5);
		m_jtRow14.addFocusListener(m5);
		}

		if (startList.size() > 2) {
			TextFiledFocusListener m6 =
					new TextFiledFocusListener((String)
							startList.get(0), (String)
							startList.get(1), null);

			m_jtRow21.addKeyListener(m6);
			m_jtRow21.addFocusListener(m6);

		}

		if(startList.size() > 4){
		TextFiledFocusListener m7 =
				new TextFiledFocusListener((
						String) startList.get(2),
				(String) startList.get(3), null);

		m_jtRow22.addKeyListener(m7);
		m_jtRow22.addFocusListener(m7);
		}

		if(startList.size() > 6){
			TextFiledFocusListener m8 =
					new TextFiledFocusListener(
							(String) 
							startList.get(4),
							(String) 
							startList.get(5), null);

			m_jtRow23.addKeyListener(m8);
			m_jtRow23.addFocusListener(m8);
		}

		if (startList.size() >= 8) {
			TextFiledFocusListener m9 =
					new TextFiledFocusListener(
							(String) 
							startList.get(6),
							(String) 
							startList.get(7), null);

			m_jtRow24.addKeyListener(m9);
			m_jtRow24.addFocusListener(m9);
		}

		// Execution blocks here while the modal dialog is open. createGUI, and then init, continue
		// only after it closes.
		m_JDialog.setVisible(true);
	}

	/**
	 * Centers the dialog using integer division. A dialog larger than the screen gets negative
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
	 * Calls testINIPDetails and then readINIPDetails on the CIFManager singleton, keeping that
	 * order. Nothing is returned here; the results are picked up later through getINIPStatus.
	 */
	private void retrieveDataFromUT() {
		CIFManager.getCIFManager().testINIPDetails();
		CIFManager.getCIFManager().readINIPDetails();
	}


	/**
	 * Requires createGUI to have run first, because m_JDialog is only assigned there.
	 */
	public void disposeDialog() {
		m_JDialog.dispose();
	}

	
	/**
	 * Ignores the event and the instance it was delivered to. It always rebuilds and shows the
	 * dialog of the shared getScreen instance.
	 */
	public void actionPerformed(ActionEvent e) {		
		getScreen().init();
	}
	
	
	private List IPaddressTokenizer(String addr) {		
		StringTokenizer st = new StringTokenizer(addr, ".");
		List temParsedList = new ArrayList();
		int i = st.countTokens();		
		for (int j = 0; j < i; j++) {
			String tempParsedValue = st.nextToken();
			temParsedList.add(j, tempParsedValue);
		}		
		return temParsedList;
	}

	private void chkImplementedFeatures() {
		getIPaddress();
	}

	/**
	 * Writes the stored lists back into the two field rows, using the same four-part checks as
	 * updateUIWithDataFromUT. It changes only the text and adds no listeners.
	 */
	private void getIPaddress() {
		if (IPAddrList != null && IPAddrList.size() >= 4) {
			m_jtrow11.setText((String)IPAddrList.get(0));
			m_jtrow12.setText((String)IPAddrList.get(1));
			m_jtRow13.setText((String)IPAddrList.get(2));
			m_jtRow14.setText((String)IPAddrList.get(3));
		}
		if (subnetList != null && subnetList.size() >= 4) {
			m_jtRow21.setText((String)subnetList.get(0));
			m_jtRow22.setText((String)subnetList.get(1));
			m_jtRow23.setText((String)subnetList.get(2));
			m_jtRow24.setText((String)subnetList.get(3));
		}
	}

	
	private JPanel jPanelBase;
	private JPanel m_jButtonPAnel;
	JPanel m_jpIpPanel2;
	private JLabel m_jlSubnetmasklabel;
	private JPanel m_jpUpperPanel;
	private JPanel m_jpIPPanel1;
	/**
	 * The eight octet fields are public, so code holding this instance can read them directly.
	 */
	public JTextField m_jtrow11;
	public JTextField m_jtrow12;
	public JTextField m_jtRow13;
	public JTextField m_jtRow14;
	public JTextField m_jtRow21;
	public JTextField m_jtRow22;
	public JTextField m_jtRow23;
	public JTextField m_jtRow24;
	private JButton m_jbHelpButton;
	private JButton m_jbCancelButton;
	private JButton m_jbOkButton;
	private JButton m_jbAdvancedButton;
	private JLabel m_jlConfigureDHCP;
	private JPanel m_jDHCPPanel;
	private JPanel m_JIPPanel;
	
	/**
	 * Assigned on each createGUI call and used by disposeDialog. It stays null until the first
	 * build.
	 */
	public JDialog m_JDialog ;
	/**
	 * Label texts for the screen, looked up by key and cast to String wherever they are used.
	 */
	private Map mapping=null;
	private String iconPath;
	private Icon icon;
	/**
	 * Starts empty. updateUIWithDataFromUT replaces it with the status list from CIFManager and
	 * then with the parsed address parts.
	 */
	List IPAddrList =new ArrayList();
	List subnetList =new ArrayList();
}
