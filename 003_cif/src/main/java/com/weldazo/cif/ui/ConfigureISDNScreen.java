package com.weldazo.cif.ui;

import com.weldazo.cif.event.ISDNListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/*
 * This class is responsible for displaying the ConfigureISDNScreen.
 * Common Interface.
 */
public class ConfigureISDNScreen extends AbstractAction{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * s_JDialog will store the instance of <code>JDialog</code>.
	 */
	private JDialog s_JDialog;
	
	/**
	 * m_HelpButton Button used to invoke the Help button in this Screen.
	 */
	private JButton m_HelpButton;
	
	/**
	 * m_OkButton Button used to invoke the Ok button in this Screen.
	 */
	private JButton m_OkButton;
	
	/**
	 * m_CancelButton Button used to invoke the Cancel button in this Screen.
	 */
	private JButton m_CancelButton;
	
	/**
	 * m_SpeechLabel Label used to display the Speech MSN in this Screen.
	 */
	private JLabel m_SpeechLabel;

	/**
	 * m_AudioLabel Label used to display the Audio MSN in this Screen.
	 */
	private JLabel m_AudioLabel;
	
	/**
	 * m_UDILabel Label used to display the UDI MSN in this Screen.
	 */
	private JLabel m_UDILabel;
	
	/**
	 * m_RDILabel Label used to display the RDI MSN in this Screen.
	 */
	private JLabel m_RDILabel;

	/**
	 * m_smyAliasName store the base name that map to the actual Html file.
	 */
	private String m_smyAliasName = "ConfigureISDNScreen";
	
	/**
	 * m_EnDisCheckBox CheckBox used to Enable or Disable the ISDN interface status in this Screen.
	 */
	public JCheckBox m_EnDisCheckBox;
	
	/**
	 * m_PowCheckBox CheckBox used to Enable or Disable the Power status in this Screen.
	 */
	public JCheckBox m_PowCheckBox;
	
	/**
	 * m_SpeechTextField TextField used to display the Speech MSN in this Screen.
	 */
	public JTextField m_SpeechTextField;
	
	/**
	 * m_AudioTextField TextField used to display the Audio MSN in this Screen.
	 */
	public JTextField m_AudioTextField;
	
	/**
	 * m_UDITextField TextField used to display the UDI MSN in this Screen.
	 */
	public JTextField m_UDITextField;
	
	/**
	 * m_RDITextField TextField used to display the RDI MSN in this Screen.
	 */
	public JTextField m_RDITextField;

	/**
	 * screen stores the instance of this class.
	 */
	private static ConfigureISDNScreen screen = null;

	/**
	 * getScreen method to get singleton instance of this class.
	 * @return <code>ConfigureISDNScreen</code> instance.
	 */
	public static ConfigureISDNScreen getScreen() {
		// The instance is created on the first call and reused afterwards, so its fields keep
		// pointing at the components from the most recent createGUI call.
		if(screen == null) {
			screen = new ConfigureISDNScreen();
		}
		return screen;
	}

	/**
	 * Private constructor in order to implement the Singleton pattern.
	 * Implements the Singleton patter by preventing multiple instance of this class.  
	 */
	private ConfigureISDNScreen() {
		// Do nothing.
	}
	
	/**
	 * actionPerformed overrided method to implement ActionListener
	 * on this screen.
	 * 
	 * @param ae ActionEvent 
	 * 				Holds the ActionEvent on this screen.
	 */
	public void actionPerformed(ActionEvent ae) {
		// Each action rebuilds the dialog from scratch. createGUI replaces every component field
		// with a new instance, so state from an earlier opening is not carried over.
		getScreen().init();
	}

	/**
	 * init method creates the GUI, fills it with data and shows the dialog.
	 */
	public void init() {
		// Order matters. readData writes into components that only exist after createGUI, and
		// start must come last because the dialog is modal: setVisible blocks until the dialog is
		// disposed.
		try {
			createGUI();
			readData();
			start();
		}
		catch(FileNotFoundException fnfe) {
			// When the resources cannot be found, only the message is printed and no dialog is
			// shown.
			System.out.println(fnfe.toString());
	}
	}

	/**
	 * createGUI method creates GUI without data.
	 * @throws FileNotFoundException 
	 * 			if file searched in map is not available.
	 */
	public void createGUI() throws FileNotFoundException {
			Map mapping = null;
			// An empty mapping is reported but not treated as fatal. Every mapping.get below then
			// returns null, so the title and labels are created with null text.
			mapping = ScreenResourceManager.getScreenElements("ConfigureISDNScreen");
			
			//Check whether mapping is empty.
			if(mapping.isEmpty()) {
				System.out.println("No map entries found");
			}

			//  s_JDialog properties
			s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
			s_JDialog.setTitle((String)mapping.get("title"));
			// Because the dialog is modal, start() does not return until OK or Cancel disposes the
			// dialog.
			s_JDialog.setModal(true);
			s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			s_JDialog.setResizable(false);
			s_JDialog.setSize(new Dimension(384,374));
			// The size must be set before centring, because setLocation reads the dialog's width
			// and height. For example, on a 1920x1080 screen a 384x374 dialog is placed at (768,
			// 353).
			setLocation(s_JDialog);

			//  Main panel properties
			JPanel mainPanel = new JPanel();
			// With a null layout, each child appears only where its own setBounds puts it.
			// Resizing is disabled, so these fixed bounds stay valid.
			mainPanel.setLayout(null);
			mainPanel.setBorder(new EmptyBorder(10,10,10,10));
			
			//  generalPanel properties
			JPanel generalPanel = new JPanel();
			generalPanel.setLayout(null);
			
			//  tabbedPane properties
			JTabbedPane tabbedPane = new JTabbedPane();
			
			//  contentPanel properties
			JPanel contentPanel = new JPanel();
			contentPanel.setLayout(null);
			contentPanel.setSize(new Dimension(380,290));
			
			//  interfacePanel properties
			JPanel interfacePanel = new JPanel();
			EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
			TitledBorder interfaceTitleBorder = new TitledBorder(etchedBorder,(String)mapping.get("title3"));
			interfacePanel.setBorder(interfaceTitleBorder);
			interfacePanel.setBounds(10,5,335,70);
			FlowLayout objLayout = new FlowLayout(FlowLayout.LEADING);  //To put the elements with leading alignment
			objLayout.setHgap(9);		//To set the horizontal gap between components.
			objLayout.setVgap(8);		//To set the vertical gap between components.
			interfacePanel.setLayout(objLayout);
			
			contentPanel.add(interfacePanel);
			
			//  Checkbox properties
			m_EnDisCheckBox = new JCheckBox((String)mapping.get("label1"));
			m_EnDisCheckBox.setFont(ConstantClass.T3FONT);
			interfacePanel.add(m_EnDisCheckBox);

			m_PowCheckBox = new JCheckBox((String)mapping.get("labelPower"));
			// This default is always overwritten by readData from the IPS value.
			m_PowCheckBox.setSelected(true);
			m_PowCheckBox.setFont(ConstantClass.T3FONT);
			interfacePanel.add(m_PowCheckBox);
			
			//  msnPanel properties
			JPanel msnPanel = new JPanel();
			msnPanel.setLayout(null);
			TitledBorder msnTitleBorder = new TitledBorder(etchedBorder,(String)mapping.get("title4"));
			msnPanel.setBorder(msnTitleBorder);
			msnPanel.setBounds(10,85,335,150);
			contentPanel.add(msnPanel);

			//  msnPanel components
			m_SpeechLabel = new JLabel((String)mapping.get("label2"));
			m_SpeechLabel.setBounds(20,25,180,20);
			m_SpeechLabel.setFont(ConstantClass.T3FONT);
			msnPanel.add(m_SpeechLabel);
			
			m_SpeechTextField = new JTextField(10);
			m_SpeechTextField.setBounds(200,25,40,20);
			msnPanel.add(m_SpeechTextField);
			
			m_AudioLabel = new JLabel((String)mapping.get("label3"));
			m_AudioLabel.setBounds(20,55,180,20);
			m_AudioLabel.setFont(ConstantClass.T3FONT);
			msnPanel.add(m_AudioLabel);

			m_AudioTextField = new JTextField(10);
			m_AudioTextField.setBounds(200,55,40,20);
			msnPanel.add(m_AudioTextField);

			m_UDILabel = new JLabel((String)mapping.get("label4"));
			m_UDILabel.setBounds(20,85,150,20);
			m_UDILabel.setFont(ConstantClass.T3FONT);
			msnPanel.add(m_UDILabel);

			m_UDITextField = new JTextField(10);
			m_UDITextField.setBounds(200,85,40,20);
			msnPanel.add(m_UDITextField);

			m_RDILabel = new JLabel((String)mapping.get("label5"));
			m_RDILabel.setBounds(20,115,150,20);
			m_RDILabel.setFont(ConstantClass.T3FONT);
			msnPanel.add(m_RDILabel);
			
			m_RDITextField = new JTextField(10);
			m_RDITextField.setBounds(200,115,40,20);
			msnPanel.add(m_RDITextField);

			// The spaces around the title make the tab wider than its text.
			tabbedPane.addTab("    "+(String)mapping.get("title1")+"   ",contentPanel);
			tabbedPane.setBounds(0,0,376,295);
			generalPanel.add(tabbedPane);
						
			//  entry panel properties
			JPanel objPanel = new JPanel();
			objPanel.setLayout(new BoxLayout(objPanel, BoxLayout.X_AXIS));
			objPanel.setBorder(new EtchedBorder());
			objPanel.setBounds(11,300,363,42);
			
			FlowLayout objFlow = new FlowLayout(FlowLayout.LEADING);
			
			//  objHelpPanel properties
			JPanel objHelpPanel = new JPanel(objFlow);
			// Gaps are changed after the panel has been built. FlowLayout reads them each time it
			// lays out, so they still take effect, as with setHgap on objFlowLayout further down.
			objFlow.setVgap(5);
			objFlow.setHgap(1);		
			
			//  okPanel
			JPanel okPanel = new JPanel();
			FlowLayout objFlowLayout = new FlowLayout(FlowLayout.TRAILING);
			okPanel.setLayout(objFlowLayout);
			objFlowLayout.setVgap(5);   
					
			//  Button properties
			m_HelpButton = new JButton((String)mapping.get("label7"));
			objHelpPanel.add(m_HelpButton);
			
			m_HelpButton.addActionListener(new ActionListener() 
					{
						public void actionPerformed(ActionEvent e) 
						{
						 IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
						}
					});

			m_OkButton = new JButton((String)mapping.get("label6"));
			// The OK listener is given this screen instance.
			m_OkButton.addActionListener(new ISDNListener(this)); 
			okPanel.add(m_OkButton);
			objFlowLayout.setHgap(1);
			
			m_CancelButton = new JButton((String)mapping.get("label8"));
			m_CancelButton.addActionListener(new ActionListener()
			{ public void actionPerformed(ActionEvent e)
			{   s_JDialog.dispose();
			}
			});
			okPanel.add(m_CancelButton);
			
			objPanel.add(objHelpPanel);
			objPanel.add(okPanel);
			
			generalPanel.setBounds(4,6,390,285);
			mainPanel.add(generalPanel);
			mainPanel.add(objPanel);
			s_JDialog.getContentPane().add(mainPanel);
	}
	
	/**
	 * readData method reads data through CIFManager and
	 * places it in JDialog.
	 */
	private void readData() {
		// Each read call on CIFManager comes before its matching getter, here and for the MSN list
		// and IHINIT data below.
		CIFManager.getCIFManager().readEthernetInterfaceStatus();
		HashMap<String,String> interfaces = CIFManager.getCIFManager().getInterfaceDetails();
		String ethStatus= interfaces.get("ISDN");
		// A missing ISDN entry is treated as "0" (unchecked). Values other than "0" and "1" leave
		// the check box as created, which is unchecked.
		if(ethStatus == null) {
			ethStatus = "0";
		}
		if(ethStatus.equals("0")) {
			m_EnDisCheckBox.setSelected(false);
		}
		
		if(ethStatus.equals("1")) {
			m_EnDisCheckBox.setSelected(true);
		}
		
		CIFManager.getCIFManager().readMsnList();
		HashMap<String,String> map = CIFManager.getCIFManager().getMSNList();
		
		String value = "";
		value = map.get("MSN_SPEECH");
		
		// A missing MSN entry shows as an empty field rather than null.
		if(value == null) {
			value = "";
		}
		
		m_SpeechTextField.setText(value);
		
		value = map.get("MSN_AUDIO");
		
		if(value == null) {
			value = "";
		}
		
		m_AudioTextField.setText(value);
	
		value = map.get("MSN_UDI");

		if(value == null) {
			value = "";
		}

		m_UDITextField.setText(value);
	
		value = map.get("MSN_RDI");

		if(value == null) {
			value = "";
		}

		m_RDITextField.setText(value);
		
		CIFManager.getCIFManager().readIHINITDetails();
		HashMap<String,String> ihinitmap = CIFManager.getCIFManager().getIHINITStatus();
		
		value = ihinitmap.get("IPS");
		
		// A missing IPS entry becomes "" and therefore leaves the power box unchecked. Only "1"
		// checks it.
		if(value == null) {
			value = "";
		}
		
				
		if(value.equalsIgnoreCase("1")) {
			m_PowCheckBox.setSelected(true);
		}
		else {
			m_PowCheckBox.setSelected(false);
		}
	}
	
	/**
	 * start method is used to display the dialog.
	 */
	private void start() {
		s_JDialog.setVisible(true);
	}
	
	// method to set the location of frame
	/**
	 * setLocation method used to shift the postion of a dialog in centre.
	 * 
	 * @param dialog JDailog object.
	 */
	public void setLocation(JDialog dialog)  {
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();

		int nScreenHeight = (int)dimension.getHeight();
		int nScreenWidth = (int)dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		// Integer division rounds the centred position down. A dialog larger than the screen gets
		// a negative coordinate.
		dialog.setLocation((nScreenWidth-nFrameWidth)/2,(nScreenHeight-nFrameHeight)/2);
	}
	
	/**
	 * getDailog method to get the JDailog object
	 * for this screen.
	 * @return JDailog object
	 */
	public JDialog getDialog() {
		// Returns null until createGUI has run at least once.
		return s_JDialog;
	}
	
	/**
	 * getEnDisCheckBox function returns the enable/disable check box.
	 * @return JCheckBox Component
	 */
	public JCheckBox getEnDisCheckBox() {
		return m_EnDisCheckBox;
	}
	
	/**
	 * getpowerCheckBox function returns the power check box.
	 * @return JCheckBox Component
	 */
	public JCheckBox getpowerCheckBox() {
		return m_PowCheckBox;
	}
	
	/**
	 * getSpeechTextField function used for getting the Speech MSN value.
	 * @return  JTextField Component
	 */
	public JTextField getSpeechTextField() {
		return m_SpeechTextField;
	}
	
	/**
	 * getAudioTextField function used for getting the Audio MSN value.
	 * @return  JTextField Component
	 */
	public JTextField getAudioTextField() {
		return m_AudioTextField;
	}
	
	/**
	 * getUDITextField function used for getting the UDI MSN value.
	 * @return  JTextField Component
	 */
	public JTextField getUDITextField() {
		return m_UDITextField;
	}

	/**
	 * getRDITextField function used for getting the RDI MSN value.
	 * @return  JTextField Component
	 */
	public JTextField getRDITextField() {
		return m_RDITextField;
	}

	/**
	 * disposeDialog function used to dispose the dialog.
	 */
	public void disposeDialog() {
		s_JDialog.dispose();
	}
}
