/*
 * Builds and shows a modal dialog with a read-only, wrapping report text area and Email, Print,
 * Save and Close buttons, texts taken from the "DiagnosticReportScreen" resource map. createGUI
 * switches to the native look and feel, builds the layout, asks DiagnosticReportHelper to create
 * the report, then shows the dialog. The OS look is applied again only after the modal dialog
 * closes. Getters expose the dialog, text area and buttons through DiagnosticReportInterface.
 */
package com.weldazo.cif.ui.nera;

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

public class DiagnosticReportScreen implements DiagnosticReportInterface {

	/**
	 * Set by createGUI; this and the other component fields stay null until init has run.
	 */
	private JDialog m_JDialog;

	private JTextArea m_reportArea;

	private JButton m_emailButton;

	private JButton m_printButton;

	private JButton m_saveButton;

	private JButton m_closeButton;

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
	 * A FileNotFoundException while building is only logged, and no dialog is shown then.
	 */
	public void init() {

		// Create the GUI
		try {
			createGUI(); // Call to create GUI
		} catch (FileNotFoundException fnfe) {
			LogController.getLogController();
			LogController.addLogMsg("debug", "info", getClass().getName() + ":"
					+ fnfe.toString());
		} // Try - Catch block ends

	}

	public void createGUI() throws FileNotFoundException {

		// initialise Pep Look and Feel Instance Of PepLookAndFeel Class

		PepLookAndFeel NatLookAndFeel = new PepLookAndFeel();

		// switch to the native look and feel
		NatLookAndFeel.setNativeLookAndFeel();

		ScreenResourceManager resourceManager = new ScreenResourceManager();
		Map mapping = null;

		mapping = ScreenResourceManager.getScreenElements("DiagnosticReportScreen");

		// An empty map is logged but building continues, so titles and button labels come out
		// null.
		if (mapping.isEmpty()) {
			LogController.getLogController();
			LogController.addLogMsg("debug", "info", getClass().getName() + ":"
					+ "No map entries found");
		}

		m_JDialog = new JDialog(LaunchPad.getLaunchPadFrame());
		m_JDialog.setTitle((String) mapping.get("title1"));
		m_JDialog.setResizable(false);
		m_JDialog.setModal(true);
		// Size is set before setLocation, which centres using the dialog's current width and
		// height.
		m_JDialog.setSize(new Dimension(530, 500));
		setLocation(m_JDialog);

		JPanel mainPanel = new JPanel();

		// Null layout: every child is placed by setBounds, so the report panel and button row rely
		// on the coordinates below.
		mainPanel.setLayout(null);

		m_reportArea = new JTextArea();
		m_reportArea.setEditable(false);
		m_reportArea.setLineWrap(true);
		m_reportArea.setFont(ConstantClass.T3FONT);

		JScrollPane scrollPane = new JScrollPane(m_reportArea);
		// Combined with line wrap, long lines wrap at the 525-pixel width instead of scrolling
		// sideways; a vertical bar appears only when the text is taller than 430 pixels.
		scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setBounds(0, 0, 525, 430);

		JPanel reportPanel = new JPanel();
		reportPanel.setLayout(null);
		reportPanel.setBounds(0, 0, 525, 430);
		reportPanel.add(scrollPane);

		JPanel okPanel = new JPanel();

		okPanel.setLayout(new BoxLayout(okPanel, BoxLayout.X_AXIS));

		// Placed at y=435, just below the 430-high report panel, inside the 500-high dialog.
		okPanel.setBounds(0, 435, 530, 30);
		m_emailButton = new JButton((String) mapping.get("label1"));
		m_emailButton.setFont(ConstantClass.T3FONT);
		// Each button gets its own DiagnosticReportListener instance.
		m_emailButton.addActionListener(new DiagnosticReportListener());
		// Leading glue takes the spare width, pushing the four buttons to the right with 10-pixel
		// gaps and a 10-pixel margin.
		okPanel.add(Box.createGlue());
		okPanel.add(m_emailButton);

		m_printButton = new JButton((String) mapping.get("label2"));
		m_printButton.setFont(ConstantClass.T3FONT);
		m_printButton.addActionListener(new DiagnosticReportListener());
		okPanel.add(Box.createHorizontalStrut(10));
		okPanel.add(m_printButton);

		m_saveButton = new JButton((String) mapping.get("label3"));
		m_saveButton.setFont(ConstantClass.T3FONT);
		m_saveButton.addActionListener(new DiagnosticReportListener());
		okPanel.add(Box.createHorizontalStrut(10));
		okPanel.add(m_saveButton);

		m_closeButton = new JButton((String) mapping.get("label4"));
		m_closeButton.setFont(ConstantClass.T3FONT);
		m_closeButton.addActionListener(new DiagnosticReportListener());
		okPanel.add(Box.createHorizontalStrut(10));
		okPanel.add(m_closeButton);
		okPanel.add(Box.createHorizontalStrut(10));

		mainPanel.add(reportPanel);
		mainPanel.add(okPanel);

		DiagnosticReportHelper reportHelper = new DiagnosticReportHelper();

		// Runs after the text area exists and before setVisible blocks on the modal dialog, so the
		// report work is done before the dialog is shown.
		reportHelper.createReport();

		m_JDialog.getContentPane().add(mainPanel);
		m_JDialog.setVisible(true);

		// Reached only after the modal dialog is closed, since setVisible blocks until then.
		SetOSLookandFeel OSLookandFeel = new SetOSLookandFeel();
		OSLookandFeel.SetOSLook();
	}

	/**
	 * Centres the dialog, e.g. a 1920x1080 screen and a 530x500 dialog give ((1920-530)/2,
	 * (1080-500)/2) = (695, 290).
	 */
	public void setLocation(JDialog dialog) {
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);
	}
}
