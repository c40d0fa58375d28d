package com.weldazo.cif.ui.hns;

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
 * This screen displays the diagnostic report.
 */
public class DiagnosticReportScreen 
	implements DiagnosticReportInterface 
{

	/** This dialog displays the diagnostic report*/
    private JDialog m_JDialog;
    
    /** This JTextArea is used to display message in dialog*/
    private JTextArea m_reportArea;
    
    /** This button sends the diagnostic report by e-mail */
    private JButton   m_emailButton;
    
    /**
	* This button is used for printing.
	*/
    private JButton   m_printButton;

    /**
     * This button saves diagnostic report to file
     */
    private JButton   m_saveButton;

    /**
     * This button will close diagnostic report dialog.
     */
    private JButton   m_closeButton;
    /*
	 *  (non-Javadoc)
	 * @see com.weldazo.cif.ui.DiagnosticReportInterface#getDialog()
	 */
	@Override
	public JDialog getDialog() {
		return m_JDialog;
	}

	 /*
     *  (non-Javadoc)
	 * @see com.weldazo.cif.ui.DiagnosticReportInterface#getTextArea()
     */
	@Override
	public JTextArea getTextArea() {
		return m_reportArea;
	}

	/*
     *  (non-Javadoc)
	 * @see com.weldazo.cif.ui.DiagnosticReportInterface#getEmailButton()
     */
	@Override
	public JButton getEmailButton() {
		return m_emailButton;
	}

	/*
     *  (non-Javadoc)
     * @see com.weldazo.cif.ui.DiagnosticReportInterface#getPrintButton()
	 */
	@Override
	public JButton getPrintButton() {
		return m_printButton;
	}
	
	 /*
     *  (non-Javadoc)
     * @see com.weldazo.cif.ui.DiagnosticReportInterface#getSaveButton()
	 */
	@Override
	public JButton getSaveButton() {
		return m_saveButton;
	}

	 /*
     *  (non-Javadoc)
     * @see com.weldazo.cif.ui.DiagnosticReportInterface#getCloseButton()
	 */
	@Override
	public JButton getCloseButton() {
		return m_closeButton;
	} 	 

    /**This method is responsible for initializing the DiagonsticReport screen. 
     * It instantiates the components required for creating the GUI.
     */
    public void init()
    {
        // Resource-loading failures are only logged and not rethrown, so callers cannot tell from
        // init whether the dialog was built or shown.
        try
        {
            createGUI();
        }
        catch(FileNotFoundException fnfe)
        {
            LogController.getLogController().addLogMsg("debug",   "info", getClass().getName() +":"+fnfe.toString());
            LogController.getLogController().addLogMsg("debug",   "info", getClass().getName() +":"+fnfe.toString());
        }
    }

    /**
     * This method is responsible for displaying the GUI of the diagnostic report screen.
     */
	public void createGUI() throws FileNotFoundException 
	{
		PepLookAndFeel NatLookAndFeel = new PepLookAndFeel();
		// The native look and feel is set before any component is created so the widgets take its
		// UI delegates; SetOSLook at the end of this method runs only after the modal dialog
		// closes.
		NatLookAndFeel.setNativeLookAndFeel();
		new ScreenResourceManager();
		Map mapping = null;
		mapping = ScreenResourceManager.getScreenElements("DiagnosticReportScreen");
		// An empty mapping is only logged, and the title and button labels then come back as null.
		if (mapping.isEmpty())
			LogController.getLogController().addLogMsg("debug",   "info", getClass().getName()+":"+"No map entries found");

		m_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());					
		m_JDialog.setTitle((String)mapping.get("title1")) ;
		m_JDialog.setResizable(false);
		// The dialog is modal, so setVisible below blocks until it is closed; everything after
		// that call runs only then.
		m_JDialog.setModal(true);
		m_JDialog.setSize(new Dimension(530,500));
		// Centering must follow setSize, because it reads the dialog's current width and height.
		setLocation(m_JDialog);
		JPanel mainPanel = new JPanel();
		// With a null layout every child needs explicit bounds: the report area fills 0 to 430 and
		// the button row sits at 435, 30 pixels high.
		mainPanel.setLayout(null);
		//create the textarea on scrollpane.
		m_reportArea = new JTextArea();
		m_reportArea.setEditable(false);
		m_reportArea.setLineWrap(true);
		m_reportArea.setFont(ConstantClass.T3FONT);
		JScrollPane scrollPane = new JScrollPane(m_reportArea);
		// Line wrapping combined with the never-shown horizontal scroll bar keeps long report
		// lines visible without sideways scrolling.
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setBounds(0, 0, 525, 430);
		JPanel reportPanel = new JPanel();
		reportPanel.setLayout(null);
		reportPanel.setBounds(0, 0, 525, 430);
		reportPanel.add(scrollPane);

		JPanel okPanel = new JPanel();
		okPanel.setLayout(new BoxLayout(okPanel, BoxLayout.X_AXIS));
		okPanel.setBounds(0, 435, 530, 30);
		//E-mail button
		m_emailButton = new JButton((String)mapping.get("label1"));
		m_emailButton.setFont(ConstantClass.T3FONT);
		m_emailButton.addActionListener(new DiagnosticReportListener());
		// Leading glue pushes the buttons to the right; 10-pixel struts separate them and leave a
		// gap at the right edge.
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

		DiagnosticReportHelper reportHelper = new DiagnosticReportHelper();
		// The report is created before the blocking setVisible call, while the dialog is still
		// hidden.
		reportHelper.createReport();

		m_JDialog.getContentPane().add(mainPanel);
		m_JDialog.setVisible(true);
		SetOSLookandFeel OSLookandFeel = new SetOSLookandFeel();
		OSLookandFeel.SetOSLook();

	}

	 /**
     * Sets the location of the dialog box on screen
     * @param dialog - JDialog - The dialog to be centered on the screen.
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
        // For example, a 1280x1024 screen and a 530x500 dialog give a top-left corner of (375,
        // 262); a dialog larger than the screen gets negative coordinates.
        int nFrameWidth =  dialog.getWidth();

        // Center the frame
        dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);
    }

}
