package com.weldazo.cif.ui.nera;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * This UI class is for user interface related elements of Active screen
 */
public class ActiveScreenUI extends JDialog 
{

	/** This button will close the ActiveScreenUI*/
    private JButton         m_btnCancel;
    /** This label will display "Alarm Message" in the ActiveScreenUI*/
    private JLabel          m_lblErrorMessage;
    /** This scrollpane is for the ErrorMessage */
    private JScrollPane     m_scrpErrorMessage;
    /** This scrollpane is for the MainTable */
    private JScrollPane     m_scrpMainTable;
    /** This JTextArea is for ErrorMessage */
    private JTextArea       m_taErrorMessage;
    /** This JTable is the main table */
    private JTable          m_tblMain;

    /**
     * This constructor takes the tablemodel and the action listener for
     * various buttons in the screen
     * @param tblModel - AlarmTableModel - The table model
     * @param scrnlistener - ActiveAlarmsScreen - The listener to the various buttons
     */
    public ActiveScreenUI(AlarmTableModel tblModel, ActiveAlarmsScreen scrnlistener)
    {
        // The dialog is owned by the LaunchPad frame and is modal, so setVisible blocks until the
        // dialog is disposed.
        super ( LaunchPad.getLaunchPadFrame(),  true );
        // The current look and feel is saved and the system one is set only while the components
        // are built, so they pick up its UI delegates. The old one is then restored so later
        // windows are unaffected, which means initComponents must stay between the two switches.
        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		setNativeLookAndFeel();
        initComponents(tblModel, scrnlistener);
        setLookAndFeel(oldLookAndFeel);
    }

    /**
     * This method will initialize components for the ActiveScreenUI
     * @param tblModel - AlarmTableModel - The table model
     * @param scrnlistener - ActiveAlarmsScreen - The listener to the various buttons
     */
    private void initComponents(AlarmTableModel tblModel, ActiveAlarmsScreen scrnlistener)
    {
    	//Initialize the Components
    	m_scrpMainTable         = new JScrollPane();	
        m_lblErrorMessage       = new JLabel();	
        m_scrpErrorMessage      = new JScrollPane();	
        m_taErrorMessage        = new JTextArea();	
        m_btnCancel             = new JButton();		
        
        // Create the JTable
        m_tblMain = new JTable(tblModel);
        // Add the listener
        ListSelectionModel rowSM = m_tblMain.getSelectionModel();
        // Row selection changes go to ActiveAlarmsScreen, which shows the selected alarm's message
        // in the text area.
        rowSM.addListSelectionListener(scrnlistener);
        
        //create mapping object
		String label= null;  
		Map mapping = null;
		// A missing resource file only prints a stack trace, and the built-in English labels are
		// used instead.
		try {
			mapping = ScreenResourceManager.getScreenElements("ActiveAlarmScreen");
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		// fall back to the default labels when the screen resources are missing
		if (mapping == null)
			mapping = Collections.emptyMap();
		if (mapping.isEmpty())
			LogController.getLogController().addLogMsg("debug",   "info", getClass().getName()+":"+"No map entries found");


		// With a null layout, every component added below needs explicit bounds or it has no
		// visible size.
		getContentPane().setLayout(null);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        getContentPane().add(m_scrpMainTable);
        m_scrpMainTable.setBounds(20, 20, 360, 180);
        
        m_scrpMainTable.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        m_scrpMainTable.add(m_tblMain);
        m_scrpMainTable.setFont(ConstantClass.T3FONT);
        m_scrpMainTable.setViewportView(m_tblMain);
        label = (String)mapping.get("label1");
		if (label != null){
		m_lblErrorMessage.setText(label);
		}else
		{
		m_lblErrorMessage.setText("Alarm Message");
		}
        getContentPane().add(m_lblErrorMessage);
        m_lblErrorMessage.setBounds(20, 214, 160, 20);
        m_scrpErrorMessage.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        m_taErrorMessage.setEditable(false);
        m_taErrorMessage.setFont(ConstantClass.T3FONT);
        m_taErrorMessage.setLineWrap(true);
        // Wrapping at word boundaries keeps alarm messages readable in the fixed 360-pixel-wide
        // area.
        m_taErrorMessage.setWrapStyleWord(true);
        m_scrpErrorMessage.setViewportView(m_taErrorMessage);
        getContentPane().add(m_scrpErrorMessage);
        m_scrpErrorMessage.setBounds(20, 240, 360, 100);
        label = null;
		label = (String)mapping.get("btnCancel");
		if (label != null){
			m_btnCancel.setText(label);
		}else
		{
			m_btnCancel.setText("Cancel");
		}
        JPanel cancelPanel = new JPanel();
        cancelPanel.setLayout(new BoxLayout(cancelPanel, BoxLayout.X_AXIS));
        cancelPanel.setBounds(20, 355, 360, 23);
        // Horizontal glue pushes the Cancel button to the right edge of its panel.
        cancelPanel.add(Box.createHorizontalGlue());
        cancelPanel.add(m_btnCancel);
        getContentPane().add(cancelPanel);
        m_btnCancel.setBounds(300, 360, 80, 23);
        m_btnCancel.setFont(ConstantClass.T3FONT);
        // The Cancel button reports to ActiveAlarmsScreen.actionPerformed, which disposes this
        // dialog.
        m_btnCancel.addActionListener(scrnlistener);

        // The size must be set before centering, since setLocation reads the current width and
        // height.
        setSize(new Dimension(400, 430));
        setResizable(false);
        // This call resolves to the JDialog overload below; for example, a 400x430 dialog on a
        // 1280x1024 screen puts the corner at (440, 297).
        this.setLocation(this);
        label = null;
        label = (String)mapping.get("title");
        if (label != null){
		setTitle(label);
        }else
        {
        setTitle("Active Alarms");
        }
        
    }

    /**
     * This method will set the text to m_taErrorMessage JTextArea
     * @param strMessage - String :  The message to be displayed
     */
    public void dispalyMessage(String strMessage)
    {
        m_taErrorMessage.setText(strMessage);
    }
    
    /**
     * This method will center the given dialog on the screen
     * @param dialog JDialog - the dialog to be centered
     */
    public void setLocation(JDialog dialog)
    {
        Toolkit toolkit = null;
        Dimension dimension = null;

        // Get screen size
        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();
        int nScreenHeight = (int) (dimension).getHeight();
        int nScreenWidth  = (int) (dimension).getWidth();

        // Get frame size
        int nFrameHeight = dialog.getHeight();
        int nFrameWidth =  dialog.getWidth();

        // Center the frame
        dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);
    }

    /**
	 * set current lookandfeel back to the old look and feel
	 * @param newLookAndFeel - LookAndFeel
	 */
    private void setLookAndFeel(LookAndFeel newLookAndFeel){
		// Failures are ignored, leaving whatever look and feel is already active.
		try {
		    UIManager.setLookAndFeel( newLookAndFeel );
		} catch (Exception e) { }
    }
    
    /**
     * Set native LookAndFeel...
     */
    private void setNativeLookAndFeel(){
		// If the system look and feel cannot be set, the error is ignored and the components are
		// built with the current one.
		try {
		    UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
		} catch (Exception e) { }
    }
}
