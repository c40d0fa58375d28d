/*
 * Builds a modal window that shows a diagnostic report in a read-only, wrapping text area, with
 * four buttons along the bottom. The texts come from the "DiagnosticReportScreen" entries of
 * ScreenResourceManager. Through DiagnosticReportInterface, other code reaches the dialog, text
 * area and buttons by getters. createGUI sets the native look with PepLookAndFeel, builds the
 * parts, and calls DiagnosticReportHelper.createReport before showing the dialog. After the modal
 * dialog closes, it applies SetOSLookandFeel. Every getter returns null until init or createGUI
 * has run.
 */
package com.weldazo.cif.ui.addvalue;

import com.weldazo.cif.event.DiagnosticReportListener;
import com.weldazo.cif.service.DiagnosticReportHelper;
import com.weldazo.cif.ui.DiagnosticReportInterface;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.pep.service.PepLookAndFeel;
import com.weldazo.resourcemgt.ScreenResourceManager;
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
 * This class creates a screen to display the diagnostic report.
 */
public class DiagnosticReportScreen implements DiagnosticReportInterface {

    /**
     * Set in createGUI and replaced on each call; the getters return these fields as they stand.
     */
    private JDialog m_JDialog;
    private JTextArea m_reportArea;

    private JButton m_emailButton, m_printButton, m_saveButton, m_closeButton;

    public JDialog getDialog() {
        return m_JDialog;
    }

    public JTextArea getTextArea() {
        return m_reportArea;
    }

    public JButton getEmailButton() {
        return m_emailButton;
    }

    public JButton getPrintButton() {
        return m_printButton;
    }

    public JButton getSaveButton() {
        return m_saveButton;
    }

    public JButton getCloseButton() {
        return m_closeButton;
    }

    /**
     * Builds nothing; init must be called before the getters return components.
     */
    public DiagnosticReportScreen() {
    }

    public void init() {
        try {
            this.createGUI();
        } catch (FileNotFoundException fnfe) {
            // A missing resource file is only printed, and no dialog is shown.
            System.out.println(fnfe.toString());
        }
    }

    /**
     * This method creates the Graphical User Interface for the screen.
     */
    public void createGUI() throws  FileNotFoundException {
        // Unlike the screens that save and restore the old look and feel, this one applies
        // SetOSLookandFeel at the end instead.
        PepLookAndFeel NatLookAndFeel = new PepLookAndFeel();
        NatLookAndFeel.setNativeLookAndFeel();

        // The instance is thrown away; the lookup goes through the static method.
        new ScreenResourceManager();
        Map mapping = null;
        mapping = ScreenResourceManager.getScreenElements("DiagnosticReportScreen");
        if (mapping.isEmpty()) {
            System.out.println("No map entries found");
        }


        // Has no owner frame, unlike the other screens, so it is not tied to the launch pad
        // window.
        m_JDialog = new JDialog();
        m_JDialog.setTitle((String)mapping.get("title1"));
        m_JDialog.setResizable(false);
        m_JDialog.setModal(true);
        // Set before setLocation, which centres the dialog from these dimensions.
        m_JDialog.setSize(new Dimension(530, 510));
        this.setLocation(m_JDialog);

        JPanel mainPanel = new JPanel();
        // With a null layout, the report area takes y 0 to 430 and the button row starts at y 435
        // with a height of 30.
        mainPanel.setLayout(null);
        //---------------------Create components--------------------------------//

       // Create a text area to display the results.
       m_reportArea = new JTextArea();
       m_reportArea.setEditable(false);
       // Line wrap plus a horizontal scroll bar set to never means long report lines wrap, while
       // only vertical scrolling appears.
       m_reportArea.setLineWrap(true);
       m_reportArea.setFont(ConstantClass.T3FONT);

       // Place the text area on a scroll pane.
       JScrollPane scrollPane = new JScrollPane(m_reportArea);
       scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
       scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
       scrollPane.setBounds(0, 0, 525, 430);

       JPanel reportPanel = new JPanel();
       reportPanel.setLayout(null);
       reportPanel.setBounds(0,0,525,430);
       reportPanel.add(scrollPane);

       //======================== OK BUTTON ==============================
       JPanel okPanel = new JPanel();
       okPanel.setLayout(new BoxLayout(okPanel, BoxLayout.X_AXIS));
       okPanel.setBounds(0,435,530,30);


       m_emailButton = new JButton((String)mapping.get("label1"));
       m_emailButton.setFont(ConstantClass.T3FONT);
       // Each button gets its own DiagnosticReportListener instance.
       m_emailButton.addActionListener(new DiagnosticReportListener());

       // The leading glue takes the spare width, pushing the buttons to the right; the struts add
       // 10-pixel gaps and a 10-pixel right margin.
       okPanel.add(Box.createGlue());
       okPanel.add(m_emailButton);

       m_printButton = new JButton((String)mapping.get("label2"));
       m_printButton.setFont(ConstantClass.T3FONT);
       m_printButton.addActionListener(new DiagnosticReportListener());

       okPanel.add(Box.createHorizontalStrut(10));
       okPanel.add(m_printButton);

       m_saveButton = new JButton((String)mapping.get("label3"));
       m_saveButton.setFont(ConstantClass.T3FONT);
       m_saveButton.addActionListener(new DiagnosticReportListener());

       okPanel.add(Box.createHorizontalStrut(10));
       okPanel.add(m_saveButton);

       m_closeButton = new JButton((String)mapping.get("label4"));
       m_closeButton.setFont(ConstantClass.T3FONT);
       m_closeButton.addActionListener(new DiagnosticReportListener());

       okPanel.add(Box.createHorizontalStrut(10));
       okPanel.add(m_closeButton);

       okPanel.add(Box.createHorizontalStrut(10));

       mainPanel.add(reportPanel);
       mainPanel.add(okPanel);

       //============ Display diagnostic report =================================
       DiagnosticReportHelper reportHelper = new DiagnosticReportHelper();
       // Called before setVisible, because setVisible on a modal dialog does not return until the
       // window closes.
       reportHelper.createReport();


       m_JDialog.getContentPane().add(mainPanel);
       m_JDialog.setVisible(true);

       // Runs only after the modal dialog has been closed.
       SetOSLookandFeel OSLookandFeel = new SetOSLookandFeel();
       OSLookandFeel.SetOSLook();
   }

   /**
    * Define the location of the frame
    *
    * @param dialog
    */
   public void setLocation(JDialog dialog) {
       Toolkit toolkit = null;
       Dimension dimension = null;

       toolkit = Toolkit.getDefaultToolkit();
       dimension = toolkit.getScreenSize();

       int nScreenHeight = (int)dimension.getHeight();
       int nScreenWidth = (int)dimension.getWidth();

       int nFrameHeight = dialog.getHeight();
       int nFrameWidth = dialog.getWidth();

       dialog.setLocation((nScreenWidth - nFrameWidth)/2,
                       (nScreenHeight - nFrameHeight)/2);
   }
}
