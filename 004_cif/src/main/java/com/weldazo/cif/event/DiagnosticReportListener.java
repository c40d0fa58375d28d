/*
 * Serves the Email, Print, Save and Close buttons of whichever diagnostic report screen the holder
 * marks as current. It picks the branch by comparing the event source with each button. The report
 * text is read once and then mailed, printed through a printable panel or written to a chosen
 * file; Close disposes the dialog. Failures are shown as message codes rather than thrown.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.DiagnosticReportHolder;
import com.weldazo.cif.ui.DiagnosticReportInterface;
import com.weldazo.cif.ui.PrintReportPanel;
import com.weldazo.commonlib.Mailer;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.log.service.LogController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import javax.swing.JFileChooser;

public class DiagnosticReportListener implements ActionListener {

    /**
     * Handles the Email, Print, Save and Close buttons of the current
     * report screen.
     */
    public void actionPerformed(ActionEvent actionEvent) {

        DiagnosticReportInterface reportInterface = DiagnosticReportHolder.getCurrentReportScreen();
        Object source = actionEvent.getSource();
        // Read before branching, so every action uses the text as it stands at click time.
        String strText = reportInterface.getTextArea().getText();

        if (source.equals(reportInterface.getEmailButton())) {
        	LogController.getLogController();
            LogController.addLogMsg("debug", "info", this.getClass().getName()+":"	+"\ns_emailButton");
        	try {
			    // If no mailer can be found, the exception's own message is displayed.
			    Mailer.sendMail("Diagnostic Report", strText, null);
			  } catch (NomailerFoundException nmfe) {	    
			    MessageHandler.displayMessage(nmfe.getMessage());
			  }

        } else if (source.equals(reportInterface.getPrintButton())) {
        	LogController.getLogController();
            LogController.addLogMsg("debug", "info", this.getClass().getName()+":"	+"\ns_printButton");
            PrinterJob printerJob = PrinterJob.getPrinterJob();
            // printDialog returns false when the user cancels, and then nothing is printed.
            if(printerJob.printDialog()) {
                try {
                    PrintReportPanel printReportPanel = new PrintReportPanel(strText);
                    printerJob.setPrintable(printReportPanel);
                    printerJob.print();
                } catch(PrinterException ptrnEx) {
                    // A printer failure shows MMI_9001; any other exception falls to MMI_9005.
                    MessageHandler.displayMessage("MMI_9001");
                } catch(Exception ioEx) {
                    MessageHandler.displayMessage("MMI_9005");
                }
            }

        } else if (source.equals(reportInterface.getSaveButton())) {
        	LogController.getLogController();
            LogController.addLogMsg("debug", "info", this.getClass().getName()+":"	+"\ns_saveButton");
            File newFile = null;
            JFileChooser jFileChooser = new JFileChooser();
            MMIFileFilter objTextFileFilter = new MMIFileFilter(
                    "txt","Text Files");
            jFileChooser.addChoosableFileFilter(objTextFileFilter);

            // Open a Save dialog box
            int nOption = jFileChooser.showSaveDialog(reportInterface.getDialog());

            // On cancel newFile stays null, and the check below turns that into a silent return.
            if(nOption == JFileChooser.APPROVE_OPTION) {
                newFile = jFileChooser.getSelectedFile();
                String strDescription = jFileChooser.getFileFilter().getDescription();

                // With any other active filter the file name is kept exactly as typed.
                if(strDescription.equalsIgnoreCase("Text Files (.txt)")) {

                    /* Since the API for getSelectedFile doesn't append filter's
                     * extensions to selected file we need to manually created
                     * File with extension.
                     */
                    String strFilePathName = newFile.getPath();
                    // Only the file name is searched, not the path, so a dot in a folder name
                    // doesn't stop ".txt" being added.
                    int nIndex = newFile.getName().lastIndexOf(".");

                    // The extension is added only when the file name has no dot at all, e.g. "report"
                    // becomes "report.txt" while "report.log" stays as is.
                    if(nIndex == -1) {
                        newFile = new File (strFilePathName + ".txt");
                    }
                }
            }

            // If Nothing is selected then return silently
            if(newFile == null) {
                return;
            }

            try {
                // Opening the stream replaces an existing file of that name without asking.
                FileOutputStream fileOutputStream = new FileOutputStream(newFile);
                try {
                    // The text is encoded with the platform default charset.
                    fileOutputStream.write(strText.getBytes());
                } finally {
                    // Closed in finally so the stream is released even if the write fails; an
                    // error on close reaches the generic handler.
                    fileOutputStream.close();
                }
            } catch (java.io.FileNotFoundException fnfEx) {
              	// Shown when the file can't be opened, for example when the path names a
              	// directory, together with the file name.
              	String strNewName = newFile.getName();
            	MessageHandler.displayMessage("MMI_9001",strNewName);
      		} catch(Exception ioEx) {
      		  	String strNewName = newFile.getName();
                MessageHandler.displayMessage("MMI_9005",strNewName);
            }

        } else if (source.equals(reportInterface.getCloseButton())) {
        	LogController.getLogController();
            LogController.addLogMsg("debug", "info", this.getClass().getName()+":"	+"\ns_closeButton");
            reportInterface.getDialog().dispose();
        }
    }
}
