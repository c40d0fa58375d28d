package com.weldazo.cif.ui;

import com.weldazo.cif.event.APNCheckBoxListener;
import com.weldazo.cif.event.AutoConnectCancelListener;
import com.weldazo.cif.event.AutoConnectOKListener;
import com.weldazo.cif.event.AutoConnectScreenHelpListener;
import com.weldazo.cif.service.APNConfigHandler;
import com.weldazo.cif.service.APNFetcher;
import com.weldazo.cif.service.AutoConnectConfigHandler;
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
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * This class takes care of the Auto Connection.
 * 
 * 
 *
 */
public class AutoConnectScreen implements MenuItemListener
{	
	/**Instance of JDialog for creating the Auto Connect Screen*/
	public static JDialog s_JDialog;
	
	/**Instance of  JComboBox for Displaying the APN Category*/
	public static JComboBox s_JComboBox;
	
	/**Instance of JCheckBox for  Auto Connect*/
	public static JCheckBox s_JCheckBox;
	
	/**Instance of JLabel for Select APN Label*/
	public static JLabel s_SelectAPNLabel;
	
	/**Instance of JLabel for Auto Connect Label*/
	private JLabel m_AutoConnectLabel;
	
	/**Instance of JButton for Help Option*/
	private JButton m_HelpButton;
	
	/**Instance of JButton for Ok Option*/
	private JButton m_OkButton;
	
	/**
     * This Method sets the Look and feel to the passed Look and feel.
     * @param lookAndFeel Look and feel required
     * 
     */
    private void setLookAndFeel( LookAndFeel lookAndFeel )
    {
        // Failures are ignored without logging; the current look and feel then stays in place.
        try
        {
            UIManager.setLookAndFeel( lookAndFeel );
        }
        catch ( Exception e )
        {
        }
    }
	
    /**
     * This Method sets the Look and feel to LaF native to OS.
     */
    private void setNativeLookAndFeel()
    {
        try
        {
            UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
        }
        catch ( Exception e )
        {
        }
    }
    
    /**
     * This method creates Dialog with the options to choose the Autostart settings.
     * <P>1. An Option to enable or disable Auto Start Feature.
     * <P>2. An Option to chose the Autostart APN among available options.
     * <P>3. An Ok button to save the settings and Cancel button to exit.
     */
    public void init(ActionEvent actionEvent)
    {
        // Restoring the old look and feel waits until the modal dialog closes, since createGUI
        // blocks in setVisible.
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
        setLookAndFeel(oldLookAndFeel);
    }
    
    /**
     * This method creates the GUI with the screen elements of the "AutoConnectScreen"
     * resource bundle.
     * @throws FileNotFoundException If the resource bundle file is not found then
     * this exception will be thrown.
     */
	public void createGUI() throws FileNotFoundException
	{
    	Map mapping = null;
    	new ScreenResourceManager();
    	AutoConnectConfigHandler autoConnectConfigHandler = null;
    	DefaultComboBoxModel model = null;
    	
		mapping = ScreenResourceManager.getScreenElements("AutoConnectScreen");		
	
		// An empty map is only logged; missing keys give a null title and null label texts.
		if (mapping.isEmpty())
		{
			LogController.getLogController().addLogMsg("debug", "info", getClass().getName()+":"+ "No map entries found");
		}
	
		// The static references are replaced on every call, so they point to the most recently
		// built dialog. Closing the window disposes the dialog.
		s_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
		s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        s_JDialog.setTitle((String)mapping.get("title"));
        s_JDialog.setResizable(false);
        s_JDialog.setModal(true);        
        // Set before centering, since setLocation reads the size. For example, 300x180 on a
        // 1280x1024 screen is placed at (490, 422).
        s_JDialog.setSize(new Dimension(300, 180));
        this.setLocation(s_JDialog);
        
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(null);
        
		JPanel generalPanel = new JPanel(); 
		generalPanel.setLayout(null);
		
		EmptyBorder emptyBorder = new EmptyBorder(10, 10, 10, 10);
        EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
		// The empty border is the outer one, so the etched line sits 10 pixels inside the panel
		// edge.
		CompoundBorder compoundBorder = new CompoundBorder(emptyBorder, etchedBorder);
		generalPanel.setBorder(compoundBorder);
        
		s_JCheckBox = new JCheckBox();
        s_JCheckBox.setBounds(20, 20, 20, 20);
        // The listener is attached before the configuration handler runs, so any selection change
        // the handler makes fires it.
        s_JCheckBox.addItemListener(new APNCheckBoxListener());
        generalPanel.add(s_JCheckBox);
        
		m_AutoConnectLabel = new JLabel((String)mapping.get("label1"));
		m_AutoConnectLabel.setBounds(50, 20, 200, 20);
		m_AutoConnectLabel.setFont(ConstantClass.T3FONT);
        generalPanel.add(m_AutoConnectLabel);
        
		s_SelectAPNLabel = new JLabel((String)mapping.get("label2"));
        s_SelectAPNLabel.setBounds(20, 55, 80, 20);
        s_SelectAPNLabel.setFont(ConstantClass.T3FONT);
        generalPanel.add(s_SelectAPNLabel);
		
		s_JComboBox = new JComboBox();
        s_JComboBox.setBounds(100, 55, 150, 20);       
		generalPanel.add(s_JComboBox);
		
		autoConnectConfigHandler = new AutoConnectConfigHandler();
		autoConnectConfigHandler.handleConfiguration("AutoStart", null);
		
		// The UT's own APN is read into APNListHolder, which APNFetcher offers first.
		new APNConfigHandler().handleConfiguration("APN", null);
		// The result is cast to Vector; any other list type throws ClassCastException. A new
		// non-empty DefaultComboBoxModel selects its first item and replaces whatever the combo
		// box held.
		model = new DefaultComboBoxModel((Vector) APNFetcher.getAPNNames());
		s_JComboBox.setModel(model);
        
		JPanel okPanel = new JPanel();
        okPanel.setLayout(null);
        
        m_HelpButton = new JButton((String)mapping.get("label3"));
        m_HelpButton.setBounds(10, 0, 75, 20);
		m_HelpButton.setFont(ConstantClass.T3FONT);
		okPanel.add(m_HelpButton);
		m_HelpButton.addActionListener(new AutoConnectScreenHelpListener());
        
        m_OkButton = new JButton((String)mapping.get("label4"));
        m_OkButton.setBounds(130, 0, 75, 20);
		m_OkButton.setFont(ConstantClass.T3FONT);
		m_OkButton.addActionListener(new AutoConnectOKListener());
		okPanel.add(m_OkButton);
        
        JButton cancelButton = new JButton((String)mapping.get("label5"));
        cancelButton.setBounds(200, 0, 75, 20);
        cancelButton.setFont(ConstantClass.T3FONT);
		okPanel.add(cancelButton);
        cancelButton.addActionListener(new AutoConnectCancelListener());
		
		// With null layouts, each panel must get bounds or it stays zero-sized and hidden.
		generalPanel.setBounds(0, 0, 290, 110);
        okPanel.setBounds(0, 115, 290, 60);
		mainPanel.add(generalPanel);
        mainPanel.add(okPanel);
        
        // Runs only after every component it disables exists.
        applyUserAccessLevel();
            
		s_JDialog.getContentPane().add(mainPanel);
		s_JDialog.setVisible(true);
    }

	/**
	 * This method returns s_JDialog instance
	 * @return Dialog of AutoConnect Screen
	 */
	public JDialog getDialog()
	{
		return s_JDialog;
	}

	/**
	 * This Method is responsible for setting the location of dialog.
	 * @param dialog Object of AutoConnect screen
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
		
		dialog.setLocation( (nScreenWidth - nFrameWidth)/2, (nScreenHeight - nFrameHeight)/2 );
	}	

	/**
	 * This method disables all the screen elements in the Autoconnect screen when the
	 * user access level is PMAX.
	 */
	private void applyUserAccessLevel()
	{
		String level = UserAccess.getAccessLevel();
		
		// The comparison ignores case, and a null level throws NullPointerException. Cancel is not
		// disabled, so a PMAX user can still close the dialog.
		if(level.equalsIgnoreCase("PMAX"))
		{
			s_JCheckBox.setEnabled(false);
			s_JComboBox.setEnabled(false);
			s_SelectAPNLabel.setEnabled(false);
			m_AutoConnectLabel.setEnabled(false);
			m_HelpButton.setEnabled(false);
			m_OkButton.setEnabled(false);
		}
	}
}
