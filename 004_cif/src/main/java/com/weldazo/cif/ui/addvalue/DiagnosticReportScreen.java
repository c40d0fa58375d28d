/*
 * Builds and shows a modal, fixed-size dialog holding a read-only report text area and a row of
 * email, print, save and close buttons, and exposes those widgets through getters. init calls
 * createGUI and logs a missing screen resource instead of passing it on. createGUI applies a
 * native look and feel, reads title and button texts from the "DiagnosticReportScreen" resource
 * map, builds the widgets, asks a DiagnosticReportHelper to create the report, then shows the
 * dialog. Each button gets its own DiagnosticReportListener instance.
 */
package com.weldazo.cif.ui.addvalue;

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

/**
 *
 * Dialog presenting a diagnostic report
 */
public class DiagnosticReportScreen implements DiagnosticReportInterface {

   /**
    * All widget fields stay null until createGUI has run; if the resource lookup throws first, the
    * getters keep returning null.
    */
   private JDialog m_JDialog = null;
   private JTextArea m_reportArea = null;
   private JButton m_emailButton = null;
   private JButton m_printButton = null;
   private JButton m_saveButton = null;
   private JButton m_closeButton = null;
   
   public JDialog getDialog() 
   {
       return m_JDialog;
   }
    
   public JTextArea getTextArea()
   {
       return m_reportArea;
   }
   
   public JButton getEmailButton()
   {
       return m_emailButton;
   }
   
   public JButton getPrintButton()
   {
       return m_printButton;
   }
   
   public JButton getSaveButton()
   {
       return m_saveButton;
   }
   
   public JButton getCloseButton()
   {
       return m_closeButton;
   }

   public void init()
   {
       try
       {
           createGUI();
       }
       catch (FileNotFoundException fnfe)
       {
    	   LogController.getLogController();
           LogController.addLogMsg("debug", "info",getClass().getName() + ":" + fnfe.toString() );
       }
   }
   /**
    *
    * @throws java.io.FileNotFoundException
    */
   public void createGUI() throws FileNotFoundException {

       PepLookAndFeel NatLookAndFeel = new PepLookAndFeel();
       // Called before any widget is created, so the components below are built under the look it
       // installs.
       NatLookAndFeel.setNativeLookAndFeel();

       new ScreenResourceManager();
       Map<String, String> mapping = null;
       mapping = ScreenResourceManager.getScreenElements("DiagnosticReportScreen");

       // An empty map is only logged; building continues regardless.
       if(mapping.isEmpty())
       {
		    LogController.getLogController();
	        LogController.addLogMsg("debug", "info",getClass().getName() + ":" + "No map entries found" );
       }

       // Modal, so the setVisible call further down blocks the caller until the dialog is hidden.
       m_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
       m_JDialog.setTitle(mapping.get("title1"));
       m_JDialog.setResizable(false);
       m_JDialog.setModal(true);
       m_JDialog.setSize(new Dimension(530, 510));

       // Must come after setSize, since centring reads the dialog's current size.
       setLocation(m_JDialog);

       JPanel mainPanel = new JPanel();
       mainPanel.setLayout(null);

       m_reportArea = new JTextArea();
       m_reportArea.setEditable(false);
       // Line wrap together with the never-shown horizontal scroll bar makes long lines wrap
       // inside the 525-pixel-wide pane instead of scrolling sideways.
       m_reportArea.setLineWrap(true);
       m_reportArea.setFont(ConstantClass.T3FONT);
       
       JScrollPane scrollPane = new JScrollPane(m_reportArea);

       scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
       scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
       
       scrollPane.setBounds(0,0,525,430);

       JPanel reportPanel = new JPanel();
       reportPanel.setLayout(null);
       
       reportPanel.setBounds(0,0,525,430);

       reportPanel.add(scrollPane);

       JPanel okPanel = new JPanel();
       
       // The X-axis box layout lines the buttons up left to right inside a panel that is itself
       // placed by absolute bounds just below the 430-pixel report area.
       okPanel.setLayout(new BoxLayout(okPanel,BoxLayout.X_AXIS));
       okPanel.setBounds(0,435,530,30);

       m_emailButton  = new JButton(mapping.get("label1"));
       m_emailButton.setFont(ConstantClass.T3FONT);
       m_emailButton.addActionListener(new DiagnosticReportListener());
       // Leading glue takes up the spare width and pushes the buttons to the right; 10-pixel
       // struts separate them and pad the last one from the edge.
       okPanel.add(Box.createGlue());
       okPanel.add(m_emailButton);

       m_printButton  = new JButton(mapping.get("label2"));
       m_printButton.setFont(ConstantClass.T3FONT);
       m_printButton.addActionListener(new DiagnosticReportListener());
       okPanel.add(Box.createHorizontalStrut(10));
       okPanel.add(m_printButton);

       m_saveButton  = new JButton(mapping.get("label3"));
       m_saveButton.setFont(ConstantClass.T3FONT);
       m_saveButton.addActionListener(new DiagnosticReportListener());
       okPanel.add(Box.createHorizontalStrut(10));
       okPanel.add(m_saveButton);

       m_closeButton  = new JButton(mapping.get("label4"));
       m_closeButton.setFont(ConstantClass.T3FONT);
       m_closeButton.addActionListener(new DiagnosticReportListener());
       okPanel.add(Box.createHorizontalStrut(10));
       okPanel.add(m_closeButton);
       okPanel.add(Box.createHorizontalStrut(10));

       mainPanel.add(reportPanel);
       mainPanel.add(okPanel);

       DiagnosticReportHelper reportHelper = new DiagnosticReportHelper();
       // Runs before setVisible, because once the modal dialog is shown nothing after that call
       // executes until it closes.
       reportHelper.createReport();

       m_JDialog.getContentPane().add(mainPanel);
       
       m_JDialog.setVisible(true);

       //Change Look and Feel
       SetOSLookandFeel OSLookandFeel = new SetOSLookandFeel();
       // Reached only after the modal dialog has closed, and skipped if anything earlier in
       // createGUI throws.
       OSLookandFeel.SetOSLook();
   }

   /**
    * Centres per axis as (screen size minus dialog size) / 2 with integer division; a 1366x768
    * screen and the 530x510 dialog give (418, 129).
    */
   public void setLocation(JDialog m_JDialog)
    {
        Toolkit toolkit = null;
        Dimension dimension = null;

        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();

        int nScreenHeight = (int) dimension.getHeight();
        int nScreenWidth = (int) dimension.getWidth();

        int nFrameHeight = m_JDialog.getHeight();
        int nFrameWidth = m_JDialog.getWidth();

        m_JDialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);
    }

}
