package com.weldazo.cif.ui.tt;

import com.weldazo.cif.event.DiagnosticReportListener;
import com.weldazo.cif.service.DiagnosticReportHelper;
import com.weldazo.cif.ui.DiagnosticReportInterface;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;
import com.weldazo.pep.service.PepLookAndFeel;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.util.ui.SetOSLookandFeel;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

/**
 * The class creates the diagnostic report.
 * @see DiagnosticReportListener
 */
public class DiagnosticReportScreen implements DiagnosticReportInterface {
    /**
     * All of these are null until createGUI succeeds, so the getters return null before init or
     * after a failed resource lookup.
     */
    private JDialog m_JDialog;
    private JTextArea m_reportArea;
    private JButton m_emailButton;
    private JButton m_printButton;
    private JButton m_saveButton;
    private JButton m_closeButton;

    /**
     * This method returns the dialog
     * @return m_JDialog Receives dialog
     */
    public JDialog getDialog(){
        return m_JDialog;
    }

    /**
     * This method returns the text area
     * @return m_reportArea Receives text area
     */
    public JTextArea getTextArea(){
        return m_reportArea;
    }

    /**
     * This method returns the mail Button
     * @return m_emailButton Receives mail button
     */
    public JButton getEmailButton(){
        return m_emailButton;
    }

    /**
     * This method returns the print Button
     * @return m_printButton Receives print button
     */
    public JButton getPrintButton(){
        return m_printButton;
    }

    /**
     * This method returns the save Button
     * @return m_saveButton Receives save button
     */
    public JButton getSaveButton(){
        return m_saveButton;
    }

    /**
     * This method returns the close Button
     * @return m_closeButton Receives close button
     */
    public JButton getCloseButton(){
        return m_closeButton;
    }

    /**
     * This method initiliases the GUI
     */
    public void init() {
        // A missing resource file stops createGUI before the dialog exists. It is only logged, and
        // nothing is shown.
        try{
            createGUI();
        } catch(FileNotFoundException fnfe){
            //Log message
            LogController log_Ctrl = LogController.getLogController();
            log_Ctrl.addLogMsg("debug","info", this.getClass().getName()+":"
                                                         +fnfe.toString());
        }

    }

    /**
     * The method creates the following GUI objects:
     * 1. TextArea to display Diagnostic report
     * 2. Scrollpane to scroll around the report
     * 3. Mail button
     * 4. Print button
     * 5. Save button
     * 6. Close button
     * 7. JDilaog to display the report
     * The report is created by the DiagnosticReportHelper class
     * @see DiagnosticReportHelper
     */
    public void createGUI() throws FileNotFoundException { 

        //Set native look and feel
        PepLookAndFeel natLookAndFeel = new PepLookAndFeel();
        // The native look and feel is set before any component is created so the components use
        // it. SetOSLook at the end runs only after the modal dialog has closed.
        natLookAndFeel.setNativeLookAndFeel();
        
        //Creating resource manager object
        ScreenResourceManager screenRes = new ScreenResourceManager();
        Map screenResourceMap = null;
        screenResourceMap = screenRes.getScreenElements(
            "DiagnosticReportScreen");

        // An empty map is only logged. Building continues, and every title and label will be null.
        if(screenResourceMap.isEmpty()){
            //Log message
            LogController log_Ctrl = LogController.getLogController();
            log_Ctrl.addLogMsg("debug","info", this.getClass().getName()+":"
                                                         +"No map entries found");
        }

        //Creating JDialog 
        m_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());

        //Setting title of dialog
        m_JDialog.setTitle((String)screenResourceMap.get("title1"));
        m_JDialog.setResizable(false);
        m_JDialog.setModal(true);

        //Setting dialog size
        m_JDialog.setSize(new Dimension(530,500));

        //Set location of Jialog to center of screen
        setLocation(m_JDialog);

        //Creating JPanel for main screen
        JPanel mainPanel = new JPanel();
        // With a null layout, the child panels appear only where their setBounds calls place them.
        mainPanel.setLayout(null);

        //Creating JTextArea for updating ststem info
        m_reportArea = new JTextArea();
        m_reportArea.setEditable(false);
        // Line wrap together with a horizontal scroll policy of NEVER makes long report lines wrap
        // instead of scrolling sideways.
        m_reportArea.setLineWrap(true);
        m_reportArea.setFont(ConstantClass.T3FONT);

        //Creating JScrollPane to display ststem info
        JScrollPane scrollPane = new JScrollPane(m_reportArea);
        scrollPane.setHorizontalScrollBarPolicy(
                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setVerticalScrollBarPolicy(
                        ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        // 525 by 430 leaves room under the report, inside the 530 by 500 dialog, for the button
        // row placed at y 435.
        scrollPane.setBounds(0,0,525,430);

        //Creating JPanel for textArea and Scrollpane
        JPanel reportPanel = new JPanel();
        reportPanel.setLayout(null);
        reportPanel.setBounds(0,0,525,430);
        reportPanel.add(scrollPane);

        //Creating JPanel for the buttons
        JPanel okPanel = new JPanel();
        okPanel.setLayout(new BoxLayout(okPanel, BoxLayout.X_AXIS));
        okPanel.setBounds(0,435,530,30);

        //Creating mail button
        m_emailButton = new JButton(
                        (String)screenResourceMap.get("label1"));
        m_emailButton.setFont(ConstantClass.T3FONT);
        // Each button gets its own listener instance, and none is given a reference to this
        // screen.
        m_emailButton.addActionListener(new DiagnosticReportListener());
        okPanel.add(Box.createGlue());
        okPanel.add(m_emailButton);

        //Creating print button
        m_printButton = new JButton(
            (String)screenResourceMap.get("label2"));
        m_printButton.setFont(ConstantClass.T3FONT);
        m_printButton.addActionListener(new DiagnosticReportListener());
        okPanel.add(Box.createHorizontalStrut(10));
        okPanel.add(m_printButton);
        
        //Creating save button
        m_saveButton = new JButton(
                        (String)screenResourceMap.get("label3"));
        m_saveButton.setFont(ConstantClass.T3FONT);
        m_saveButton.addActionListener(new DiagnosticReportListener());
        okPanel.add(Box.createHorizontalStrut(10));
        okPanel.add(m_saveButton);

        //Creatng close button
        m_closeButton = new JButton((String)screenResourceMap.get("label4"));
        m_closeButton.setFont(ConstantClass.T3FONT);
        m_closeButton.addActionListener(new DiagnosticReportListener());
        okPanel.add(Box.createHorizontalStrut(10));
        okPanel.add(m_closeButton);
        okPanel.add(Box.createHorizontalStrut(10));
       
        mainPanel.add(reportPanel);
        mainPanel.add(okPanel);
        
        //Creating object of DiagnosticReport helper
        DiagnosticReportHelper reportHelper = new DiagnosticReportHelper();
        // The report has to be created before setVisible. On a modal dialog that call blocks until
        // the dialog is closed.
        reportHelper.createReport();
        
        //Adding main screen panel to dialog
        m_JDialog.getContentPane().add(mainPanel);
        // Execution stops here until the user closes the dialog.
        m_JDialog.setVisible(true);
        
        //Set OS look and feel
        SetOSLookandFeel osLookAndFeel = new SetOSLookandFeel();
        osLookAndFeel.SetOSLook();
    }

    /**
     * This method sets the dialog to the center of the screen.
     * @param dialog Receives the reference to dialog
     */
    public void setLocation( JDialog dialog){
        // Reads the dialog's current size, so setSize must come first. For example, a 1024x768
        // screen and a 530x500 dialog give a location of (247, 134).
        Toolkit toolkit = null;
        Dimension dimension = null;
        
        //Creating object of Toolkit class
        toolkit = Toolkit.getDefaultToolkit();
        
        //getting dimension of screen
        dimension = toolkit.getScreenSize();
        
        int nScreenHeight = (int) dimension.getHeight();
        
        int nScreenWidth = (int) dimension.getWidth();
        
        int nFrameHeight =  dialog.getHeight();
        
        int nFrameWidth = dialog.getWidth();
        
        dialog.setLocation((nScreenWidth-nFrameWidth)/2,
                (nScreenHeight-nFrameHeight)/2);
    }
}
