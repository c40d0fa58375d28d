/*
 * Builds and shows a modal dialog for sleep-mode settings: an idle-time text field and a
 * power-condition combo box filled from a properties resource, with Help, OK and Cancel buttons
 * wired to separate listener classes. init switches Swing to the system look and feel, runs
 * createGUI, then restores the earlier look and feel. Because the dialog is modal, that restore
 * only happens after the user closes it. The dialog and both input fields sit in public static
 * fields that every createGUI call replaces, and the PMAX access level disables the controls.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.ConfigureSleepModeScreenHelpListener;
import com.weldazo.cif.event.SleepModeCancelListener;
import com.weldazo.cif.event.SleepModeOKListener;
import com.weldazo.cif.service.DataFetcher;
import com.weldazo.cif.service.SleepModeConfigHandler;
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
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

public class ConfigureSleepModeScreen implements MenuItemListener
{
	/**
	 * Null until the first createGUI call, then replaced by each call, so it refers to the most
	 * recently built dialog.
	 */
	public static JDialog s_JDialog = null;
	private JLabel m_IdleLabel;
	private JLabel m_PowerLabel;
	private JButton m_HelpButton;
	private JButton m_OkButton;
	/**
	 * Public and static, so other classes can reach it; reassigned on each createGUI call together
	 * with s_PowerComboBox.
	 */
	public static JTextField s_IdleTextField;
	public static JComboBox s_PowerComboBox;

	public ConfigureSleepModeScreen()
	{
		super();
	}

	public void init(ActionEvent e)
	{
		// Saved before switching so it can be put back once createGUI returns, which for this
		// modal dialog is only after it closes.
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		setNativeLookAndFeel();
		try
		{
			createGUI();
		}
		catch (FileNotFoundException fnfe)
		{
			LogController.getLogController();
			// A missing resource is logged and the dialog never becomes visible, since setVisible
			// is the last step of createGUI; the look and feel is still restored afterwards.
			LogController.addLogMsg("debug", "info", this.getClass().getName() + ":" + fnfe.toString());
		}
		setLookAndFeel(oldLookAndFeel);
	}

	private void setLookAndFeel(LookAndFeel myLook)
	{
		try
		{
			// Any failure is swallowed, leaving whichever look and feel is current in place.
			UIManager.setLookAndFeel(myLook);
		}
		catch (Exception e1)
		{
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
		}
	}

	public void createGUI() throws FileNotFoundException
	{

		ScreenResourceManager screenResourceManager = new ScreenResourceManager();

		Map<String, String> map = null;
		map = screenResourceManager.getScreenElements("ConfigureSleepModeScreen");

		// An empty map is only logged and building continues, so each map.get below returns null
		// and the title, labels and buttons come out without text.
		if (map.isEmpty())
		{
			LogController.getLogController();
			LogController.addLogMsg("debug", "info", this.getClass().getName() + ":" + "No map entries found");

		}

		s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
		s_JDialog.setTitle(map.get("title"));
		s_JDialog.setResizable(false);
		// Modal, so the setVisible(true) at the end of this method blocks the caller until the
		// dialog is closed.
		s_JDialog.setModal(true);

		s_JDialog.setSize(new Dimension(350, 180));

		// Must come after setSize, because centering uses the dialog's current width and height.
		setLocation(s_JDialog);

		JPanel mainPanel = new JPanel();
		// Null layout: generalPanel and okPanel are placed only by their setBounds calls further
		// down.
		mainPanel.setLayout(null);

		JPanel generalPanel = new JPanel();
		generalPanel.setLayout(null);

		// Initialing Sub Components
		m_IdleLabel = new JLabel(map.get("label1"));
		m_IdleLabel.setBounds(10, 20, 150, 20);
		m_IdleLabel.setFont(ConstantClass.T3FONT);
		generalPanel.add(m_IdleLabel);

		s_IdleTextField = new JTextField(20);
		s_IdleTextField.setBounds(165, 20, 50, 20);
		s_IdleTextField.setFont(ConstantClass.T3FONT);
		generalPanel.add(s_IdleTextField);

		m_PowerLabel = new JLabel(map.get("label2"));
		m_PowerLabel.setBounds(10, 55, 150, 20);
		m_PowerLabel.setFont(ConstantClass.T3FONT);

		generalPanel.add(m_PowerLabel);

		Vector powerVector = null;
		// Each element of the returned Vector becomes one combo-box item, in the same order.
		powerVector = DataFetcher.getData("com/weldazo/cif/resource/sleepConditions.properties");
		s_PowerComboBox = new JComboBox(powerVector);
		s_PowerComboBox.setBounds(165, 55, 150, 20);
		s_PowerComboBox.setFont(ConstantClass.T3FONT);
		generalPanel.add(s_PowerComboBox);

		SleepModeConfigHandler sleepModeConfigHandler = new SleepModeConfigHandler();
		// Called only after both static input fields hold this dialog's new components.
		sleepModeConfigHandler.handleConfiguration("SLEEP", null);

		JPanel okPanel = new JPanel();
		// Horizontal row: a 1-pixel strut, Help, glue that pushes the rest to the right, OK, a
		// 10-pixel gap, Cancel, and a closing 1-pixel strut.
		okPanel.setLayout(new BoxLayout(okPanel, BoxLayout.X_AXIS));

		m_HelpButton = new JButton(map.get("label3"));
		m_HelpButton.setBounds(0, 0, 60, 25);
		m_HelpButton.setFont(ConstantClass.T3FONT);
		okPanel.add(Box.createHorizontalStrut(1));
		okPanel.add(m_HelpButton);
		m_HelpButton.addActionListener(new ConfigureSleepModeScreenHelpListener());

		m_OkButton = new JButton(map.get("label4"));
		m_OkButton.setBounds(170, 0, 60, 25);
		m_OkButton.setFont(ConstantClass.T3FONT);
		m_OkButton.addActionListener(new SleepModeOKListener());
		okPanel.add(Box.createGlue());
		okPanel.add(m_OkButton);

		JButton cancelButton = new JButton(map.get("label5"));
		cancelButton.setBounds(240, 0, 80, 25);
		cancelButton.setFont(ConstantClass.T3FONT);
		cancelButton.addActionListener(new SleepModeCancelListener());
		okPanel.add(Box.createHorizontalStrut(10));

		okPanel.add(cancelButton);
		okPanel.add(Box.createHorizontalStrut(1));

		// Positioning panels on the dialog
		generalPanel.setBounds(10, 10, 320, 100);
		okPanel.setBounds(10, 120, 320, 20);

		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);

		generalPanel.setBorder(etchedBorder);

		mainPanel.add(generalPanel);
		mainPanel.add(okPanel);

		// apply user access level
		applyUserAccessLevel();

		s_JDialog.getContentPane().add(mainPanel);

		s_JDialog.setVisible(true);

	}

	/**
	 * Centers the dialog on the screen size reported by the default toolkit. For example, a
	 * 1920x1080 screen and a 350x180 dialog give x = (1920-350)/2 = 785 and y = (1080-180)/2 =
	 * 450. Integer division drops an odd pixel.
	 */
	public void setLocation(JDialog frame)
	{

		// Find the Computer Screen Location and its scale heights and widths
		Toolkit toolkit = null;
		Dimension screen = null;

		toolkit = Toolkit.getDefaultToolkit();
		screen = toolkit.getScreenSize();

		// storing computer screen location in integer format...
		int nScreenHeight = (int) screen.getHeight();
		int nScreenWidth = (int) screen.getWidth();

		// storing dialog dimension in integer format...
		int nFrameHeight = frame.getHeight();
		int nFrameWidth = frame.getWidth();

		int nHeight = (nScreenHeight - nFrameHeight) / 2;
		int nWidth = (nScreenWidth - nFrameWidth) / 2;

		frame.setLocation(nWidth, nHeight);

	}

	/**
	 * Must run after every control it touches has been created. Cancel is never disabled, so it
	 * stays usable at any access level.
	 */
	private void applyUserAccessLevel()
	{
		String accessLevel = UserAccess.getAccessLevel();

		// Case-insensitive match against the literal PMAX; any other level leaves every control
		// enabled.
		if (accessLevel.equalsIgnoreCase("PMAX"))
		{
			s_IdleTextField.setEnabled(false);
			s_PowerComboBox.setEnabled(false);
	
			m_IdleLabel.setEnabled(false);
			m_PowerLabel.setEnabled(false);

			m_HelpButton.setEnabled(false);
			m_OkButton.setEnabled(false);
		}
	}
}
