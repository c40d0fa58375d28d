package com.weldazo.cif.ui;

import com.weldazo.cif.event.ConnectionCancelListener;
import com.weldazo.cif.event.ConnectionConfigHelpListener;
import com.weldazo.cif.event.ConnectionOKListener;
import com.weldazo.cif.event.InterfaceSelectionListener;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cnm.service.JDUNTrial;
import com.weldazo.cnm.service.JDUNTrialXP;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * This class creates the connection configuration screen to select and configure the SUT connection.
 */
public class ConnectionConfigScreen
{

	/** Connection Configuration dialog.*/
	public static JDialog s_JDialog;

	/** OK button instance on the connection configuration screen.*/
	public static JButton s_OKButton;

	/** Label instance at the left-hand side top corner of the connection configuration screen.*/
	public static JLabel s_IntfSelectLabel;

	/** Panel for containing the connection types.*/
	public static JPanel s_GeneralPanel; 
	
	/** Panel instance at the bottom of the configuration screen.*/
	public static JPanel okPanel;
	
	/** Label instance that indicates the port value to the left corresponding text field.*/
	public static JLabel s_PortNumberLabel;
	
	/** Label instance that indicates the comPort value to the left corresponding text field.*/
	public static JLabel s_COMNumberLabel;
	
	/** Text Field instance for IP or com port number.*/
	public static JTextField s_PortTextField1, s_PortTextField2, s_PortTextField3, s_PortTextField4, s_ComPortTextField, s_PortAddTextField;
	
	/** Radio button instance to indicate LAN option.*/
	public static JRadioButton s_LANRadioButton;
	
	/** Radio button instance to indicate Serial option.*/
	public static JRadioButton s_SerialRadioButton;
	
	/** Labels for Converting input text field to IP.*/
	public static JLabel dotIP1, dotIP2, dotIP3, comPortLabel, lanPortLabel, portLabel;

	/** Instance to check the whether the user has pressed cancel button or not.*/
	public static boolean m_bIsCancelClicked = false;

	/** Bluetooth Radio button instance.*/
	public static JRadioButton s_BlthRadioButton;

	/** Bluetooth combo box instance.*/
	public static JComboBox s_BlthComboBox;

	/** Label instance that indicates the port value to the left corresponding text field.*/
	public static JLabel s_BlthPortLabel;
	
	/**  Label instance that indicates the bluetooth dialup networking value.*/
	public static JLabel s_BlthModemLabel;

	/**  Text field instance on the bluetooth tab on the configuration screen.*/
	public static JTextField s_BlthPortTextField;

	/**  Instance of the security manager.*/
	com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();

	/** Variable to hold the brand name of the product.*/
	String m_strBrandName = secManager.getSessionInfo().getBrandName();

	/**
	 * This method calls the <i>createGUI</i> method to create the UI.
	 */
	public void display()
	{
		// The current look and feel is saved so it can be put back once the dialog is built. The
		// dialog is modal, so createGUI returns only after it closes, and the restore runs after
		// that.
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel(); 
		setNativeLookAndFeel();

		try
		{
			createGUI();
		}
		catch(FileNotFoundException fnfe)
		{
			LogController.getLogController();
	        LogController.addLogMsg("debug", "info", getClass().getName() + ":" + fnfe.toString());
		}

		// This also runs when createGUI throws FileNotFoundException, because that exception is
		// caught above. Any other exception skips the restore.
		setLookAndFeel(oldLookAndFeel);
	}

	/**
	 * This method sets the supplied look and feel.
	 * @param lookAndFeel LookAndFeel object to be set
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel)
	{
		// If the saved look and feel cannot be set, the failure is ignored and the native one
		// stays active.
		try     
		{ 
			UIManager.setLookAndFeel(lookAndFeel); 
		}
		catch (Exception e) { }
	}

	/**
	 * This method sets the native look and feel.
	 */
	private void setNativeLookAndFeel()
	{
		// If the system look and feel cannot be set, the failure is ignored and the dialog is
		// built with the current one.
		try 
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception e) { }
	}

	/**
	 * This method creates the screen for configuration.
	 *
	 */
	@SuppressWarnings("unchecked")
	public void createGUI() throws FileNotFoundException
	{
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sessionInfo = securityManager.getSessionInfo();
		new ScreenResourceManager();
		
		Map resources = null;
		resources = ScreenResourceManager.getScreenElements("ConnectionConfigScreen");

		// An empty map is only logged and construction goes on. Every resources.get then returns
		// null, so the title and labels come out blank.
		if(resources.isEmpty())
		{
			LogController.getLogController();
			LogController.addLogMsg("debug", "info", getClass().getName() + ":" + "No map entries found"); 
		}
		s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
		s_JDialog.setTitle((String)resources.get("title1"));
		s_JDialog.setResizable(false);
		// Because the dialog is modal, setVisible(true) at the end of createGUI blocks until the
		// dialog is closed.
		s_JDialog.setModal(true);
		s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		s_JDialog.setSize(new Dimension(630, 375));
		// This must follow setSize, because centering reads the dialog's current size. For
		// example, on a 1920x1080 screen a 630x375 dialog is placed at (645, 352).
		setLocation(s_JDialog);

		JPanel mainPanel = new JPanel();
		// With a null layout, every child is placed only by its setBounds call. A child without
		// bounds has zero size and does not show, which is why both panels get bounds further
		// down.
		mainPanel.setLayout(null);

		s_GeneralPanel = new JPanel();
		s_GeneralPanel.setLayout(null);
		EmptyBorder emptyBorder = new EmptyBorder(10,10,10,10);
		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
		CompoundBorder compoundBorder = new CompoundBorder(emptyBorder, etchedBorder);
		s_GeneralPanel.setBorder(compoundBorder);
		JLabel infoLabel = new JLabel((String)resources.get("label2"));
		infoLabel.setBounds(20, 50, 550, 20);
		infoLabel.setFont(ConstantClass.T3FONT);
		s_GeneralPanel.add(infoLabel);

		// Creating buttongroup for LAN and Serial button radio button
		ButtonGroup buttonGroup = new ButtonGroup();
		s_LANRadioButton = new JRadioButton((String)resources.get("lanChooserLabel"));
		s_LANRadioButton.setFocusPainted(false);
		s_LANRadioButton.setBounds(20, 80, 160, 20);
		s_LANRadioButton.setFont(ConstantClass.T3FONT);

		buttonGroup.add(s_LANRadioButton); 
		// Action listener is attached to LAN radio button
		s_LANRadioButton.addActionListener(new InterfaceSelectionListener());
		s_GeneralPanel.add(s_LANRadioButton);

		// Fields 1 to 4 hold the four IP octets at x = 310, 370, 430 and 490, 60 apart. The dot
		// labels at x = 356, 416 and 476 sit between them. All of them start hidden.
		s_PortTextField1 = new JTextField();
		s_PortTextField1.setFont(ConstantClass.T3FONT);
		
		s_PortTextField1.setBounds(310, 95, 40, 20);

		s_PortTextField1.setDocument(new LimitedLengthDocument(3) );
		s_PortTextField1.setVisible(false);
		s_PortTextField1.setColumns(3);

		s_GeneralPanel.add(s_PortTextField1);

		s_PortTextField2 = new JTextField();
		s_PortTextField2.setDocument(new LimitedLengthDocument(3) );
		s_PortTextField1.setVisible(false);
		s_PortTextField2.setFont(ConstantClass.T3FONT);

		s_PortTextField2.setBounds(370, 95, 40, 20);
		
		s_PortTextField2.setVisible(false);

		s_GeneralPanel.add(s_PortTextField2);

		s_PortTextField3 = new JTextField();

		s_PortTextField3.setBounds(430, 95, 40, 20);
		s_PortTextField3.setFont(ConstantClass.T3FONT);

		s_PortTextField3.setDocument(new LimitedLengthDocument(3) );

		s_PortTextField3.setVisible(false);

		s_GeneralPanel.add(s_PortTextField3);

		s_PortTextField4 = new JTextField();

		s_PortTextField4.setBounds(490, 95, 40, 20);
		s_PortTextField4.setFont(ConstantClass.T3FONT);

		s_PortTextField4.setDocument(new LimitedLengthDocument(3) );

		s_PortTextField4.setVisible(false);
		s_GeneralPanel.add(s_PortTextField4);

		lanPortLabel = new JLabel((String)resources.get("label4"));
		lanPortLabel.setBounds(175, 95, 170, 20);
		lanPortLabel.setFont(ConstantClass.T3FONT);
		lanPortLabel.setVisible(false);

		s_GeneralPanel.add(lanPortLabel);
		// To add port address
		s_PortAddTextField = new JTextField();

		s_PortAddTextField.setBounds(310, 125, 50, 20);
		s_PortAddTextField.setFont(ConstantClass.T3FONT);

		// The port address field uses a limit of 4, while each octet field uses 3.
		s_PortAddTextField.setDocument(new LimitedLengthDocument(4) );

		s_PortTextField1.setVisible(false);
		s_PortAddTextField.setVisible(false);

		s_GeneralPanel.add(s_PortAddTextField);

		portLabel = new JLabel((String)resources.get("label11"));
		portLabel.setBounds(175, 125, 170, 20);
		portLabel.setFont(ConstantClass.T3FONT);
		portLabel.setVisible(false);

		s_GeneralPanel.add(portLabel);

		dotIP1 = new JLabel(".");
		dotIP2 = new JLabel(".");
		dotIP3 = new JLabel(".");

		dotIP1.setBounds(356, 90, 20, 20);
		dotIP2.setBounds(416, 90, 20, 20);
		dotIP3.setBounds(476, 90, 20, 20);

		dotIP1.setVisible(false);
		dotIP2.setVisible(false);
		dotIP3.setVisible(false);
		s_GeneralPanel.add(dotIP1);
		s_GeneralPanel.add(dotIP2);
		s_GeneralPanel.add(dotIP3);

		// Serial
		s_SerialRadioButton = new JRadioButton((String)resources.get("serialChooserLabel"));
		s_SerialRadioButton.setFocusPainted(false);
		s_SerialRadioButton.setBounds(20, 150, 250, 20);
		s_SerialRadioButton.setFont(ConstantClass.T3FONT);
		buttonGroup.add(s_SerialRadioButton); 
		// Action listener is attached to the serial radio button
		s_SerialRadioButton.addActionListener(new InterfaceSelectionListener());

		// Com port text field, sized and labelled per operating system
		s_ComPortTextField = new JTextField();
		// On Windows the COM port field is 50 wide, limited with LimitedLengthDocument(4) and
		// labelled with label6. Elsewhere it is 100 wide, keeps the default document and uses
		// label14.
		String osName = System.getProperty("os.name");
		if(osName.indexOf("Windows") != -1)
		{

			s_ComPortTextField.setBounds(330, 170, 50, 20);
			s_ComPortTextField.setDocument(new LimitedLengthDocument(4) );
			comPortLabel = new JLabel((String)resources.get("label6"));
		}
		else
		{
			s_ComPortTextField.setBounds(330, 170, 100, 20);		
			comPortLabel = new JLabel((String)resources.get("label14"));
		}
		comPortLabel.setBounds(185, 170, 140, 20);
		comPortLabel.setFont(ConstantClass.T3FONT);
		comPortLabel.setVisible(false);

		s_GeneralPanel.add(s_SerialRadioButton);
		s_GeneralPanel.add(s_ComPortTextField);
		s_GeneralPanel.add(comPortLabel);

		// Bluetooth
		s_BlthRadioButton = new JRadioButton((String)resources.get("label12"));
		s_BlthRadioButton.setFocusPainted(false);
		s_BlthRadioButton.setBounds(20, 200, 250, 20);
		s_BlthRadioButton.setFont(ConstantClass.T3FONT);
		buttonGroup.add(s_BlthRadioButton); 
		// Action listener is attached to the bluetooth radio button
		s_BlthRadioButton.addActionListener(new InterfaceSelectionListener());


		s_GeneralPanel.add(s_BlthRadioButton);

		// Common to both windows and Linux
		s_BlthPortTextField = new JTextField();
		s_BlthPortTextField.setFont(ConstantClass.T3FONT);
		s_BlthPortTextField.setVisible(false);
		s_GeneralPanel.add(s_BlthPortTextField);

		// Here the OS name is lower-cased and trimmed, so this test ignores case, unlike the one
		// for the COM port field above.
		osName = System.getProperty("os.name").toLowerCase().trim();

		if(osName.indexOf("windows") != -1)
		{

			s_BlthPortTextField.setBounds(330, 220, 50, 20);
			s_BlthPortTextField.setDocument(new LimitedLengthDocument(4) );
			s_BlthPortLabel = new JLabel((String)resources.get("label6"));
		}
		else
		{
			s_BlthPortTextField.setBounds(330, 220, 100, 20);		
			s_BlthPortLabel = new JLabel((String)resources.get("label14"));
		}
		s_BlthPortLabel.setBounds(185, 220, 140, 20);
		s_BlthPortLabel.setFont(ConstantClass.T3FONT);
		s_BlthPortLabel.setVisible(false);

		s_GeneralPanel.add(s_BlthPortLabel);

		s_BlthModemLabel = new JLabel((String)resources.get("label13"));
		s_BlthModemLabel.setBounds(185, 250, 140, 20);
		s_BlthModemLabel.setFont(ConstantClass.T3FONT);
		s_BlthModemLabel.setVisible(false);

		s_GeneralPanel.add(s_BlthModemLabel);
		// Vista must be tested before the general Windows case, because a Vista name also contains
		// "windows".
		if(osName.contains("vista"))
			s_BlthComboBox = new JComboBox<>(JDUNTrial.getDialDevices());
		else if(osName.contains("windows"))
			s_BlthComboBox = new JComboBox<>(JDUNTrialXP.getDialDevices());
		//JDUN is not supported on Linux by native JAVA, then list the available serial ports to configure DUN
		else 
		{
			// On systems other than Windows, the combo box lists the ports from InterfaceManager.
			// They are copied into a Vector so the JComboBox(Vector) constructor can take them.
			InterfaceManager intManager= InterfaceManager.getInstance();
			Vector mod=new Vector();
			mod.addAll(intManager.getAllPorts());
			s_BlthComboBox = new JComboBox(mod);
		}

		// Every branch above must assign s_BlthComboBox before its bounds are set here.
		s_BlthComboBox.setBounds(330, 250, 260, 25);
		s_BlthComboBox.setFont(ConstantClass.T3FONT);
		s_BlthComboBox.setVisible(false);

		s_GeneralPanel.add(s_BlthComboBox);

		// Creating OK button
		okPanel = new JPanel();
		okPanel.setLayout(new BoxLayout(okPanel, BoxLayout.X_AXIS));
		// In the button row, a 1-pixel strut and Help come first. Glue then pushes OK and Cancel
		// to the right edge, with 15 pixels between them and 20 after Cancel.
		okPanel.add(Box.createHorizontalStrut(1));
		JButton helpButton = new JButton((String)resources.get("label7"));
		helpButton.setFont(ConstantClass.T3FONT);

		// Action Listener is attached to help button
		helpButton.addActionListener(new ConnectionConfigHelpListener());
		okPanel.add(helpButton);

		s_OKButton = new JButton((String)resources.get("label8"));
		s_OKButton.setFont(ConstantClass.T3FONT);
		// The OK button starts disabled.
		s_OKButton.setEnabled(false);
		// Action listener is attached to the OK button
		s_OKButton.addActionListener(new ConnectionOKListener());
		okPanel.add(Box.createGlue());
		okPanel.add(s_OKButton);
		okPanel.add(Box.createHorizontalStrut(15));

		JButton cancelButton = new JButton((String)resources.get("label9"));
		cancelButton.setFont(ConstantClass.T3FONT);
		// Action listener is attached to the cancel button.
		cancelButton.addActionListener(new ConnectionCancelListener());
		okPanel.add(cancelButton);
		okPanel.add(Box.createHorizontalStrut(20));

		// The general panel covers y 0 to 300 and the button panel starts at y 300, 35 high,
		// inside the 375-high dialog.
		s_GeneralPanel.setBounds(0, 0, 620, 300);
		okPanel.setBounds(10, 300, 620, 35);

		mainPanel.add(s_GeneralPanel);
		mainPanel.add(okPanel);

		s_JDialog.getContentPane().add(mainPanel);

		// Based on the session's connection name the matching interface is preselected
		String connName = sessionInfo.getConnectionName();

		// doClick fires the radio button's InterfaceSelectionListener as if the user had clicked
		// it. Ethernet, WiFi or LAN, in any case, selects LAN. Every other name selects Serial, so
		// Bluetooth is never preselected here. connName must not be null.
		if ((connName.equalsIgnoreCase("Ethernet")) || (connName.equalsIgnoreCase("WiFi")) || (connName.equalsIgnoreCase("LAN")))
			s_LANRadioButton.doClick();
		else
			s_SerialRadioButton.doClick();

		// This must stay last: the modal dialog blocks here, so everything has to be built before
		// it is shown.
		s_JDialog.setVisible(true);
	}

	/**
	 * This method is used to set the dialog in the center of screen.
	 * @param dialog JDialog instance to be placed
	 */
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

		// Integer division rounds half pixels down. A dialog larger than the screen gets a
		// negative offset.
		dialog.setLocation((nScreenWidth - nFrameWidth)/2, (nScreenHeight- nFrameHeight)/2);
	}
	
}
