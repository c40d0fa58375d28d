/*
 * Builds and shows a modal ISDN settings dialog with one enable/disable check box and Help, OK and
 * Cancel buttons, taking its texts from the "ConfigureISDNScreen" screen resource map. init
 * switches Swing to the system look and feel, lets createGUI build and show the dialog, then
 * restores the earlier look and feel. The dialog and check box are kept in public static fields,
 * so all instances share the most recently built ones, and the getters hand out those same
 * objects.
 */
package com.weldazo.cif.ui.nera;

import com.weldazo.cif.event.ConfigureISDNHelpListener;
import com.weldazo.cif.event.ISDNCancelListener;
import com.weldazo.cif.event.ISDNOKListener;
import com.weldazo.cif.service.ISDNConfigHandler;
import com.weldazo.cif.service.UserAccess;
import com.weldazo.cif.ui.ISDNScreenInterface;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class ConfigureISDNScreen implements ISDNScreenInterface {

	/**
	 * Shared by all instances and replaced on each createGUI call, so it always refers to the
	 * dialog built last.
	 */
	public static JDialog s_JDialog;

	private JButton m_HelpButton;

	private JButton m_OkButton;

	private JButton m_CancelButton;

	public static JCheckBox s_EnDisCheckBox;

	private void setLookAndFeel(LookAndFeel lookAndFeel) {
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
		}
	}

	private void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
		}
	}

	/**
	 * The dialog is modal, so createGUI's setVisible call does not return until the user closes
	 * it; the previous look and feel is therefore restored only after the dialog is gone.
	 */
	public void init() {
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		setNativeLookAndFeel();

		// Create the GUI
		try {
			createGUI(); // Call to create GUI
		} catch (FileNotFoundException fnfe) {
			// If createGUI throws, setVisible (its last step) is never reached, so no dialog
			// appears; the error is printed and logged, and the look and feel is still restored
			// below.
			System.out.println(fnfe.toString());
			LogController.getLogController();
			LogController.addLogMsg("debug", "info", getClass().getName() + ":"
					+ fnfe.toString());
		} // Try - Catch block ends

		setLookAndFeel(oldLookAndFeel);

	}

	public void createGUI() throws FileNotFoundException {

		ScreenResourceManager resourceManager = new ScreenResourceManager();
		Map mapping = null;

		// An empty map is only logged below and building goes on, so every text read from it comes
		// out null.
		mapping = ScreenResourceManager.getScreenElements("ConfigureISDNScreen");

		// Check if map has something or not
		if (mapping.isEmpty()) {
			System.out.println("No map entries found");
			LogController.getLogController();
			LogController.addLogMsg("debug", "info", getClass().getName() + ":"
					+ "No map entries found");
		}

		s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
		s_JDialog.setTitle((String) mapping.get("title"));
		s_JDialog.setModal(true);
		s_JDialog.setResizable(false);
		// The size must be set before setLocation, which centres the dialog using its current
		// width and height.
		s_JDialog.setSize(new Dimension(400, 210));
		setLocation(s_JDialog);

		JPanel mainPanel = new JPanel();
		// With null layouts, each child needs explicit setBounds or it is laid out with zero size.
		mainPanel.setLayout(null);
		mainPanel.setBorder(new EmptyBorder(10, 10, 10, 10));

		JPanel generalPanel = new JPanel();
		generalPanel.setLayout(null);
		JTabbedPane tabbedPane = new JTabbedPane();
		JPanel contentPanel = new JPanel();
		contentPanel.setLayout(null);
		contentPanel.setSize(new Dimension(380, 125));

		JPanel interfacePanel = new JPanel();
		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
		final TitledBorder interfaceTitleBorder = new TitledBorder(etchedBorder,
				(String) mapping.get("title3"));
		interfacePanel.setBorder(interfaceTitleBorder);
		interfacePanel.setBounds(8, 5, 335, 70);
		interfacePanel.setLayout(null);
		contentPanel.add(interfacePanel);

		s_EnDisCheckBox = new JCheckBox((String) mapping.get("label1"));
		s_EnDisCheckBox.setFont(ConstantClass.T3FONT);
		s_EnDisCheckBox.setBounds(20, 25, 210, 25);
		interfacePanel.add(s_EnDisCheckBox);
		// Spaces around the title widen the tab.
		tabbedPane.addTab("    "
				+ ((String) mapping.get("title1")) + "   ",
				contentPanel);

		tabbedPane.setBounds(0, 0, 370, 125);
		generalPanel.add(tabbedPane);

		JPanel okPanel = new JPanel();
		// Order is strut 10, Help, glue, OK, strut 15, Cancel, strut 20; the glue absorbs spare
		// width, so Help sits left and OK/Cancel sit right.
		okPanel.setLayout(new BoxLayout(okPanel, BoxLayout.X_AXIS));

		okPanel.add(Box.createHorizontalStrut(10));
		m_HelpButton = new JButton((String) mapping.get("label7"));
		m_HelpButton.setFont(ConstantClass.T3FONT);
		okPanel.add(m_HelpButton);
		m_HelpButton.addActionListener(new ConfigureISDNHelpListener());
		okPanel.add(Box.createGlue());

		m_OkButton = new JButton((String) mapping.get("label6"));
		m_OkButton.setFont(ConstantClass.T3FONT);
		m_OkButton.addActionListener(new ISDNOKListener());
		okPanel.add(m_OkButton);

		okPanel.add(Box.createHorizontalStrut(15));

		m_CancelButton = new JButton((String) mapping.get("label8"));
		m_CancelButton.setFont(ConstantClass.T3FONT);
		m_CancelButton.addActionListener(new ISDNCancelListener());
		okPanel.add(m_CancelButton);

		okPanel.add(Box.createHorizontalStrut(20));

		generalPanel.setBounds(10, 10, 390, 125);
		okPanel.setBounds(10, 140, 390, 35);

		mainPanel.add(generalPanel);
		mainPanel.add(okPanel);

		s_JDialog.getContentPane().add(mainPanel);
		ISDNConfigHandler configHandler = new ISDNConfigHandler();
		// Called before setVisible, which blocks on this modal dialog, so this runs before the
		// user sees the dialog and after the check box exists.
		configHandler.handleConfiguration("ISDN", null);
		s_JDialog.setVisible(true);
	}

	/**
	 * Centres the dialog on the screen, e.g. a 1280x800 screen and a 400x210 dialog give (880/2,
	 * 590/2) = (440, 295); a dialog larger than the screen gets negative coordinates.
	 */
	public void setLocation(JDialog dialog) {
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

	private void applyUserAccessLevel() {
		String level = UserAccess.getAccessLevel();
		if (level.equalsIgnoreCase("PMAX")) {
		}
	}

	public JDialog getDialog() {
		return s_JDialog;
	}

	public JCheckBox getEnDisCheckBox() {
		return s_EnDisCheckBox;
	}

	/**
	 * This screen builds no text fields, so these interface methods return null and callers must
	 * not use the result.
	 */
	public JTextField getSpeechTextField() {
		return null;
	}

	public JTextField getAudioTextField() {
		return null;
	}

	public JTextField getUDITextField() {
		return null;
	}

	public JTextField getRDITextField() {
		return null;
	}
}
