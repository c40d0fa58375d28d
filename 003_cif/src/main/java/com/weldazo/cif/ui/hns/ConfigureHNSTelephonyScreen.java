package com.weldazo.cif.ui.hns;

import com.weldazo.cif.event.HNSTelephonySettingsListener;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This class is used to configure the isdn dialog . 
 *
 */
public class ConfigureHNSTelephonyScreen extends AbstractAction
{
	private static final long serialVersionUID = 1L;

	/**
	 * The dialog which contains all the components. 
	 */
	private JDialog s_JDialog;
   
    /**
     * This button is used to access the help files.
     */
    private JButton m_HelpButton;

    /**
     * This button is used to apply the data that is populated.
     */
    private JButton m_OkButton;

    /**
     * This button is used to exit from the current tab.
     */
    private JButton m_CancelButton;

    /**
     * This object is the object for voice mode0.
     */
    private JRadioButton m_voiceMode_0;
    /**
     * This object is the object for voice mode1.
     */
    private JRadioButton m_voiceMode_1;
    /**
     * This object is the object for voice mode2.
     */
    private JRadioButton m_voiceMode_2;

    /**
     * This object is the button group that contains the voice mode buttons.
     */ 
    public ButtonGroup objButtonGroupVoice = null;

   /**
    * This label contains the SPEECH msn.
    */
    private JLabel m_SpeechLabel;

    /**
     * This label contains the AUDIO msn.
     */
    private JLabel m_AudioLabel;

    /**
     * This label contains the UDI msn.
     */
    private JLabel m_UDILabel;

    /**
     * This label contains the RDI msn.
     */
    private JLabel m_RDILabel;

    /**
     * This text field contains the speech msn.
     */
    public JTextField m_SpeechTextField;

    /**
     * This text field contains the audio msn.
     */
    public JTextField m_AudioTextField;

    /**
     * This text field contains the UDI msn.
     */
    public JTextField m_UDITextField;

    /**
     * This text field contains the RDI msn.
     */
    public JTextField m_RDITextField;
    
    /**
     * This String object is used to store the wizardname.
     */
    private String m_smyAliasName = "ConfigureISDNScreen";
    
    /**
     * This object is the reference to the only instance of the ISDN configuration wizard.
     */
    private static ConfigureHNSTelephonyScreen screen = null;
    
    /**
     * This String object holds the last MSN value read from a text field.
     */
    private static String m_strMSNValues = "";
    
	/**
	 * This String object contains the voice mode value read as the telephony port status.
	 */
    private String m_strTelephonyPortStatus = "";
    
    /**
     * The first call creates the single shared instance, and every later call returns that same
     * object, so field values carry over between openings.
     */
    public static ConfigureHNSTelephonyScreen getScreen()
    {
        if (ConfigureHNSTelephonyScreen.screen == null)
        {
            ConfigureHNSTelephonyScreen.screen = new ConfigureHNSTelephonyScreen();
            return ConfigureHNSTelephonyScreen.screen;
        }
        else 
        	return screen;
    }
    
    /**
     *  Disables the constructor to be called explicitly.
     */
    private ConfigureHNSTelephonyScreen()
    {
    	// The group is created once per instance here, not on each createGUI call.
    	objButtonGroupVoice = new ButtonGroup();
    }
    
    public void actionPerformed(final ActionEvent ae)
    {
    	// This always works on the shared instance returned by getScreen, so each invocation
    	// rebuilds and reshows that one dialog.
    	getScreen().init();
    }
    
	/**
	 * This method is used to initialize the ISDN configuration dialog.
	 */
    public void init()
    {
        try
        {
            // The order matters: createGUI builds the fields that readData fills, and start comes
            // last because showing a modal dialog blocks until it closes.
            createGUI();
            readData();
            start();
        }           
      	catch (FileNotFoundException fnfe)
      	{
      		// If screen resources are missing, only this message is printed, and readData and
      		// start are skipped, so no dialog appears.
      		System.out.println(fnfe.toString());
      	}
    }

	/**
	 * This method is used to do all the GUI creation.
	 *
	 * @throws FileNotFoundException Indicates that the screen resources could not be found.
	 */
    public void createGUI() throws FileNotFoundException
    {
        /**
         * This Map contains the screen resources used for the labels and titles of this dialog.
         */
        Map map = null;
		map = ScreenResourceManager.getScreenElements(m_smyAliasName);
		// An empty map is only logged, so every later map.get returns null and titles and labels
		// show no text.
		if(map.isEmpty())
			System.out.println("No map entries found");

		// The dialog is owned by the launch pad main frame, and while it is open, modality blocks
		// input to the application's other windows.
		s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());		    
		s_JDialog.setTitle((String)map.get("screenTitle2"));
		s_JDialog.setModal(true);
		s_JDialog.setResizable(false);

	    JPanel mainPanel = new JPanel();
	    // With a null layout every child needs explicit bounds, or it has zero size and is not
	    // drawn; the bounds are set further down.
	    mainPanel.setLayout(null);

		mainPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
		JPanel generalPanel = new JPanel();
		generalPanel.setLayout(null);
	    JTabbedPane tabbedPane = new JTabbedPane();
		JPanel contentPanel = new JPanel();
		contentPanel.setLayout(null);
		contentPanel.setSize(new Dimension(380,290));
		JPanel interfacePanel = new JPanel();
		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
		TitledBorder interfaceTitleBorder = new TitledBorder(etchedBorder,(String)map.get("screenTitle3"));
		interfacePanel.setBorder(interfaceTitleBorder);
		FlowLayout objLayout = new FlowLayout(FlowLayout.CENTER); 
		interfacePanel.setLayout(objLayout);
		contentPanel.add(interfacePanel);
		m_voiceMode_0 = new JRadioButton((String)map.get("voicemode0"));
		m_voiceMode_0.setHorizontalTextPosition(SwingConstants.CENTER);
		m_voiceMode_0.setVerticalTextPosition(SwingConstants.TOP);
		// The selected button's action command ("0", "1" or "2") is what callers get from the
		// group's selection, and it matches the VOICE_MODE values handled in readData.
		m_voiceMode_0.setActionCommand("0");
		// Not focusable, so the radio buttons are skipped during keyboard focus traversal.
		m_voiceMode_0.setFocusable(false);
		m_voiceMode_1 = new JRadioButton((String)map.get("voicemode1"));
		m_voiceMode_1.setHorizontalTextPosition(SwingConstants.CENTER);
		m_voiceMode_1.setVerticalTextPosition(SwingConstants.TOP);
		m_voiceMode_1.setActionCommand("1");
		m_voiceMode_1.setFocusable(false);
		m_voiceMode_2 = new JRadioButton((String)map.get("voicemode2"));
		m_voiceMode_2.setHorizontalTextPosition(SwingConstants.CENTER);
		m_voiceMode_2.setVerticalTextPosition(SwingConstants.TOP);
		m_voiceMode_2.setActionCommand("2");
		m_voiceMode_2.setFocusable(false);
		for (AbstractButton oldButton : Collections.list(objButtonGroupVoice.getElements()))
		{
			objButtonGroupVoice.remove(oldButton);
		}
		objButtonGroupVoice.add(m_voiceMode_0);
		objButtonGroupVoice.add(m_voiceMode_1);
		objButtonGroupVoice.add(m_voiceMode_2);
		m_voiceMode_0.setFont(ConstantClass.T3FONT);
		m_voiceMode_1.setFont(ConstantClass.T3FONT);
		m_voiceMode_2.setFont(ConstantClass.T3FONT);
		interfacePanel.add(m_voiceMode_0);
		interfacePanel.add(m_voiceMode_1);
		interfacePanel.add(m_voiceMode_2);

		JPanel msnPanel = new JPanel();
		msnPanel.setLayout(null);
		TitledBorder msnTitleBorder = new TitledBorder(etchedBorder, (String)map.get("title4"));
		msnPanel.setBorder(msnTitleBorder);
		contentPanel.add(msnPanel);		
		m_SpeechLabel = new JLabel((String)map.get("label2"));
		m_SpeechLabel.setBounds(20,25,180,20);
		m_SpeechLabel.setFont(ConstantClass.T3FONT);
		msnPanel.add(m_SpeechLabel);
		// The column count is only a hint here; under the null layout, setBounds fixes the width
		// at 40 pixels.
		m_SpeechTextField = new JTextField(10);
		m_SpeechTextField.setBounds(200,25,40,20);
		msnPanel.add(m_SpeechTextField);
		m_AudioLabel = new JLabel((String)map.get("label3"));
		m_AudioLabel.setBounds(20,55,180,20);
		m_AudioLabel.setFont(ConstantClass.T3FONT);
		msnPanel.add(m_AudioLabel);
		m_AudioTextField = new JTextField(10);
		m_AudioTextField.setBounds(200,55,40,20);
		msnPanel.add(m_AudioTextField);
		m_UDILabel = new JLabel((String)map.get("label4"));
		m_UDILabel.setBounds(20,85,150,20);
		m_UDILabel.setFont(ConstantClass.T3FONT);
		msnPanel.add(m_UDILabel);
		m_UDITextField = new JTextField(10);
		m_UDITextField.setBounds(200,85,40,20);
		msnPanel.add(m_UDITextField);
		m_RDILabel = new JLabel((String)map.get("label5"));
		m_RDILabel.setBounds(20,115,150,20);
		m_RDILabel.setFont(ConstantClass.T3FONT);
		msnPanel.add(m_RDILabel);
		m_RDITextField = new JTextField(10);
		m_RDITextField.setBounds(200,115,40,20);
		msnPanel.add(m_RDITextField);

		// The spaces pad the tab title so the tab is drawn wider.
		tabbedPane.addTab("    " + (String) map.get("title1") + "   ", contentPanel);
		generalPanel.add(tabbedPane);
    	JPanel objPanel = new JPanel();
    	objPanel.setLayout(new BoxLayout(objPanel, BoxLayout.X_AXIS));
    	objPanel.setBorder(new EtchedBorder());
    	FlowLayout objFlow = new FlowLayout(FlowLayout.LEADING);
        JPanel objHelpPanel = new JPanel(objFlow);
        objFlow.setVgap(5);
        objFlow.setHgap(1);
        JPanel okPanel = new JPanel();
        FlowLayout objFlowLayout = new FlowLayout(FlowLayout.TRAILING);
        okPanel.setLayout(objFlowLayout);
        objFlowLayout.setVgap(5);	
        m_HelpButton = new JButton((String) map.get("label7"));
        objHelpPanel.add(m_HelpButton);
        m_HelpButton.addActionListener(new ActionListener()
                                      {
                                          public void actionPerformed(ActionEvent e)
                                      	{

                                              IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
                                       	  }
                                      });        
        
        m_OkButton = new JButton((String) map.get("label6"));
        // The listener receives this screen so it can read the entered values through the getters
        // below.
        m_OkButton.addActionListener(new HNSTelephonySettingsListener(this));
        okPanel.add(m_OkButton);
        objFlowLayout.setHgap(1);

		m_CancelButton = new JButton((String) map.get("label8"));    
     
		m_CancelButton.addActionListener(new ActionListener()
		                               {
		                                   public void actionPerformed(ActionEvent e)
		                               	{
		                                       // Cancel closes the dialog without reading anything
		                                       // back from the fields.
		                                       s_JDialog.dispose();
		                                }
		                               });

        // The size must be set before setLocation, because centering uses the dialog's current
        // width and height.
        s_JDialog.setSize(new Dimension(384, 374));
        interfacePanel.setBounds(10,5,335,70);
        // The 10-pixel gap keeps the three radio buttons in one row of the 335-pixel-wide
        // interface panel.
        objLayout.setHgap(10);
        objLayout.setVgap(1);
		msnPanel.setBounds(10,85,335,150);
        tabbedPane.setBounds(0,0,376,295);
        objPanel.setBounds(11,300,363,42);
        generalPanel.setBounds(4,6,390,285);
		okPanel.add(m_CancelButton);
    	objPanel.add(objHelpPanel);
    	objPanel.add(okPanel);

        mainPanel.add(generalPanel);
        mainPanel.add(objPanel);
    	        
    	s_JDialog.getContentPane().add(mainPanel);
        setLocation(s_JDialog);

    }

	/**
	 * This method is used to populate the dialog with the MSN list read by the CIF manager.
	 */
	private void readData()
	{	
		
		// The MSN list is read again each time the dialog opens, before the map is fetched.
		CIFManager.getCIFManager().readMsnList();
		
		HashMap<String, String> map = CIFManager.getCIFManager().getMSNList();
    	
    	String value = "";
    	
    	value = map.get("VOICE_MODE");    	
    	// The raw value is stored before it is checked, so the port status can be null or an
    	// unrecognised value.
    	m_strTelephonyPortStatus = value;
    	// A null value, or anything other than "0", "1" or "2", selects no button and leaves the
    	// current selection as it was.
    	if(null == value)
    	{
    		value = "";
    	}
    	else if(value.equalsIgnoreCase("0"))
    	{    		
    		m_voiceMode_0.setSelected(true);        		        	    			
    	}
    	else if(value.equalsIgnoreCase("1"))
    	{
    		m_voiceMode_1.setSelected(true);
    	}
    	else if(value.equalsIgnoreCase("2"))
    	{
    		m_voiceMode_2.setSelected(true);
    	}
    	else
    	{    		
    		value = "";
    	}    	
    	
    	// A missing key is shown as an empty field.
    	value = map.get("MSN_SPEECH");
    	if(null == value){
    		value = "";
    	}
    	m_SpeechTextField.setText(value);
    	
    	value = map.get("MSN_AUDIO");
    	if(null == value){
    		value = "";
    	}
    	m_AudioTextField.setText(value);
    	
    	value = map.get("MSN_UDI");
    	if(null == value){
    		value = "";
    	}
    	m_UDITextField.setText(value);
    	
    	value = map.get("MSN_RDI");
    	if(null == value){
    		value = "";
    	}
    	m_RDITextField.setText(value);
	}


	/**
	 * This method is used to show the dialog.
	 */
	private void start()
	{

    	//Display the window.
    	s_JDialog.setVisible(true);
	}

	/**
	 * This method is used to center the dialog on the screen.
	 *
	 * @param dialog A method argument.
	 */
	public void setLocation(final JDialog dialog)
	{
	    Toolkit toolkit = null;	
	    Dimension dimension = null;

	    toolkit = Toolkit.getDefaultToolkit();
	    dimension = toolkit.getScreenSize();

	    int nScreenHeight = (int) dimension.getHeight();
	    int nScreenWidth = (int) dimension.getWidth();
	    int nFrameHeight = dialog.getHeight();
	    int nFrameWidth = dialog.getWidth();

	    // Integer division truncates. For example, a 1280x1024 screen and a 384x374 dialog give x
	    // = (1280-384)/2 = 448 and y = (1024-374)/2 = 325.
	    dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);

	}
	
	/**
	 * This method is used to return the JDialog.
	 * 
	 * @return JDialog A method returns.
	 */
	public JDialog getDialog()
	{
		return s_JDialog;
	}
	
	/**
	 * This method is used to get the Speech msn text field contents.
	 * 
	 * @return String A method returns.
	 */
	public String getSpeechTextField()
	{
		// The null check covers calls made before createGUI. Each getter overwrites the shared
		// static m_strMSNValues, so a returned value is not kept there past the next getter call.
		if(null != m_SpeechTextField)
		{
			m_strMSNValues = m_SpeechTextField.getText().trim();
		}
		else 
		{
			m_strMSNValues = "";
		}
		return m_strMSNValues;
	}

	/**
	 * This method is used to get the audio msn text field contents.
	 * 
	 * @return String A method returns.
	 */
	public String getAudioTextField()
	{		
		if(null != m_AudioTextField)
		{
			m_strMSNValues = m_AudioTextField.getText().trim();
		}
		else 
		{
			m_strMSNValues = "";
		}
		return m_strMSNValues;		
	}

	/**
	 * This method is used to get the uDI text field contents.
	 * 
	 * @return String A method returns.
	 */
	public String getUDITextField()
	{
		if(null != m_UDITextField)
		{
			m_strMSNValues = m_UDITextField.getText().trim();
		}
		else 
		{
			m_strMSNValues = "";
		}
		return m_strMSNValues;
	}

	/**
	 * This method is used to get the rDI text field contents.
	 * 
	 * @return String A method returns.
	 */
	public String getRDITextField()
	{
		if(null != m_RDITextField)
		{
			m_strMSNValues = m_RDITextField.getText().trim();
		}
		else 
		{
			m_strMSNValues = "";
		}
		return m_strMSNValues;
	}
	
	/**
	 * This method returns the button group of the voice mode.
	 * 
	 * @return ButtonGroup A method returns.
	 */
	public ButtonGroup getVoiceModeButtonGroup()
	{
		return objButtonGroupVoice;
	}
	
	/**
	 * This method is used to dispose the ISDN dialog.
	 */
	public void disposeDialog()
	{
    	s_JDialog.dispose();		
	}
	
	/**
	 * This method returns the telephony port status (the voice mode value read).
	 * 
	 * @return String A method returns.
	 */
	public String getTelephonyPortStatus()
	{
		// This holds the value read from VOICE_MODE, not the current radio selection, and it may
		// be null or a value that matched no button.
		return m_strTelephonyPortStatus;
	}
  
}
