/*
 * Builds and shows a modal dialog for configuring an access PIN, started through init from a menu
 * action. init switches the global Swing look and feel to the platform's while the dialog is built
 * and shown, then restores the previous one. createGUI reads its texts from the screen resource
 * map, fills the PIN entry combo box from a properties file, has AccessPINConfigHandler handle the
 * "PIN" configuration, and places every widget with absolute bounds. Most widgets are kept in
 * public static fields that other classes can reach without holding this screen, and each
 * createGUI call replaces them. An access level of "PMAX" disables every control except Cancel.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.AccessPINCancelListener;
import com.weldazo.cif.event.AccessPINCheckBoxListener;
import com.weldazo.cif.event.AccessPINOKListener;
import com.weldazo.cif.event.ConfigureAccessPINScreenHelpListener;
import com.weldazo.cif.service.AccessPINConfigHandler;
import com.weldazo.cif.service.DataFetcher;
import com.weldazo.cif.service.UserAccess;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * User interface for access pin. 
 * It shows to configure the access pin
 *
 */
public class ConfigureAccessPINScreen  implements MenuItemListener
{
	/**
	 * Replaced with a new dialog on every createGUI call, so it refers to the most recently built
	 * screen.
	 */
	public static JDialog s_JDialog = null;
	public static JLabel s_CurrentLabel
	= null;
	public static JLabel s_NewLabel = null;
	public static JLabel s_ReconfirmLabel = null;
	public static JPasswordField s_CurrentPasswordField = null;
	public static JPasswordField s_NewPasswordField = null;
	public static JPasswordField s_ReconfirmPasswordField = null;
	public static JComboBox s_PinEntryComboBox = null;
	/**
	 * Kept as an instance field, unlike the local Cancel button, so that applyUserAccessLevel can
	 * disable it.
	 */
	private JLabel m_PinEntryLabel = null;

	private JLabel m_ChangePINLabel = null;
	public static JCheckBox s_PINCheckBox = null;
	private JButton m_HelpButton = null;
	private JButton m_OkButton = null;

	/**
	 * Sets the look and feel of the screen.
	 * @param lookAndFeel LookAndFeel object
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel)
	{
		/*Setting look and feel of the dialog*/
		try {
			// Any failure is ignored, and the look and feel then stays whatever it was before the
			// call.
			UIManager.setLookAndFeel(lookAndFeel);
		} 
		catch(Exception e) {
			/*do nothing*/
		}
	}
	/**
	 * Set Native Look and Feel.
	 * Set up to use native platform's look and feel.
	 */
	private void setNativeLookAndFeel()
	{
		/* set up to use native platform's look and feel */
		try {
			// If the platform look and feel cannot be installed, the current one stays in effect
			// and no error is reported.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} 
		catch(Exception e) {
			/*do nothing*/
		}
	}

	/**
	 * Displays the Configure access PIN  screen
	 * Creates GUI for this screen
	 * @param actionEvent 
	 */
	public void init(ActionEvent actionEvent) {
		// Captured before the switch so that the caller's look and feel can be put back after the
		// dialog is done.
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		setNativeLookAndFeel();
		try {
			// A FileNotFoundException from createGUI is only logged at debug level, and the look
			// and feel is still restored below.
			createGUI();
		}
		catch(FileNotFoundException fnfe)
		{
			LogController logController = LogController.getLogController();
			logController.addLogMsg("debug", "info",
					getClass().getName() + ":" + fnfe.toString());
		}
		// The dialog is modal, so setVisible inside createGUI blocks until it closes and this
		// restore runs only afterwards; the widgets keep the native UI delegates they were created
		// with.
		setLookAndFeel(oldLookAndFeel);
	}

	/**
	 * Creates GUI for this screen
	 * @throws FileNotFoundException
	 */
	public void createGUI() throws FileNotFoundException {
		AccessPINConfigHandler configHandler = null;
		//Block for string manipulation from resource file
		new ScreenResourceManager();
		Map<String, String> mapping = null;
		// An empty map is only logged, so every mapping.get below returns null and the title and
		// labels show no text.
		mapping = ScreenResourceManager.getScreenElements("ConfigureAccessPINScreen");

		//Check whether the resource bundle does not contain 
		//any map entry for this screen
		if(mapping.isEmpty())
		{
			LogController logController = LogController.getLogController();
			logController.addLogMsg("debug", "info",
					getClass().getName() + ":" + "No map entries found");
		}
		//End of string manipulation code
		s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
		s_JDialog.setTitle(mapping.get("title1"));
		s_JDialog.setFont(ConstantClass.T3FONT);
		s_JDialog.setResizable(false);
		s_JDialog.setModal(true);
		// The size has to be set before setLocation, because the centering reads the dialog's
		// width and height.
		s_JDialog.setSize(new Dimension(400, 270));

		setLocation(s_JDialog);

		JPanel mainPanel = new JPanel();
		// With a null layout, every child is placed only by its setBounds call.
		mainPanel.setLayout(null);


		JPanel generalPanel = new JPanel();
		generalPanel.setLayout(null);
		EmptyBorder emptyBorder = new EmptyBorder(10, 10, 10, 10);
		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
		CompoundBorder compoundBorder = new CompoundBorder(emptyBorder, etchedBorder);
		// The empty 10-pixel outer border insets the etched line from the panel's edge.
		generalPanel.setBorder(compoundBorder);

		m_PinEntryLabel = new JLabel(mapping.get("label1"));
		m_PinEntryLabel.setBounds(20, 20, 150, 20);
		m_PinEntryLabel.setFont(ConstantClass.T3FONT);
		generalPanel.add(m_PinEntryLabel);

		/*Pin Entry combo box*/
		Vector<String> data = DataFetcher.getData("com/weldazo/cif/resource/accessPIN.properties");
		s_PinEntryComboBox = new JComboBox<String>(data);
		s_PinEntryComboBox.setBounds(160, 20, 190, 20);
		generalPanel.add(s_PinEntryComboBox);
		configHandler=new AccessPINConfigHandler();
		// Runs with key "PIN" and a null second argument once the combo box exists, and before the
		// password fields are created.
		configHandler.handleConfiguration("PIN", null);

		s_CurrentLabel = new JLabel(mapping.get("label2"));
		s_CurrentLabel.setBounds(20, 55, 120, 20);
		s_CurrentLabel.setFont(ConstantClass.T3FONT);
		generalPanel.add(s_CurrentLabel);
		s_CurrentPasswordField = new JPasswordField(20);
		s_CurrentPasswordField.setBounds(160, 55, 190, 20);
		s_CurrentPasswordField.setFont(ConstantClass.T3FONT);
		generalPanel.add(s_CurrentPasswordField);
		s_PINCheckBox = new JCheckBox();
		s_PINCheckBox.setBounds(20, 90, 20, 20);
		// The new-PIN and reconfirm widgets below start disabled, and this checkbox is the only
		// control here that gets an item listener.
		s_PINCheckBox.addItemListener(new AccessPINCheckBoxListener());
		generalPanel.add(s_PINCheckBox);
		m_ChangePINLabel = new JLabel(mapping.get("label3"));
		m_ChangePINLabel.setBounds(45, 90, 200, 20);
		m_ChangePINLabel.setFont(ConstantClass.T3FONT);
		generalPanel.add(m_ChangePINLabel);
		s_NewLabel = new JLabel(mapping.get("label4"));
		s_NewLabel.setBounds(45, 120, 100, 20);
		s_NewLabel.setFont(ConstantClass.T3FONT);
		s_NewLabel.setEnabled(false);
		generalPanel.add(s_NewLabel);

		// Reused as the background of the disabled password fields so they match the panel.
		Color color = generalPanel.getBackground();

		s_NewPasswordField = new JPasswordField(20);
		s_NewPasswordField.setBounds(160, 120, 190, 20);
		s_NewPasswordField.setFont(ConstantClass.T3FONT);
		s_NewPasswordField.setEnabled(false);
		s_NewPasswordField.setBackground(color);
		generalPanel.add(s_NewPasswordField);
		s_ReconfirmLabel = new JLabel(mapping.get("label5"));
		s_ReconfirmLabel.setBounds(45, 150, 120, 20);
		s_ReconfirmLabel.setFont(ConstantClass.T3FONT);
		s_ReconfirmLabel.setEnabled(false);
		generalPanel.add(s_ReconfirmLabel);

		s_ReconfirmPasswordField = new JPasswordField(20);
		s_ReconfirmPasswordField.setBounds(160, 150, 190, 20);
		s_ReconfirmPasswordField.setFont(ConstantClass.T3FONT);
		s_ReconfirmPasswordField.setEnabled(false);
		s_ReconfirmPasswordField.setBackground(color);
		generalPanel.add(s_ReconfirmPasswordField);



		JPanel okPanel = new JPanel();
		okPanel.setLayout(null);

		/*Help Button*/
		m_HelpButton = new JButton(mapping.get("label6"));
		// Positions inside okPanel are Help at x 0, OK at x 215 and Cancel at x 285 to 365, all
		// within the panel's width of 370.
		m_HelpButton.setBounds(0, 0, 60, 25);
		m_HelpButton.setFont(ConstantClass.T3FONT);
		m_HelpButton.addActionListener(new ConfigureAccessPINScreenHelpListener());
		okPanel.add(m_HelpButton);

		m_OkButton = new JButton(mapping.get("label7"));
		m_OkButton.setBounds(215, 0, 60, 25);
		m_OkButton.setFont(ConstantClass.T3FONT);
		m_OkButton.addActionListener(new AccessPINOKListener());
		okPanel.add(m_OkButton);

		JButton cancelButton = new JButton(mapping.get("label8"));
		cancelButton.setBounds(285, 0, 80, 25);
		cancelButton.setFont(ConstantClass.T3FONT);
		cancelButton.addActionListener(new AccessPINCancelListener());
		okPanel.add(cancelButton);

		// generalPanel covers y 0 to 200 and okPanel starts at y 210 with height 50, ending at 260
		// inside the 270-pixel-tall dialog.
		generalPanel.setBounds(0, 0, 390, 200);
		okPanel.setBounds(10, 210, 370, 50);
		mainPanel.add(generalPanel);
		mainPanel.add(okPanel);

		/*Applying user access level*/
		applyUserAccessLevel();
		// applyUserAccessLevel has already run, so the disabled state is set before the dialog
		// first appears.
		s_JDialog.getContentPane().add(mainPanel);
		s_JDialog.setVisible(true);

	}

	/**
	 * Centralize the screen to the centre of the screen
	 * @param dialog Screen which has to be centralized
	 */

	public void setLocation(JDialog dialog)
	{
		// Example: on a 1920x1080 screen, the 400x270 dialog gets the location ((1920-400)/2,
		// (1080-270)/2) = (760, 405); integer division drops any odd pixel.
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int)dimension.getHeight();
		int nScreenWidth = (int)dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		// If the dialog is larger than the screen, the difference is negative and the dialog
		// starts above or left of the screen's origin.
		dialog.setLocation((nScreenWidth - nFrameWidth)/2,(nScreenHeight -nFrameHeight)/2);
	}

	/*Applying user access level*/
	private void applyUserAccessLevel()
	{
		String level = UserAccess.getAccessLevel();

		// The match ignores case, so "pmax" also locks the screen; any other level leaves the
		// states set in createGUI unchanged.
		if(level.equalsIgnoreCase("PMAX"))
		{
			s_CurrentLabel.setEnabled(false);
			s_NewLabel.setEnabled(false);
			s_ReconfirmLabel.setEnabled(false);
			s_CurrentPasswordField.setEnabled(false);
			s_NewPasswordField.setEnabled(false);
			s_ReconfirmPasswordField.setEnabled(false);
			s_PinEntryComboBox.setEnabled(false);
			s_PINCheckBox.setEnabled(false);
			m_PinEntryLabel.setEnabled(false);
			m_ChangePINLabel.setEnabled(false);
			m_HelpButton.setEnabled(false);
			// The Cancel button is a local variable in createGUI and is not disabled, so a PMAX
			// user can still close the dialog with it.
			m_OkButton.setEnabled(false);
		}
	}
}
