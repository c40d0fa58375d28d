package com.weldazo.cif.ui;

import com.weldazo.cif.event.AudioScreenListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * Builds and shows a new audio on/off dialog every time it is constructed.
 */
public class AudioScreen {

	// Varible Declaration
	public JDialog m_audioDialog;

	private JPanel m_audioPanel;

	private JPanel m_bottomPanel;

	private JLabel m_audioLabel;

	/**
	 * These radio buttons are static, so each new AudioScreen replaces them and they always refer
	 * to the most recently built dialog.
	 */
	public static JRadioButton m_onRadioButton;

	public static JRadioButton m_offRadioButton;

	private JButton m_okButton;

	private JButton m_helpButton;

	private JButton m_cancelButton;

	private Map m_audioMap;

	private AudioScreenListener m_audioScreenListener;

	/**
	 * Static and shared by all instances. Only updateUIWithDataFromUT changes it, and it stays
	 * false until a status of "0" is read.
	 */
	private static boolean m_bolAudioStateFromUT = false;

	// Upon creating the AudioScreen object it fires CreateGUI method
	public AudioScreen() {

		try {
			m_audioMap = ScreenResourceManager
					.getScreenElements("AudioScreen");
		} catch (Exception e) {
			MessageHandler.displayMessage("MMI_9005");
			return;
		}
		createGUI();

	}

	/**
	 * This method create GUI for Audio Screen
	 * 
	 * @return void
	 * 
	 */
	public void createGUI() {


		m_audioScreenListener = new AudioScreenListener(this);

		// Creating dialog
		m_audioDialog = new JDialog(LaunchPadUI.getLaunchPadUI()
				.getMainFrame());

		// Retrieving ContentPane
		Container c = m_audioDialog.getContentPane();

		// Set a box layour for content pane
		c.setLayout(new BoxLayout(c, BoxLayout.Y_AXIS));

		// Creating panel to occupy Audio label and radio buttons
		m_audioPanel = new JPanel();
		// With no layout manager, children are placed only by their setBounds values. The fixed
		// 270x70 size keeps them inside the visible area.
		m_audioPanel.setLayout(null);
		m_audioPanel.setPreferredSize(new Dimension(270, 70));
		m_audioPanel.setMaximumSize(new Dimension(270, 70));
		m_audioPanel.setMinimumSize(new Dimension(270, 70));
		m_audioPanel.setFont(ConstantClass.T3FONT);

		// Creating and adding audio label
		m_audioLabel = new JLabel((String) m_audioMap.get("audio"));
		m_audioLabel.setBounds(105, 5, 200, 20);
		m_audioPanel.add(m_audioLabel);

		// Creting and adding radio button for On option
		m_onRadioButton = new JRadioButton((String) m_audioMap.get("on"));
		m_onRadioButton.setBounds(50, 35, 86, 20);
		m_onRadioButton.setFont(ConstantClass.T3FONT);
		m_audioPanel.add(m_onRadioButton);
		// Action Command and Event Listener for On Radio button
		m_onRadioButton.setActionCommand("on");
		m_onRadioButton.addActionListener(m_audioScreenListener);

		// Creting and adding radio button for Off option
		m_offRadioButton = new JRadioButton((String) m_audioMap.get("off"));
		m_offRadioButton.setBounds(145, 35, 80, 20);
		m_offRadioButton.setFont(ConstantClass.T3FONT);
		m_audioPanel.add(m_offRadioButton);
		// Action Command and Event Listener for Off Radio button
		m_offRadioButton.setActionCommand("off");
		m_offRadioButton.addActionListener(m_audioScreenListener);

		// Button Group to disable multiple selection
		ButtonGroup btnGroup = new ButtonGroup();
		btnGroup.add(m_onRadioButton);
		btnGroup.add(m_offRadioButton);

		// Creating BottomPanel
		m_bottomPanel = new JPanel();
		m_bottomPanel.setLayout(new BoxLayout(m_bottomPanel, BoxLayout.X_AXIS));
		m_bottomPanel.setBorder(new CompoundBorder(new EmptyBorder(0, 1, 2, 0), new EtchedBorder()));
		m_bottomPanel.setPreferredSize(new Dimension(255, 40));
		m_bottomPanel.setMaximumSize(new Dimension(255, 40));
		m_bottomPanel.setMinimumSize(new Dimension(255, 40));
		m_bottomPanel.setFont(ConstantClass.T3FONT);

		// Creating Ok Button
		m_okButton = new JButton((String) m_audioMap.get("ok"));
		m_okButton.setFont(ConstantClass.T3FONT);
		// Action Command and Event listener for Ok Button
		m_okButton.setActionCommand("ok");
		m_okButton.addActionListener(m_audioScreenListener);

		// Creating Cancel Button
		m_cancelButton = new JButton((String) m_audioMap.get("cancel"));
		m_cancelButton.setActionCommand("cancel");
		m_cancelButton.setFont(ConstantClass.T3FONT);
		// Action Command and Event Listener for Cancel Button
		m_cancelButton.addActionListener(m_audioScreenListener);

		// Creating Help Button
		m_helpButton = new JButton((String) m_audioMap.get("help"));
		m_helpButton.setFont(ConstantClass.T3FONT);
		// Action Command and Event Listener for Help Button
		m_helpButton.setActionCommand("help");
		m_helpButton.addActionListener(m_audioScreenListener);

		m_bottomPanel.add(Box.createHorizontalStrut(1));
		m_bottomPanel.add(m_helpButton);
		m_bottomPanel.add(Box.createHorizontalGlue());
		m_bottomPanel.add(m_okButton);
		m_bottomPanel.add(Box.createHorizontalGlue());
		m_bottomPanel.add(m_cancelButton);
		m_bottomPanel.add(Box.createHorizontalStrut(1));

		// Adding Audio radio buttons panel and button panel to content pane
		c.add(m_audioPanel);
		c.add(m_bottomPanel);

		// The CSIL status is requested before updateUIWithDataFromUT reads it back into the radio
		// buttons, so these two calls must stay in this order.
		retrieveDataFromUT();

		updateUIWithDataFromUT();

		// Set properties for AudioDialog
		m_audioDialog.setSize(259, 131);
		m_audioDialog.setResizable(false);
		m_audioDialog.setTitle((String) m_audioMap.get("title"));
		// JDialog is non-modal by default, so setVisible returns at once and the dialog is then
		// moved.
		m_audioDialog.setVisible(true);

		// Centering uses the 259x131 size set above. On a 1920x1080 screen the dialog lands at
		// (830, 474).
		setLocation(m_audioDialog);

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
		// Integer division truncates. A dialog larger than the screen gets negative coordinates.
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2,
				(nScreenHeight - nFrameHeight) / 2);
	}

	/**
	 * This method returns the current audio state(on or off) from UT
	 * 
	 * @return boolean
	 * 
	 */
	public static boolean getAudioStatusFromUT() {
		// Returns the value stored by the last AudioScreen that read a recognised status. It is
		// false if no status of "0" has been read.
		return m_bolAudioStateFromUT;
	}

	/**
	 * This method retrieves the current audio status from the UT using CSIL
	 * command
	 * 
	 * @return void
	 * 
	 */
	private void retrieveDataFromUT() {

		CIFManager.getCIFManager().readCSILDetails();
	}

	/**
	 * This method updates the UI audio buttons as per the audio state retrieved
	 * from the UT
	 * 
	 * @return void
	 * 
	 */
	private void updateUIWithDataFromUT() {

		ArrayList<String> audioRespList = CIFManager.getCIFManager()
				.getCSILStatus();

		// An empty status list throws IndexOutOfBoundsException here.
		String audioStatus = audioRespList.get(0);

		// Status "1" selects Off and sets m_bolAudioStateFromUT to false
		if (audioStatus.contains("1")) {
			m_offRadioButton.setSelected(true);
			m_bolAudioStateFromUT = false;
		}

		// Status "0" selects On and sets m_bolAudioStateFromUT to true
		else if (audioStatus.contains("0")) {
			m_onRadioButton.setSelected(true);
			m_bolAudioStateFromUT = true;
		}
	}
}
