/*
 * Shows a modal dialog with Enable/Disable radio buttons for indicator lights, taking its title
 * and captions from the ScreenResourceManager entries for "ConfigureIndicatorLightsScreen". init
 * builds the GUI on this instance under the system look and feel and restores the previous look
 * and feel afterwards. createGUI places the controls in a fixed-layout panel, runs the "LIGHTS"
 * configuration handler, applies the access level and shows the dialog. The dialog and radio
 * buttons are kept in public static fields that each createGUI call replaces.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.IndicatorLightsCancelListener;
import com.weldazo.cif.event.IndicatorLightsOKListener;
import com.weldazo.cif.event.IndicatorLightsScreenHelpListener;
import com.weldazo.cif.service.IndicatorLightsConfigHandler;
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

import javax.swing.BorderFactory;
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

public class ConfigureIndicatorLightsScreen implements MenuItemListener  {
	public static JDialog s_JDialog;
	public static JRadioButton s_EnableRadioButton;
	public static JRadioButton s_DisableRadioButton;
	private JLabel m_LightLabel;
	private JButton m_HelpButton;	
	private JButton m_OkButton;
	
	public void init(ActionEvent actionEvent) 
	{
		// Saved before switching so it can be restored once the modal dialog has closed; controls
		// built in between use the system look.
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		setNativeLookAndFeel();
		try {
			createGUI();
		} catch (FileNotFoundException fnfe) {
			LogController logCtrl = LogController.getLogController();
			logCtrl.addLogMsg("debug", "info", this.getClass().getName() + ":" + fnfe.toString());
		}
		// Reached only after setVisible in createGUI returns, which for a modal dialog happens
		// when it is closed.
		setLookAndFeel(oldLookAndFeel);
	}
	
	private void setLookAndFeel(LookAndFeel lookAndFeel) 
	{
		try {
			UIManager.setLookAndFeel(lookAndFeel);
			
		} catch (Exception e) {
		}
	}
	
	private void setNativeLookAndFeel() 
	{
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
		}
	}

	public void createGUI() throws FileNotFoundException 
	{
		ScreenResourceManager resmgr = new ScreenResourceManager();
		Map map = null;
		map = resmgr.getScreenElements("ConfigureIndicatorLightsScreen");
		// An empty map is only logged; the build continues with a null title and null captions.
		if(map.isEmpty()) {
			LogController logCtrl = LogController.getLogController();
			logCtrl.addLogMsg("debug", "info", this.getClass().getName() + ":" + "No map entries found");
		}
		
		s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
		s_JDialog.setTitle((String)map.get("title"));
		s_JDialog.setModal(true);
		s_JDialog.setResizable(false);
		// Sized before setLocation, which centres the dialog from its width and height; for
		// example, a 1920x1080 screen gives (755, 460).
		s_JDialog.setSize(new Dimension(410, 160));
		setLocation(s_JDialog);		
		JPanel mainPanel = new JPanel();		
		mainPanel.setLayout(null); 
		mainPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
		
		JPanel generalPanel = new JPanel();
		// No layout manager here, so the label and radio buttons appear exactly at their setBounds
		// positions inside the 380x80 panel.
		generalPanel.setLayout(null);
		generalPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));

		//Label
		m_LightLabel = new JLabel((String)map.get("label1"));
		m_LightLabel.setFont(ConstantClass.T3FONT);
		m_LightLabel.setBounds(20, 10 , 250, 20);
		generalPanel.add(m_LightLabel);
		
		//Enable button
		s_EnableRadioButton = new JRadioButton((String)map.get("label2"));
		s_EnableRadioButton.setFont(ConstantClass.T3FONT);
		s_EnableRadioButton.setBounds(100, 40 , 80, 20);
		generalPanel.add(s_EnableRadioButton);

		//Disable button
		s_DisableRadioButton = new JRadioButton((String)map.get("label3"));
		s_DisableRadioButton.setFont(ConstantClass.T3FONT);
		s_DisableRadioButton.setBounds(210,40 , 90, 20);
		generalPanel.add(s_DisableRadioButton);
		
		// Grouping allows at most one of Enable and Disable to be selected.
		ButtonGroup lightButtonGroup = new ButtonGroup();
		lightButtonGroup.add(s_EnableRadioButton);
		lightButtonGroup.add(s_DisableRadioButton);
				
		IndicatorLightsConfigHandler configHandle = new IndicatorLightsConfigHandler();
		// Called once both static radio buttons exist and before the dialog becomes visible.
		configHandle.handleConfiguration("LIGHTS",null);    
	
		//Panel
		JPanel okPanel = new JPanel();
		// mainPanel has no layout manager, so these size hints are not consulted there; the
		// setBounds below fixes okPanel at 380x30.
		okPanel.setMaximumSize(new Dimension(320, 40));
		okPanel.setMinimumSize(new Dimension(320, 40));
		okPanel.setBorder(BorderFactory.createEmptyBorder());
		okPanel.setLayout(new BoxLayout(okPanel, BoxLayout.X_AXIS));
		
		//Help button
		m_HelpButton = new JButton((String)map.get("label4"));
		m_HelpButton.setFont(ConstantClass.T3FONT);
		okPanel.add(Box.createHorizontalStrut(15));
		okPanel.add(m_HelpButton);
		okPanel.add(Box.createHorizontalGlue());				
		m_HelpButton.addActionListener(new IndicatorLightsScreenHelpListener());

		//OK button
		m_OkButton = new JButton((String)map.get("label5"));
		m_OkButton.setFont(ConstantClass.T3FONT);
		m_OkButton.addActionListener(new IndicatorLightsOKListener());
		okPanel.add(m_OkButton);
		okPanel.add(Box.createHorizontalStrut(10));
		
		//Cancel button
		JButton cancelButton = new JButton((String)map.get("label6"));		
		cancelButton.setFont(ConstantClass.T3FONT);
		cancelButton.addActionListener(new IndicatorLightsCancelListener());
		
		okPanel.add(cancelButton);
		okPanel.add(Box.createHorizontalStrut(15));
		
		// generalPanel spans y 10 to 90 and okPanel starts at y 90, so the two stack with no gap.
		generalPanel.setBounds(10, 10, 380, 80);
		okPanel.setBounds(10, 90, 380, 30);
				
		mainPanel.add(generalPanel);
      	mainPanel.add(okPanel);
      				
		// Needs the label, buttons and radio buttons already created, and runs before setVisible,
		// which blocks for a modal dialog.
		applyUserAccessLevel();
		s_JDialog.getContentPane().add(mainPanel);
		s_JDialog.setVisible(true);
	}

	/**
	 * Centres the dialog using the screen size; a dialog larger than the screen would get negative
	 * coordinates.
	 */
	public  void setLocation(JDialog dialog) {
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2,(nScreenHeight - nFrameHeight) / 2);
	}
	
	private void applyUserAccessLevel() {
		String sAccessLevel = UserAccess.getAccessLevel();
		// Matched case-insensitively; for PMAX every control but Cancel is disabled, leaving
		// Cancel usable.
		if(sAccessLevel.equalsIgnoreCase("PMAX")) {
			s_EnableRadioButton.setEnabled(false);
			s_DisableRadioButton.setEnabled(false);
			m_LightLabel.setEnabled(false);
			m_HelpButton.setEnabled(false);
			m_OkButton.setEnabled(false);
		}
	}
}
