package com.weldazo.cif.ui;

import com.weldazo.cif.event.ConfigureLANScreenHelpListener;
import com.weldazo.cif.event.IPConfigCancelListener;
import com.weldazo.cif.event.IPConfigOKListener;
import com.weldazo.cif.event.IPInputListener;
import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.service.IPConfigHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

// CHECKSTYLE IGNORE FOR NEXT 1 LINE
/**
 * The <code>ConfigureLANScreen</code> creates the LAN Configuration dialog.
 * The user can configure the Primary and Secondary IP addresses
 * 
 */
public class ConfigureLANScreen implements MenuItemListener
{

	// TODO: change visibility of the UI elements.
	public static JDialog s_JDialog;
	/**
	 * These static fields are reassigned on every createGUI call, so they always refer to the
	 * dialog opened most recently. Each field holds one dotted part of the primary or secondary
	 * address.
	 */
	public static JTextField s_PrimaryTextField1;
	public static JTextField s_PrimaryTextField2;
	public static JTextField s_PrimaryTextField3;
	public static JTextField s_PrimaryTextField4;
	public static JTextField s_SecondaryTextField1;
	public static JTextField s_SecondaryTextField2;
	public static JTextField s_SecondaryTextField3;
	public static JTextField s_SecondaryTextField4;
	public static JPanel s_PrimaryPanel;
	public static JPanel s_SecondaryPanel;
	public static JButton s_ApplyButton;

	private JLabel m_PrimaryLabel;
	private JLabel m_SecondaryLabel;
	private JButton m_HelpButton;
	private JButton m_cancelButton;
	private JButton m_OkButton;
	private JLabel[] m_SeperatorLabels = new JLabel[6];

	/**
	 * This method implements the MenuItemListener interface and is called to
	 * indicate that the user has selected the LAN Configuration option. It
	 * then invokes the <code>createGUI</code> method after changing the
	 * LookAndFeel.
	 * 
	 * @param actionEvent
	 *            The event that invoked this method.
	 */
	public void init(ActionEvent actionEvent)
	{

		//CHECKSTYLE IGNORE FOR NEXT 1 LINE
		LookAndFeel oldLFstyle = UIManager.getLookAndFeel();
		// Swing components take their look from the current look and feel when they are created,
		// so it is switched before createGUI builds them. It is put back only after createGUI
		// returns.
		setNativeLookAndFeel();

		try
		{
			// The dialog is modal, so createGUI returns only after the user closes it. A
			// FileNotFoundException is logged and the dialog is not shown, but the old look and
			// feel is still restored.
			createGUI();
		}
		catch (FileNotFoundException fnfe)
		{

			LogController logController = LogController.getLogController();
			logController.addLogMsg("debug", "info", this.getClass().getName() 
					+ ":" + fnfe.toString());
		}

		setLookAndFeel(oldLFstyle);

	}

	/**
	 * Helper method to change the look and feel style of the dialog
	 */
	private void setLookAndFeel(LookAndFeel lfStyle)
	{

		try
		{
			// A failure here is ignored, so whatever look and feel is current stays in place.
			UIManager.setLookAndFeel(lfStyle);
		}
		catch (Exception e)
		{
			// TODO: handle exception
		}
	}

	/**
	 * Helper method to set the Native look and feel style of the dialog.
	 */
	private void setNativeLookAndFeel()
	{

		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (Exception e)
		{
			// TODO: handle exception
		}
	}

	/**
	 * This method creates the LAN configuration dialog. The label values are
	 * retrieved from the <code>ScreenResourceManager</code>
	 */
	public void createGUI() throws FileNotFoundException
	{

		Map labelsMap = null;

		IPConfigHandler configHandler = null;
		IPConfigOKListener configListner = null;
		new ScreenResourceManager();

		// Get the Screen elements for the LANConfiguration Screen
		labelsMap = ScreenResourceManager.getScreenElements("LANConfigurationScreen");
		// Sanity check to find a scenario where the values are not present.
		if (labelsMap.isEmpty())
		{

			// An empty map is only logged. Every label lookup below then returns null, and the
			// components are built with no text.
			LogController logController = LogController.getLogController();
			logController.addLogMsg("debug", "info", this.getClass().getName() 
					+ ":" + "No map entries found");

		}

		/**
		 * Setup the basic dialog properties
		 */

		s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
		s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Values are cast to String, so a non-String entry for any key throws ClassCastException.
		s_JDialog.setTitle((String) labelsMap.get("title1"));
		s_JDialog.setResizable(false);
		s_JDialog.setModal(true);
		// The size must be set before setLocation, which centres the dialog using its current
		// width and height. With a zero size, the top-left corner would land at the screen centre.
		s_JDialog.setSize(new Dimension(400, 180));

		// set the location of the dialog
		setLocation(s_JDialog);

		/*
		 * Create a panel to the hold the screen UI elements
		 */
		JPanel lanConfigPanel = new JPanel();
		// With a null layout, every child needs explicit bounds, or it stays zero-sized and
		// invisible.
		lanConfigPanel.setLayout(null);

		// There are six dots: indices 0 to 2 sit between the primary fields and 3 to 5 between the
		// secondary fields.
		for (int i = 0; i < m_SeperatorLabels.length; i++)
		{

			m_SeperatorLabels[i] = new JLabel(".");

			Font font = m_SeperatorLabels[i].getFont();
			font = font.deriveFont(Font.BOLD);
			m_SeperatorLabels[i].setFont(font);

		}

		EtchedBorder eBorder = new EtchedBorder(EtchedBorder.LOWERED);
		JPanel serverConfigPanel = new JPanel();
		serverConfigPanel.setLayout(null);

		TitledBorder titledBorder = new TitledBorder(eBorder, (String) labelsMap
				.get("title3"), TitledBorder.LEFT, TitledBorder.TOP);

		serverConfigPanel.setBorder(titledBorder);

		s_PrimaryPanel = new JPanel();
		s_PrimaryPanel.setLayout(null);

		m_PrimaryLabel = new JLabel((String) labelsMap.get("label1"));
		m_PrimaryLabel.setFont(ConstantClass.T3FONT);
		m_PrimaryLabel.setBounds(15, 10, 130, 20);
		s_PrimaryPanel.add(m_PrimaryLabel);

		// Each field is sized for three characters, one part of a dotted address such as 192.
		s_PrimaryTextField1 = new JTextField(new LimitedLengthDocument(3), null,
				3);
		s_PrimaryTextField1.addCaretListener(new IPInputListener());
		// The fields are 35 wide at x = 175, 215, 253 and 291. The 3-wide dots sit in the gaps,
		// e.g. 175 + 35 = 210, dot at 211, next field at 215. The secondary row reuses the same x
		// values so both addresses line up.
		s_PrimaryTextField1.setBounds(175, 10, 35, 20);
		s_PrimaryTextField1.setFont(ConstantClass.T3FONT);
		s_PrimaryPanel.add(s_PrimaryTextField1);

		m_SeperatorLabels[0].setBounds(211, 10, 3, 20);

		s_PrimaryPanel.add(m_SeperatorLabels[0]);

		s_PrimaryTextField2 = new JTextField(new LimitedLengthDocument(3), null,
				3);
		s_PrimaryTextField2.addCaretListener(new IPInputListener());
		s_PrimaryTextField2.setBounds(215, 10, 35, 20);
		s_PrimaryTextField2.setFont(ConstantClass.T3FONT);
		s_PrimaryPanel.add(s_PrimaryTextField2);

		m_SeperatorLabels[1].setBounds(249, 10, 3, 20);
		s_PrimaryPanel.add(m_SeperatorLabels[1]);

		s_PrimaryTextField3 = new JTextField(new LimitedLengthDocument(3), null,
				3);
		s_PrimaryTextField3.addCaretListener(new IPInputListener());
		s_PrimaryTextField3.setBounds(253, 10, 35, 20);
		s_PrimaryTextField3.setFont(ConstantClass.T3FONT);
		s_PrimaryPanel.add(s_PrimaryTextField3);

		m_SeperatorLabels[2].setBounds(287, 10, 3, 20);
		s_PrimaryPanel.add(m_SeperatorLabels[2]);

		s_PrimaryTextField4 = new JTextField(new LimitedLengthDocument(3), null,
				3);
		s_PrimaryTextField4.addCaretListener(new IPInputListener());
		s_PrimaryTextField4.setBounds(291, 10, 35, 20);
		s_PrimaryTextField4.setFont(ConstantClass.T3FONT);
		s_PrimaryPanel.add(s_PrimaryTextField4);

		// Secondary IP panel and related fields
		s_SecondaryPanel = new JPanel();
		s_SecondaryPanel.setLayout(null);

		m_SecondaryLabel = new JLabel((String) labelsMap.get("label2"));
		m_SecondaryLabel.setFont(ConstantClass.T3FONT);
		m_SecondaryLabel.setBounds(15, 10, 150, 20);
		s_SecondaryPanel.add(m_SecondaryLabel);

		s_SecondaryTextField1 = new JTextField(new LimitedLengthDocument(3),
				null, 3);
		s_SecondaryTextField1.addCaretListener(new IPInputListener());
		s_SecondaryTextField1.setBounds(175, 10, 35, 20);
		s_SecondaryTextField1.setFont(ConstantClass.T3FONT);
		s_SecondaryPanel.add(s_SecondaryTextField1);

		m_SeperatorLabels[3].setBounds(211, 10, 3, 20);
		s_SecondaryPanel.add(m_SeperatorLabels[3]);

		s_SecondaryTextField2 = new JTextField(new LimitedLengthDocument(3),
				null, 3);
		s_SecondaryTextField2.addCaretListener(new IPInputListener());
		s_SecondaryTextField2.setBounds(215, 10, 35, 20);
		s_SecondaryTextField2.setFont(ConstantClass.T3FONT);
		s_SecondaryPanel.add(s_SecondaryTextField2);

		m_SeperatorLabels[4].setBounds(249, 10, 3, 20);
		s_SecondaryPanel.add(m_SeperatorLabels[4]);

		s_SecondaryTextField3 = new JTextField(new LimitedLengthDocument(3),
				null, 3);
		s_SecondaryTextField3.addCaretListener(new IPInputListener());
		s_SecondaryTextField3.setBounds(253, 10, 35, 20);
		s_SecondaryTextField3.setFont(ConstantClass.T3FONT);
		s_SecondaryPanel.add(s_SecondaryTextField3);

		m_SeperatorLabels[5].setBounds(287, 10, 3, 20);
		s_SecondaryPanel.add(m_SeperatorLabels[5]);

		s_SecondaryTextField4 = new JTextField(new LimitedLengthDocument(3),
				null, 3);
		s_SecondaryTextField4.addCaretListener(new IPInputListener());
		s_SecondaryTextField4.setBounds(291, 10, 35, 20);
		s_SecondaryTextField4.setFont(ConstantClass.T3FONT);
		s_SecondaryPanel.add(s_SecondaryTextField4);

		// get the configured IP and display that in the UI
		configHandler = new IPConfigHandler();
		// This stays after all eight fields are created, so the configured address is shown in
		// this dialog's fields.
		configHandler.handleConfiguration("IP", null);

		// panel to display OK & Cancel button

		JPanel okCancelHelpPanel = new JPanel();
		okCancelHelpPanel.setLayout(new BoxLayout(okCancelHelpPanel,
				BoxLayout.X_AXIS));

		// all horizontal strut added for adding alignment
		m_HelpButton = new JButton((String) labelsMap.get("label5"));
		m_HelpButton.setFont(ConstantClass.T3FONT);
		m_HelpButton.addActionListener(new ConfigureLANScreenHelpListener());
		// OK and Apply share one listener and are told apart by their action commands "OK" and
		// "Apply".
		configListner = new IPConfigOKListener();
		m_OkButton = new JButton((String) labelsMap.get("label6"));
		m_OkButton.setFont(ConstantClass.T3FONT);
		m_OkButton.setActionCommand("OK");
		m_OkButton.addActionListener(configListner);

		m_cancelButton = new JButton((String) labelsMap.get("label7"));
		m_cancelButton.setFont(ConstantClass.T3FONT);
		m_cancelButton.addActionListener(new IPConfigCancelListener());

		s_ApplyButton = new JButton((String) labelsMap.get("label8"));
		s_ApplyButton.setFont(ConstantClass.T3FONT);
		s_ApplyButton.setActionCommand("Apply");
		s_ApplyButton.addActionListener(configListner);

		// Help sits at the left. The glue pushes OK, Cancel and Apply to the right, with 10-pixel
		// struts between them and at both ends.
		okCancelHelpPanel.add(Box.createHorizontalStrut(10));
		okCancelHelpPanel.add(m_HelpButton);
		okCancelHelpPanel.add(Box.createGlue());
		okCancelHelpPanel.add(m_OkButton);
		okCancelHelpPanel.add(Box.createHorizontalStrut(10));
		okCancelHelpPanel.add(m_cancelButton);
		okCancelHelpPanel.add(Box.createHorizontalStrut(10));
		okCancelHelpPanel.add(s_ApplyButton);
		okCancelHelpPanel.add(Box.createHorizontalStrut(10));

		// set the bounds of the various objects

		// set the ServerConfigPanel bounds
		serverConfigPanel.setBounds(10, 10, 380, 90);
		// set the PrimaryPanel bounds
		s_PrimaryPanel.setBounds(5, 15, 350, 30);
		// set the Secondary Panel Panel bounds
		s_SecondaryPanel.setBounds(5, 45, 350, 30);

		// add the Primary and Secondary Panel to the Server Config Panel.
		serverConfigPanel.add(s_PrimaryPanel);
		// The rows sit at y = 15 and y = 45, each 30 high, so both fit inside the 90-high bordered
		// panel below its title.
		serverConfigPanel.add(s_SecondaryPanel);
		// set the OK & Cancel Panel bounds
		okCancelHelpPanel.setBounds(10, 110, 380, 40);
		// Add the serverConfiguration Panel and Okcancel Panel
		// on to the single lanConfigPanel

		lanConfigPanel.add(serverConfigPanel);
		// Everything is added before setVisible, because the modal dialog blocks there until
		// closed.
		lanConfigPanel.add(okCancelHelpPanel);

		// add the single lanConfigurationPanel on to the Main Dialog.
		s_JDialog.getContentPane().add(lanConfigPanel);

		// display the dialog
		s_JDialog.setVisible(true);

	}

	/**
	 * This method will be used to set the location of the JDialog
	 * 
	 * @param dialog
	 *            The dialog whose position has to be set.
	 * 
	 */
	public void setLocation(JDialog dialog)
	{

		// CHECKSTYLE IGNORE FOR NEXT 1 LINE
		Toolkit toolkit = null;
		Dimension dimension = null;

		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();

		// CHECKSTYLE IGNORE FOR NEXT 4 LINES
		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();

		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();

		// This centres the dialog on the screen. For example, a 1920x1080 screen and a 400x180
		// dialog give (760, 450). A dialog larger than the screen gets negative coordinates.
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2,
				(nScreenHeight - nFrameHeight) / 2);

	}
}
