/*
 * Runs log-file operations for a menu action, either against the UT through LogRequestProcessor or
 * on local files through LogManager and Mailer. Each UT call builds a LogRequest named by a
 * command string and processes it on a new LogRequestProcessor. If the response has errors, its
 * error text is shown; otherwise its payload is cast to the type the method returns. Caught
 * failures are shown through MessageHandler, and the method then returns its default (null or
 * false) instead of throwing. The only state kept between calls is the static dialog that init
 * creates.
 */
package com.weldazo.log.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.commonlib.Mailer;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.bo.LogRequest;
import com.weldazo.log.ui.BGANLogDialog;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class BGANLogHandler
        implements MenuItemListener{
    /**
     * Static, so it is shared by every instance; each init call replaces it with a newly built
     * dialog.
     */
    private static BGANLogDialog s_stBganLogDialog;

    /**
     * Copies selectedFile to newFile through LogManager; it reports problems as messages and never
     * throws.
     */
    public void save(File selectedFile,File newFile) {
        String strSelectedFileName = selectedFile.getName();
        // A missing source file is reported as MMI_9001 with the source name before any copy is
        // tried.
        if(!selectedFile.exists()) {
            MessageHandler.displayMessage("MMI_9001", strSelectedFileName);
            return;
        }
        try {
            LogManager logManager = new LogManager();
            logManager.save(selectedFile,newFile);
        }catch(FileNotFoundException fnfEx){
            String strNewName = newFile.getName();
            MessageHandler.displayMessage("MMI_9001", strNewName);
        }catch(IOException ioEx) {
            MessageHandler.displayMessage("LOG_0103", strSelectedFileName);
        }
    }

    /**
     * Passes a one-element set holding the file's absolute path to Mailer under the subject
     * "Emailing Log File"; a NomailerFoundException is shown as its own message.
     */
    public void email(File selectedFile) {
        Set set = new HashSet();
        set.add(selectedFile.getAbsolutePath());
        try{
            Mailer.sendMail("Emailing Log File",null,set);
        }catch(NomailerFoundException nmfe){
            MessageHandler.displayMessage(nmfe.getMessage());
        }
    }

    /**
     * Returns true only when the UT replies without errors and the reply text equals "OK",
     * ignoring case; every other outcome returns false.
     */
    public boolean clear(String fileName) {
        LogRequest logRequest = new LogRequest("Clear Log File",fileName);
        LogRequestProcessor logRequestProcessor = new LogRequestProcessor();
        UTResponse utResponse = null;
        boolean bSuccess = false;
        try{
            utResponse = logRequestProcessor.process(logRequest);
            if(utResponse.hasErrors()) {
                String strError = (String)utResponse.getError();
                MessageHandler.displayMessage(strError);
            }
            else {
                String strResponse = (String)utResponse.getResponse();
                if(strResponse.equalsIgnoreCase("OK")) {
                    bSuccess = true;
                }
            }
        }catch(UTStateFatalException utsfEx) {
            MessageHandler.displayMessage(utsfEx.getMessage());
        }catch(TimeOutException toEx) {
            MessageHandler.displayMessage(toEx.getMessage());
        }catch(ConnectionException cEx) {
            MessageHandler.displayMessage(cEx.getMessage());
        }catch(BusinessException bEx) {
            MessageHandler.displayMessage(bEx.getMessage());
        }
        return bSuccess;
    }

    /**
     * A null name returns null without contacting the UT; otherwise it asks for all lines by
     * passing true with a count of -1.
     */
    public File getLogFile(String fileName) {
        if(fileName == null) {
            return null;
        }
        //to start with retreive all the lines of the log file corresponding to the name specified in the fileName
        return getLogFile(fileName,true,-1);
    }

    /**
     * Fetches the log's text from the UT and writes it to a local file named after the log; it
     * returns null if the request fails.
     */
    public File getLogFile(String fileName,boolean isRetrieveAllLines,int linesToRetrieve) {
        LogRequest logRequest = new LogRequest("Get Log File", fileName,isRetrieveAllLines,linesToRetrieve);
        LogRequestProcessor logRequestProcessor = new LogRequestProcessor();
        UTResponse utResponse = null;
        File file = null;
        try{
            utResponse = logRequestProcessor.process(logRequest);
            if(utResponse.hasErrors()) {
                String strError = (String)utResponse.getError();
                MessageHandler.displayMessage(strError);
            }
            else {
                String strContents = (String)utResponse.getResponse();
                int beginIndex = 0;
                int endIndex = 0;

                // Handle file names that have quotes to escape space characters.
                // Example: "Log for Brochure 1"
                if (fileName.startsWith("\"") && fileName.endsWith("\"")) {
                    // Only names that both start and end with a quote reach here, so beginIndex is
                    // always 0 in this branch.
                    if (fileName.startsWith("\"")) {
                        beginIndex = fileName.indexOf("\"");
                    }
                    if (fileName.endsWith("\"")) {
                        endIndex = fileName.indexOf("\"");
                    }
                    fileName = fileName.trim();
                    // Trace for "Log for Brochure 1" in quotes: substring(1) drops the opening
                    // quote, and the next line cuts at the first remaining quote, giving Log for
                    // Brochure 1.
                    fileName = fileName.substring(beginIndex+1);
                    fileName = fileName.substring(0, fileName.indexOf("\""));
                }
                // The File is created before writing, so it is still returned when the write fails
                // and MMI_9006 is shown.
                file = new File(fileName);
                try{
                    //writing the content retrieved from the UT to a newly created file
                    FileWriter fileWriter = new FileWriter(file);
                    try {
                        fileWriter.write(strContents,0,strContents.length());
                        fileWriter.flush();
                    } finally {
                        fileWriter.close();
                    }
                }catch(IOException ioEx) {
                    MessageHandler.displayMessage("MMI_9006", fileName);
                }
            }
        }catch(UTStateFatalException utsfEx) {
            MessageHandler.displayMessage(utsfEx.getMessage());
        }catch(TimeOutException toEx) {
            //discard pending data on the connection and reset the response
            UTContext.getConnection().clearData();
            // Of the methods shown, only this one clears the connection and rewrites the response
            // on a timeout; the other timeout handlers only show the message.
            MessageHandler.displayMessage(toEx.getMessage());
            ResponseProcessor.updateResponse("\r\nOK\r\n");
        }catch(ConnectionException cEx) {
            MessageHandler.displayMessage(cEx.getMessage());
        }catch(BusinessException bEx) {
            MessageHandler.displayMessage(bEx.getMessage());
        }
        return file;
    }

    /**
     * Returns the list of log names from the UT, or null on any error or exception.
     */
    public List getLogFileNameList() {
        LogRequest logRequest = new LogRequest("Get All Log Files");
        LogRequestProcessor logRequestProcessor = new LogRequestProcessor();
        UTResponse utResponse = null;
        List list = null;
        try{
            utResponse = logRequestProcessor.process(logRequest);
            if(utResponse.hasErrors()) {
                String strError = (String)utResponse.getError();
                MessageHandler.displayMessage(strError);
            }
            else {
                // The payload is cast to List with no check, so the processor must return a List
                // for this command.
                list = (List)utResponse.getResponse();
            }
        }catch(UTStateFatalException utsfEx) {
            MessageHandler.displayMessage(utsfEx.getMessage());
        }catch(TimeOutException toEx) {
            MessageHandler.displayMessage(toEx.getMessage());
        }catch(ConnectionException cEx) {
            MessageHandler.displayMessage(cEx.getMessage());
        }catch(BusinessException bEx) {
            MessageHandler.displayMessage(bEx.getMessage());
        }
        return list;
    }

    /**
     * Loads the named screen's element map through ScreenResourceManager; if the resource file is
     * not found, MMI_9001 is shown and null is returned.
     */
    public Map getScreenMap(String uiName) {
        Map map = null;
        try{
            new ScreenResourceManager();
            map = ScreenResourceManager.getScreenElements(uiName);
        }catch(FileNotFoundException e){
            MessageHandler.displayMessage("MMI_9001",uiName);
        }
        return map;
    }

    public void init(ActionEvent actionEvent) {
        // Swing components take the look and feel that is current when they are built. The dialog
        // is therefore built under the system look and feel, and the launchpad look and feel is
        // restored afterwards for later windows.
        setNativeLookAndFeel();
        s_stBganLogDialog = new BGANLogDialog();
        setLookAndFeel(StartupManager.LAUNCHPAD_LOOKANDFEEL);
    }

    /**
     * Any failure leaves the previous look and feel in place and is not reported.
     */
    public void setLookAndFeel(LookAndFeel lookAndFeel){
        try{
            UIManager.setLookAndFeel(lookAndFeel);
        }catch(Exception ex){
            //ignored, the current look and feel stays
        }
    }
    /**
     * Same as setLookAndFeel, but uses the platform's native look-and-feel class name.
     */
    public void setNativeLookAndFeel(){
        try{
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }catch(Exception ex){
            //ignored, the current look and feel stays
        }
    }

    /**
     * Sends the "test" request and expects a Map as the reply payload.
     */
    public Map getLogInfoMap() {
        System.out.println("testing for ILOG test command");
		LogRequest logRequest = new LogRequest("test");
		LogRequestProcessor logRequestProcessor = new LogRequestProcessor();
		UTResponse utResponse = null;
		Map map = null;
		try{
			utResponse = logRequestProcessor.process(logRequest);
			if(utResponse.hasErrors()) {
				String strError = (String)utResponse.getError();
				MessageHandler.displayMessage(strError);
			}
			else {
				map = (Map)utResponse.getResponse();
			}
		}catch(UTStateFatalException utsfEx) {
			MessageHandler.displayMessage(utsfEx.getMessage());
		}catch(TimeOutException toEx) {
			MessageHandler.displayMessage(toEx.getMessage());
		}catch(ConnectionException cEx) {
			MessageHandler.displayMessage(cEx.getMessage());
		}catch(BusinessException bEx) {
		}
		// Returns null if the UT reports an error or any of the caught exceptions occurs.
		return map;
	}
}
