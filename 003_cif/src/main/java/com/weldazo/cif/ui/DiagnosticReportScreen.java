/*
 * Builds and shows a modal dialog listing diagnostic report rows, with buttons to email, print,
 * save and close. Invoking the action creates a fresh instance through getScreen, whose initialize
 * loads screen texts, has a helper build the report, then assembles a title, a headerless table of
 * the rows and a button bar, centers the dialog and shows it. The helper, the dialog and the
 * buttons are static, so they are shared by every instance, and writeToFile, getDialog and
 * disposeDialog act on whatever initialize set up last.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.bo.DiagReportBO;
import com.weldazo.cif.event.DiagnosticReportListener;
import com.weldazo.cif.service.DiagnosticReportHelper;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EtchedBorder;
import javax.swing.table.TableColumn;

public class DiagnosticReportScreen extends AbstractAction
{
	/**
	 * Replaced by each getScreen call, so it holds the most recently created instance.
	 */
	private static DiagnosticReportScreen screen = null;
	
	/**
	 * Replaced on every initialize; writeToFile reads its report list, so it must have been set
	 * first.
	 */
	private static DiagnosticReportHelper objDiagnosticReportHelper = null;
	
	private static final long serialVersionUID = 1L;
	
	private JPanel jContentPane = null;
	
	private JPanel txtPanel = null;
	
	private JPanel btnPanel	= null;
	
	/**
	 * Static and created only when null, so later instances reuse the same buttons, with labels
	 * taken from the mapping present at first creation.
	 */
	private static JButton btnEmail	= null;
	
	private static JButton btnPrint	= null;
	
	private static JButton btnSave = null;
	
	private static JButton btnClose	= null;
	
	/**
	 * Static, so getDialog and disposeDialog refer to the dialog from the latest initialize.
	 */
	private static JDialog m_objDialog = null;
	
	private List	objList = new ArrayList();	
	
	private JScrollPane jScrollPane = null;
	
	private JTable jTable =null;
	
	/**
	 * Screen texts keyed by names such as "label1" to "label4" and "title1"; initialize loads it
	 * before any getter reads it.
	 */
	private Map mapping = null;	
	
	private JPanel titlePanel = null;
	
	private JLabel titleLabel =null;	
	
	private JPanel getTxtPanel() {
		if(txtPanel == null) {
			txtPanel = new JPanel();
			txtPanel.setLayout(new BorderLayout());
			txtPanel.add(getJScrollPane() ,BorderLayout.CENTER);
		}
		return txtPanel;
	}
	
	private JPanel getBtnPanel() {
		if(btnPanel == null) {
			btnPanel = new JPanel();
			// getBtnPanel() here returns the panel just assigned, so the box layout targets
			// btnPanel itself.
			btnPanel.setLayout(new BoxLayout(getBtnPanel(), BoxLayout.X_AXIS));
			btnPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(3,3,2,2),BorderFactory.createEtchedBorder(EtchedBorder.LOWERED)));
			btnPanel.setPreferredSize(new Dimension(530,40));
			// The leading glue absorbs spare width, pushing the buttons to the right end with
			// 2-pixel struts between them.
			btnPanel.add(Box.createGlue());			
			btnPanel.add(getBtnEmail(), null);
			btnPanel.add(Box.createHorizontalStrut(2));
			btnPanel.add(getBtnPrint(), null);
			btnPanel.add(Box.createHorizontalStrut(2));
			btnPanel.add(getBtnSave(), null);
			btnPanel.add(Box.createHorizontalStrut(2));
			btnPanel.add(getBtnClose(), null);
			btnPanel.add(Box.createHorizontalStrut(2));
		}
		return btnPanel;
	}
	
	public JButton getBtnEmail() {
		if(btnEmail == null) {
			btnEmail = new JButton();
			btnEmail.setText(((String)mapping.get("label1")));			
			// Email, Save and Close each get their own DiagnosticReportListener instance rather
			// than an inline handler.
			btnEmail.addActionListener(new DiagnosticReportListener());
			btnEmail.setFont(ConstantClass.T3FONT);	
		}
		return btnEmail;
	}
	
	public JButton getBtnPrint() {
		if(btnPrint == null) {
			btnPrint = new JButton();
			btnPrint.setText(((String)mapping.get("label2")));
			btnPrint.setFont(ConstantClass.T3FONT);
			btnPrint.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					PrinterJob printerJob = PrinterJob.getPrinterJob();
					// printDialog returns false when the user cancels, in which case nothing is
					// printed.
					if (printerJob.printDialog()) {
						try {
							// The table printable fills {0} with the page number, giving "Page 1" above
							// and "- 1 -" below the first page.
							MessageFormat headerFormat = new MessageFormat("Page {0}");
							MessageFormat footerFormat = new MessageFormat("- {0} -");
							// FIT_WIDTH scales the table down so all columns fit the page width.
							printerJob.setPrintable(jTable.getPrintable(JTable.PrintMode.FIT_WIDTH,headerFormat, footerFormat));
							printerJob.print();
						} catch (PrinterException ptrnEx) {
							MessageHandler.displayMessage("MMI_9001");
						}
					}
				}
			});
		}
		return btnPrint;
	}
	
	public JButton getBtnSave() {
		if(btnSave == null) {
			btnSave = new JButton();
			btnSave.setText(((String)mapping.get("label3")));
			btnSave.addActionListener(new DiagnosticReportListener());
			btnSave.setFont(ConstantClass.T3FONT);
		}
		return btnSave;
	}
	
	public JButton getBtnClose() {
		if(btnClose == null) {
			btnClose = new JButton();
			btnClose.setText(((String)mapping.get("label4")));
			btnClose.addActionListener(new DiagnosticReportListener());		
			btnClose.setFont(ConstantClass.T3FONT);
		}
		return btnClose;
	}

	private JScrollPane getJScrollPane()	{
		if(jScrollPane == null){ 
			jScrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane.setViewportView(getJTable());	
		}
		return jScrollPane;
	}
	
	private JTable getJTable()	{
		List ovj = new ArrayList();
		// The list is fetched on every call, but it is used only when the table is first built;
		// later calls return the existing table and model.
		ovj = objDiagnosticReportHelper.getReportList(); 
		
		if(jTable == null ) {		
			jTable = new JTable(new AllTableModel(ovj));
			jTable.setGridColor(Color.white);
			jTable.setRowHeight(30);
			jTable.setVisible(true);			
			// With no header the table shows data rows only; widening column 1 requires the model
			// to have at least two columns.
			jTable.setTableHeader(null);
			TableColumn col = jTable.getColumnModel().getColumn(1);
			col.setPreferredWidth(200);
		}
		return jTable;
	}
	
	private JPanel getTitlePanel() {
		if (titlePanel == null) {
			titleLabel = new JLabel();
			titleLabel.setText(((String)mapping.get("title1")));
			titleLabel.setFont(ConstantClass.T3FONT_BOLD);
			titlePanel = new JPanel();
			titlePanel.setLayout(new FlowLayout());
			titlePanel.add(titleLabel, null);
		}
		return titlePanel;
	}

	
	public static void main(String[] args)	{
		new DiagnosticReportScreen();
	}
	
	private void initialize() {
		try {
			// On FileNotFoundException the trace is printed and execution continues with mapping
			// still null.
			mapping = ScreenResourceManager.getScreenElements("DiagnosticReportScreen");
		} catch (FileNotFoundException e) {			
			e.printStackTrace();
		}
		objDiagnosticReportHelper = new DiagnosticReportHelper();
		// createReport runs before getJContentPane, because building the table reads the helper's
		// report list.
		objDiagnosticReportHelper.createReport();
		m_objDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		m_objDialog.setTitle(((String)mapping.get("title1")));
		m_objDialog.setResizable(false);
		m_objDialog.setSize(530,515);
		m_objDialog.setContentPane(getJContentPane());
		// Being modal, setVisible(true) below blocks until the dialog closes; setLocation follows
		// setSize because centering uses the dialog's size.
		m_objDialog.setModal(true);
		setLocation(m_objDialog);
		m_objDialog.setVisible(true);
	}
	
	/**
	 * Writes one CSV line per report row, overwriting any existing file: the row name in double
	 * quotes, a comma, the info unquoted, then CRLF; a row named CPU with info 2 becomes "CPU",2
	 * followed by CRLF. Returns a File for the same path.
	 */
	public File writeToFile(String m_strFileName) throws IOException
	{
		List lstDataList = new ArrayList();
		lstDataList = objDiagnosticReportHelper.getReportList();
		File objFile  = new File(m_strFileName);
		System.out.println("FileHelper.writeToFile()" + m_strFileName);
		FileWriter fw = new FileWriter(m_strFileName,false);
		
		StringBuffer sb = new StringBuffer();
		DiagReportBO data = null;
	
		for (int i=0;i<lstDataList.size();i++) {
			data  = (DiagReportBO)lstDataList.get(i);
			sb.append("\"");
			sb.append(data.getRowname()).append("\"").append(",");						
			sb.append(data.getInfo()).append('\r').append('\n');					
			fw.write(sb.toString());
			// Clearing the buffer after each write keeps every write to exactly one row's line.
			sb.delete(0,sb.length());	
		}		
		fw.close();		
		return objFile;
	}
	
	private JPanel getJContentPane() {
		if(jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getTitlePanel(), BorderLayout.NORTH);
			jContentPane.add(getTxtPanel(), BorderLayout.CENTER);
			jContentPane.add(getBtnPanel(), BorderLayout.SOUTH);
		}
		return jContentPane;
	}
	
	public static DiagnosticReportScreen getScreen() {		
		// Always creates a new instance, so each call discards the previous one held in screen.
		screen = new DiagnosticReportScreen();
		return screen;
	}	

	public void actionPerformed(ActionEvent ae) {
		// Each action opens a fresh dialog with a newly created helper and report.
		DiagnosticReportScreen.getScreen().initialize();
	}
	
	public void setLocation(JDialog dialog) {		
		Toolkit toolkit = null;
		Dimension dimension = null;
		
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int) dimension.getHeight(); 
		int nScreenWidth = (int) dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		// Centers on the screen with integer division; a 1920x1080 screen and a 530x515 dialog
		// give (1390/2, 565/2) = (695, 282).
		dialog.setLocation(((nScreenWidth - nFrameWidth)/2), ((nScreenHeight - nFrameHeight)/2));
	}	
	
	public JDialog getDialog() {
		return DiagnosticReportScreen.m_objDialog;
	}
	
	public void disposeDialog() {
		// Disposes the dialog from the latest initialize, shared across instances.
		DiagnosticReportScreen.m_objDialog.dispose();
	}	
}
