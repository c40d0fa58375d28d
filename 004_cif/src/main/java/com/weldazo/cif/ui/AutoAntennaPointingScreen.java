package com.weldazo.cif.ui;

import com.weldazo.cif.event.AutoAntennaCancelListener;
import com.weldazo.cif.event.AutoAntennaOKListener;
import com.weldazo.cif.event.AutoPointingHelpListener;
import com.weldazo.cif.service.AutoConfigHandler;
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
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This Class implements the Screen for configuring the automatic antenna pointing options in the CIF.
 * 
 * 
 *
 */
public class AutoAntennaPointingScreen implements MenuItemListener
{
	/**Instance of JDialog for displaying Auto Antenna Screen*/
	public static JDialog m_JDialog;
	
	/**Instances of JCheckBox for the Auto Antenna options*/
	public JCheckBox m_AutoCheckBox, switchOn;
	
    /**
     * Creates a JDialog object which shows up the Auto Antenna Pointing screen.
     * 
     * @param ae given As Input.
     */
    public void init(ActionEvent ae)
    {
    	// The native look and feel applies only while the dialog is built. Because the dialog is
    	// modal, createGUI returns, and the old look and feel is restored, only after the dialog
    	// closes.
    	LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
        setNativeLookAndFeel();
        
        try
		{
			createGUI();
		}
		catch (FileNotFoundException fnfe)
		{
			LogController.getLogController().addLogMsg("debug", "info", getClass().getName()+":"+ fnfe.toString());
		}
        // Also reached after a FileNotFoundException, which is only logged.
        setLookAndFeel(oldLookAndFeel);
    }
    
    /**
     * This Method sets the Look and feel to the passed Look and feel.
     * @param lookAndFeel Look and feel required
     */
    private void setLookAndFeel( LookAndFeel lookAndFeel )
    {
    	try
        {
            UIManager.setLookAndFeel( lookAndFeel );
        }
        catch ( Exception e )
        {
            LogController.getLogController().addLogMsg("debug", "info", getClass().getName()+":"+ "Error setting the Look and Feel");
            e.printStackTrace();
        }
    }
    
    private void setNativeLookAndFeel()
    {
        try
        {
            UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
        }
        catch ( Exception e )
        {
        	LogController.getLogController().addLogMsg("debug", "info", getClass().getName()+":"+ "Error setting the Look and Feel");
            e.printStackTrace();
        }
    }
    
    /**
     * This Method creates all the GUI components that goes in the Auto Antenna Pointing screen and
     * it adds all the components in the JPanel object.
     * @throws FileNotFoundException Thrown if the resource bundle file for the screen is not found.
     */
    public void createGUI() throws FileNotFoundException
    {
    	AutoConfigHandler ach = null ;
    	String filename = "ConfigureAutoStartScreen";
    	new ScreenResourceManager();
    	Map mapping = null;
    	
    	// An empty map is logged but not fatal. Every lookup then returns null, the title is null
    	// and the HTML check-box texts read "null null".
    	mapping = ScreenResourceManager.getScreenElements(filename);

		if(mapping.isEmpty())
		{
			LogController.getLogController().addLogMsg("debug", "info", getClass().getName()+":"+ "No map entries found");
		}
		
		// The static field is overwritten on every call, so it refers to the most recently built
		// dialog.
		m_JDialog  = new JDialog(LaunchPad.getLaunchPadFrame());
        m_JDialog.setTitle ((String)mapping.get("title1"));			//Load the property "title1" from ScreenResourceManager
        m_JDialog.setModal(true);
        m_JDialog.setResizable(false);
        m_JDialog.setDefaultCloseOperation (WindowConstants.DISPOSE_ON_CLOSE);
        // The size must be set before centering, since setLocation reads the dialog's size. For
        // example, on a 1280x1024 screen the 405x220 dialog goes to (437, 402).
        m_JDialog.setSize(new Dimension(405,220));
        this.setLocation(m_JDialog);
		
        JPanel mainPanel = new JPanel();
		// With a null layout, every child needs explicit bounds or it will not show.
		mainPanel.setLayout(null);
        new EmptyBorder (10, 10, 10, 10);
		
	    //for General Panel
	    JPanel generalPanel = new JPanel();
	    generalPanel.setLayout(null);
        EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
        TitledBorder interfaceTitleBorder = new TitledBorder(etchedBorder,(String)mapping.get("title2"));		//Load the property "title2" from ScreenResourceManager
        generalPanel.setBorder(interfaceTitleBorder);
        
        // The HTML wrapper lets both labels wrap inside the 350-pixel-wide, 40-pixel-high box.
        switchOn = new JCheckBox ("<html>"+(String)mapping.get("label1")+" "+(String)mapping.get("label2")+"</html>");
        switchOn.setBounds(20, 25, 350, 40);
        switchOn.setFont(ConstantClass.T3FONT);
        generalPanel.add(switchOn);
        
		JLabel autoLabel3 = new JLabel((String)mapping.get("label1"));
		autoLabel3.setFont(ConstantClass.T3FONT);
		autoLabel3.setBounds(45, 22, 250, 25);
        
		JLabel autoLabel4 = new JLabel((String)mapping.get("label2"));
		autoLabel4.setFont(ConstantClass.T3FONT);
		autoLabel4.setBounds(45,40, 250, 25);
        
        m_AutoCheckBox = new JCheckBox ("<html>"+(String)mapping.get("label3")+" "+(String)mapping.get("label7")+"</html>");
        m_AutoCheckBox.setBounds(20, 75, 350, 40);
        m_AutoCheckBox.setFont(ConstantClass.T3FONT);
        generalPanel.add(m_AutoCheckBox);
        
        JLabel autoLabel1 = new JLabel((String)mapping.get("label3"));					//Load the property "label3" from ScreenResourceManager
		autoLabel1.setFont(ConstantClass.T3FONT);
        autoLabel1.setBounds(45, 72, 250, 25);
        
        JLabel autoLabel2 = new JLabel((String)mapping.get("label7"));						//Load the property "label7" from ScreenResourceManager
        autoLabel2.setFont(ConstantClass.T3FONT);
        autoLabel2.setBounds(45,90, 250, 25);
        
	    //OK canel panel
        JPanel okPanel = new JPanel( );
		okPanel.setLayout(new BoxLayout(okPanel, BoxLayout.X_AXIS));
        
        JButton helpButton = new JButton ((String)mapping.get("label4"));					//Load the property "label4" from ScreenResourceManager
        helpButton.setFont(ConstantClass.T3FONT);
        helpButton.addActionListener(new AutoPointingHelpListener());
        okPanel.add( Box.createHorizontalStrut( 1 ) );
        okPanel.add(helpButton);
        okPanel.add(Box.createGlue());
        
        JButton okButton = new JButton ((String)mapping.get("label5"));	//Load the property "label5" from ScreenResourceManager
        okButton.setFont(ConstantClass.T3FONT);
        okButton.addActionListener(new AutoAntennaOKListener(this));
        okPanel.add (okButton);
		okPanel.add( Box.createHorizontalStrut( 10 ) );
  
        JButton cancelButton = new JButton ((String)mapping.get("label6"));				//Load the property "label6" from ScreenResourceManager
        cancelButton.setFont(ConstantClass.T3FONT);
        cancelButton.addActionListener(new AutoAntennaCancelListener(this));
        okPanel.add (cancelButton);
		okPanel.add( Box.createHorizontalStrut( 1 ) );
		
		// Built after both check boxes exist and before setVisible, which blocks on this modal
		// dialog until it closes.
		ach = new AutoConfigHandler(this);
		ach.registerMode(null);
		ach.switchOnPowerMode(null);

		//Set Components Size and add into the mainPanel
		generalPanel.setBounds(10, 10, 380, 140);	
		okPanel.setBounds(10, 152, 380, 35);
		mainPanel.add (generalPanel);
		mainPanel.add(okPanel);
		
		m_JDialog.getContentPane().add (mainPanel);
        m_JDialog.setVisible (true);
    }
    
    /**
	 * This Method is responsible for setting the location of dialog.
	 * @param dialog dialog to be centered on the screen
	 */
	private void setLocation( JDialog dialog )
	{
		Toolkit toolkit = null;
		Dimension dimension = null;
		
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		
		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth  = (int) dimension.getWidth();
		
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		
		// Integer division rounds down; a dialog larger than the screen gets a negative origin.
		dialog.setLocation( (nScreenWidth - nFrameWidth)/2, (nScreenHeight - nFrameHeight)/2 );
	}	

}
