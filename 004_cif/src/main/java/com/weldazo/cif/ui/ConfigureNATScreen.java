package com.weldazo.cif.ui;

import com.weldazo.cif.event.ConfigureNATScreenHelpListener;
import com.weldazo.cif.event.NATCancelListener;
import com.weldazo.cif.event.NATOKListener;
import com.weldazo.cif.service.NATConfigHandler;
import com.weldazo.cif.service.UserAccess;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This module creates the <i>ConfigureNATScreen</i> dialog.
 * 
 */

//CHECKSTYLE IGNORE FOR NEXT 1 LINE
public class ConfigureNATScreen extends JDialog implements MenuItemListener
{

	/**
	 * This class extends JDialog, but the window actually shown is the separate JDialog that
	 * createGUI builds and stores here.
	 */
	public static JDialog s_JDialog;
	public static JRadioButton s_EthNATRadioButton;
	public static JRadioButton s_EthModemRadioButton;
	public static JRadioButton s_BthNATRadioButton;
	public static JRadioButton s_BthModemRadioButton;
	/**
	 * Ethernet mode the older NAT listener compares the choice with ("1" NAT, "0" modem).
	 */
	public static String ETHERNET_STATUS = "0";
	private JLabel m_EthernetLabel;
	private JLabel m_BluetoothLabel;
	private JButton m_HelpButton;
	private JButton m_OkButton;

	private void setLookAndFeel(LookAndFeel lfStyle)
	{
		try
		{
			UIManager.setLookAndFeel(lfStyle);
		}
		catch (Exception e)
		{
			// TODO: handle exception
		}
	}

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
	 * This method implements the MenuItemListener interface. It is called to
	 * indicate that the user has selected the NAT configuration option. It then
	 * creates the UI screen by invoking the createGUI method.
	 * 
	 * @param actionEvent
	 *            The event that invoked this method.
	 */
	public void init(ActionEvent actionEvent)
	{
		// CHECKSTYLE IGNORE FOR NEXT 1 LINE
		LookAndFeel oldLFstyle = UIManager.getLookAndFeel();
		// The look and feel is switched before components are created, since they take their look
		// at construction. It is restored after the modal dialog closes.
		setNativeLookAndFeel();

		try
		{
			createGUI();
		}
		catch (FileNotFoundException fnfe)
		{
			// FIXME: What to do if the below function fails. We should not
			// continue.
			LogController logController = LogController.getLogController();
			// When the screen resources file is missing, this is only logged, no dialog is built,
			// and the look and feel is still restored.
			logController.addLogMsg("debug", "info", this.getClass().getName() + ":" + fnfe.toString());
		}
		setLookAndFeel(oldLFstyle);
	}

	/**
	 * This method is responsible for the creation of the GUI elements on to the
	 * dialog
	 */

	public void createGUI() throws FileNotFoundException
	{

		Map labelsMap = null;

		// get the Screen elements for the NAT Configuration Screen
		new ScreenResourceManager();
		labelsMap = ScreenResourceManager.getScreenElements("ConfigureNATModeScreen");
		// Sanity check to find a scenario where the values are not present.
		if (labelsMap.isEmpty())
		{

			LogController logController = LogController.getLogController();
			logController.addLogMsg("debug", "info", this.getClass().getName() + ":" + "No map entries found");
		}

		s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
		s_JDialog.setTitle((String) labelsMap.get("title1"));
		s_JDialog.setResizable(false);
		s_JDialog.setModal(true);
		s_JDialog.setSize(new Dimension(370, 170));

		// set the location of the dialog
		setLocation(s_JDialog);

		/* Create a panel */
		JPanel natConfigPanel = new JPanel();
		natConfigPanel.setLayout(null);

		// Create the panel holding the NAT options
		JPanel generalPanel = new JPanel();
		// BoxLayout stacks the children top to bottom and sets their positions itself, overriding
		// any bounds given to them.
		generalPanel.setLayout(new BoxLayout(generalPanel, BoxLayout.Y_AXIS));
		// CHECKSTYLE IGNORE FOR NEXT 1 LINE
		// create the etched border
		EtchedBorder eBorder = new EtchedBorder(EtchedBorder.LOWERED);
		TitledBorder titledBorder = new TitledBorder(eBorder, (String) labelsMap.get("title2"), TitledBorder.LEFT,
				TitledBorder.TOP);
		generalPanel.setBorder(titledBorder);
		// JLabel for the Ethernet options
		m_EthernetLabel = new JLabel((String) labelsMap.get("label1"));
		m_EthernetLabel.setBounds(20, 0, 100, 20);
		m_EthernetLabel.setFont(ConstantClass.T3FONT);
		// SpaceTo the left
		generalPanel.add(Box.createHorizontalStrut(7));
		generalPanel.add(m_EthernetLabel);
		generalPanel.add(Box.createHorizontalGlue());

		s_EthNATRadioButton = new JRadioButton((String) labelsMap.get("label2"));
		s_EthNATRadioButton.setFont(ConstantClass.T3FONT);
		s_EthNATRadioButton.setBounds(20, 40, 100, 20);

		generalPanel.add(s_EthNATRadioButton);

		// Wrapping the text in HTML tags makes Swing render it as HTML rather than plain text.
		s_EthModemRadioButton = new JRadioButton("<HTML>" + (String) labelsMap.get("label3") + "</HTML>");
		s_EthModemRadioButton.setFont(ConstantClass.T3FONT);
		s_EthModemRadioButton.setBounds(20, 60, 100, 20);
		generalPanel.add(s_EthModemRadioButton);

		// Grouping makes the two Ethernet options mutually exclusive, so selecting one clears the
		// other.
		ButtonGroup ethButtonGroup = new ButtonGroup();
		ethButtonGroup.add(s_EthNATRadioButton);
		ethButtonGroup.add(s_EthModemRadioButton);

		// JLabel for the Bluetooth options
		m_BluetoothLabel = new JLabel((String) labelsMap.get("label4"));
		m_BluetoothLabel.setBounds(20, 55, 100, 20);
		m_BluetoothLabel.setFont(ConstantClass.T3FONT);

		// JRadio buttons for Bluetooth
		s_BthNATRadioButton = new JRadioButton((String) labelsMap.get("label2"));
		s_BthNATRadioButton.setFont(ConstantClass.T3FONT);
		s_BthNATRadioButton.setBounds(140, 55, 50, 20);
		s_BthNATRadioButton.setHorizontalAlignment(SwingConstants.CENTER);
		s_BthModemRadioButton = new JRadioButton((String) labelsMap.get("label3"));
		s_BthModemRadioButton.setFont(ConstantClass.T3FONT);
		s_BthModemRadioButton.setBounds(210, 55, 70, 20);

		@SuppressWarnings("unused")
		ButtonGroup buttonGroup = new ButtonGroup();

		NATConfigHandler configHandler = new NATConfigHandler();
		// This runs after the radio buttons exist, so the configured NAT mode can be shown on
		// them.
		configHandler.handleConfiguration("NAT", null);

		// second panel for ok and cancel button
		JPanel okCancelHelpPanel = new JPanel();
		okCancelHelpPanel.setLayout(new BoxLayout(okCancelHelpPanel, BoxLayout.X_AXIS));

		// For button help

		m_HelpButton = new JButton((String) labelsMap.get("label5"));
		m_HelpButton.setBounds(0, 0, 60, 25);
		m_HelpButton.setFont(ConstantClass.T3FONT);

		// SpaceTo the left
		okCancelHelpPanel.add(Box.createHorizontalStrut(7));
		okCancelHelpPanel.add(m_HelpButton);
		okCancelHelpPanel.add(Box.createHorizontalGlue());

		m_HelpButton.addActionListener(new ConfigureNATScreenHelpListener());
		// For button OK
		m_OkButton = new JButton((String) labelsMap.get("label6"));
		m_OkButton.setBounds(170, 0, 60, 25);
		m_OkButton.setFont(ConstantClass.T3FONT);
		// The listener receives s_JDialog, so this must stay after the dialog is assigned above.
		m_OkButton.addActionListener(new NATOKListener(s_JDialog));

		okCancelHelpPanel.add(m_OkButton);
		okCancelHelpPanel.add(Box.createHorizontalStrut(10));
		// For button cancel
		JButton m_cancelBtn = new JButton((String) labelsMap.get("label7"));
		m_cancelBtn.setBounds(240, 0, 80, 25);
		m_cancelBtn.setFont(ConstantClass.T3FONT);

		m_cancelBtn.addActionListener(new NATCancelListener());

		okCancelHelpPanel.add(m_cancelBtn);
		okCancelHelpPanel.add(Box.createHorizontalStrut(7));

		// CHECKSTYLE IGNORE FOR NEXT 3 LINES
		generalPanel.setBounds(10, 10, 340, 90);
		// Both panels are 340 wide at x = 10 inside the 370-wide dialog. The buttons start at y =
		// 105, below the 90-high options panel that ends at 100.
		okCancelHelpPanel.setBounds(10, 105, 340, 30);

		natConfigPanel.add(generalPanel);
		// applyUserAccessLevel runs after this. Every field it disables, including the Bluetooth
		// label and buttons, must already be assigned, or it throws a NullPointerException.
		natConfigPanel.add(okCancelHelpPanel);

		// Disable some UI elements depending on the access level
		applyUserAccessLevel();

		// add the single natConfigPanel on to the Main Dialog.
		s_JDialog.getContentPane().add(natConfigPanel);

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

		dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);
	}

	/**
	 * This disables the options, labels, Help and OK for the "PMAX" level. Cancel stays enabled,
	 * so the dialog can still be closed.
	 */
	private void applyUserAccessLevel()
	{
		String userAccessLevel = UserAccess.getAccessLevel();

		// The comparison ignores case. Any other level leaves everything enabled, and a null level
		// throws here.
		if(userAccessLevel.equalsIgnoreCase("PMAX") == true)
		{
			// Disable all the GUI elements
			s_EthNATRadioButton.setEnabled(false);
			s_EthModemRadioButton.setEnabled(false);
			s_BthNATRadioButton.setEnabled(false);
			s_BthModemRadioButton.setEnabled(false);
			m_EthernetLabel.setEnabled(false);
			m_BluetoothLabel.setEnabled(false);
			m_HelpButton.setEnabled(false);
			m_OkButton.setEnabled(false);
		}
	}
}
