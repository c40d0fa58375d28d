/*
 * Shows a modal dialog for choosing whether antenna audio is enabled or disabled, with the current
 * choice preselected from the UT's IHINIT status. The action routes through one lazily created
 * shared instance, whose init switches to the system look and feel, builds the dialog, then
 * restores the previous look and feel. createGUI takes its labels from the ScreenResourceManager
 * map, places components with absolute bounds, asks CIFManager to read IHINIT details and sets a
 * radio button from the "APA" entry. Button clicks reach AntennaAudioScreenListener instances
 * through the action commands "Help", "OK" and "Cancel", and the public accessors expose the
 * selection and close the dialog.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.AntennaAudioScreenListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class ConfigureAntennaAudioScreen extends AbstractAction {

	private static final long serialVersionUID = -3283128776879024065L;

	private JDialog s_JDialog;

	private JRadioButton s_EnableRadioButton;

	private JRadioButton s_DisableRadioButton;

	private JLabel m_AudioLabel;

	private JButton m_HelpButton;

	private JButton m_OkButton;

	/**
	 * Created on the first call to getConfigureAntennaAudioScreen and reused afterwards, so its
	 * dialog fields always hold the most recently built dialog.
	 */
	private static ConfigureAntennaAudioScreen screen = null;

	public static ConfigureAntennaAudioScreen getConfigureAntennaAudioScreen() {
		if (screen == null) {
			screen = new ConfigureAntennaAudioScreen();
		}
		return screen;
	}

	/**
	 * Builds the dialog on the shared instance rather than on this action object, so accessors
	 * called on the shared instance see the dialog created here.
	 */
	public void actionPerformed(ActionEvent ae) {
		getConfigureAntennaAudioScreen().init();
	}

	/**
	 * Because the dialog is modal, setVisible in createGUI blocks until it is closed, so the old
	 * look and feel is restored only after the user leaves the dialog.
	 */
	public void init() {
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();

		setNativeLookAndFeel();
		
		// A missing resource file is only printed; the old look and feel is still restored
		// afterwards.
		try {
			createGUI();
		} catch (FileNotFoundException fnfe) {
			System.out.println(fnfe.toString());
		}

		setLookAndFeel(oldLookAndFeel);
	}

	/**
	 * Failures are ignored, leaving whichever look and feel is currently active.
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel) {

		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {
		}
	}

	private void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager
					.getSystemLookAndFeelClassName());
		} catch (Exception e) {
		}
	}

	public void createGUI() throws FileNotFoundException {
		
		Map mapping = null;

		// Load General Resource Mapping
		mapping = ScreenResourceManager.getScreenElements("ConfigureAntennaAudioScreen");
		// An empty map is only logged, so every label fetched below comes back null.
		if (mapping.isEmpty()) {
			System.out.println("No map entries found");
		}

		s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		s_JDialog.setTitle((String) mapping.get("title"));
		s_JDialog.setModal(true);
		s_JDialog.setResizable(false);
		s_JDialog.setSize(new Dimension(374, 149));
		// Centering must follow setSize because it uses the dialog's current size; on a 1920x1080
		// screen the 374x149 dialog lands at (773, 465).
		setLocation(s_JDialog);

		// Create main panel. All contents are added to this panel.
		JPanel mainPanel = new JPanel();
		// With no layout manager, each child needs explicit bounds; the struts added below get
		// none and so take up no space.
		mainPanel.setLayout(null);
		mainPanel.setBorder(new EmptyBorder(10, 10, 10, 10));

		JPanel generalPanel = new JPanel();
		generalPanel.setLayout(null);
		generalPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		generalPanel.add(Box.createHorizontalStrut(10));

		m_AudioLabel = new JLabel("<HTML>" + (String) mapping.get("label1") + "</HTML>");
		m_AudioLabel.setFont(ConstantClass.T3FONT);
		m_AudioLabel.setHorizontalAlignment(SwingConstants.CENTER);
		m_AudioLabel.setPreferredSize(new Dimension(180, 40));
		m_AudioLabel.setBounds(2,11,364,30);
		generalPanel.add(m_AudioLabel);
		generalPanel.add(Box.createHorizontalStrut(20));
		
		s_EnableRadioButton = new JRadioButton((String) mapping.get("label2"));
		s_EnableRadioButton.setFont(ConstantClass.T3FONT);
		// The null layout of generalPanel ignores this preferred size; setSize and setLocation
		// decide the shown area.
		s_EnableRadioButton.setPreferredSize(new Dimension(41, 22));
		s_EnableRadioButton.setSize(new Dimension(168, 20));
		s_EnableRadioButton.setLocation(new Point(2, 51));
		s_EnableRadioButton.setHorizontalAlignment(SwingConstants.TRAILING);
		generalPanel.add(s_EnableRadioButton);
		generalPanel.add(Box.createHorizontalStrut(10));

		s_DisableRadioButton = new JRadioButton((String) mapping.get("label3"));
		s_DisableRadioButton.setFont(ConstantClass.T3FONT);
		s_DisableRadioButton.setLocation(new Point(196, 51));
	    s_DisableRadioButton.setSize(new Dimension(168, 20));
		generalPanel.add(s_DisableRadioButton);

		ButtonGroup audioButtonGroup = new ButtonGroup();
		audioButtonGroup.add(s_EnableRadioButton);
		audioButtonGroup.add(s_DisableRadioButton);

		// The read comes first because the update takes its values from the IHINIT status that
		// CIFManager keeps.
		retrieveDataFromUT();
		updateUIWithDataFromUT();
		
		// Create buttons panel
		JPanel okPanel = new JPanel();
		okPanel.setLayout(new BorderLayout());
		okPanel.setBorder(new EtchedBorder());

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 1, 3));

		// Panel holding the help button on the left side
		JPanel helpPanel = new JPanel();
		helpPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 3));

		m_HelpButton = new JButton((String) mapping.get("label4"));
		m_HelpButton.setFont(ConstantClass.T3FONT);
		helpPanel.add(m_HelpButton);

		okPanel.add(helpPanel, BorderLayout.WEST);
		m_HelpButton.setActionCommand("Help");
		// Each button has its own listener instance, told apart only by the action command set
		// just above.
		m_HelpButton.addActionListener(new AntennaAudioScreenListener());

		m_OkButton = new JButton((String) mapping.get("label5"));
		m_OkButton.setFont(ConstantClass.T3FONT);
		buttonPanel.add(m_OkButton);
		m_OkButton.setActionCommand("OK");
		m_OkButton.addActionListener(new AntennaAudioScreenListener());

		JButton cancelButton = new JButton((String) mapping.get("label6"));
		cancelButton.setFont(ConstantClass.T3FONT);
		buttonPanel.add(cancelButton);
		cancelButton.setActionCommand("Cancel");
		cancelButton.addActionListener(new AntennaAudioScreenListener());
		okPanel.add(buttonPanel, BorderLayout.EAST);

		// The two panels stack vertically, from y=3 to 83 and from 85 to 125, within the dialog's
		// 149-pixel height.
		generalPanel.setBounds(3, 3, 369, 80);
		okPanel.setBounds(3, 85, 369, 40);
		
		mainPanel.add(generalPanel);
		mainPanel.add(okPanel);

		s_JDialog.getContentPane().add(mainPanel);

		// Blocks here until the dialog is disposed, because it was made modal.
		s_JDialog.setVisible(true);
	}
	
	/**
	 * This method retrieves the current antenna audio status from the UT using
	 * IHINIT command
	 * 
	 * @return void
	 * 
	 */
	private void retrieveDataFromUT() {
		CIFManager.getCIFManager().readIHINITDetails();
	}

	/**
	 * This method updates the UI audio buttons as per the audio state retrieved
	 * from the UT
	 * 
	 * @return void
	 * 
	 */
	private void updateUIWithDataFromUT() {

		HashMap<String, String> ihinitmap = CIFManager.getCIFManager()
				.getIHINITStatus();
		String audioStatus = ihinitmap.get("APA");

		// A missing "APA" entry counts as "0" and selects Disable; any other value, such as "1",
		// selects Enable.
		if (audioStatus == null)
			audioStatus = "0";
		if (audioStatus.equals("0")) {

			s_DisableRadioButton.setSelected(true);
		} else
			s_EnableRadioButton.setSelected(true);

	}

	public boolean isEnableRadioButtonSelected() {
		return s_EnableRadioButton.isSelected();
	}

	public boolean isDisableRadioButtonSelected() {
		return s_DisableRadioButton.isSelected();
	}

	/**
	 * Closing the dialog ends the blocking setVisible call, letting init restore the previous look
	 * and feel.
	 */
	public void disposeDialog() {
		s_JDialog.dispose();
	}
	
	
	/* centers the dialog on the screen */
	public void setLocation(JDialog dialog) {
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();

		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		// Integer division rounds down, so odd differences place the dialog half a pixel toward
		// the top left.
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2,
				(nScreenHeight - nFrameHeight) / 2);
	}

}
