package com.weldazo.cif.ui;

import com.weldazo.cif.event.AutoStartScreenListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.StringUtilities;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.ut.UTDetails;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

@SuppressWarnings("serial")
public class ConfigureAutoStartScreen extends AbstractAction {
	/**
	 * These static fields always hold the widgets of the most recently built dialog, so listeners
	 * can read them without holding this instance.
	 */
	public static JDialog s_JDialog ; 
	public static JCheckBox s_PowerCheckBox; 	
	public static JCheckBox s_AntennaCheckBox;
	private JButton m_HelpButton, m_OkButton; 	
	private static ConfigureAutoStartScreen screen = null;	
	private static SecurityManager secManager = SecurityManager.getSecurityManager();
	public static boolean isPowerModeSupported = true ;
	
	/**
	 * Creates the instance on the first call; later calls return that same object.
	 */
	public static ConfigureAutoStartScreen getConfigureAutoStartScreen() {
		if (screen == null) {
			screen = new ConfigureAutoStartScreen();
		}
		return screen;
	}

	public void actionPerformed(ActionEvent ae) {
		getConfigureAutoStartScreen().init();
	}
	
	/** Method to restore the given look n feel . */
	private void setLookAndFeel(LookAndFeel lookAndFeel) {
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception exception) {
			//do nothing .
		}	
	}
	
	/** Method to set the native look n feel . */
	private void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception exception) {
			//do nothing .
		}
	}
		
	
	/**
	 * The system look and feel applies only while the dialog's components are created. The dialog
	 * is modal, so createGUI returns only after it closes, and only then is the previous look and
	 * feel restored.
	 */
	public void init() {		
		LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		setNativeLookAndFeel();
		try {	
			createGUI();
		} catch (FileNotFoundException fnfe) {			
			System.out.println(fnfe.toString());
		}
		setLookAndFeel(oldLookAndFeel);
	}
	
	/**
	 * This function displays the auto start screen with the power and
	 * antenna options.
	 */
	public void createGUI() throws FileNotFoundException {
		Map mapping=null;
		mapping= ScreenResourceManager.getScreenElements("ConfigureAutoStartScreen");
		if(mapping.isEmpty()){
			System.out.println("No map entries found");
		}
		// Each call builds a new dialog and replaces the static widgets.
		s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		s_JDialog.setTitle((String)mapping.get("title1"));
		s_JDialog.setResizable(false);
		s_JDialog.setModal(true);
		s_JDialog.setSize(new Dimension(400,208));
		s_JDialog.setFont(ConstantClass.T3FONT);
		// Must follow setSize, because centring uses the dialog's current size. Example: on a
		// 1280x1024 screen, 400x208 gives (440, 408).
		setLocation(s_JDialog);
		//default JPanel
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(null);
		// General JPanel
		JPanel generalPanel = new JPanel();
		generalPanel.setLayout(null);
		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
		TitledBorder generalTitledBorder = new TitledBorder(etchedBorder,(String) mapping.get("title2"), TitledBorder.LEFT, TitledBorder.TOP);
		generalPanel.setBorder(generalTitledBorder);
		// CheckBox for Auto power on when external power is detected
		s_PowerCheckBox = new JCheckBox("<html>" +(String)mapping.get("label1")+ "</html>");
		s_PowerCheckBox.setBounds(20, 20, 350, 40);
		s_PowerCheckBox.setFont(ConstantClass.T3FONT);
		s_PowerCheckBox.setBorder(new EtchedBorder());
		s_PowerCheckBox.setFocusable(false);
		//Check whether Auto Power ON option is to be disabled
		if(disableAutoPowerOption("com/weldazo/cif/resource/autostartscreen.properties")){
					s_PowerCheckBox.setEnabled(false);
		}
		else{
			s_PowerCheckBox.setEnabled(true);
		}
		generalPanel.add(s_PowerCheckBox);
		// CheckBox for Point antenna on start up
		s_AntennaCheckBox = new JCheckBox("<html>"+(String)mapping.get("label3")+"</html>");
		s_AntennaCheckBox.setBounds(20, 70, 350, 40);
		s_AntennaCheckBox.setFont(ConstantClass.T3FONT);
		s_AntennaCheckBox.setFocusable(false);
		s_AntennaCheckBox.setBorder(new EtchedBorder());
		generalPanel.add(s_AntennaCheckBox);
		// Ok Button
		m_OkButton = new JButton((String)mapping.get("label5"));
		m_OkButton.setFont(ConstantClass.T3FONT);
		// Must run after the OK button and both check boxes exist, because it sets the OK command
		// and the check box selections.
		retrieveDataFromUT();					
		JPanel okPanel = new JPanel();
		okPanel.setLayout(new BoxLayout(okPanel, BoxLayout.X_AXIS));
		okPanel.setBorder(new EtchedBorder());
		m_HelpButton = new JButton((String)mapping.get("label4"));
		m_HelpButton.setFont(ConstantClass.T3FONT);
		// Help and Cancel have fixed commands. The OK command is set only in retrieveDataFromUT;
		// otherwise JButton reports its label text.
		m_HelpButton.setActionCommand("Help");
		okPanel.add(Box.createHorizontalStrut(0));
		m_HelpButton.addActionListener(new AutoStartScreenListener());
		okPanel.add(m_HelpButton);
		okPanel.add(Box.createHorizontalGlue());
		m_OkButton.addActionListener(new AutoStartScreenListener());
		okPanel.add(m_OkButton);
		okPanel.add(Box.createHorizontalStrut(1));
		JButton cancelButton = new JButton((String)mapping.get("label6"));
		cancelButton.setFont(ConstantClass.T3FONT);
		cancelButton.setActionCommand("Cancel");
		cancelButton.addActionListener(new AutoStartScreenListener());
		okPanel.add(cancelButton);
		okPanel.add(Box.createHorizontalStrut(1));				
		okPanel.setBounds(11, 135, 377, 39);
		generalPanel.setBounds(10, 6, 380, 120);
		mainPanel.add(generalPanel);
		mainPanel.add(okPanel);
		s_JDialog.getContentPane().add(mainPanel);
		s_JDialog.setVisible(true);
	}
	public void setLocation(JDialog dialog) {
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();		
		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();
		int nFrameHeight = (int) dialog.getHeight();
		int nFrameWidth = (int) dialog.getWidth();		
		dialog.setLocation(((nScreenWidth - nFrameWidth) / 2),((nScreenHeight - nFrameHeight) / 2));
	}			
	
	/**
	 * Maps the UT brand to a command set through autostartcmds.properties. Keys are brand names
	 * without spaces, compared ignoring case. Only the values "Auto Start" and "Auto Pointing"
	 * have an effect. Any exception, including a missing resource passed to Properties.load, is
	 * printed and the dialog still opens.
	 */
	private void retrieveDataFromUT(){		
		String cmdValue="";
		Properties properties = new Properties(); 
		Enumeration enumeration=null; 
		String key=""; 
		String strBrandName = UTDetails.getDetails().getBrandName();//UT Model name
		//location of the property file 
		InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream("com/weldazo/commands/resource/autostartcmds.properties"); 
		
		try 
		{ 
			//Loading BrandName|Command Properties 
			properties.load(inputStream); 
	
			//get Enumeration object for the properties 
			enumeration = properties.keys(); 
			
			//look up the command configured for the UT brand name
			while(enumeration.hasMoreElements()) 
			{
				key = (String)enumeration.nextElement(); 
				
				//compares key from the Enumeration object List with the brand name without spaces
				strBrandName = strBrandName.trim();
				strBrandName = trimBrandName(strBrandName);			
				if(strBrandName.equalsIgnoreCase(key)) 
				{ 
					cmdValue = (String) properties.get(key); 		      		       
					break; 
				} 
			}
			//Initialise OK button to a particular command depending on its value in autostartcmds.properties
			if (cmdValue.equalsIgnoreCase("Auto Start")){				
				m_OkButton.setActionCommand("OK_AutoStart");
				// The UT must be read before the UI update below reads the stored status.
				CIFManager.getCIFManager().readIHINITDetails();
				updateUIWithDataFromHNSUT();
			}
			else if(cmdValue.equalsIgnoreCase("Auto Pointing")){					
					m_OkButton.setActionCommand("OK_AutoPointing");
					//Call to Nera AutoPointing commands
					CIFManager.getCIFManager().readINANTPDetails();
					CIFManager.getCIFManager().readINSETUPDetails();
					updateUIWithDataFromNeraUT();
			}			
		}catch(Exception e){e.printStackTrace();}
		finally{
			if(inputStream!=null){
				try{inputStream.close();}catch(IOException e){e.printStackTrace();}
			}
		}
	}
	
	/* Removes all spaces from the brand name */
	private String trimBrandName(String strBrandName){
		int position = 0;
		while(true){ 
			position = strBrandName.indexOf(" ");
			if(position==-1)break;
			strBrandName = strBrandName.substring(0, position) + strBrandName.substring(position + 1);
		}
		return strBrandName;
	}
	
	/* Method to update the UI with Auto RF/Power ON Configuration from UT */
	private void updateUIWithDataFromNeraUT(){		
		String autoSWEP = "Auto_Start_With_External_Power";		
		String goOp = "go_operational";
		String chOnly = "charge_only";
		int firstCommaIndex = 0;		
		String itemStr = "";
		ArrayList<String> itemValueList = CIFManager.getCIFManager().getINSETUPStatus();
		ArrayList<String> antennaStatusList =  CIFManager.getCIFManager().getINANTPStatus();
		//Antenna pointing UT Status            
		String autoStatus = antennaStatusList.get(0);				
		if(autoStatus.equals("1")){
			s_AntennaCheckBox.setSelected(false);
		}
		else if(autoStatus.equals("2")){
			s_AntennaCheckBox.setSelected(true);
		}          		
			
		//To check whether External Power is required or charge only	
		for(int i=0; i<itemValueList.size();i++ ){			
			itemStr = itemValueList.get(i);
			// A later matching entry overrides an earlier one.
			if(itemStr.indexOf(autoSWEP)>0){
				//Preparation of actual string required
				itemStr = StringUtilities.oldReplace(itemStr, "\r\n", "");  
				itemStr = itemStr.trim();
				itemStr = itemStr.substring(9).trim();
				firstCommaIndex = itemStr.indexOf(",");
				// With no comma, indexOf gives -1, so the whole string is kept.
				itemStr = itemStr.substring(firstCommaIndex+1);
				itemStr = itemStr.trim();				
				if (itemStr.indexOf(goOp)>=0) { 					
					s_PowerCheckBox.setSelected(true);
				}					
				else if(itemStr.indexOf(chOnly)>=0) {					
					s_PowerCheckBox.setSelected(false);
				}			
			}
		}			
	}
	
	/* Method to Update UI with Auto Start Configuration parameters from UT */
	private void updateUIWithDataFromHNSUT(){
		HashMap<String,String> ihinitmap = CIFManager.getCIFManager().getIHINITStatus();
		//Antenna pointing UT Status
		String antennaStatus = ihinitmap.get("BAP");		
		// A missing BAP or APO entry counts as "0"; any value other than "0" selects the box.
		if(antennaStatus==null){
			antennaStatus = "0";
		}
		if(antennaStatus.equals("0")){
			s_AntennaCheckBox.setSelected(false);
		}
		else{
			s_AntennaCheckBox.setSelected(true);
		}

		//Auto Power on Ext Power UT Status
		String powerStatus = ihinitmap.get("APO");		
		if(powerStatus==null){
			powerStatus = "0";
		}
		if(powerStatus.equals("0")){
			s_PowerCheckBox.setSelected(false);
		}
		else{
			s_PowerCheckBox.setSelected(true);
		}
						
	}
	
	/** Method to return the status of the power checkbox. */
	public boolean isPowerCheckBoxSelected(){
		// Reads the last built dialog and throws NullPointerException if createGUI has never run.
		return s_PowerCheckBox.isSelected();
	}
	
	/** Method to return the status of the antennacheckbox. */
	public boolean isAntennaCheckBoxSelected(){
		return s_AntennaCheckBox.isSelected();
	}
	
	/** Method to dispose the auto start dialog. */
	public void disposeDialog(){
		s_JDialog.dispose();
	}

	/**
	 * Checks whether the Auto Power ON option is to be disabled
	 * @param strFileName file listing the UT models without Auto Power ON support
	 * @return true if the current UT model is listed in the file
	 */
	public boolean disableAutoPowerOption(String strFileName){
		// Returns false when the file is missing or empty, and isPowerModeSupported then keeps its
		// previous value.
		boolean bStatus = false;	
		String connectionPropFilePath = strFileName;	
		FileInputStream fis 	= null;
		BufferedInputStream bis = null;
	  	DataInputStream dis 	= null;
		File file = new File(connectionPropFilePath);
	  	try{
			fis = new FileInputStream(file);
			bis = new BufferedInputStream(fis);
			dis = new DataInputStream(bis);
			//Read each line and check whether the UT model is available in the file
			while (dis.available() != 0) {				
				// Lines are compared untrimmed with the session brand name, ignoring case. Each
				// non-matching line resets the flag to true, and a match sets it to false and
				// stops the loop.
				String strFileContents = dis.readLine();
				System.out.println("Line :" + strFileContents);
				String strUTModel = SecurityManager.getSecurityManager().getSessionInfo().getBrandName();
				System.out.println("UTModel = " + strUTModel);
				if(strFileContents.equalsIgnoreCase(strUTModel)){
					bStatus = true;
					isPowerModeSupported = false ;
					break;	
				}
				isPowerModeSupported = true ;
			}
			fis.close();  
			bis.close();
			dis.close(); 
		}catch (FileNotFoundException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		} 
		return bStatus;	
	}
	
}
