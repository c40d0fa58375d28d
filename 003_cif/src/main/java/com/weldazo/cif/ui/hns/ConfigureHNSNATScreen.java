/*
 * Builds a modal dialog for the network mode (NAT or relay), the DHCP server switch, the unit IP
 * address and the last octet of the DHCP address range, then fills it from data read through
 * CIFManager. The constructor loads the label texts. Each actionPerformed call runs initGUI, which
 * switches to the system look and feel, builds the panels and controls once through lazy getters
 * that share fields, centres the dialog and loads current values into the controls. It then writes
 * a snapshot of those values to a properties file, shows the dialog, and restores the previous
 * look and feel after the dialog closes. The OK button hands this object to NetworkModeOkListener,
 * and the public getters plus disposeDialog are there for that listener to use.
 */
package com.weldazo.cif.ui.hns;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.event.NetIPListener;
import com.weldazo.cif.event.NetworkModeOkListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.JTextFiledLimit;
import com.weldazo.cif.service.Utillity;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundBorder;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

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
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/**
 * Extends AbstractAction so it can be attached to a button or menu item. Later calls to
 * actionPerformed make a new dialog but reuse the content pane and controls built on the first
 * call, because every getter returns its existing field once that field is set.
 */
public class ConfigureHNSNATScreen extends AbstractAction {
	
	/**
	 * Replaced with a new dialog on each initGUI call; disposeDialog closes whichever dialog was
	 * made last.
	 */
	private JDialog m_objDialog = null; 
	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;  

	private JPanel m_TopPanel = null;

	private JPanel m_BottomPanel = null;

	private JPanel m_HelpPanel = null;

	private JPanel m_OkPanel = null;

	private JButton m_HelpButton = null;

	private JButton m_OKButton = null;

	private JButton m_CancelButton = null;

	private JPanel m_DHCPServerPanel = null;

	private JPanel m_DHCPAddrRangePanel = null;

	private JLabel m_lblFrom = null;

	private JLabel m_lblTo = null;

	private JPanel pnl1stDHCPAddr = null;

	private JTextField m_DHCPAddrFrom1 = null;

	private JTextField m_DHCPAddrFrom2 = null;

	private JTextField m_DHCPAddrFrom3 = null;

	private JTextField m_DHCPAddrFrom4 = null;

	private JPanel pnlDHCPAddrFrom = null;

	private JPanel pnlDHCPAddrTo = null;

	private JTextField m_DHCPAddrTo1 = null;

	private JTextField m_DHCPAddrTo2 = null;

	private JTextField m_DHCPAddrTo3 = null;

	private JTextField m_DHCPAddrTo4 = null;

	private JRadioButton m_rbOn = null;

	private JRadioButton m_rbOFF = null;

	private JPanel m_IPAddrePanel = null;

	private JPanel pnlIPaddr = null;

	private JTextField m_txtIPAddr1 = null;

	private JTextField m_txtIPAddr2 = null;

	private JTextField m_txtIPAddr3 = null;

	private JTextField m_txtIPAddr4 = null;

	private JPanel m_InterfaceStatusPanel = null;

	private JRadioButton m_rbNatMode = null;

	private JRadioButton m_rbRelayMode = null;
	
	/**
	 * Label and title texts keyed by names such as "okbtn" and "natmode", loaded once in the
	 * constructor and read by the getters while they build the controls.
	 */
	private Map m_objMapping = null;
	
	/**
	 * Holds the value from the last getMode call, so getNetMode returns an empty string until
	 * getMode has run.
	 */
	String strMode = "";
	
	/**
	 * Snapshot of the values loaded by updateUIWithDataFromUT; initGUI passes it to
	 * Utillity.writeToPropFile.
	 */
	private Map<String, String> m_objMap = null;
	
	/**
	 * Assigned twice during building: first the NAT/relay group, then the DHCP on/off group. Each
	 * button keeps a link to its own group, so both groups stay in effect even though the field
	 * ends up pointing at the DHCP group.
	 */
	private ButtonGroup my_ButtonGroup;
	 
	/**
	 * Set in initGUI to a relative resource path just before the snapshot is written.
	 */
	private String m_strFilePath = "";

	/**
	 * This is the default constructor
	 */
	public ConfigureHNSNATScreen() {
		// getting screen from Screen Resource Manager
		try {
			// If the screen file is not found, the stack trace is printed and m_objMapping stays
			// null, but every label lookup in the getters reads from this map.
			m_objMapping = ScreenResourceManager.getScreenElements("HNSNetworkModeScreen");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}		
	}

	

	/**
	 * This method initializes m_TopPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getM_TopPanel() {
		// Order matters: the DHCP on/off radio listeners use the fourth From and To octet fields,
		// which getDHCPAddrRangePanel creates further down. A selection set before the whole panel
		// is built would reach fields that do not exist yet.
		if (m_TopPanel == null) {
			m_TopPanel = new JPanel();
			// Fixed bounds are needed because the content pane has a null layout, so each panel
			// must place itself. At 15,8 with a height of 400, this panel sits above the bottom
			// panel, which starts at y=405.
			m_TopPanel.setBounds(15, 8, 438, 400);
			m_TopPanel.setLayout(new BoxLayout(m_TopPanel, BoxLayout.Y_AXIS));
			m_TopPanel.add(getInterfaceStatusPanel());
			m_TopPanel.add(Box.createVerticalStrut(8));
			m_TopPanel.add(getM_IPAddrePanel());
			m_TopPanel.add(Box.createVerticalStrut(8));
			m_TopPanel.add(getDHCPServerPanel());
			m_TopPanel.add(Box.createVerticalStrut(8));
			m_TopPanel.add(getDHCPAddrRangePanel());
			m_TopPanel.add(Box.createVerticalStrut(8));
			// Two 8-pixel struts leave 16 pixels of free space below the range panel.
			m_TopPanel.add(Box.createVerticalStrut(8));
		}
		return m_TopPanel;
	}

	/**
	 * This method initializes m_BottomPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getM_BottomPanel() {
		if (m_BottomPanel == null) {
			m_BottomPanel = new JPanel();			
			m_BottomPanel.setBounds(15, 405, 438, 40);
			// The inner getter call returns m_BottomPanel itself, because the field was assigned
			// just above, so the BoxLayout targets this same panel.
			m_BottomPanel.setLayout(new BoxLayout(getM_BottomPanel(), BoxLayout.X_AXIS));
			// Help goes in a left-aligned flow panel and OK/Cancel in a right-aligned one, which
			// pushes the two groups toward opposite ends of the bottom bar.
			m_BottomPanel.add(getPnlHelp());
			m_BottomPanel.add(getPnlOk());

		}
		return m_BottomPanel;
	}

	/**
	 * This method initializes m_HelpPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlHelp() {
		if (m_HelpPanel == null) {
			 
			m_HelpPanel = new JPanel();
			m_HelpPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
			m_HelpPanel.add(getM_HelpButton(), null);

		 
		}
		return m_HelpPanel;
	}

	/**
	 * This method initializes m_OkPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlOk() {
		if (m_OkPanel == null) {
			
			m_OkPanel = new JPanel();
			m_OkPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
			m_OkPanel.add(getM_OKButton());
			m_OkPanel.add(getM_objCancel()); 
			
			
		}
		return m_OkPanel;
	}

	/**
	 * This method initializes m_HelpButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getM_HelpButton() {
		if (m_HelpButton == null) {
			 
			m_HelpButton = new JButton();
			m_HelpButton.setFont(ConstantClass.T3FONT);
			m_HelpButton.setText((String) m_objMapping.get("helpbtn")); 
			m_HelpButton.setActionCommand("help");
			m_HelpButton.addActionListener(new ActionListener(){
				 
				public void actionPerformed(ActionEvent e) {
					// Opens the network mode help topic in the main help window; the dialog stays
					// open.
					IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("Setting_up_the_Network mode");
				}				
			});

			
		}
		return m_HelpButton;
	}

	/**
	 * This method initializes m_OKButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	 public JButton getM_OKButton() {
		if (m_OKButton == null) {
		 
			m_OKButton = new JButton();
			m_OKButton.setFont(ConstantClass.T3FONT);
			m_OKButton.setText((String) m_objMapping.get("okbtn"));
			// Called before the button is in any showing window, so whether it actually gets focus
			// depends on Swing's focus handling.
			m_OKButton.requestFocus();
			m_OKButton.setActionCommand("ok"); 
			// The listener receives this action so it can read the getters and call disposeDialog.
			m_OKButton.addActionListener(new NetworkModeOkListener(this));
		
		}
		return m_OKButton;
	}

	/**
	 * This method initializes m_CancelButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getM_objCancel() {
		if (m_CancelButton == null) {
			 
			m_CancelButton = new JButton();
			m_CancelButton.setText((String) m_objMapping.get("cancelbtn"));
			m_CancelButton.setFont(ConstantClass.T3FONT);
			m_CancelButton.addActionListener(new ActionListener(){
				 
				// getRoot of the Cancel button is the dialog, because the button sits inside its
				// content pane, so the cast holds and the dialog is disposed without any values
				// being read.
				public void actionPerformed(ActionEvent e) {
					((JDialog) SwingUtilities.getRoot((Component) (e.getSource()))).dispose();

					
				}
			});
		}
		return m_CancelButton;
	}
	
	/**
	 * This method initializes m_DHCPServerPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getDHCPServerPanel() {
		if (m_DHCPServerPanel == null) {
	
			FlowLayout flowLayout1 = new FlowLayout();
			// A 140-pixel horizontal gap keeps the On and Off buttons far apart inside the titled
			// border.
			flowLayout1.setHgap(140);
			m_DHCPServerPanel = new JPanel();
			m_DHCPServerPanel.setBorder(BorderFactory.createTitledBorder(new RoundBorder(5,5,5,5,10,Color.LIGHT_GRAY),(String) m_objMapping.get("dhcpservertitle") , TitledBorder.LEADING, TitledBorder.TOP, ConstantClass.T3FONT, Color.BLUE));

			m_DHCPServerPanel.setLayout(flowLayout1);
			m_DHCPServerPanel.add(getRbOn());
			m_DHCPServerPanel.add(getRbOFF());
			
			// Makes On and Off mutually exclusive, so selecting one fires a deselect event on the
			// other and the last-octet fields switch state.
			my_ButtonGroup = new ButtonGroup();
			my_ButtonGroup.add(getRbOn());
			my_ButtonGroup.add(getRbOFF());
			
		}
		return m_DHCPServerPanel;
	}

	/**
	 * This method initializes m_DHCPAddrRangePanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getDHCPAddrRangePanel() {
		if (m_DHCPAddrRangePanel == null) {
			 
			// Grid layout of the range panel: the From and To labels go in column 0, rows 0 and 1;
			// an empty panel takes column 1, row 0; the From octets sit at column 2, row 0 and the
			// To octets at column 2, row 1. Each right-hand cell has a 48-pixel right inset.
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.gridx = 2;
			gridBagConstraints12.weightx = 0.0D;
			gridBagConstraints12.weighty = 0.0D;
			gridBagConstraints12.anchor = GridBagConstraints.WEST;  
			gridBagConstraints12.insets = new Insets(0, 0, 0, 48);
			gridBagConstraints12.gridy = 1;
			GridBagConstraints gridBagConstraints111 = new GridBagConstraints();
			gridBagConstraints111.gridx = 2;  
			gridBagConstraints111.anchor = GridBagConstraints.WEST;
			gridBagConstraints111.insets = new Insets(0, 0, 0, 48);
			gridBagConstraints111.gridwidth = 1;
			gridBagConstraints111.gridheight = 1;
			gridBagConstraints111.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints111.gridy = 0;
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.fill = GridBagConstraints.VERTICAL;
			gridBagConstraints11.gridy = 0;
			gridBagConstraints11.gridx = 2;
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 1;
			gridBagConstraints2.gridy = 0;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints1.insets = new Insets(0, 0, 0, 10);
			gridBagConstraints1.ipadx = 16;
			gridBagConstraints1.anchor = GridBagConstraints.WEST;
			gridBagConstraints1.gridy = 1;
			m_lblTo = new JLabel();  
			m_lblTo.setText((String) m_objMapping.get("dhcptolbl"));
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.insets = new Insets(0, 0, 0, 10);
			gridBagConstraints.fill = GridBagConstraints.NONE;
			gridBagConstraints.ipadx = 11;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridy = 0;
			m_lblFrom = new JLabel();
			m_lblFrom.setText((String) m_objMapping.get("dhcpfromlbl"));
			m_DHCPAddrRangePanel = new JPanel();
			m_DHCPAddrRangePanel.setLayout(new GridBagLayout());
			m_DHCPAddrRangePanel.setBorder(BorderFactory.createTitledBorder(new RoundBorder(5,5,5,5,10,Color.LIGHT_GRAY),(String) m_objMapping.get("dhcpaddrangetitle") , TitledBorder.LEADING, TitledBorder.TOP, ConstantClass.T3FONT, Color.BLUE));
			m_DHCPAddrRangePanel.add(m_lblFrom, gridBagConstraints);
			m_DHCPAddrRangePanel.add(m_lblTo, gridBagConstraints1);
			// The empty panel from get1stDHCPAddrPanel takes column 1 and holds no components.
			m_DHCPAddrRangePanel.add(get1stDHCPAddrPanel(), gridBagConstraints2);
			m_DHCPAddrRangePanel.add(getDHCPAddrFromPanel(), gridBagConstraints111);
			m_DHCPAddrRangePanel.add(getDHCPAddrToPanel(), gridBagConstraints12);
		}
		return m_DHCPAddrRangePanel;
	}

	/**
	 * This method initializes pnl1stDHCPAddr	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel get1stDHCPAddrPanel() {
		if (pnl1stDHCPAddr == null) {
			// Only a GridBagLayout is set; nothing is ever added, so this panel only fills a grid
			// cell.
			pnl1stDHCPAddr = new JPanel();
			pnl1stDHCPAddr.setLayout(new GridBagLayout());
		}
		return pnl1stDHCPAddr;
	}
	
	/**
	 * This method initializes m_DHCPAddrFrom1	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getDHCPAddrFrom1() {
		if (m_DHCPAddrFrom1 == null) {
			m_DHCPAddrFrom1 = new JTextField();
			m_DHCPAddrFrom1.setFont(ConstantClass.T3FONT);
			m_DHCPAddrFrom1.setPreferredSize(new Dimension(45, 20));
			// Every octet field uses a JTextFiledLimit document built with 3, and the same setup
			// is repeated for all twelve octet fields.
			m_DHCPAddrFrom1.setDocument(new JTextFiledLimit(3));
			// The first three octets of the range are copied from the unit IP in
			// updateUIWithDataFromUT, so they start disabled and are not edited here.
			m_DHCPAddrFrom1.setEnabled(false);
		}
		return m_DHCPAddrFrom1;
	}

	/**
	 * This method initializes m_DHCPAddrFrom2	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getDHCPAddrFrom2() {
		if (m_DHCPAddrFrom2 == null) {
			m_DHCPAddrFrom2 = new JTextField();
			m_DHCPAddrFrom2.setFont(ConstantClass.T3FONT);
			m_DHCPAddrFrom2.setPreferredSize(new Dimension(45, 20));
			m_DHCPAddrFrom2.setDocument(new JTextFiledLimit(3));
			m_DHCPAddrFrom2.setEnabled(false);
		}
		return m_DHCPAddrFrom2;
	}

	/**
	 * This method initializes m_DHCPAddrFrom3	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getDHCPAddrFrom3() {
		if (m_DHCPAddrFrom3 == null) {
			m_DHCPAddrFrom3 = new JTextField();
			m_DHCPAddrFrom3.setFont(ConstantClass.T3FONT);
			m_DHCPAddrFrom3.setPreferredSize(new Dimension(45, 20));
			m_DHCPAddrFrom3.setDocument(new JTextFiledLimit(3));
			m_DHCPAddrFrom3.setEnabled(false);
		}
		return m_DHCPAddrFrom3;
	}

	/**
	 * This method initializes m_DHCPAddrFrom4	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getDHCPAddrFrom4() {
		if (m_DHCPAddrFrom4 == null) {
			m_DHCPAddrFrom4 = new JTextField();
			m_DHCPAddrFrom4.setFont(ConstantClass.T3FONT);
			m_DHCPAddrFrom4.setPreferredSize(new Dimension(45, 20));
			// The fourth octet is not disabled here; its enabled state is set later by the DHCP
			// On/Off listeners when a selection is made.
			m_DHCPAddrFrom4.setDocument(new JTextFiledLimit(3));
		}
		return m_DHCPAddrFrom4;
	}

	/**
	 * This method initializes pnlDHCPAddrFrom	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getDHCPAddrFromPanel() {
		if (pnlDHCPAddrFrom == null) {
			 
			FlowLayout flowLayout = new FlowLayout();
			// The From row is left-aligned while the To row uses FlowLayout's default centring.
			flowLayout.setAlignment(FlowLayout.LEFT);
			pnlDHCPAddrFrom = new JPanel();
			pnlDHCPAddrFrom.setLayout(flowLayout);
			pnlDHCPAddrFrom.add(getDHCPAddrFrom1());
			pnlDHCPAddrFrom.add(getDHCPAddrFrom2());
			pnlDHCPAddrFrom.add(getDHCPAddrFrom3());
			pnlDHCPAddrFrom.add(getDHCPAddrFrom4());
		}
		return pnlDHCPAddrFrom;
	}

	/**
	 * This method initializes pnlDHCPAddrTo	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getDHCPAddrToPanel() {
		if (pnlDHCPAddrTo == null) {
		 
			pnlDHCPAddrTo = new JPanel();
			pnlDHCPAddrTo.setLayout(new FlowLayout());
			pnlDHCPAddrTo.add(getDHCPAddrTo1());
			pnlDHCPAddrTo.add(getDHCPAddrTo2());
			pnlDHCPAddrTo.add(getDHCPAddrTo3());
			pnlDHCPAddrTo.add(getDHCPAddrTo4());
		}
		return pnlDHCPAddrTo;
	}

	/**
	 * This method initializes m_DHCPAddrTo1	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getDHCPAddrTo1() {
		if (m_DHCPAddrTo1 == null) {
			m_DHCPAddrTo1 = new JTextField();
			m_DHCPAddrTo1.setFont(ConstantClass.T3FONT);
			m_DHCPAddrTo1.setPreferredSize(new Dimension(45, 20));
			m_DHCPAddrTo1.setEnabled(false);
			m_DHCPAddrTo1.setDocument(new JTextFiledLimit(3));
		}
		return m_DHCPAddrTo1;
	}

	/**
	 * This method initializes m_DHCPAddrTo2	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getDHCPAddrTo2() {
		if (m_DHCPAddrTo2 == null) {
			m_DHCPAddrTo2 = new JTextField();
			m_DHCPAddrTo2.setFont(ConstantClass.T3FONT);
			m_DHCPAddrTo2.setPreferredSize(new Dimension(45, 20));
			m_DHCPAddrTo2.setEnabled(false);
			m_DHCPAddrTo2.setDocument(new JTextFiledLimit(3));
		}
		return m_DHCPAddrTo2;
	}

	/**
	 * This method initializes m_DHCPAddrTo3	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getDHCPAddrTo3() {
		if (m_DHCPAddrTo3 == null) {
			m_DHCPAddrTo3 = new JTextField();
			m_DHCPAddrTo3.setFont(ConstantClass.T3FONT);
			m_DHCPAddrTo3.setPreferredSize(new Dimension(45, 20));
			m_DHCPAddrTo3.setEnabled(false);
			m_DHCPAddrTo3.setDocument(new JTextFiledLimit(3));
		}
		return m_DHCPAddrTo3;
	}

	/**
	 * This method initializes m_DHCPAddrTo4	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getDHCPAddrTo4() {
		if (m_DHCPAddrTo4 == null) {
			m_DHCPAddrTo4 = new JTextField();
			m_DHCPAddrTo4.setFont(ConstantClass.T3FONT);
			m_DHCPAddrTo4.setPreferredSize(new Dimension(45, 20));  
			m_DHCPAddrTo4.setDocument(new JTextFiledLimit(3));						
		}
		return m_DHCPAddrTo4;  
	}

	

	/**
	 * This method initializes m_rbOn	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getRbOn() {
		if (m_rbOn == null) {
			m_rbOn = new JRadioButton();
			m_rbOn.setFont(ConstantClass.T3FONT);
			m_rbOn.setText((String) m_objMapping.get("dhcponradiolbl"));
			// The text is placed centred above the radio circle, which matches the NAT and relay
			// buttons.
			m_rbOn.setHorizontalTextPosition(SwingConstants.CENTER);
			m_rbOn.setVerticalTextPosition(SwingConstants.TOP);
			m_rbOn.setVerticalAlignment(SwingConstants.CENTER);
			
			// only the last octet of the DHCP range is editable while the server is on
			m_rbOn.addItemListener(new ItemListener(){
				 
				public void itemStateChanged(ItemEvent e) {
					// The event fires on both select and deselect, so the state is checked and
					// nothing happens on deselect; the Off listener handles disabling.
					if(m_rbOn.isSelected()){
					m_DHCPAddrFrom4.setEnabled(true);
					m_DHCPAddrTo4.setEnabled(true);	
					}		
				}				
			});
			
		}
		return m_rbOn;
	}

	/**
	 * This method initializes m_rbOFF	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getRbOFF() {
		if (m_rbOFF == null) {
			m_rbOFF = new JRadioButton();
			m_rbOFF.setText((String) m_objMapping.get("dhcpoffradiolbl"));
			m_rbOFF.setFont(ConstantClass.T3FONT);
			m_rbOFF.setHorizontalTextPosition(SwingConstants.CENTER);
			m_rbOFF.setVerticalTextPosition(SwingConstants.TOP);
			m_rbOFF.addItemListener(new ItemListener(){
				 
				public void itemStateChanged(ItemEvent e) {
					// Runs when Off becomes selected, including when updateUIWithDataFromUT
					// selects it for a status of "0", which disables both last-octet fields.
					if(m_rbOFF.isSelected()){
						m_DHCPAddrFrom4.setEnabled(false);
						m_DHCPAddrTo4.setEnabled(false);
						}
						
					
				}				
			});
		}
		return m_rbOFF;
	}

	/**
	 * This method initializes m_IPAddrePanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getM_IPAddrePanel() {
		if (m_IPAddrePanel == null) {
			m_IPAddrePanel = new JPanel();
			m_IPAddrePanel.setBorder(BorderFactory.createTitledBorder(new RoundBorder(5,5,5,5,10,Color.LIGHT_GRAY),(String) m_objMapping.get("ipaddresslabel") , TitledBorder.LEADING, TitledBorder.TOP, ConstantClass.T3FONT, Color.BLUE));
			m_IPAddrePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 10));
			m_IPAddrePanel.add(getIPAddrPanel());
		}
		return m_IPAddrePanel;
	}

	/**
	 * This method initializes pnlIPaddr	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getIPAddrPanel() {         
		if (pnlIPaddr == null) {
			pnlIPaddr = new JPanel();
			pnlIPaddr.setLayout(new FlowLayout());
			pnlIPaddr.add(getIPAddrTxt1());
			pnlIPaddr.add(getIPAddrTxt2());
			pnlIPaddr.add(getIPAddrTxt3());
			pnlIPaddr.add(getIPAddrTxt4());
		}
		return pnlIPaddr;
	}

	/**
	 * This method initializes m_txtIPAddr1	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getIPAddrTxt1() {
		if (m_txtIPAddr1 == null) {
			m_txtIPAddr1 = new JTextField();
			m_txtIPAddr1.setFont(ConstantClass.T3FONT);
			m_txtIPAddr1.setPreferredSize(new Dimension(45, 20));
			m_txtIPAddr1.setDocument(new JTextFiledLimit(3));
			// Each IP octet field gets a NetIPListener built with the matching DHCP From and To
			// octet fields and the next IP octet field; building them here also creates those
			// fields early.
			m_txtIPAddr1.addKeyListener(new NetIPListener(getDHCPAddrFrom1(),getDHCPAddrTo1(),getIPAddrTxt2()));
		}
		return m_txtIPAddr1;
	}

	/**
	 * This method initializes m_txtIPAddr2	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getIPAddrTxt2() {
		if (m_txtIPAddr2 == null) {
			m_txtIPAddr2 = new JTextField();
			m_txtIPAddr2.setFont(ConstantClass.T3FONT);
			m_txtIPAddr2.setPreferredSize(new Dimension(45, 20));
			m_txtIPAddr2.setDocument(new JTextFiledLimit(3));
			m_txtIPAddr2.addKeyListener(new NetIPListener(getDHCPAddrFrom2(),getDHCPAddrTo2(),getIPAddrTxt3()));
		}
		return m_txtIPAddr2;
	}

	/**
	 * This method initializes m_txtIPAddr3	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getIPAddrTxt3() {
		if (m_txtIPAddr3 == null) {
			m_txtIPAddr3 = new JTextField();
			m_txtIPAddr3.setFont(ConstantClass.T3FONT);
			m_txtIPAddr3.setPreferredSize(new Dimension(45, 20));
			m_txtIPAddr3.setDocument(new JTextFiledLimit(3));
			m_txtIPAddr3.addKeyListener(new NetIPListener(getDHCPAddrFrom3(),getDHCPAddrTo3(),getIPAddrTxt4()));
		}
		return m_txtIPAddr3;
	}

	/**
	 * This method initializes m_txtIPAddr4	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getIPAddrTxt4() {
		if (m_txtIPAddr4 == null) {
			m_txtIPAddr4 = new JTextField();
			m_txtIPAddr4.setFont(ConstantClass.T3FONT);
			m_txtIPAddr4.setPreferredSize(new Dimension(45, 20));
			m_txtIPAddr4.setDocument(new JTextFiledLimit(3));
			// The field is already assigned, so getIPAddrTxt4 returns it rather than recursing;
			// all three listener arguments are this same field, since there is no next octet.
			m_txtIPAddr4.addKeyListener(new NetIPListener(getIPAddrTxt4(),getIPAddrTxt4(),getIPAddrTxt4()));
		}
		return m_txtIPAddr4;
	}

	/**
	 * This method initializes m_InterfaceStatusPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getInterfaceStatusPanel() {
		if (m_InterfaceStatusPanel == null) {
			 	
			FlowLayout flowLayout2 = new FlowLayout();
			flowLayout2.setHgap(20);
			m_InterfaceStatusPanel = new JPanel();
			m_InterfaceStatusPanel.setBorder(BorderFactory.createTitledBorder(new RoundBorder(5,5,5,5,10,Color.LIGHT_GRAY),(String) m_objMapping.get("interfaceTitle") , TitledBorder.LEADING, TitledBorder.TOP, ConstantClass.T3FONT, Color.BLUE));
			m_InterfaceStatusPanel.setLayout(flowLayout2);
			m_InterfaceStatusPanel.add(getNatModeRbBtn());
			m_InterfaceStatusPanel.add(getRelayModeRbBtn());
			
			// Creates a new group for the NAT and relay buttons. Because getM_TopPanel builds this
			// panel before the DHCP server panel, the field is later overwritten by the DHCP
			// group.
			my_ButtonGroup = new ButtonGroup();
			my_ButtonGroup.add(getNatModeRbBtn());
			my_ButtonGroup.add(getRelayModeRbBtn());
		}
		return m_InterfaceStatusPanel;
	}

	/**
	 * This method initializes m_rbNatMode	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getNatModeRbBtn() {
		if (m_rbNatMode == null) {
			m_rbNatMode = new JRadioButton();
			m_rbNatMode.setFont(ConstantClass.T3FONT);
			m_rbNatMode.setHorizontalTextPosition(SwingConstants.CENTER);
			m_rbNatMode.setVerticalAlignment(SwingConstants.CENTER);
			m_rbNatMode.setVerticalTextPosition(SwingConstants.TOP);
			m_rbNatMode.setPreferredSize(new Dimension(150, 45));
			m_rbNatMode.setHorizontalAlignment(JRadioButton.CENTER);
			// Wrapping the label in html lets the text break across lines within the 150x45
			// preferred size.
			m_rbNatMode.setText("<html>" + (String) m_objMapping.get("natmode") + "</html>");
			
		}
		return m_rbNatMode;
	}

	/**
	 * This method initializes m_rbRelayMode	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getRelayModeRbBtn() {
		if (m_rbRelayMode == null) {
			m_rbRelayMode = new JRadioButton();
			m_rbRelayMode.setFont(ConstantClass.T3FONT);
			m_rbRelayMode.setHorizontalTextPosition(SwingConstants.CENTER);
			m_rbRelayMode.setVerticalAlignment(SwingConstants.CENTER);
			m_rbRelayMode.setVerticalTextPosition(SwingConstants.TOP);
			m_rbRelayMode.setPreferredSize(new Dimension(150, 45));
			m_rbRelayMode.setHorizontalAlignment(JRadioButton.CENTER);
			m_rbRelayMode.setText("<html>" + (String) m_objMapping.get("relaymode") + "</html>");
		}
		return m_rbRelayMode;
	}
	
	private static void setNativeLookAndFeel() {
		
		try {
			// Any failure to switch is ignored, leaving the current look and feel in use.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception ex){
		} 
	}
	
	private void setLookAndFeel(LookAndFeel lookAndFeel) {
		
		try {
			// Failures are ignored here too; initGUI uses this to restore the look and feel it
			// saved.
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception ex){
		} 
	}
	

	private void initGUI() {
		
		// Relative path, resolved against the process working directory by whatever file access
		// Utillity uses; loadNetWorkModePropertiesFile opens the same path string.
		m_strFilePath = "com/weldazo/cif/resource/networkmode.properties";
		m_objMap = new HashMap<String, String>();
		LookAndFeel        oldLookAndFeel;

		// Saved before the switch so it can be restored once the modal dialog returns.
		oldLookAndFeel = UIManager.getLookAndFeel();

		setNativeLookAndFeel();
		
	
		// Owned by the launch pad main frame, so the modal dialog blocks input to that frame while
		// it is open.
		m_objDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());	
		
		m_objDialog.setModal(true);
		// Closing with the window button disposes the dialog, the same as Cancel, without reading
		// any values.
		m_objDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		m_objDialog.setSize(475, 475);
		// Building the content pane here runs every lazy getter, so all controls exist before the
		// data is loaded into them.
		m_objDialog.setContentPane(getJContentPane());
		m_objDialog.setTitle((String) m_objMapping.get("dialogTitle"));    
		
		// Must come after setSize, because centring reads the dialog's width and height.
		setLocation(m_objDialog);
		
		
		m_objDialog.setResizable(false);
		
		// The CIFManager reads run before updateUIWithDataFromUT fetches the status and response
		// maps.
		retrieveDataFromUT();
		
		updateUIWithDataFromUT();

		Utillity objUtillity = new Utillity();

		// save the current settings to the properties file
		objUtillity.writeToPropFile(m_strFilePath, m_objMap);
	
		// Because the dialog is modal, this call blocks until the dialog is disposed, so the look
		// and feel is restored only afterward.
		m_objDialog.setVisible(true);
		
		setLookAndFeel(oldLookAndFeel);
		
		
		
	}
	
	
		
	
	private void retrieveDataFromUT() {
				
		CIFManager.getCIFManager().readLanDetails();
		
		CIFManager.getCIFManager().readIHINITDetails();
	}



	private void updateUIWithDataFromUT() {
		
		// The IHINIT status map provides the DHCP server state under the key "DHCP".
		HashMap<String, String> ihinitmap = CIFManager.getCIFManager().getIHINITStatus();
		
		String dhcpStatus = ihinitmap.get("DHCP");
		
		// A missing status counts as "0", so the dialog opens with DHCP Off. Any value other than
		// "0", such as "1", selects On.
		if(dhcpStatus == null){
			dhcpStatus = "0";
		}
		if(dhcpStatus.equals("0")){
			
			// Selecting here fires the radio listener, so the last-octet fields are disabled for
			// Off or enabled for On.
			m_rbOFF.setSelected(true);
			
		} else {
			
			m_rbOn.setSelected(true);
		} 

		
		HashMap<String, String> ihipMap = CIFDataModelBO.getCIFDataModelBO().getIHIPResponseMap();
		
		
		// The body runs once per entry in the map. Only the NAT/relay choice depends on the
		// current entry; every other step reads fixed keys, so it repeats with the same result.
		Iterator iterator = ihipMap.entrySet().iterator();
		
		while (iterator.hasNext()) 
		{
			@SuppressWarnings("unchecked")
			Map.Entry<String, String> pairs = (Map.Entry<String, String>)iterator.next();
						
			System.out.println( pairs.getKey() + " = " + pairs.getValue() );
			
			String value = ihipMap.get(pairs.getKey());
			// Any entry whose value is "NAT" or "RELAY", ignoring case, selects that mode; if
			// several match, the last one in iteration order wins.
			if(value.equalsIgnoreCase("NAT"))
				m_rbNatMode.setSelected(true);
			else if(value.equalsIgnoreCase("RELAY"))
				m_rbRelayMode.setSelected(true);
			
			// Only the last octet of the DHCP range is stored in DHCP_LO and DHCP_HI; the first
			// three octets come from the unit IP below.
			m_DHCPAddrFrom4.setText(ihipMap.get("DHCP_LO"));	
			
			m_DHCPAddrTo4.setText(ihipMap.get("DHCP_HI"));	
			
			String unitIPValue = ihipMap.get("UNITIP");
			
			List<String> ipAddressList = getIPAddr(unitIPValue);
			m_txtIPAddr1.setText(ipAddressList.get(0));	
			m_txtIPAddr2.setText(ipAddressList.get(1));	
			m_txtIPAddr3.setText(ipAddressList.get(2));
			m_txtIPAddr4.setText(ipAddressList.get(3));
			
			// The DHCP range shares the unit's first three octets, so "192.168.1.x" fills From and
			// To with 192, 168 and 1.
			m_DHCPAddrFrom1.setText(ipAddressList.get(0));
			m_DHCPAddrFrom2.setText(ipAddressList.get(1));
			m_DHCPAddrFrom3.setText(ipAddressList.get(2));
			
			m_DHCPAddrTo1.setText(ipAddressList.get(0));
			m_DHCPAddrTo2.setText(ipAddressList.get(1));
			m_DHCPAddrTo3.setText(ipAddressList.get(2));
						
			
		}
		
	    // Stores the raw DHCP status, not the "0" default used above, so a missing status is
	    // stored as null.
	    m_objMap.put("DHCPServerStatus", ihinitmap.get("DHCP")); 
   		m_objMap.put("NetMode", ihipMap.get("NETMODE")); 
   		m_objMap.put("DHCPAddrTo", ihipMap.get("DHCP_HI")); 
   		m_objMap.put("DHCPAddrFrom", ihipMap.get("DHCP_LO")); 
        m_objMap.put("TerminalIPAddr", ihipMap.get("UNITIP")); 
   		
	}
	
	
			

	/**
	 * This method initializes jContentPane	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			 
			jContentPane = new JPanel();
			// With a null layout, the two child panels are placed only by the setBounds calls in
			// their getters.
			jContentPane.setLayout(null);
			jContentPane.add(getM_TopPanel());
			jContentPane.add(getM_BottomPanel());
		}
		return jContentPane;
	}
	
	private void setLocation(JDialog dialog) {
		
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		// Centres the dialog on the screen. For a 1920x1080 screen and a 475x475 dialog, (1445/2,
		// 605/2) gives the point 722, 302, with integer division dropping the remainders.
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);
	}
	
	/**
	 * Returns "NAT" or "RELAY" from the current selection and caches it in strMode. If neither
	 * button is selected, it returns whatever was cached before, which is initially empty.
	 */
	public String getMode() {
		
		if(m_rbNatMode.isSelected())
			strMode = "NAT";
		else if(m_rbRelayMode.isSelected())
			strMode = "RELAY";
		return strMode;
	}
	
	/**
	 * "1" when On is selected, "0" when Off is selected, and an empty string if neither is.
	 */
	public String getDHCPValue() {
		String strDHCPValue = "";
		
		if(m_rbOn.isSelected())
			strDHCPValue = "1";
		else if(m_rbOFF.isSelected())
			strDHCPValue = "0";
		
		return strDHCPValue;
	}
	
	/**
	 * Joins the four octet texts with dots and does no validation, so octets 10, 0, 0 and an empty
	 * field give "10.0.0.".
	 */
	public String getIPAddr() {
		String strIP = m_txtIPAddr1.getText() + "." + m_txtIPAddr2.getText() + "." +
			 m_txtIPAddr3.getText() + "." + m_txtIPAddr4.getText();
		return strIP;
	}
	
	/**
	 * Returns only the last octet of the range start, as typed.
	 */
	public String getDHCPLowRange(){
		return m_DHCPAddrFrom4.getText();
	}
	
	/**
	 * Does not read the radio buttons; it returns the value cached by the most recent getMode
	 * call.
	 */
	public String getNetMode(){
		return strMode;
	}

	/**
	 * Returns only the last octet of the range end, matching getDHCPLowRange.
	 */
	public String getDHCPHighRange(){
		return m_DHCPAddrTo4.getText();
	}
	
	/**
	 * StringTokenizer skips empty tokens, so "10..1.2" yields three parts, not four.
	 */
	private List<String> getIPAddr(String value) {
		
		StringTokenizer tokenizer = new StringTokenizer(value,".");
		List<String> ipAddressList = new Vector<String>();
		while(tokenizer.hasMoreTokens()) {
			ipAddressList.add(tokenizer.nextToken());
		}
		return ipAddressList;
	}
	
	/**
	 * Rebuilds and shows the dialog each time the action fires.
	 */
	public void actionPerformed(ActionEvent e)
	{
		initGUI();
	}
	
	public static void main(String[] args) {
		// Only loads the label map; no dialog is shown, because initGUI runs only from
		// actionPerformed.
		new ConfigureHNSNATScreen();
	}
	
	public static Properties loadNetWorkModePropertiesFile() {
		
		Properties prop = new Properties();
		// Relative to the working directory. If the file is missing, the stack trace is printed
		// and an empty Properties object is returned.
		File file  = new File("com/weldazo/cif/resource/networkmode.properties");
		 
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
		
			// A read error after the file opens also prints the stack trace and returns whatever
			// was loaded before the failure.
			prop.load(in);
		
		} catch (FileNotFoundException e) {
		
			e.printStackTrace();
		} catch (IOException e) {
		
			e.printStackTrace();
		} finally {
			// The stream is closed whether loading succeeded or failed; it is null only if opening
			// failed.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return prop;
		
	}

	public void disposeDialog(){
		// Disposes the dialog created by the most recent initGUI call; the nested call to
		// setVisible in initGUI then returns and the look and feel is restored.
		m_objDialog.dispose();
	}

}
