/*
 * Shows a modal dialog with a pair of mutually exclusive radio buttons for the Ethernet interface
 * and selects one of them from a status list read through CIFManager. init switches UIManager to
 * the system look and feel, builds and shows the dialog, then restores the previous look and feel;
 * because the dialog is modal, that restore runs only after the dialog closes. The dialog, the
 * radio buttons and ETHERNET_STATUS are public statics, so the listener and other code can read
 * the current selection and the status recorded at load. The Help, OK and Cancel buttons each
 * report to a new NATScreenListener under their own action command.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.NATScreenListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.ArrayList;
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
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class ConfigureNATScreen extends AbstractAction {

	/**
	 * Replaced on every createGUI call; it holds the latest dialog for any code that has to close
	 * it.
	 */
	public static JDialog s_JDialog;
    private JLabel 	m_EthernetLabel;
    private JLabel 	m_BluetoothLabel;
    private JButton m_HelpButton;
    private JButton m_OkButton;
    public static JRadioButton s_EthNATRadioButton;
    public static JRadioButton s_EthModemRadioButton;
    public static JRadioButton s_BthNATRadioButton;
    public static JRadioButton s_BthModemRadioButton;
    private static ConfigureNATScreen  screen = null;
    /**
     * Starts as "0" and is overwritten with the second status entry only when the first entry is
     * "eth" (ignoring case); otherwise it keeps its earlier value.
     */
    public static String ETHERNET_STATUS="0";
  

    
    public static ConfigureNATScreen getConfigureNATScreen()
    {
        if( screen == null )
        {
            screen = new ConfigureNATScreen();
        }
        return screen;
    }

    public void actionPerformed(ActionEvent ae) 
    {
    	System.err.println("----------");
    	// Builds on the shared singleton, so the statics always refer to the controls of that one
    	// instance's latest build.
    	getConfigureNATScreen().init();
        
    }
    
    private void setLookAndFeel(LookAndFeel lookAndFeel)
    {
    	// Any failure is ignored, which leaves whatever look and feel is current in place.
    	try
    	{
    		UIManager.setLookAndFeel(lookAndFeel);
    	}
    	catch (Exception e)
    	{
    	}
    }
    private void setNativeLookAndFeel()
    {
    	try
    	{
    		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    	}
    	catch(Exception e)
    	{
    	}
    }
    
    public void init()
    {
    	// The dialog is built in the system look and feel; the previous one is restored afterwards
    	LookAndFeel oldLookAndFeel=UIManager.getLookAndFeel();
    	setNativeLookAndFeel();
        try
        {
            createGUI();
        }
        catch (FileNotFoundException fnfe)
        {
            System.err.println("ConfigureNATScreen.init(): screen resources not found: " + fnfe.getMessage());
            fnfe.printStackTrace();
        }
        // Runs after the modal dialog has closed, or right away if createGUI threw, so the system
        // look and feel applies only while this dialog is built and shown.
        setLookAndFeel(oldLookAndFeel);
    }

    public void createGUI() throws FileNotFoundException
    {
    	
    	new ScreenResourceManager();
    	Map map=null;
    	map=ScreenResourceManager.getScreenElements("ConfigureNATModeScreen");
    	// An empty map is only logged; building continues with null texts.
    	if (map.isEmpty())
    	{
    		System.out.println("ConfigureNATScreen.createGUI(jsample)");
    	}
    	s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        s_JDialog.setTitle((String)map.get("title1"));
        s_JDialog.setResizable(false);
        s_JDialog.setModal(true);
        s_JDialog.setSize(new Dimension(270,155));
        setLocation(s_JDialog);

        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(null);

        JPanel generalPanel = new JPanel();
        generalPanel.setLayout(new BoxLayout(generalPanel, BoxLayout.Y_AXIS));
        EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
        TitledBorder generalTitledBorder=new TitledBorder(etchedBorder,(String)map.get("title2"),TitledBorder.LEFT,TitledBorder.TOP);
        generalPanel.setBorder(generalTitledBorder);
        generalPanel.setFont(ConstantClass.T3FONT);
        
        //Ethernet options
        m_EthernetLabel = new JLabel((String)map.get("label1"));
        m_EthernetLabel.setFont(ConstantClass.T3FONT);
        
        
        generalPanel.add(Box.createHorizontalStrut(3));
        generalPanel.add(m_EthernetLabel);
        s_EthNATRadioButton=new JRadioButton((String)map.get("label2"));
        s_EthNATRadioButton.setFont(ConstantClass.T3FONT);
        generalPanel.add(s_EthNATRadioButton);
        // Wrapping the text in HTML tags makes Swing render it as HTML.
        s_EthModemRadioButton=new JRadioButton("<HTML>"+(String)map.get("label3")+"</HTML>");
        s_EthModemRadioButton.setFont(ConstantClass.T3FONT);
        generalPanel.add(s_EthModemRadioButton);
        // The group makes the two Ethernet buttons mutually exclusive, so choosing one clears the
        // other.
        ButtonGroup ethButtonGroup=new ButtonGroup();
        ethButtonGroup.add(s_EthNATRadioButton);
        ethButtonGroup.add(s_EthModemRadioButton);
        
        
        m_BluetoothLabel = new JLabel((String)map.get("label4"));
        m_BluetoothLabel.setFont(ConstantClass.T3FONT);        
        s_BthNATRadioButton=new JRadioButton((String)map.get("label2"));
        s_BthNATRadioButton.setFont(ConstantClass.T3FONT);
        s_BthNATRadioButton.setHorizontalAlignment(SwingConstants.CENTER);
        
        s_BthModemRadioButton=new JRadioButton((String)map.get("label3"));
        s_BthModemRadioButton.setFont(ConstantClass.T3FONT);
        
        ButtonGroup bthButtonGroup = new ButtonGroup();
        
        // Must come after the Ethernet radio buttons exist, because the update selects them, and
        // the read must come before the update, which uses the data it loads.
        retrieveDataFromUT();
        updateUIWithDataFromUT();
        
        //Buttons panel
        JPanel okPanel = new JPanel();
        okPanel.setLayout(new BoxLayout(okPanel, BoxLayout.X_AXIS));

        m_HelpButton = new JButton((String)map.get("label5"));
        m_HelpButton.setBounds(0,0,60,25);
        m_HelpButton.setFont(ConstantClass.T3FONT);
        okPanel.add(Box.createHorizontalStrut(0));
        okPanel.add(m_HelpButton);
        // The glue keeps Help on the left and pushes OK and Cancel to the right.
        okPanel.add(Box.createHorizontalGlue());
        m_HelpButton.setActionCommand("Help");
        m_HelpButton.addActionListener(new NATScreenListener());

        m_OkButton = new JButton((String)map.get("label6"));
        m_OkButton.setBounds(170, 0, 60, 25);
        m_OkButton.setFont(ConstantClass.T3FONT);
        m_OkButton.setActionCommand("OK");
        m_OkButton.addActionListener(new NATScreenListener());

        okPanel.add(m_OkButton);
        okPanel.add(Box.createHorizontalStrut(1));

        JButton cancelButton = new JButton((String)map.get("label7"));
        cancelButton.setBounds(240, 0, 80, 25);
        cancelButton.setFont(ConstantClass.T3FONT);
        cancelButton.setActionCommand("Cancel");
        cancelButton.addActionListener(new NATScreenListener());

        okPanel.add(cancelButton);
        okPanel.add(Box.createHorizontalStrut(1));
        

        // With the null layout, these bounds fill the 270x155 dialog: the option panel takes y 1
        // to 90, and the button panel starts at 91.
        generalPanel.setBounds( 1, 1, 269, 90);
        okPanel.setBounds( 3, 91,265,40);
        okPanel.setBorder(new EtchedBorder());                
        
        mainPanel.add(generalPanel);
        mainPanel.add(okPanel);
        
        s_JDialog.getContentPane().add(mainPanel);
        
        s_JDialog.setVisible( true );

    }
    
    private void updateUIWithDataFromUT()
    {
    	
    	// Expects the interface name at index 0 and its status at index 1; a list with fewer than
    	// two entries throws IndexOutOfBoundsException.
    	ArrayList<String> status=CIFManager.getCIFManager().getITNATStatus();
    	//not considering bluetooth....only ethernet
    	String interfaceName=status.get(0).toString();
    	String interfaceStatus=status.get(1).toString();
    	
    	if(interfaceName.equalsIgnoreCase("eth"))
    	{
    		ETHERNET_STATUS=interfaceStatus;
    		// Status "0" selects s_EthModemRadioButton and any other value selects
    		// s_EthNATRadioButton; for example, ["eth", "1"] stores "1" and selects
    		// s_EthNATRadioButton.
    		if(interfaceStatus.equals("0"))
    		{
    			s_EthModemRadioButton.setSelected(true);
    			s_EthNATRadioButton.setSelected(false);
    		}
    		else
    		{
    			s_EthModemRadioButton.setSelected(false);
    			s_EthNATRadioButton.setSelected(true);
    		}
    	}
    	
    }
    
    private void retrieveDataFromUT() {
        // Loads the data that getITNATStatus returns, so it has to run before
        // updateUIWithDataFromUT.
        CIFManager.getCIFManager().readITNATDetails();
    }

    public void setLocation(JDialog s_JDialog) 
    {
        Toolkit toolkit = null;
        Dimension dimension = null;

        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();

        int nScreenHeight = (int)dimension.getHeight();
        int nScreenWidth = (int)dimension.getWidth();
        int nFrameHeight = s_JDialog.getHeight();
        int nFrameWidth = s_JDialog.getWidth();

        // Centers the dialog on the screen; a 270x155 dialog on a 1920x1080 screen lands at (825,
        // 462) after integer division.
        s_JDialog.setLocation((nScreenWidth - nFrameWidth) / 2 , (nScreenHeight - nFrameHeight) / 2);
    }
    
}
