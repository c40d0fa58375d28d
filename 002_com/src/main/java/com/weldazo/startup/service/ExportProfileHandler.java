/*
 * Copies a stored user profile out to a folder the user picks. init reads every user name through
 * ProfileResourceManager, sets Swing's global look to the system one before ExportProfileDialog is
 * built, and restores the launchpad look once that constructor returns. exportProfile copies the
 * profile's XML bytes from the profile store into the target folder and shows message keys through
 * MessageHandler when a step fails.
 */
package com.weldazo.startup.service;

import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ProfileResourceManager;
import com.weldazo.startup.ui.ExportProfileDialog;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class ExportProfileHandler implements MenuItemListener {
	
	private final String PROFILE_PATH = "com/weldazo/userprofiles" ;
	
	public void init(ActionEvent e) {
		ProfileResourceManager profileResourceManager = new ProfileResourceManager();
		List userNamesList = profileResourceManager.getAllUsers();
		setNativeLookAndFeel();
		new ExportProfileDialog( userNamesList );
		setLookAndFeel( StartupManager.LAUNCHPAD_LOOKANDFEEL );
	}

	/**
	 * Returns true only when the copy loop reached end of file without an exception. A failure
	 * while closing the streams still shows MMI_9006 but leaves the returned value unchanged.
	 */
	public boolean exportProfile( String profileFile, String strNewFilePath ) {
		FileInputStream fileInputStream = null;
		FileOutputStream fileOutputStream = null;
		boolean bProfileSaved = false;
		// With no "/" in the name this is -1, so substring(0) keeps the whole name: "abc" with
		// "D:\out" gives "D:\out\abc.xml".
		int nIndex = profileFile.lastIndexOf ("/");
		// Only the part after the last "/" names the copy, joined with the file separator: "a/b"
		// with "D:\out" gives "D:\out\b.xml".
		String strNewFile = new StringBuffer(String.valueOf(strNewFilePath)).append(File.separator). append (profileFile.substring(nIndex+1)).append(".xml").toString();
		// The source path is relative to the working directory: "a/b" reads
		// "com/weldazo/userprofiles/a/b.xml".
		profileFile = new StringBuffer(PROFILE_PATH).append("/").append(profileFile).append(".xml").toString(); 
		try {			
			fileInputStream = new FileInputStream (profileFile );
			fileOutputStream = new FileOutputStream (strNewFile);
			int i=-1;
			// Reads and writes one byte per call until read returns -1 at end of file.
			while ((i = fileInputStream.read())!=-1) {
				fileOutputStream.write(i);
			}
			bProfileSaved = true;
		}catch(FileNotFoundException fnfEx) {
			// Raised when either the source or the destination cannot be opened; both cases report
			// the destination path.
			MessageHandler.displayMessage ("MMI_9001", strNewFile);
		}catch(IOException ie) {
			MessageHandler.displayMessage ("MMI_9006", strNewFile);
		}finally{
			try {
				if(fileInputStream != null) {
					fileInputStream.close();
				}
				if(fileOutputStream != null) {
					fileOutputStream.close();
				}
			}catch(IOException ioException ) {
				MessageHandler.displayMessage ("MMI_9006", strNewFile);
			}
		}
		return bProfileSaved;				
	}
	
	/**
	 * Any exception is swallowed, so a failed switch keeps the current look and feel.
	 */
	public void setLookAndFeel(LookAndFeel lookAndFeel) {
		try{
			UIManager.setLookAndFeel(lookAndFeel);
		}catch(Exception e){}
	}
	
	public void setNativeLookAndFeel() {
		try{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}catch(Exception e){}
	}
}
