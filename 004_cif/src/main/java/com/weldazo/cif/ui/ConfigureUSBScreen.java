/*
 * Builds and shows a modal dialog for choosing a USB mode from a combo box filled from a
 * properties resource, with Help, OK and Cancel buttons wired to separate listener classes. init
 * wraps createGUI in a temporary switch to the system look and feel, and restores the prior look
 * and feel after the modal dialog closes. main is a stand-alone path: it initialises the
 * InterfaceManager singleton with a named profile, opens an Ethernet connection and builds the
 * dialog only if that connection reports success. The dialog and the combo box are public static
 * fields that every createGUI call replaces.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.bo.Ethernet;
import com.weldazo.cif.bo.UTInterface;
import com.weldazo.cif.event.ConfigureUSBScreenHelpListener;
import com.weldazo.cif.event.USBCancelListener;
import com.weldazo.cif.event.USBOKListener;
import com.weldazo.cif.exception.InvalidConnectionTypeException;
import com.weldazo.cif.exception.ProfileNotFoundException;
import com.weldazo.cif.service.DataFetcher;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.USBConfigHandler;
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
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class ConfigureUSBScreen implements MenuItemListener
{

	/**
	 * Null until the first createGUI call, then replaced on every call.
	 */
	public static JDialog s_JDialog = null;

	private JLabel m_ModeLabel;

	private JButton m_HelpButton;
	private JButton m_OkButton;

	/**
	 * Public and static, so other classes can reach it; reassigned together with s_JDialog on each
	 * createGUI call.
	 */
	public static JComboBox s_ModeComboBox;

	public ConfigureUSBScreen()
	{
		super();
	}

	public static void main(String[] args)
	{

		ConfigureUSBScreen cus = new ConfigureUSBScreen();

		// Fixed Ethernet endpoint used only by this stand-alone entry point.
		UTInterface utiObj = new Ethernet("Ethernet", "192.168.5.56", "9998");

		InterfaceManager iManager = InterfaceManager.getInstance();
		try
		{
			// A missing profile is only printed; main still goes on to try the connection.
			iManager.init("Nera");
		}
		catch (ProfileNotFoundException pnfe)
		{
			System.out.println(pnfe.getMessage());
		}
		boolean status;
		try
		{
			// An InvalidConnectionTypeException from here ends main with no output.
			status = iManager.startConnection(utiObj);
			// The dialog is built only when startConnection returns true; otherwise a message is
			// printed and main ends.
			if (status == true)
			{
				System.out.println("Connection successful");
				cus.createGUI();
			}
			else
			{
				System.out.println("Connection un-successful");
			}
		}
		catch (InvalidConnectionTypeException icte)
		{
		}
		catch (FileNotFoundException fnfe)
		{
			System.out.println(fnfe.toString());

		}
	}

	public void init(ActionEvent e)
	{
		// Kept so it can be reinstated after createGUI returns, which happens only once the modal
		// dialog has closed.
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		setNativeLookAndFeel();
		try
		{
			createGUI();
		}
		catch (FileNotFoundException fnfe)
		{
			// The dialog is never shown in this case, since setVisible is createGUI's last step;
			// the look and feel is still restored below.
			LogController.getLogController();
			LogController.addLogMsg("debug", "info", this.getClass().getName() + ":" + fnfe.toString());
		}
		setLookAndFeel(oldLookAndFeel);
	}

	private void setLookAndFeel(LookAndFeel myLook)
	{
		try
		{
			// A failed switch is silently ignored and the current look and feel stays in effect.
			UIManager.setLookAndFeel(myLook);
		}
		catch (Exception e)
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
		map = screenResourceManager.getScreenElements("ConfigureUSBScreen");

		// An empty map is only logged and building continues, so every map.get below returns null
		// and the captions are blank.
		if (map.isEmpty())
		{
			LogController.getLogController();
			LogController.addLogMsg("debug", "info", this.getClass().getName() + ":" + "No map entries found");
		}

		s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
		// The key title1 names the dialog window, while title2 captions the bordered group below.
		s_JDialog.setTitle(map.get("title1"));
		s_JDialog.setResizable(false);
		// Modal, so the final setVisible(true) blocks until the user closes the dialog.
		s_JDialog.setModal(true);

		s_JDialog.setSize(new Dimension(370, 160));

		// Must follow setSize, because centering reads the dialog's current width and height.
		setLocation(s_JDialog);

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(null);

		JPanel generalPanel = new JPanel();
		generalPanel.setLayout(null);

		// Creates a bordered JPanel
		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
		// Etched border with a caption placed at the top-left of the group.
		TitledBorder generalTitledBorder = new TitledBorder(etchedBorder, map.get("title2"), TitledBorder.LEFT,
				TitledBorder.TOP);
		generalPanel.setBorder(generalTitledBorder);

		// Initialing Sub Components
		m_ModeLabel = new JLabel(map.get("label1"));
		m_ModeLabel.setBounds(15, 25, 130, 20);
		m_ModeLabel.setFont(ConstantClass.T3FONT);
		generalPanel.add(m_ModeLabel);

		Vector modeVector = null;
		// Each element of the returned Vector becomes one combo-box item, in the same order.
		modeVector = DataFetcher.getData("com/weldazo/cif/resource/usbmodes.properties");
		s_ModeComboBox = new JComboBox(modeVector);
		// No font is set here, so the combo box keeps the look and feel's default font, unlike the
		// label and buttons.
		s_ModeComboBox.setBounds(140, 25, 180, 20);

		generalPanel.add(s_ModeComboBox);

		USBConfigHandler usbConfigHandler = new USBConfigHandler();
		// Called only after s_ModeComboBox holds this dialog's new combo box.
		usbConfigHandler.handleConfiguration("USB", null);

		JPanel okPanel = new JPanel();
		// Horizontal row: a 5-pixel strut, Help, glue that pushes the rest to the right, OK, a
		// 10-pixel gap, Cancel, and a closing 5-pixel strut.
		okPanel.setLayout(new BoxLayout(okPanel, BoxLayout.X_AXIS));

		m_HelpButton = new JButton(map.get("label2"));
		m_HelpButton.setBounds(0, 0, 60, 25);
		m_HelpButton.setFont(ConstantClass.T3FONT);
		okPanel.add(Box.createHorizontalStrut(5));
		okPanel.add(m_HelpButton);
		m_HelpButton.addActionListener(new ConfigureUSBScreenHelpListener());

		m_OkButton = new JButton(map.get("label3"));
		m_OkButton.setBounds(190, 0, 60, 25);
		m_OkButton.setFont(ConstantClass.T3FONT);
		m_OkButton.addActionListener(new USBOKListener());
		okPanel.add(Box.createGlue());
		okPanel.add(m_OkButton);

		JButton cancelButton = new JButton(map.get("label4"));
		cancelButton.setBounds(260, 0, 80, 25);
		cancelButton.setFont(ConstantClass.T3FONT);
		cancelButton.addActionListener(new USBCancelListener());
		okPanel.add(Box.createHorizontalStrut(10));
		okPanel.add(cancelButton);
		okPanel.add(Box.createHorizontalStrut(5));

		// Absolute placement inside the null-layout mainPanel: the group spans y 10 to 80 and the
		// button row spans y 90 to 120.
		generalPanel.setBounds(10, 10, 340, 70);

		okPanel.setBounds(10, 90, 340, 30);

		mainPanel.add(generalPanel);
		mainPanel.add(okPanel);

		// apply user access level
		applyUserAccessLevel();

		s_JDialog.getContentPane().add(mainPanel);

		s_JDialog.setVisible(true);

	}

	/**
	 * Centers the dialog on the toolkit's screen size. For example, a 1920x1080 screen and a
	 * 370x160 dialog give x = (1920-370)/2 = 775 and y = (1080-160)/2 = 460.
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
	
	private void applyUserAccessLevel()
	{
		String accessLevel = UserAccess.getAccessLevel();

		// Case-insensitive match against the literal PMAX; any other level leaves all controls
		// enabled.
		if (accessLevel.equalsIgnoreCase("PMAX"))
		{
			s_ModeComboBox.setEnabled(false);	

			m_ModeLabel.setEnabled(false);

			m_HelpButton.setEnabled(false);
			m_OkButton.setEnabled(false);
		}
	}

}
