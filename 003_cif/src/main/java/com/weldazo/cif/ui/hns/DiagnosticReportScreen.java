/*
 * Builds and shows a modal, fixed-size dialog that displays a read-only diagnostic report, with
 * email, print, save and close buttons along the bottom. init calls createGUI, which reads the
 * dialog title and button captions from the "DiagnosticReportScreen" screen resource map.
 * createGUI then places the report area and button row by absolute bounds, asks
 * DiagnosticReportHelper to create the report and shows the dialog. Because the dialog is modal,
 * the SetOSLookandFeel call at the end runs only after the dialog closes. The getters return null
 * until createGUI has built the components.
 */
package com.weldazo.cif.ui.hns;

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

public class DiagnosticReportScreen implements DiagnosticReportInterface 
{

	private JDialog m_JDialog;

	private JTextArea m_reportArea;

	private JButton m_emailButton;

	private JButton m_printButton;

	private JButton m_saveButton;

	private JButton m_closeButton;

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

	/**
	 * A FileNotFoundException from the resource lookup is only printed, so on that path no dialog
	 * is built and the getters keep returning null.
	 */
	public void init() {
		try
		{
			createGUI();
		}
		catch (FileNotFoundException fnfe)
		{
			System.out.println(fnfe.toString());
		}

	}

	public void createGUI() throws FileNotFoundException
	{
		PepLookAndFeel NatLookAndFeel = new PepLookAndFeel();
		NatLookAndFeel.setNativeLookAndFeel();

		new ScreenResourceManager();
		Map mapping =  null;

		mapping = ScreenResourceManager.getScreenElements("DiagnosticReportScreen");

		// An empty map only logs a line; building goes on, and the title and every button caption
		// come out null.
		if (mapping.isEmpty())
			System.out.println("No map entries found");

		// create the modal dialog
		m_JDialog = new JDialog();
		m_JDialog.setTitle((String)mapping.get("title1"));
		m_JDialog.setResizable(false);
		m_JDialog.setModal(true);
		m_JDialog.setSize(new Dimension(530, 500));
		// Must follow setSize, since setLocation centres on the dialog's current width and height.
		setLocation(m_JDialog);

		JPanel mainPanel = new JPanel();
		// With no layout manager each child is placed by its setBounds call: the report area fills
		// the top 430 pixels and the button row starts at y 435.
		mainPanel.setLayout(null);

		// create auto scroll textarea
		m_reportArea = new JTextArea();
		m_reportArea.setEditable(false);
		m_reportArea.setLineWrap(true);
		m_reportArea.setFont(ConstantClass.T3FONT);
		JScrollPane scrollPane = new JScrollPane(m_reportArea);
		// Line wrapping is on and the horizontal bar is off, so long report lines wrap instead of
		// scrolling sideways.
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		scrollPane.setBounds(0, 0, 525, 430);
		JPanel reportPanel = new JPanel();
		reportPanel.setLayout(null);
		reportPanel.setBounds(0, 0, 525, 430);
		reportPanel.add(scrollPane);

		// create the email, print, save and close buttons
		JPanel okPanel = new JPanel();
		okPanel.setLayout(new BoxLayout(okPanel, BoxLayout.X_AXIS));
		okPanel.setBounds(0, 435, 530, 30);
		m_emailButton = new JButton((String)mapping.get("label1"));
		m_emailButton.setFont(ConstantClass.T3FONT);
		m_emailButton.addActionListener(new DiagnosticReportListener());
		// Leading glue takes up the free width and pushes the buttons to the right, with 10-pixel
		// struts between them.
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

		// The trailing strut keeps the close button 10 pixels off the right edge.
		okPanel.add(Box.createHorizontalStrut(10));


		mainPanel.add(reportPanel);
		mainPanel.add(okPanel);

		DiagnosticReportHelper helper = new DiagnosticReportHelper();

		// createReport runs after every component above exists and before the modal setVisible
		// call below blocks.
		helper.createReport();

		m_JDialog.getContentPane().add(mainPanel);
		// On a modal dialog this call returns only once the dialog is closed.
		m_JDialog.setVisible(true);

		SetOSLookandFeel OSLookandFeel = new SetOSLookandFeel();
		OSLookandFeel.SetOSLook();
	}

	public void setLocation(JDialog dialog)
	{
		Toolkit toolkit = null;
		Dimension dimension = null;

		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();

		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();

		// Example: on a 1920 by 1080 screen the 530 by 500 dialog lands at (695, 290); integer
		// division drops any half pixel.
		dialog.setLocation(((nScreenWidth - nFrameWidth) / 2),
				((nScreenHeight - nFrameHeight) / 2));

	}

}
