package com.weldazo.cif.ui;

import com.weldazo.cif.event.AntennaAudioCancelListener;
import com.weldazo.cif.event.AntennaAudioOKListener;
import com.weldazo.cif.event.AntennaAudioScreenHelpListener;
import com.weldazo.cif.service.AntennaAudioConfigHandler;
import com.weldazo.cif.service.UserAccess;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * User Interface for configuring antenna audio  . It shows to configure
 * Antenna Audio.
 *
 */
public class ConfigureAntennaAudioScreen implements MenuItemListener {

	public static JDialog s_JDialog = null;
	public static JRadioButton s_EnableRadioButton = null;
	public static JRadioButton s_DisableRadioButton = null;
	private JLabel m_AudioLabel = null;
	private JButton m_HelpButton = null;
	private JButton m_OkButton = null;

	/**
	 * Displays the antenna audio configuration screen
	 * @param actionEvent
	 */
	public void init(ActionEvent actionEvent) {
		// The current look and feel is saved here and restored after the modal dialog closes. Only
		// the components built in createGUI use the native one.
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		setNativeLookAndFeel();
		try {
			createGUI();
		}
		catch(FileNotFoundException fnfe)
		{
			LogController logController = LogController.getLogController();
			logController.addLogMsg("debug", "info",
					getClass().getName() + ":" + fnfe.toString());
		}
		// This line runs only after the modal dialog has closed or FileNotFoundException was
		// caught. Any other exception skips the restore.
		setLookAndFeel(oldLookAndFeel);
	}

	/**
	 * Sets the look and feel of the screen.
	 * @param lookAndFeel LookAndFeel object
	 */
	private void setLookAndFeel(LookAndFeel lookAndFeel)
	{
		/*Setting look and feel of the dialog*/
		try {
			// A failure is ignored, and the installed look and feel stays as it is.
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
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} 
		catch(Exception e) {
			/*do nothing*/
		}
	}

	/**
	 * Displays the antenna audio configuration screen
	 * Creates GUI for this screen
	 * @throws FileNotFoundException
	 */
	public void createGUI() throws FileNotFoundException {

		//Block for string manipulation from resource file
		new ScreenResourceManager();
		Map<String,String> mapping = null;
		// Fetching strings from the resource bundle
		mapping = ScreenResourceManager.getScreenElements("ConfigureAntennaAudioScreen");

		//Check whether the resource bundle does not contain 
		//any map entry for this screen
		if(mapping.isEmpty())
		{
			// An empty map is only logged. Building continues, every mapping.get below returns
			// null, and the labels and buttons show no text.
			LogController logController = LogController.getLogController();
			logController.addLogMsg("debug", "info",
					getClass().getName() + ":" + "No map entries found");
		}
		//End of string manipulation code
		s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
		s_JDialog.setTitle(mapping.get("title"));
		s_JDialog.setModal(true);
		s_JDialog.setResizable(false);
		s_JDialog.setSize(new Dimension(410, 160));
		s_JDialog.setFont(ConstantClass.T3FONT);
		setLocation(s_JDialog);
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(null);
		// mainPanel has a null layout, so this border's insets do not shift its children.
		// generalPanel's offset comes only from its setBounds.
		mainPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
		JPanel generalPanel = new JPanel();
		generalPanel.setLayout(null);
		generalPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		generalPanel.add(Box.createHorizontalStrut(10));

		m_AudioLabel = new JLabel(mapping.get("label1"));
		m_AudioLabel.setFont(ConstantClass.T3FONT);
		m_AudioLabel.setBounds(20,10,300,20);
		generalPanel.add(m_AudioLabel);
		generalPanel.add(Box.createHorizontalStrut(20));

		s_EnableRadioButton = new JRadioButton(mapping.get("label2"));
		s_EnableRadioButton.setFont(ConstantClass.T3FONT);
		s_EnableRadioButton.setBounds(80,40,90,20);
		generalPanel.add(s_EnableRadioButton);
		generalPanel.add(Box.createHorizontalStrut(10));

		s_DisableRadioButton = new JRadioButton(mapping.get("label3"));
		s_DisableRadioButton.setFont(ConstantClass.T3FONT);
		s_DisableRadioButton.setBounds(200,40,90,20);
		generalPanel.add(s_DisableRadioButton);
		ButtonGroup audioButtonGroup = new ButtonGroup();
		audioButtonGroup.add(s_EnableRadioButton);
		audioButtonGroup.add(s_DisableRadioButton);

		AntennaAudioConfigHandler configHandler = new AntennaAudioConfigHandler();
		// This is called only after both radio buttons exist and are grouped. Nothing in this
		// class selects either of them.
		configHandler.handleConfiguration("AUDIO", null);

		JPanel okPanel = new JPanel();
		// okPanel itself is placed by setBounds inside the null-layout mainPanel. Its own
		// BorderLayout puts Help on the left and OK and Cancel on the right.
		okPanel.setLayout(new BorderLayout());

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout());

		JPanel helpPanel = new JPanel();
		helpPanel.setLayout(new FlowLayout());

		m_HelpButton = new JButton(mapping.get("label4"));
		m_HelpButton.setFont(ConstantClass.T3FONT);
		helpPanel.add(m_HelpButton);
		okPanel.add(helpPanel, BorderLayout.WEST);

		m_HelpButton.addActionListener(new AntennaAudioScreenHelpListener());

		m_OkButton = new JButton(mapping.get("label5"));
		m_OkButton.setFont(ConstantClass.T3FONT);
		m_OkButton.addActionListener(new AntennaAudioOKListener());
		buttonPanel.add(m_OkButton);

		JButton cancelButton = new JButton(mapping.get("label6"));
		cancelButton.setFont(ConstantClass.T3FONT);
		cancelButton.addActionListener(new AntennaAudioCancelListener());
		buttonPanel.add(cancelButton);	

		okPanel.add(buttonPanel, BorderLayout.EAST);


		generalPanel.setBounds(15, 10, 380, 80);
		// generalPanel covers y 10–90 and okPanel y 90–130 inside the 160-high dialog.
		okPanel.setBounds(8, 90, 394, 40); 
		mainPanel.add(generalPanel);
		mainPanel.add(okPanel);

		/*Applying user access level*/
		applyUserAccessLevel();
		s_JDialog.getContentPane().add(mainPanel);
		s_JDialog.setVisible(true);
	}

	/**
	 * Centralize the screen to the centre of the screen
	 * @param dialog Screen which has to be centralized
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
		// Example: a 1280x1024 screen and a 410x160 dialog give (435, 432).
		dialog.setLocation((nScreenWidth - nFrameWidth)/2,(nScreenHeight -nFrameHeight)/2);
	}
	
	/*Applying user access level*/
	private void applyUserAccessLevel()
	{
		String level = UserAccess.getAccessLevel();
		
		// getAccessLevel must not return null. The match ignores case, so "pmax" also disables
		// both radio buttons, the label, Help and OK.
		if(level.equalsIgnoreCase("PMAX"))
		{
			s_EnableRadioButton.setEnabled(false);
			s_DisableRadioButton.setEnabled(false);
			m_AudioLabel.setEnabled(false);
			m_HelpButton.setEnabled(false);
			m_OkButton.setEnabled(false);
		}
		
	}

}
