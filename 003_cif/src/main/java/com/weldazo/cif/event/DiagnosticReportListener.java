/*
 * Handles the Email, Save and Close buttons of the diagnostic report dialog. Each event builds a
 * DiagnosticReportScreen and compares the event source with its buttons. These comparisons can
 * only match if those getters return the same button objects that fired the event. Email writes
 * CSV files and mails the second one. Save asks for a target file and writes the rows from
 * DiagnosticReportHelper as CSV, and Close disposes the dialog.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.DiagReportBO;
import com.weldazo.cif.service.DiagnosticReportHelper;
import com.weldazo.cif.ui.DiagnosticReportScreen;
import com.weldazo.commonlib.Mailer;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JFileChooser;

/**
 * This class implements ActionListener and provides functionality to all button present on diagnostic user interface .
 *
 */
public class DiagnosticReportListener implements ActionListener
{

    /**
     * This method checks which button is pressed and performs operation corresponding to the button
     *@param actionEvent This is data member of type ActionEvent
     */

	public void actionPerformed(ActionEvent actionEvent)
	{
		Object source = actionEvent.getSource();
		DiagnosticReportScreen objDiagnosticReport =	new DiagnosticReportScreen();
		 if (source.equals(objDiagnosticReport.getBtnEmail()))
		{
			 System.out.println("\ns_emailButton");
			 try
			 {
				 // Both files are written, but only diagnosticReport.csv is attached to the mail,
				 // by its absolute path. The second mail argument is passed as null.
				 objDiagnosticReport.writeToFile("report.csv");
				 File objFile = objDiagnosticReport.writeToFile("diagnosticReport.csv");
				 Set<String> set = new HashSet<String>() ;
				 set.add(objFile.getAbsolutePath());
				 Mailer.sendMail("Diagnostic Report", null, set);
			 }
			 catch (NomailerFoundException nmfe)
			 {
				 // A missing mailer and write errors are both shown to the user; nothing is
				 // retried.
				 MessageHandler.displayMessage(nmfe.getMessage());
			 }
			 catch (IOException e)
			 {
				 e.printStackTrace();
				 MessageHandler.displayMessage(e.getMessage());
			 }
		}
		 else if(source.equals(objDiagnosticReport.getBtnSave()))
		{
			System.out.println("\ns_saveButton");
			File newFile = null;
			StringBuffer sb = new StringBuffer();
			DiagnosticReportHelper objDiagnosticReportHelper = new DiagnosticReportHelper();
			JFileChooser jFileChooser = new JFileChooser();
			DiagReportBO objTestbo =null;
			MMIFileFilter objTextFileFilter = new MMIFileFilter("csv", "csv Files");
		    jFileChooser.addChoosableFileFilter(objTextFileFilter);
			// If the chooser is cancelled, newFile stays null and the null check below returns
			// before any file is opened.
			int nOption = jFileChooser.showSaveDialog(objDiagnosticReport.getDialog());
			if( nOption == JFileChooser.APPROVE_OPTION )
			{
				  newFile = jFileChooser.getSelectedFile();
				  String strDescription =jFileChooser.getFileFilter().getDescription();
				  // ".csv" is appended only when the csv filter is chosen and there is no dot
				  // in the file name. So C:\out\diag and C:\my.dir\diag both become diag.csv.
				  if(strDescription.equalsIgnoreCase("csv Files (.csv)"))
				  {
					  String strFilePathName = newFile.getPath();
					  int nIndex=newFile.getName().lastIndexOf(".");
					  if(nIndex == -1)
						  newFile = new File(strFilePathName+".csv");
				  }
			}
			if( newFile == null)
			return;
			FileOutputStream fileOutputStream = null;
			FileWriter fw = null;
			try
			{
				List objList = objDiagnosticReportHelper.getReportList();
				fileOutputStream = new FileOutputStream(newFile);
			    // fw truncates the file (append false) and does all the writing; fileOutputStream,
			    // opened on the same file, is only closed.
			    fw = new FileWriter(newFile,false);
				 for(int i=0;i<objList.size();i++)
				 {
					 objTestbo = (DiagReportBO) objList.get(i);
					 // Each row is the quoted row name, a comma and the unquoted info, ended by
					 // CRLF; a row named Voltage with info 12 gives "Voltage",12.
					 sb.append("\"");
					 sb.append(objTestbo.getRowname()).append("\"").append(",");
					 sb.append(objTestbo.getInfo()).append('\r').append('\n');
					 fw.write(sb.toString());
					 // The buffer is cleared after each write so that every row is written exactly
					 // once.
					 sb.delete(0, sb.length());
				 }
				 fw.close();
				 fileOutputStream.close();
			}
			catch(FileNotFoundException fnfEx)
			{
			   // A file that cannot be opened reports MMI_9001, and other write errors report
			   // MMI_9005, both with the file name.
			   String strNewName =newFile.getName();
			   MessageHandler.getMessageHandler().displayMessage("MMI_9001",strNewName);
			}
			catch(IOException ioEx)
			{
			   String strNewName =newFile.getName();
			   MessageHandler.getMessageHandler().displayMessage("MMI_9005",strNewName);
			}
			finally
			{
				// Closing again here covers the paths where an exception skipped the explicit
				// closes above.
				closeQuietly(fw);
				closeQuietly(fileOutputStream);
			}
		}
		else if(source.equals(objDiagnosticReport.getBtnClose()))
		{
			System.out.println("\ns_closeButton");
			objDiagnosticReport.disposeDialog();
		}
	}

	/**
	 * Closes a stream, ignoring null and only printing an IOException, so cleanup in finally never
	 * throws.
	 */
	private static void closeQuietly(java.io.Closeable closeable)
	{
		if (closeable == null)
			return;
		try
		{
			closeable.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
