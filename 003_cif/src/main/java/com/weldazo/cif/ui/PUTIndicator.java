/*
 * Builds and shows a modal dialog with two sections: a buzzer-level slider running from m_minValue
 * to m_maxValue, and enable/disable radio pairs for an indoor and an outdoor indicator. Triggering
 * the action calls init, which switches to the platform look and feel, builds every component in
 * createGUI, and restores the previous look and feel. Before the dialog is shown,
 * retrieveDataFromUT reads the CIND response through CIFManager and presets the controls from it.
 * All text comes from the "PUTIndicatorScreen" screen resources, and every control reports to a
 * PUTIndicatorListener that receives this instance. The dialog, slider and radio buttons are
 * static, so they always refer to the dialog built most recently.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.event.PUTIndicatorListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundBorder;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

public class PUTIndicator extends AbstractAction
{
    /**
     * Replaced on every createGUI call; because it is static, all instances share the one dialog
     * reference.
     */
    public static JDialog s_JDialog = null;

    public JPanel m_mainPanel = null;
    
    public JPanel m_buzzerPanel = null;
    public JPanel m_indicatorpanel = null;
    public JPanel m_buttonPanel = null;
    
    /**
     * Static like the radio buttons below, so code outside this instance can read the current
     * level; its range is fixed by m_minValue and m_maxValue.
     */
    public static JSlider m_volumeSlider = null;

    public JLabel m_volumelabel = null;
    public JLabel m_indoorlabel = null;
    public JLabel m_outdoorlabel = null;

    /**
     * Each enable/disable pair is placed in its own ButtonGroup in createGUI, so indoor and
     * outdoor are selected independently of each other.
     */
    public static JRadioButton m_indoorEnable = null;
    public static JRadioButton m_outdoorEnable = null;
    public static JRadioButton m_indoorDisable = null;
    public static JRadioButton m_outdoorDisable = null;

    public JButton m_okButton = null;
    private JButton m_cancelButton = null;
    public JButton m_applyButton = null;
    private JButton m_helpButton = null;
    
    /**
     * Slider bounds; m_maxValue also places the tick labels, so with 3 the labels sit at 0, 3/2=1,
     * 2 and 3, while a maximum of 4 would give 0, 2, 3 and 4.
     */
    public static int m_minValue = 0;
    public static int m_maxValue = 3;


    /**
     * Any failure to restore is swallowed, so the application keeps whichever look and feel is
     * active at that moment.
     */
    private void setLookAndFeel(LookAndFeel laf)
    {
        try
        {
            UIManager.setLookAndFeel(laf);
        }
        catch(Exception ex)
        {


        }
    }


    /**
     * If the system look and feel cannot be loaded, the exception is ignored and the dialog is
     * built with the current one.
     */
    private void setNativeLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch(Exception ex) {
           

        }
    }


    //To apply skins
    public void init(ActionEvent arg0) 
    {
        
        // Saved first so that only the components created in createGUI pick up the native UI
        // delegates and the rest of the application keeps its own look.
        LookAndFeel previousLF = UIManager.getLookAndFeel();
        setNativeLookAndFeel();

        try
        {
            // A FileNotFoundException from loading the screen resources is only printed, and in
            // that case no dialog is shown.
            createGUI();
        }
        catch(FileNotFoundException fnfe)
        {
            System.err.println("Exception occured.... : " +fnfe);
        }
        // The dialog is modal, so createGUI returns only after it closes and the previous look and
        // feel comes back at that point, not while it is open.
        setLookAndFeel(previousLF);
    }
    /**
     * This method creates the GUI for the PUT indicator dialog
     * It inilitializes all the components required for the GUI
     * @throws FileNotFoundException
     */
    public void createGUI() throws FileNotFoundException
    {
        // This one listener serves the radio buttons and the four buttons; the slider is given a
        // separate instance further down.
        PUTIndicatorListener putIndicatorListener = new PUTIndicatorListener(this);
        ScreenResourceManager screenResourceManager = new ScreenResourceManager();
        Map screenEntrySet = null;
        // Keys read from this map are title and label1, label3 to label15; each value is cast to
        // String before use.
        screenEntrySet = screenResourceManager.getScreenElements("PUTIndicatorScreen");
        
        // Owned by the launch pad's main frame, and made modal, so input to that frame is blocked
        // while the dialog is open.
        s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        s_JDialog.setTitle( (String)screenEntrySet.get("title"));
        s_JDialog.setResizable( false );
        s_JDialog.setModal(true);
        s_JDialog.setSize( new Dimension( 346, 329 ) );
        s_JDialog.setDefaultCloseOperation( JDialog.DISPOSE_ON_CLOSE );
        // Must come after setSize, because centering reads the dialog's width and height; a
        // 346x329 dialog on a 1920x1080 screen ends up at (787, 375).
        setLocation(s_JDialog);

        m_buzzerPanel = new JPanel();

        m_buzzerPanel.setMaximumSize( new Dimension( 340, 150 ) );
        m_buzzerPanel.setMinimumSize( new Dimension( 340, 150 ) );
        m_buzzerPanel.setPreferredSize( new Dimension( 340, 150 ) );
        
        m_buzzerPanel.setBorder( BorderFactory.createTitledBorder( new RoundBorder(0,0,0,0,10),(String)screenEntrySet.get("label1")));
        m_buzzerPanel.setLayout( new BoxLayout( m_buzzerPanel, BoxLayout.Y_AXIS));
        
        JPanel m_labelPanel = new JPanel();
        m_labelPanel.setMaximumSize( new Dimension( 300, 50 ) );
        m_labelPanel.setLayout( new BoxLayout( m_labelPanel, BoxLayout.X_AXIS ));
                
        JPanel m_sliderPanel = new JPanel();
        m_sliderPanel.setMaximumSize( new Dimension( 300, 100 ) );
        m_sliderPanel.setLayout( new GridLayout( 1, 1 ));

        // Create the label table
        Hashtable labelTable = new Hashtable();
        // Custom labels replace numeric ones; with m_maxValue 3 the four keys are 0, 1, 2 and 3,
        // so every level gets its own label.
        labelTable.put( new Integer( 0 ), new JLabel((String)screenEntrySet.get("label3")) );
        labelTable.put( new Integer( m_maxValue/2 ), new JLabel((String)screenEntrySet.get("label4")) );
        labelTable.put( new Integer( m_maxValue/2+1 ), new JLabel((String)screenEntrySet.get("label5")) );
        labelTable.put( new Integer( m_maxValue ), new JLabel((String)screenEntrySet.get("label6")) );

        // Starts at 0; retrieveDataFromUT then overwrites the value with the level reported by the
        // UT.
        m_volumeSlider = new JSlider(JSlider.VERTICAL, m_minValue, m_maxValue, 0);
        
        m_volumeSlider.setFont(ConstantClass.T3FONT);
        m_volumeSlider.setMaximumSize( new Dimension( 50, 50 ) );
        m_volumeSlider.setMinimumSize( new Dimension( 50, 50 ) );
        // A spacing of 1 draws one tick per level; the label table supplies the text instead of
        // automatic numbers.
        m_volumeSlider.setMajorTickSpacing(1);      
        m_volumeSlider.setPaintTicks(true);
        m_volumeSlider.setLabelTable(labelTable);
        m_volumeSlider.setPaintLabels(true);
        
        // Registered before retrieveDataFromUT runs, so a non-zero level read from the UT fires a
        // change event to this listener while the dialog is loading.
        m_volumeSlider.addChangeListener(new PUTIndicatorListener(this));

        m_volumeSlider.setFocusable(false);
       
        m_sliderPanel.add( m_volumeSlider );
                
        m_buzzerPanel.add( m_labelPanel);
        m_buzzerPanel.add( m_sliderPanel);          
        m_buzzerPanel.add( Box.createVerticalStrut(10) );

        m_indicatorpanel = new JPanel();
        m_indicatorpanel.setMaximumSize( new Dimension( 340, 100 ) );
        m_indicatorpanel.setMinimumSize( new Dimension( 340, 100 ) );
        m_indicatorpanel.setPreferredSize( new Dimension( 340, 100 ) );
        
        m_indicatorpanel.setBorder( BorderFactory.createTitledBorder( new RoundBorder(0,0,0,0,10),(String)screenEntrySet.get("label7") ));
        // A 2x3 grid fills row by row: the indoor label, enable and disable buttons, then the same
        // three for outdoor, which is the order of the adds below.
        m_indicatorpanel.setLayout( new GridLayout(2,3,5,5));

        // Wrapping the text in HTML lets the label break long text across lines inside its grid
        // cell.
        m_indoorlabel = new JLabel("<HTML>"+ (String)screenEntrySet.get("label8")+"</HTML>");
        m_indoorlabel.setFont(ConstantClass.T3FONT);
        m_outdoorlabel = new JLabel("<HTML>"+ (String)screenEntrySet.get("label9")+"</HTML>");
        m_outdoorlabel.setFont(ConstantClass.T3FONT);
        
        // Both enable buttons share label10 and both disable buttons share label11; only their
        // grid row tells them apart on screen.
        m_indoorEnable = new JRadioButton((String)screenEntrySet.get("label10"));
        m_indoorEnable.setFont(ConstantClass.T3FONT);
        m_outdoorEnable = new JRadioButton((String)screenEntrySet.get("label10"));
        m_outdoorEnable.setFont(ConstantClass.T3FONT);
        m_indoorDisable = new JRadioButton((String)screenEntrySet.get("label11"));
        
        m_indoorDisable.setFont(ConstantClass.T3FONT);
        m_outdoorDisable = new JRadioButton((String)screenEntrySet.get("label11"));
        m_outdoorDisable.setFont(ConstantClass.T3FONT);

        // All four buttons send the same command, so the listener cannot tell them apart by
        // command alone and has to check the event source or the buttons' selection.
        m_indoorEnable.setActionCommand("IndoorOutdoor");
        m_outdoorEnable.setActionCommand("IndoorOutdoor");
        m_indoorDisable.setActionCommand("IndoorOutdoor");
        m_outdoorDisable.setActionCommand("IndoorOutdoor");

        m_indoorEnable.addActionListener(putIndicatorListener);
        m_outdoorEnable.addActionListener(putIndicatorListener);
        m_indoorDisable.addActionListener(putIndicatorListener);
        m_outdoorDisable.addActionListener(putIndicatorListener);

        // Neither group starts with a selection; retrieveDataFromUT makes the first choice.
        ButtonGroup buttongroup = new ButtonGroup();
        buttongroup.add(m_indoorEnable);
        buttongroup.add(m_indoorDisable);
        
        ButtonGroup buttongroup1 = new ButtonGroup();
        buttongroup1.add(m_outdoorEnable);
        buttongroup1.add(m_outdoorDisable);
        
        m_indicatorpanel.add(m_indoorlabel);
        m_indicatorpanel.add(m_indoorEnable);
        m_indicatorpanel.add(m_indoorDisable);
        m_indicatorpanel.add(m_outdoorlabel);
        m_indicatorpanel.add(m_outdoorEnable);
        m_indicatorpanel.add(m_outdoorDisable);

        m_buttonPanel = new JPanel();
        m_buttonPanel.setMaximumSize( new Dimension( 340, 40 ) );
        m_buttonPanel.setMinimumSize( new Dimension( 340, 40 ) );
        
        m_buttonPanel.setBorder(BorderFactory.createEmptyBorder());    
        
        m_buttonPanel.setLayout( new BoxLayout( m_buttonPanel, BoxLayout.X_AXIS ));
        m_buttonPanel.setBorder( new EtchedBorder() );      
        
        m_okButton = new JButton((String)screenEntrySet.get("label12"));
        m_okButton.setFont(ConstantClass.T3FONT);
        m_okButton.setActionCommand("OK");
        m_okButton.addActionListener(putIndicatorListener);
 
        m_cancelButton = new JButton((String)screenEntrySet.get("label13"));
        m_cancelButton.setFont(ConstantClass.T3FONT);
        m_cancelButton.setActionCommand("Cancel");
        m_cancelButton.addActionListener(putIndicatorListener);

        m_applyButton = new JButton((String)screenEntrySet.get("label14"));
        m_applyButton.setFont(ConstantClass.T3FONT);
        m_applyButton.setActionCommand("Apply");
        m_applyButton.addActionListener(putIndicatorListener);

        m_helpButton = new JButton((String)screenEntrySet.get("label15"));
        m_helpButton.setFont(ConstantClass.T3FONT);
        m_helpButton.setActionCommand("Help");
        m_helpButton.addActionListener(putIndicatorListener);


        // Help stays at the left edge, while the glue pushes OK, Cancel and Apply to the right
        // with 1-pixel gaps between them.
        m_buttonPanel.add(m_helpButton);
        m_buttonPanel.add(Box.createHorizontalGlue());
        m_buttonPanel.add(m_okButton);
        m_buttonPanel.add(Box.createHorizontalStrut(1));
        m_buttonPanel.add(m_cancelButton);
        m_buttonPanel.add(Box.createHorizontalStrut(1));
        m_buttonPanel.add(m_applyButton);
        m_buttonPanel.add(Box.createHorizontalStrut(1));

        m_mainPanel = new JPanel();
        m_mainPanel.setMaximumSize( new Dimension( 340, 300 ) );
        m_mainPanel.setMinimumSize( new Dimension( 340, 300 ) );
        
        m_mainPanel.setLayout( new BoxLayout( m_mainPanel, BoxLayout.Y_AXIS));        
        m_mainPanel.setBorder(BorderFactory.createEmptyBorder());    
        
        m_mainPanel.add( Box.createVerticalStrut( 4 ));
        m_mainPanel.add( m_buzzerPanel);
        m_mainPanel.add( Box.createVerticalStrut( 2 ));
        m_mainPanel.add( m_indicatorpanel);
        m_mainPanel.add( Box.createVerticalStrut( 9 ) );
        m_mainPanel.add(m_buttonPanel);

        s_JDialog.getContentPane().add(m_mainPanel,BorderLayout.CENTER);
                
        // Has to run before setVisible, because on a modal dialog setVisible blocks until the
        // dialog is closed.
        retrieveDataFromUT();
        s_JDialog.setVisible(true);        
    }

    /**
     * This method reads the CIND response from the UT
     * and sets the buzzer level slider and the outdoor/indoor indicator buttons from it.
     */

	private void retrieveDataFromUT()
    {
    
    	// Refreshes the stored CIND details first; only the first entry of the response list is
    	// parsed below.
    	CIFManager.getCIFManager().readCINDDetails();
    	String commandResponse = (String)CIFDataModelBO.getCIFDataModelBO().getCINDResponseList().get(0);
		String firstValue ="";
		int firstValueInt = 0;
    	LogController m_LogController = null;
    	// If the log controller cannot be obtained, the exception is only printed and
    	// m_LogController stays null.
    	try
		{
			m_LogController = LogController.getLogController();
		}
		catch (Exception ioe)
		{
			ioe.printStackTrace();
		}
    	commandResponse = commandResponse.trim();
		// A plain "OK" response carries no values, so the slider stays at 0 and both radio groups
		// stay unselected.
		if(!(commandResponse.equalsIgnoreCase("OK")))
		{
			// Expected format is level,outdoor,indoor. For "2,1,0" the level is "2" and the rest
			// is "1,0"; the rest then selects outdoor enable and indoor disable.
			int index = commandResponse.indexOf(",");
		    if ( index != -1) 
		    {
		    	firstValue = commandResponse.substring(0, index);
		    	firstValue = firstValue.trim();
		        commandResponse = commandResponse.substring(index + 1);
		    }

            try
			{
		    	// With no comma, firstValue is still the empty string, so parsing fails and the
		    	// fallback below applies.
		    	firstValueInt = Integer.parseInt(firstValue);
			}
			catch (NumberFormatException nfe)
			{
				//Invalid Value is received so we will take the default value of the slider.
				firstValueInt = m_volumeSlider.getValue();
			}
	    	m_volumeSlider.setValue(firstValueInt);

	    	// Values other than "0" or "1" fall through both checks and leave the outdoor group as
	    	// it is.
	    	index = commandResponse.indexOf(",");
		    if ( index != -1) 
		    {
		    	firstValue = commandResponse.substring(0, index);
		    	firstValue = firstValue.trim();
		    	m_LogController.addLogMsg("debug","info", getClass().getName() + ":" + "Status of outdoor unit is" + firstValue);
		        commandResponse = commandResponse.substring(index + 1);
		        if(firstValue.equalsIgnoreCase("0"))
		    	{
		    		m_outdoorDisable.setSelected(true);
		    		m_LogController.addLogMsg("debug","info", getClass().getName() + ":" + "Inside the disable outdoor unit"+firstValue);

		    	}
		    	else if (firstValue.equalsIgnoreCase("1"))
		    	{
		    		m_outdoorEnable.setSelected(true);
		    		
		    	}

		    }
		    else
		    {      
		    	// Without a second comma there is no outdoor value, so a selected Disable is kept
		    	// and otherwise Enable is chosen; on a freshly built dialog nothing is selected
		    	// yet, so Enable wins.
		    	if(m_outdoorDisable.isSelected()==true)
		    		{
		    		m_outdoorDisable.setSelected(true);
		    		m_LogController.addLogMsg("debug","info", getClass().getName() + ":" + "Inside new code*********Outdoor-Disable"+firstValue);
		    		}
		    	else  
		    		 {
		    		m_outdoorEnable.setSelected(true);
		    		m_LogController.addLogMsg("debug","info", getClass().getName() + ":" + "Inside new code*********Outdoor-Enable"+firstValue);
		    		 }
		
		    }
		    
		  // Whatever follows the last comma consumed is the indoor value. For "2,1" the outdoor
		  // step finds no comma and uses its fallback, and "1" is then read here as indoor enable.
		  firstValue = commandResponse.trim();
		  m_LogController.addLogMsg("debug","info", getClass().getName() + ":" + "aFTER TAKING THE STATUS FOR THE INDOOR UNIT" + firstValue);
		  if (!(firstValue.equals("")))
		    {
		    	if (firstValue.equalsIgnoreCase("0"))
		    	{
		    		m_indoorDisable.setSelected(true);
		    		m_LogController.addLogMsg("debug","info", getClass().getName() + ":" + "Inside &&&&&&&&&&&&&&&&&&&&"+firstValue);
		    	}
		    	else if (firstValue.equalsIgnoreCase("1"))
		    	{
		    		m_indoorEnable.setSelected(true);
		    		m_LogController.addLogMsg("debug","info", getClass().getName() + ":" + "Inside &&&&&&&&&&&&&&&&&&&&indoor enable"+firstValue);
		    	}
		    }
		    else 
		    {
		    	// Same fallback as for outdoor: an empty indoor value keeps a selected Disable and
		    	// otherwise selects Enable.
		    	if(m_indoorDisable.isSelected()==true)
		    		{
		    		m_indoorDisable.setSelected(true);
		    		m_LogController.addLogMsg("debug","info", getClass().getName() + ":" + "Inside new code@@@@@@@@@@@indoor-Disable"+firstValue);
		    		}
		    	else
		    		{
		    		m_indoorEnable.setSelected(true);
		    		m_LogController.addLogMsg("debug","info", getClass().getName() + ":" + "Inside new code@@@@@@@@@@@indoor-Enable"+firstValue);
		    		}
		    
		    }
		}
    }


    
    /**
     * This method set the location of the frame to the center of the screen.
     */

	private void setLocation(JDialog frame)
    {
        Toolkit                         toolkit = null;
        Dimension                       screenDimension = null;
        int                             nLocX = 0;
        int                             nLocY = 0;
        int                             nScreenHeight = 0;
        int                             nScreenWidth = 0;
        int                             nFrameHeight = 0;
        int                             nFrameWidth = 0;

        toolkit = Toolkit.getDefaultToolkit();
        screenDimension = toolkit.getScreenSize();
        nScreenHeight   = (int)screenDimension.getHeight();
        nScreenWidth    = (int)screenDimension.getWidth();
        nFrameHeight    = (int)frame.getHeight();
        nFrameWidth     = (int)frame.getWidth();
        // Integer division rounds down, and if the dialog is larger than the screen the result is
        // negative and the dialog starts off-screen.
        nLocX = (nScreenWidth- nFrameWidth)/2;
        nLocY =(nScreenHeight - nFrameHeight)/2;
        frame.setLocation(nLocX, nLocY);
    }

	/**
	 * Every time the action fires, a new dialog is built and the static component fields are
	 * replaced with its components.
	 */
	public void actionPerformed(ActionEvent e) 
    {
		   init(e);   		
	}

}
