/*
 * Shows a modal dialog that lets the user switch the Ethernet interface on or off. A click runs
 * actionPerformed, which calls init. init swaps in the system look and feel, replaces the stored
 * instance with a fresh one and builds its dialog. The dialog reads the terminal's interface
 * status and preselects a radio button from the "eth" value. The radio buttons and the dialog sit
 * in static fields, so each build replaces the ones other classes reach through the static
 * getters; OK and Cancel go to EthernetONOFFListener.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.EthernetONOFFListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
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

/***************
 * This class is used for displaying the Ethernet on/off configuration screen.
 */

public class ConfigureEthernetOnOFFScreen extends AbstractAction{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Replaced by every createGUI call, so it always refers to the most recently built dialog.
	 */
	public static JDialog s_JDialog  ;
	private JLabel m_EthernetLabel;
	/**
	 * Static and rebuilt by each createGUI; getEnableRadioButton and getDisableRadioButton hand
	 * out whichever pair was built last.
	 */
	public static JRadioButton s_EnableRadioButton;
	public static JRadioButton s_DisableRadioButton;
	private JButton m_HelpButton;
	private JButton m_OkButton;
	private ButtonGroup ethernetButtonGroup;
	/**
	 * Alias passed to the help broker when Help is pressed.
	 */
	private String m_smyAliasName="EthernetOnOffListener";
	
	/**
	 * Set by getScreen on first use and then replaced by a new instance in every init call.
	 */
	private static ConfigureEthernetOnOFFScreen configure = null;
	
	public static ConfigureEthernetOnOFFScreen getScreen() {
		if(configure == null) {
			configure = new ConfigureEthernetOnOFFScreen();
		}
		return configure;
	}
	
	public void actionPerformed(ActionEvent ae){
		getScreen().init();
	}
	
	/**
	 *init method to initialise the values.
	 */
	public void init()
	{
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		setNativeLookAndFeel();
		// Each open builds on a brand-new instance, so no button or label from an earlier opening
		// is reused.
		configure = new ConfigureEthernetOnOFFScreen();
		// Set the configuration screen
		setETHConfuguration(configure);
		try{
			configure.createGUI();
		}catch(FileNotFoundException fnfe){
			fnfe.printStackTrace();
		}
		// Because the dialog is modal, setVisible inside createGUI blocks until it closes, so the
		// old look and feel is restored only after the user is done.
		setLookAndFeel(oldLookAndFeel);
	}
	private void setLookAndFeel(LookAndFeel lookAndFeel) {
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception exception) {
			exception.printStackTrace();
		}	
	}
	
	/** Method to set the native look n feel . */
	private void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
	
	/**
	 *GUI Method for showing the screen.
	 */
	public void createGUI()throws FileNotFoundException{
		
		new ScreenResourceManager();
		Map mapping=null;
		// If the map is empty, only a message is printed and building carries on, so every get
		// below returns null.
		mapping=ScreenResourceManager.getScreenElements("ConfigureEthernetOnOffScreen");
		if(mapping.isEmpty()){
			System.out.println("ConfigureEthernetOnOFFScreen.createGUI()");
		}
		s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		s_JDialog.setTitle((String)mapping.get("title"));
		s_JDialog.setModal(true);
		s_JDialog.setResizable(false);
		s_JDialog.setSize(new Dimension(360, 106));
		setLocation(s_JDialog);
		
		JPanel mainPanel = new JPanel();
		// The null layout means generalPanel and okPanel are placed only by the setBounds calls
		// near the end of this method.
		mainPanel.setLayout(null);
		mainPanel.setBorder(new EmptyBorder(10,10,10,10));
		JPanel generalPanel = new JPanel();
		// Under BoxLayout the setBounds calls on the label and radio buttons below are overridden;
		// their spacing comes from the glue between them.
		generalPanel.setLayout(new BoxLayout(generalPanel, BoxLayout.X_AXIS));
		generalPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		
		m_EthernetLabel = new JLabel((String)mapping.get("label1"));
		m_EthernetLabel.setFont(ConstantClass.T3FONT);
		m_EthernetLabel.setBounds(20, 20, 120, 20);
		generalPanel.add(Box.createGlue());
		generalPanel.add(m_EthernetLabel);
		
		s_EnableRadioButton = new JRadioButton((String)mapping.get("label2"));
		s_EnableRadioButton.setBounds(145, 20, 70, 20);
		s_EnableRadioButton.setFont(ConstantClass.T3FONT);
		generalPanel.add(Box.createGlue());
		generalPanel.add(s_EnableRadioButton);
		
		s_DisableRadioButton = new JRadioButton((String)mapping.get("label3"));
		s_DisableRadioButton.setBounds(225, 20, 70, 20);
		s_DisableRadioButton.setFont(ConstantClass.T3FONT);
		generalPanel.add(Box.createGlue());
		generalPanel.add(s_DisableRadioButton);
		generalPanel.add(Box.createGlue());
		// The group makes the two choices mutually exclusive; until a button is selected, neither
		// is.
		ethernetButtonGroup =  new ButtonGroup();
		ethernetButtonGroup.add(s_EnableRadioButton);
		ethernetButtonGroup.add(s_DisableRadioButton);
		// The read is issued before updateUIWithDataFromUT asks for the interface details, so the
		// preselection follows the status just requested.
		retrieveDataFromUT();
		updateUIWithDataFromUT();
		JPanel okPanel = new JPanel();
		okPanel.setLayout(new BoxLayout(okPanel, BoxLayout.X_AXIS));
		m_HelpButton = new JButton((String)mapping.get("label4"));
		m_HelpButton.setBounds(0, 10, 60, 25);
		m_HelpButton.setFont(ConstantClass.T3FONT);
		m_HelpButton.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e) {
						IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
					}
				});
		okPanel.add(Box.createHorizontalStrut(0));
		okPanel.add(m_HelpButton);		
		okPanel.add(Box.createGlue());
		m_OkButton = new JButton((String)mapping.get("label5"));
		m_OkButton.setBounds(160, 10, 60, 25);
		m_OkButton.setFont(ConstantClass.T3FONT);
		m_OkButton.setActionCommand("OK");
		m_OkButton.addActionListener(new EthernetONOFFListener());	
		okPanel.add(m_OkButton);
		okPanel.add(Box.createHorizontalStrut(0));
		JButton cancelButton = new JButton((String)mapping.get("label6"));
		cancelButton.setBounds(230, 10, 80, 25);
		cancelButton.setFont(ConstantClass.T3FONT);
		cancelButton.setActionCommand("Cancel");
		cancelButton.addActionListener(new EthernetONOFFListener());	
		okPanel.add(cancelButton);	
		okPanel.add(Box.createHorizontalStrut(1));
		generalPanel.setBounds(2, 2, 357, 40);
		okPanel.setBounds(2, 43, 357, 40);
		okPanel.setBorder(new EtchedBorder());
		
		mainPanel.add(generalPanel);
		mainPanel.add(okPanel);
		s_JDialog.getContentPane().add(mainPanel);
		s_JDialog.setVisible(true);
	}
	
	/***
	 *Method to update the UI with the Ethernet status from UT.
	 */
	private void updateUIWithDataFromUT(){
		HashMap<String, String> interfaces =CIFManager.getCIFManager().getInterfaceDetails();
		String ethStatus = (String)interfaces.get("eth");	
		//treat a missing status as disabled
		if(ethStatus==null){
			ethStatus = "0";
		}
		
		if (ethStatus.equals("0"))
		{
			s_DisableRadioButton.setSelected(true);
			s_EnableRadioButton.setSelected(false);
		}
		
		// Any value other than "0" or "1", for example "2", matches neither branch and leaves both
		// buttons unselected.
		if (ethStatus.equals("1"))
		{
			s_EnableRadioButton.setSelected(true);
			s_DisableRadioButton.setSelected(false);
		}			
	}
	
	/**
	 *method to retrieve data from UT.
	 */
	private void retrieveDataFromUT()
	{
		CIFManager.getCIFManager().readEthernetInterfaceStatus();
	}
	
	/**
	 *method to set the location of the dialog box.
	 */
	
	public void setLocation(JDialog dialog) {
		// Reads the dialog's current size, so it must run after setSize. With a 1920x1080 screen
		// and the 360x106 dialog, the origin is ((1920-360)/2, (1080-106)/2) = (780, 487).
		Toolkit toolkit = null;
		
		Dimension dimension = null;
		
		toolkit = Toolkit.getDefaultToolkit();
		
		dimension = toolkit.getScreenSize();
		
		int nScreenHeight = (int) dimension.getHeight();
		
		int nScreenWidth = (int) dimension.getWidth();
		
		int nFrameHeight = (int) dialog.getHeight();
		
		int nFrameWidth = (int) dialog.getWidth();
		
		dialog.setLocation(((nScreenWidth - nFrameWidth) / 2),
				((nScreenHeight - nFrameHeight) / 2));
	}
	/**
	 * @return Returns the enableRadioButton.
	 */
	public static JRadioButton getEnableRadioButton() {
		return s_EnableRadioButton;
	}
	/**
	 * @return Returns the disableRadioButton.
	 */
	public static JRadioButton getDisableRadioButton() {
		return s_DisableRadioButton;
	}
	
	/** Returns the main ethernet configuration object */
	public static ConfigureEthernetOnOFFScreen getCurrentETHScreen(){
		return configure;
	}
	
	/** Set the ethernet configuration object */
	private static void setETHConfuguration(ConfigureEthernetOnOFFScreen cnf){
		configure = cnf;
	}
	
	
}
