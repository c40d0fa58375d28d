/*
 * Builds and shows a modal dialog where the user picks a LAN or serial connection and enters four
 * IP octets, a port and a COM port. Each call to createUI loads the label map, then builds the
 * widgets through lazy getters that create a component only while its field is null, so later
 * calls reuse what exists. Most widgets sit in public static fields that listener classes and the
 * accessor methods read. The dialog preselects a radio button from the session's interface type,
 * fills the LAN fields from the stored last IP and port, is centred and then blocks until closed.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.ConnectionOKListener;
import com.weldazo.cif.event.InterfaceSelectionListener;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/*
 * This class will display the connection screen where the 
 * user can select the connection type as well as it help the user to 
 * configure the connection-related properties like COM Port number etc.
 */
public class ConnectionConfigScreen extends AbstractAction
{
	
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	
	/**
	 * Label texts keyed by names such as "label2". createUI loads them, and every getter that sets
	 * a text reads them, so no such getter may run before that load.
	 */
	private Map mapping = null;
	private JPanel pnlUpper = null;
	private JPanel pnlBottom = null;
	private JPanel pnlHelp = null;
	private JPanel pnlOk = null;
	public JButton helpButton = null;
	/**
	 * Static, so other classes can reach the OK button. It is created only while null, so every
	 * later instance and dialog shares this one button and its listener.
	 */
	public static JButton s_OKButton = null;
	private EtchedBorder etchedBorder ;
	private EmptyBorder emptyBorder ;
	private CompoundBorder compoundBorder ;
	public JButton cancelButton = null;
	private JLabel lblSelectConn = null;
	/**
	 * Both radio buttons are put in buttonGroup, so selecting one clears the other. createUI
	 * clicks one of them before the dialog is shown.
	 */
	public static JRadioButton s_LANRadioButton = null;
	public static JRadioButton s_SerialRadioButton = null;
	public static JLabel	lanPortLabel = null;
	public static JLabel	portLabel = null;
	private JPanel pnlIPAddr = null;
	public static JLabel dotIP1 = null;
	public static JTextField s_PortTextField1 = null;
	public static JTextField s_PortTextField2 = null;
	public static JTextField s_PortTextField3 = null;
	public static JTextField s_PortTextField4 = null;
	public static JTextField s_ComPortTextField = null;
	public static JTextField s_PortAddTextField = null;
	public static JLabel dotIP2 = null;
	public static JLabel dotIP3 = null;
	private JPanel pnlPortAdrr = null;
	/**
	 * One FlowLayout object shared by the IP-address panel and the port panel, so a gap change
	 * made for either applies to both.
	 */
	private FlowLayout objFlowLayout = new FlowLayout(FlowLayout.LEFT);
	public static JLabel	comPortLabel = null;
	private JPanel pnlCOMPort = null;
	private JDialog s_JDialog = null; 
	/**
	 * Instance handed out by getScreen and used by actionPerformed.
	 */
	private static ConnectionConfigScreen screen = null;
	public static boolean m_bIsCancelClicked = false;
	private com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
	/**
	 * Captured once, when the instance is constructed. rbSelectionChanged reads the last IP and
	 * port from this object, while createUI fetches session info again on each call.
	 */
	private SessionInfo sessionInfo = secManager.getSessionInfo();
	private ButtonGroup buttonGroup;
	private JPanel pnlserialPort = null;
	private JPanel pnlLanInterface = null;
	/**
	 * This method returns the shared instance, creating it on first use
	 * 
	 * @return com.weldazo.cif.ui.ConnectionConfigScreen
	 * 
	 */
	
	public static ConnectionConfigScreen getScreen()
	{
		// Created on the first call only; later calls return the same object, so its cached
		// content pane and dialog field carry over between displays.
		if(screen == null)
		{
			screen =  new ConnectionConfigScreen();
		}
		
		return screen;
	}
	
	/**
	 * This method initializes pnlUpper	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlUpper() 
	{
		if(pnlUpper == null)
		{
			// Grid plan: row 0 holds the prompt label across three columns. Row 1 holds the LAN
			// radio button, its label and the IP panel. Row 2 holds the port label and port panel
			// in columns 1 and 2. Row 3 holds the serial radio button and the serial panel
			// spanning columns 1 and 2.
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.gridx = 1;
			gridBagConstraints12.ipadx = 0;
			gridBagConstraints12.gridwidth = 2;
			gridBagConstraints12.anchor = GridBagConstraints.SOUTH;
			gridBagConstraints12.insets = new Insets(7, 5, 0, 0);
			gridBagConstraints12.fill = GridBagConstraints.BOTH;
			gridBagConstraints12.gridy = 3;
			// comPortLabel must exist before getPnlserialPort runs, because that panel adds it.
			// Creating it at the top of this method keeps that order.
			comPortLabel = new JLabel();
			// This later assignment replaces the insets set above, so the serial panel's cell uses
			// a top inset of 0.
			gridBagConstraints12.insets = new Insets(0, 5, 0, 0);
			comPortLabel.setPreferredSize(new Dimension(120, 40));
			comPortLabel.setText("<HTML>" + ((String)mapping.get("label6")) + "</HTML>");
			comPortLabel.setFont(ConstantClass.T3FONT);
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 2;
			gridBagConstraints11.insets = new Insets(0, 7, 0, 5);
			gridBagConstraints11.anchor = GridBagConstraints.WEST;
			gridBagConstraints11.ipady = 6;
			gridBagConstraints11.fill = GridBagConstraints.BOTH;
			gridBagConstraints11.gridy = 2;
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.gridx = 2;
			gridBagConstraints5.anchor = GridBagConstraints.WEST;
			gridBagConstraints5.insets = new Insets(14, 8, 0, 5);
			gridBagConstraints5.ipady = 0;
			gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints5.gridy = 1;
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.gridx = 1;
			gridBagConstraints4.anchor = GridBagConstraints.WEST;
			gridBagConstraints4.insets = new Insets(0, 11, 0, 0);
			gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints4.ipady = 5;
			gridBagConstraints4.gridy = 2;
			portLabel = new JLabel();
			portLabel.setText(((String)mapping.get("label11")));
			portLabel.setFont(ConstantClass.T3FONT);
			portLabel.setPreferredSize(new Dimension(120, 20));
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 1;
			gridBagConstraints3.anchor = GridBagConstraints.WEST;
			gridBagConstraints3.insets = new Insets(20, 11, 5, 0);
			gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints3.ipady = 5;
			gridBagConstraints3.gridy = 1;
			lanPortLabel = new JLabel();
			lanPortLabel.setText("<html>" + ((String)mapping.get("label4")) + "</html>");
			lanPortLabel.setFont(ConstantClass.T3FONT);
			lanPortLabel.setPreferredSize(new Dimension(120, 20));
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.anchor = GridBagConstraints.WEST;
			gridBagConstraints2.insets = new Insets(0, 5, 0, 0);
			gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints2.ipady = 5;
			gridBagConstraints2.weighty = 0.0D;
			gridBagConstraints2.gridy = 3;
			
	 		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
	 		gridBagConstraints1.anchor = GridBagConstraints.WEST;
	 		gridBagConstraints1.insets = new Insets(20, 5, 5, 0);
	 		gridBagConstraints1.ipadx = 0;
			gridBagConstraints1.ipady = 5;
			gridBagConstraints1.weighty = 0.0D;
			gridBagConstraints1.weightx = 1.0D;
			gridBagConstraints1.gridy = 1;
	 		GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.weightx = 1.0D;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 0, 0);
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.ipadx = 0;
			gridBagConstraints.ipady = 4;
			gridBagConstraints.weighty = 0.0D;
			gridBagConstraints.gridy = 0;
			lblSelectConn = new JLabel();
			lblSelectConn.setText((String) mapping.get("label2"));
			lblSelectConn.setFont(ConstantClass.T3FONT);
			pnlUpper = new JPanel();
			pnlUpper.setLayout(new GridBagLayout()); 
			pnlUpper.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(2, 2, 0, 2), BorderFactory.createEtchedBorder(EtchedBorder.LOWERED)));
			emptyBorder = new EmptyBorder(10,10,10,10);
		    etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
		    compoundBorder = new CompoundBorder(emptyBorder,etchedBorder);
		    
			pnlUpper.add(lblSelectConn, gridBagConstraints);
			
			// The group must exist before the radio-button getters below run, because each one
			// adds its button to it.
			buttonGroup = new ButtonGroup();
			pnlUpper.add(getRbLanInterface(), gridBagConstraints1);
			pnlUpper.add(getRbSerialComPort(), gridBagConstraints2);
			pnlUpper.add(lanPortLabel, gridBagConstraints3);
			pnlUpper.add(portLabel, gridBagConstraints4);
			pnlUpper.add(getPnlIPAddr(), gridBagConstraints5);
			pnlUpper.add(getPnlPortAdrr(), gridBagConstraints11);
			pnlUpper.add(getPnlserialPort(), gridBagConstraints12);
			// Added with default constraints, so its cell comes from GridBagConstraints.RELATIVE
			// rather than from an explicit row and column.
			pnlUpper.add(getPnlLanInterface(), new GridBagConstraints());
		}
		return pnlUpper;
	}
	/**
	 * This method initializes pnlBottom	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlBottom() 
	{
		if (pnlBottom == null)
		{
			pnlBottom = new JPanel();
			// The nested getPnlBottom call returns the panel just assigned above, because the
			// field is no longer null. BoxLayout is therefore bound to this same panel, which it
			// requires.
			pnlBottom.setLayout(new BoxLayout(getPnlBottom(), BoxLayout.X_AXIS));
			pnlBottom.setPreferredSize(new Dimension(516, 40));
			pnlBottom.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2), BorderFactory.createEtchedBorder(EtchedBorder.LOWERED)));
			pnlBottom.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));	
			// The help panel is added first and the OK/Cancel panel second, so along the X axis
			// Help sits left of OK and Cancel.
			pnlBottom.add(getPnlHelp(), null);
			pnlBottom.add(getPnlOk(), null);
		}
		return pnlBottom;
	}
	/**
	 * This method initializes pnlHelp	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlHelp() 
	{
		if(pnlHelp == null)
		{
			FlowLayout objLayout = new FlowLayout(FlowLayout.LEADING);
			pnlHelp = new JPanel();
			pnlHelp.setLayout(objLayout);
			objLayout.setHgap(1);
			objLayout.setVgap(5);
			pnlHelp.add(getHelpButton(), null);
		}
		return pnlHelp;
	}
	/**
	 * This method initializes pnlOk	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlOk() 
	{
		if(pnlOk == null)
		{
			FlowLayout objLayout = new FlowLayout(FlowLayout.TRAILING);
			pnlOk = new JPanel();
			pnlOk.setLayout(objLayout);
			objLayout.setHgap(1);
			// Replaces the TRAILING alignment passed to the constructor, so OK and Cancel are
			// right-aligned within this panel.
			objLayout.setAlignment(FlowLayout.RIGHT);
			objLayout.setVgap(5);
			pnlOk.add(getBtnOK(), null);
			pnlOk.add(getBtnCancel(), null);
		}
		return pnlOk;
	}
	/**
	 * This method initializes HelpButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getHelpButton() 
	{
		if (helpButton == null)
		{
			helpButton = new JButton();
			helpButton.setText((String) mapping.get("label7"));
			helpButton.setFont(ConstantClass.T3FONT);
			// Help, OK and Cancel each get their own ConnectionOKListener instance, so all three
			// clicks are handled by the same listener class.
			helpButton.addActionListener( new ConnectionOKListener());
		}
		return helpButton;
	}
	/**
	 * This method initializes BtnOK	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getBtnOK() 
	{
		// Because the field is static, a dialog built by a later instance reuses this button. Its
		// text is taken from the mapping only on the first build.
		if (s_OKButton == null) 
		{
			s_OKButton = new JButton();
			s_OKButton.setText((String) mapping.get("label8"));
			s_OKButton.setFont(ConstantClass.T3FONT);
			s_OKButton.addActionListener( new ConnectionOKListener());
		}
		return s_OKButton;
	}
	/**
	 * This method initializes BtnCancel	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getBtnCancel() 
	{
		if (cancelButton == null) 
		{
			cancelButton = new JButton();
			cancelButton.setText((String) mapping.get("label9") );
			cancelButton.setFont(ConstantClass.T3FONT);
			cancelButton.addActionListener(new ConnectionOKListener());
		}
		return cancelButton;
	}
	/**
	 * This method initializes LanRadioButton	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getRbLanInterface() 
	{
		if(s_LANRadioButton == null)
		{
			s_LANRadioButton = new JRadioButton();
			s_LANRadioButton.setText("<html>" + ((String)mapping.get("lanChooserLabel")) + "</html>");
			s_LANRadioButton.setFocusPainted(false);
			s_LANRadioButton.setPreferredSize(new Dimension(110, 45));
			s_LANRadioButton.setFont(ConstantClass.T3FONT);
			// This listener also runs when createUI calls doClick on the button, because doClick
			// fires the action listeners.
			s_LANRadioButton.addActionListener(new InterfaceSelectionListener());
			// buttonGroup must already have been set by getPnlUpper. Since the button is static
			// and created only while null, it joins only the group that exists at its creation.
			buttonGroup.add(s_LANRadioButton);
		}
		return s_LANRadioButton;
	}
	/**
	 * This method initializes SerialRadioButton	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getRbSerialComPort() 
	{
		if(s_SerialRadioButton == null)
		{
			s_SerialRadioButton = new JRadioButton();
			s_SerialRadioButton.setFont(ConstantClass.T3FONT);
			s_SerialRadioButton.setText("<html>" + ((String)mapping.get("serialChooserLabel")) + "</html>");
			s_SerialRadioButton.setFocusPainted(false);
			s_SerialRadioButton.setPreferredSize(new Dimension(110, 45));
			s_SerialRadioButton.addActionListener(new InterfaceSelectionListener());
			buttonGroup.add(s_SerialRadioButton);
		}
		return s_SerialRadioButton;
	}
	/**
	 * This method initializes pnlIPAddr	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlIPAddr()
	{
		// Laid out as four octet fields separated by three dot labels: field1 . field2 . field3 .
		// field4.
		if(pnlIPAddr == null)
		{
			dotIP3 = new JLabel();
			dotIP3.setText(".");
			dotIP2 = new JLabel();
			dotIP2.setText(".");
			dotIP1 = new JLabel();
			dotIP1.setText(".");
			pnlIPAddr = new JPanel();
			// Shares objFlowLayout with pnlPortAdrr, so setting vgap to 0 here also changes that
			// panel.
			pnlIPAddr.setLayout(objFlowLayout);
			objFlowLayout.setVgap(0);
			pnlIPAddr.add(getTxtIP1());
			pnlIPAddr.add(dotIP1);
			pnlIPAddr.add(getTxtIP2());
			pnlIPAddr.add(dotIP2);
			pnlIPAddr.add(getTxtIP3());
			pnlIPAddr.add(dotIP3);
			pnlIPAddr.add(getTxtIP4());
		}
		return pnlIPAddr;
	}
	
	private JTextField getTxtIP1() 
	{
		if (s_PortTextField1 == null)
		{
			s_PortTextField1 = new JTextField();
			s_PortTextField1.setFont(ConstantClass.T3FONT);
			s_PortTextField1.setPreferredSize(new Dimension(45, 20));
			// Each octet field gets a LimitedLengthDocument built with 3, the digit count of the
			// largest IPv4 octet, 255.
			s_PortTextField1.setDocument(new LimitedLengthDocument(3));
		}
		return s_PortTextField1;
	}

	
	private JTextField getTxtIP2() 
	{
		if (s_PortTextField2 == null)
		{
			s_PortTextField2 = new JTextField();
			s_PortTextField2.setFont(ConstantClass.T3FONT);
			s_PortTextField2.setDocument(new LimitedLengthDocument(3));
			s_PortTextField2.setPreferredSize(new Dimension(45, 20));
		}
		return s_PortTextField2;
	}
	
	private JTextField getTxtIP3() 
	{
		if (s_PortTextField3 == null) 
		{
			s_PortTextField3 = new JTextField();
			s_PortTextField3.setFont(ConstantClass.T3FONT);
			s_PortTextField3.setDocument(new LimitedLengthDocument(3));
			s_PortTextField3.setPreferredSize(new Dimension(45, 20));
		}
		return s_PortTextField3;
	}
	
	private JTextField getTxtIP4() 
	{
		if (s_PortTextField4 == null)
		{
			s_PortTextField4 = new JTextField();
			s_PortTextField4.setFont(ConstantClass.T3FONT);
			s_PortTextField4.setPreferredSize(new Dimension(45, 20));
			s_PortTextField4.setDocument(new LimitedLengthDocument(3));
		}
		return s_PortTextField4;
	}

	private JPanel getPnlPortAdrr() 
	{
		if (pnlPortAdrr == null)
		{
			pnlPortAdrr = new JPanel();
			pnlPortAdrr.setLayout(objFlowLayout);
			objFlowLayout.setVgap(0);
			pnlPortAdrr.add(getTxtPort1(), null);
		}
		return pnlPortAdrr;
	}
	private JTextField getTxtPort1() 
	{
		if (s_PortAddTextField == null)
		{
			s_PortAddTextField = new JTextField();
			s_PortAddTextField.setFont(ConstantClass.T3FONT);
			s_PortAddTextField.setPreferredSize(new Dimension(60, 20));
			// Built with 5, the digit count of the largest TCP/UDP port number, 65535.
			s_PortAddTextField.setDocument( new LimitedLengthDocument(5));
		}
		return s_PortAddTextField;
	}
	

	private JPanel getPnlCOMPort() 
	{
		if (pnlCOMPort == null) 
		{
			FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);
			flowLayout.setHgap(5);
			pnlCOMPort = new JPanel();
			pnlCOMPort.setLayout(flowLayout);
			pnlCOMPort.add(getTxtCOMPort(), null);
		}
		return pnlCOMPort;
	}
	
	private JTextField getTxtCOMPort() 
	{
		if (s_ComPortTextField == null) 
		{
			// Unlike the IP and port fields, this field is given no custom document and keeps the
			// default one.
			s_ComPortTextField = new JTextField();
			s_ComPortTextField.setFont(ConstantClass.T3FONT);
			s_ComPortTextField.setPreferredSize(new Dimension(105, 20));
		}
		return s_ComPortTextField;
	}
	/**
	 * This method initializes pnlserialPort	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlserialPort() 
	{
		if (pnlserialPort == null) 
		{
			// A local layout that shadows the shared objFlowLayout field, so gap changes here
			// leave the IP and port panels alone. The setAlignment call replaces RIGHT with
			// LEADING.
			FlowLayout objFlowLayout = new FlowLayout(FlowLayout.RIGHT);
			objFlowLayout.setAlignment(FlowLayout.LEADING);
			pnlserialPort = new JPanel();
			pnlserialPort.setLayout(objFlowLayout);
			objFlowLayout.setHgap(6);
			objFlowLayout.setVgap(6);
			// comPortLabel must already have been created by getPnlUpper before this getter is
			// called.
			pnlserialPort.add(comPortLabel, null);
			pnlserialPort.add(getPnlCOMPort(), null);
			pnlserialPort.setPreferredSize(new Dimension(372, 50));
		}
		return pnlserialPort;
	}
	/**
	 * This method initializes pnlLanInterface	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlLanInterface() 
	{
		if (pnlLanInterface == null) 
		{
			pnlLanInterface = new JPanel();
			// An empty GridBagLayout panel; nothing is added to it in this class.
			pnlLanInterface.setLayout(new GridBagLayout());
		}
		return pnlLanInterface;
	}
	public static void main(String[] args) 
	{
		// Opens the dialog without going through an action event. It still depends on
		// LaunchPadUI's main frame and on session info being available.
		new ConnectionConfigScreen().createUI();
	}
	public void display()
	{
		// Same path as createUI: each call builds a new JDialog around this instance's content
		// pane.
		createUI();
	}
	public void createUI()
	{
		try
		{
			// Reloaded on every call. Getters whose widgets already exist skip setting the text,
			// so changes in the map appear only in widgets built after this load.
			mapping = ScreenResourceManager.getScreenElements("ConnectionConfigScreen");
		}
		catch( FileNotFoundException e )
		{
			e.printStackTrace();
			// Without the label map the widgets cannot be built, so the dialog is not shown at
			// all.
			return;
		}

		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sessionInfo = securityManager.getSessionInfo(); 
		
		// Each call creates a new dialog owned by the launch pad's main frame. If this is the same
		// instance, the content pane from an earlier call is reused.
		s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		s_JDialog.setContentPane(getJContentPane());
		s_JDialog.setTitle((String) mapping.get("title1"));		
		
		s_JDialog.setResizable(false);
		s_JDialog.setModal(true);		
		s_JDialog.setSize(new Dimension(522, 282));
		String connName = sessionInfo.getInterfaceType();
		// Matched case-insensitively. "Ethernet", "WiFi" or "LAN" (for example "wifi") selects the
		// LAN button; any other value, such as "Serial", selects the serial button.
		if(connName.equalsIgnoreCase("Ethernet") ||connName.equalsIgnoreCase("WiFi") || connName.equalsIgnoreCase("LAN"))
		{
			// doClick selects the button and fires InterfaceSelectionListener synchronously,
			// before the next line runs.
			s_LANRadioButton.doClick();
		}
		else
		{
			s_SerialRadioButton.doClick();
		}
		// Runs after the click, so the enabled states and texts it sets on the LAN fields and OK
		// button override any that the click's listener set on those same widgets.
		rbSelectionChanged();
		// Must follow setSize, because centring reads the dialog's current width and height.
		setLocation(s_JDialog);
		
		// The dialog is modal, so this call blocks until the dialog is closed or disposed, for
		// example through disposeDialog.
		s_JDialog.setVisible(true);
	}
	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			// Of these repeated settings the last ones hold: vgap 3 and hgap 5. getPnlIPAddr and
			// getPnlPortAdrr later set vgap to 0 on the same layout, leaving vgap 0 and hgap 5.
			objFlowLayout.setVgap(0);
			objFlowLayout.setHgap(5);
			objFlowLayout.setVgap(3);
			objFlowLayout.setHgap(5);
			jContentPane = new JPanel();
			// As in getPnlBottom, the nested call returns the panel just assigned, so BoxLayout is
			// bound to this same panel.
			jContentPane.setLayout(new BoxLayout(getJContentPane(), BoxLayout.Y_AXIS));
			jContentPane.add(getPnlUpper());
			jContentPane.add(getPnlBottom());
			
		}
		return jContentPane;
	}
	public void setLocation(JDialog dialog) 
	{
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();

		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int)dimension.getHeight();
		int nScreenWidth = (int)dimension.getWidth();
		
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		// Centres the dialog: on a 1920x1080 screen the 522x282 dialog goes to (699, 399). When a
		// difference is odd, integer division drops the half pixel.
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2,(nScreenHeight - nFrameHeight) / 2);
	}
	public void actionPerformed(ActionEvent e)
	{
		// Always acts on the shared instance from getScreen, whichever instance received the
		// event.
		getScreen().createUI();			
	}
	
	public String getPortNumber() 
	{
		// These getters read the static fields, so they return what the user typed only after
		// createUI has built the widgets; before that the fields are null.
		return s_PortAddTextField.getText();
	}
	public String getFirstIPOctet()
	{
		return s_PortTextField1.getText();
		
	}
	public String getSecondIPOctet()
	{
		return s_PortTextField2.getText();
	}
	
	public String getThirdIPOctet()
	{
		return s_PortTextField3.getText(); 
	}
	
	public String getFourthIPOctet()
	{
		return s_PortTextField4.getText(); 
	}
	
	public void disposeDialog()
	{
		// Requires createUI to have run on this instance. Disposing the dialog ends the modal wait
		// inside createUI.
		s_JDialog.dispose();
	}
	private void rbSelectionChanged() 
	{
		String m_strLastIP = sessionInfo.getLastIP();
		String m_strLastIPPort = sessionInfo.getLastIPPort();
		StringTokenizer strTokenizer = null;
		ArrayList<String> ip = new ArrayList<String>();
		String ipElement = "";
		if(m_strLastIP != null  && !m_strLastIP.equals(""))
		{
			// StringTokenizer skips empty tokens, so consecutive dots add no empty part: "10..1.2"
			// yields three parts.
			strTokenizer = new StringTokenizer(m_strLastIP, ".");
			while(strTokenizer.hasMoreTokens()) 
			{
				ipElement = strTokenizer.nextToken();
				System.out.println("The ipElement is: " + ipElement);
				ip.add(ipElement);
				
			}
		}
			
		// The LAN fields and OK button are enabled and the labels set to black whichever radio
		// button is selected.
		lanPortLabel.setForeground(Color.BLACK);
		s_PortTextField1.setEnabled(true);
		s_PortTextField2.setEnabled(true);
		s_PortTextField3.setEnabled(true);
		s_PortTextField4.setEnabled(true);
		
		dotIP1.setEnabled(true);
		dotIP2.setEnabled(true);
		dotIP3.setEnabled(true);
		portLabel.setForeground(Color.BLACK);
		// A field is overwritten only when the session holds a non-empty value; a null or empty
		// stored port or IP leaves the current text unchanged.
		if(m_strLastIPPort != null  && !m_strLastIPPort.equals(""))
		{
			s_PortAddTextField.setText(m_strLastIPPort);
		}
		if(m_strLastIP != null  && !m_strLastIP.equals(""))
		{
			// Expects at least four dot-separated parts in the stored IP; any parts after the
			// fourth are ignored.
			s_PortTextField1.setText(ip.get(0));
			s_PortTextField2.setText(ip.get(1));
			s_PortTextField3.setText(ip.get(2));
			s_PortTextField4.setText(ip.get(3));
			
		}
		s_PortAddTextField.setEnabled(true);
		s_OKButton.setEnabled(true);
	}
	
	public String getSerialPort()
	{
		// Returns the COM port text exactly as typed; no format check is made here.
		return s_ComPortTextField.getText();
	}
}
