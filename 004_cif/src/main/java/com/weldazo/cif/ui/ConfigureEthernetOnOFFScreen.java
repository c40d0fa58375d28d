/*
 * Shows a modal dialog with a pair of Enable/Disable radio buttons, taking its title and captions
 * from the ScreenResourceManager entries for "ConfigureEthernetOnOffScreen". init switches to the
 * system look and feel and creates a fresh instance, which it records in a static field. That
 * instance's createGUI builds a separate JDialog, runs the "eth" configuration handler, applies
 * the access level and shows the dialog. The dialog and both radio buttons sit in public static
 * fields, so each new screen replaces those of the previous one.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.ConfigureEthernetOnOffHelpListener;
import com.weldazo.cif.event.EthernetOnOffCancelListener;
import com.weldazo.cif.event.EthernetOnOffOKListener;
import com.weldazo.cif.service.ISDNConfigHandler;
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
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class ConfigureEthernetOnOFFScreen extends JDialog implements MenuItemListener {
	/**
	 * Reassigned by each createGUI call, so these hold the most recently built dialog and buttons
	 * rather than ones tied to a given instance.
	 */
	public static JDialog s_JDialog;
	public static JRadioButton s_EnableRadioButton;
	public static JRadioButton s_DisableRadioButton;
	private JLabel m_EthernetLabel;
	private JButton m_HelpButton;
	private JButton m_OkButton;
	/**
	 * Set by init to the instance whose createGUI built the current dialog; null until init first
	 * runs.
	 */
	private static ConfigureEthernetOnOFFScreen configure =null;
	
	public void init(ActionEvent actionEvent) {
		// The current look and feel is saved so it can be restored once the dialog closes;
		// components created in between get the system look.
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		setNativeLookAndFeel();
		// The window made visible is s_JDialog, not this JDialog subclass; the new instance only
		// builds it and is kept for getCurrentETHScreen.
		configure =new ConfigureEthernetOnOFFScreen();
		setETHConfuguration(configure);
		try {
			configure.createGUI();
		} catch (FileNotFoundException fnfe) {
			LogController logCtrl = LogController.getLogController();
			logCtrl.addLogMsg("debug", "info", this.getClass().getName() + ":" + fnfe.toString());
		}
		// The dialog is modal, so setVisible in createGUI blocks until it closes, and the old look
		// and feel is restored only afterwards.
		setLookAndFeel(oldLookAndFeel);
	}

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
	
	public void createGUI() throws FileNotFoundException {
		//Display Ethernet UI
		ScreenResourceManager resmgr = new ScreenResourceManager();
		Map map = null;
		map = resmgr.getScreenElements("ConfigureEthernetOnOffScreen");
		// An empty map is only logged; the build continues and each map.get below then yields a
		// null caption.
		if(map.isEmpty()) {
			LogController logCtrl = LogController.getLogController();
			logCtrl.addLogMsg("debug", "info", this.getClass().getName() + ":" + "No map entries found");
		}
		s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
		s_JDialog.setTitle((String)map.get("title"));
		s_JDialog.setModal(true);
		s_JDialog.setResizable(false);
		// The size is set before setLocation because the centring reads the dialog's current width
		// and height.
		s_JDialog.setSize(new Dimension(360, 160));
		setLocation(s_JDialog);

		JPanel mainPanel = new JPanel();
		// With no layout manager, only the setBounds calls near the end place the two inner
		// panels.
		mainPanel.setLayout(null);
		mainPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
		
		JPanel generalPanel = new JPanel();
		generalPanel.setLayout(new BoxLayout(generalPanel, BoxLayout.X_AXIS));
		generalPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED)); 
		
		m_EthernetLabel = new JLabel((String)map.get("label1"));
		m_EthernetLabel.setFont(ConstantClass.T3FONT);
		// The BoxLayout of generalPanel positions its children, so these bounds, like those on the
		// other BoxLayout children below, are replaced at layout time.
		m_EthernetLabel.setBounds(20, 20, 120, 20);
		generalPanel.add(Box.createHorizontalStrut(10)); 
		generalPanel.add(m_EthernetLabel);
		s_EnableRadioButton = new JRadioButton((String)map.get("label2"));
		s_EnableRadioButton.setBounds(145, 20, 70, 20);
		s_EnableRadioButton.setFont(ConstantClass.T3FONT);
		generalPanel.add(Box.createGlue());  
		generalPanel.add(s_EnableRadioButton);
		s_DisableRadioButton = new JRadioButton((String)map.get("label3"));
		s_DisableRadioButton.setBounds(225, 20, 70, 20);
        s_DisableRadioButton.setFont(ConstantClass.T3FONT);
		generalPanel.add(Box.createGlue());           
		generalPanel.add(s_DisableRadioButton);
		generalPanel.add(Box.createGlue());
		// The group lets at most one of Enable and Disable be selected.
		ButtonGroup ethernetButtonGroup = new ButtonGroup();
		ethernetButtonGroup.add(s_EnableRadioButton);
		ethernetButtonGroup.add(s_DisableRadioButton);
		ISDNConfigHandler configHandler = new ISDNConfigHandler();
		// Runs after both static radio buttons are assigned and before the dialog is shown.
		configHandler.handleConfiguration("eth", null);
		JPanel okPanel = new JPanel();
		okPanel.setLayout(new BoxLayout(okPanel, BoxLayout.X_AXIS));
		m_HelpButton = new JButton((String)map.get("label4"));
		m_HelpButton.setBounds(0, 10, 60, 25);
		m_HelpButton.setFont(ConstantClass.T3FONT);
		okPanel.add(Box.createHorizontalStrut(5));
		okPanel.add(m_HelpButton);
		okPanel.add(Box.createGlue());
		m_HelpButton.addActionListener(new ConfigureEthernetOnOffHelpListener());
		m_OkButton = new JButton((String)map.get("label5"));
		m_OkButton.setBounds(160, 10, 60, 25);
		m_OkButton.setFont(ConstantClass.T3FONT);
		m_OkButton.addActionListener(new EthernetOnOffOKListener());
		okPanel.add(m_OkButton);
		okPanel.add(Box.createHorizontalStrut(5));
		JButton cancelButton = new JButton((String)map.get("label6"));
		cancelButton.setBounds(230, 10, 80, 25);
		cancelButton.setFont(ConstantClass.T3FONT);
		cancelButton.addActionListener(new EthernetOnOffCancelListener());
		okPanel.add(cancelButton);
		okPanel.add(Box.createHorizontalStrut(5));
		generalPanel.setBounds(10, 10, 340, 60);
		okPanel.setBounds(10, 80, 340, 60);
		mainPanel.add(generalPanel);
      	mainPanel.add(okPanel);	
		// Must follow component creation, since it dereferences the label, buttons and radio
		// buttons.
		applyUserAccessLevel();
		s_JDialog.getContentPane().add(mainPanel);
		s_JDialog.setVisible(true);
	}

	/**
	 * Centres the dialog on the screen from its current size; for example, a 1920x1080 screen and
	 * a 360x160 dialog give (780, 460).
	 */
	public void setLocation(JDialog jdialog) {
		Toolkit toolkit = null;
		Dimension dimension  =null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int)dimension.getHeight();
		int nScreenWidth =(int) dimension.getWidth();
		int nFrameHeight = jdialog.getHeight();
		int nFrameWidth = jdialog.getWidth();
		jdialog.setLocation((nScreenWidth - nFrameWidth)/2,(nScreenHeight - nFrameHeight)/2);
	}
	
	private void applyUserAccessLevel() {
		String sAccessLevel = UserAccess.getAccessLevel();
		// Matched case-insensitively; for PMAX everything except Cancel is disabled, so Cancel
		// stays usable.
		if(sAccessLevel.equalsIgnoreCase("PMAX")) {
			s_EnableRadioButton.setEnabled(false);
			s_DisableRadioButton.setEnabled(false);
			m_EthernetLabel.setEnabled(false);
			m_HelpButton.setEnabled(false);
			m_OkButton.setEnabled(false);
		}
	}
	
	public static JRadioButton getEnableRadioButton()
	{
		return s_EnableRadioButton;
		
	}
	public static JRadioButton getDisableRadioButton()
	{
		return s_DisableRadioButton;
	}
	
	/**
	 * Returns the instance from the latest init, or null if init has not run.
	 */
	public static ConfigureEthernetOnOFFScreen getCurrentETHScreen(){
		return configure;	
	}
	private static void setETHConfuguration(ConfigureEthernetOnOFFScreen cnf){
		configure=cnf;
	}
}
