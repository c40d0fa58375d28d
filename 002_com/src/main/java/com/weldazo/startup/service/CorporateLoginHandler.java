package com.weldazo.startup.service;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ProfileResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.resourcemgt.exception.AuthenticationException;
import com.weldazo.resourcemgt.exception.NoSuchUserException;
import com.weldazo.startup.resource.PasswordResourceManager;
import com.weldazo.startup.ui.LoginDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * Handles the login of a user. If the specified user is available, the authenticate method
 * can be called to authenticate that user. On success the details of the authenticated
 * session are saved.
 */
public class CorporateLoginHandler
{	
	private final String USER_PROFILE_FOLDER = "com/weldazo/userprofiles/";
	boolean m_bRememberPassword = false;
	private List m_userNamesList = null;

	/**
	 * With no users found, the user may import a profile file, and the application exits if none
	 * is saved. The login dialog uses the native look and feel, and the launch pad look and feel
	 * is set again once setVisible returns.
	 */
	public void login()
	{
		ProfileResourceManager profileResourceManager = new ProfileResourceManager();
		m_userNamesList = profileResourceManager.getAllUsers();
	
		if( m_userNamesList == null || m_userNamesList.isEmpty()) {
			
			boolean bProfileSaved = false;
			String strMessage = null;
			
			try {
				strMessage = MessageController.getMessage("STT_0001");
			} catch (Exception ex) {
				strMessage = "Predefined User Profile is not available. "
				+"Do you want to browse for finding a User Profile?";								
			}
						
			int nOption = JOptionPane.showConfirmDialog(null, strMessage, null, JOptionPane.YES_NO_OPTION);
			
			if(nOption == JOptionPane.YES_OPTION) {				
				
				JFileChooser jFileChooser = new JFileChooser();
				int nfileChooserOption = jFileChooser.showOpenDialog(null);
				
				if(nfileChooserOption == JFileChooser.APPROVE_OPTION) {					
					File selectedFile = jFileChooser.getSelectedFile();
					
					if(selectedFile != null) {
						bProfileSaved = saveProfile(selectedFile);
					}
				}
							
			}
				
			if(!bProfileSaved) {
				MessageHandler.displayMessage("STT_0002");
				// Login cannot continue without at least one user profile.
				System.exit(0);
			} else {
				// Reloads the user list after the copy so the imported profile is offered.
				profileResourceManager = new ProfileResourceManager();
				m_userNamesList = profileResourceManager.getAllUsers();
			}
			
		}
		
		setNativeLookAndFeel();
		
		LoginDialog loginDialog = new LoginDialog(this);
		loginDialog.setVisible(true);	
		
		setLookAndFeel(StartupManager.LAUNCHPAD_LOOKANDFEEL);
	}

	/**
	 * Reads the user profile from user choosen location and writes to the 
	 * default location in Userprofiles folder.
	 * 
	 * @param profileFile User profile file to be copied to default userprofiles folder.
	 * @return boolean true if profile is saved correctly else returns false.
	 */
	private boolean saveProfile(File profileFile) {
		
		boolean bProfileSaved = false;
		String strFileName = profileFile.getName();
		
		// The copy keeps the source file name, so an existing profile with that name is
		// overwritten. The relative path resolves against the working directory.
		String newFile = new StringBuffer(USER_PROFILE_FOLDER).append
															(strFileName).toString();
		try {
			
			File destFile = new File(newFile);
			
			// mkdir creates only the last folder. If a parent folder is missing, opening the
			// output throws an IOException and the error message is shown.
			if(!destFile.getParentFile().exists()) {
				destFile.getParentFile().mkdir();
			}
			
			try (FileInputStream fileInputStream = new FileInputStream(profileFile);
					FileOutputStream fileOutputStream = new FileOutputStream(newFile)) {
				int i = -1;
				
				while ((i = fileInputStream.read()) != -1) {
					fileOutputStream.write(i);
				}
			}
			
			bProfileSaved = true;
		} catch (IOException ie) {
			MessageHandler.displayMessage("MMI_9006", new StringBuffer ( " LaunchPad is unable to save the file ").
					append(strFileName).append(" in the default userprofiles folder.").
					append(" Either the default userprofiles folder is missing").
					append(" from hard disk or does not have necessary write").
					append(" permissions.").toString());
		}	
		
		return bProfileSaved;
	}

	/**
	 * This function is used to authenticate user with the given password or stored password.
	 * The normal password is checked first; if that fails, the admin password is checked.
	 * 
	 * @param userName user to authenticate
	 * @param password normal password or admin password
	 * @param isUserEnteredPwd true or false
	 * @return boolean true if authentication status is success or false for filure
	 */
	public boolean authenticate(String userName, String password, boolean isUserEnteredPwd) {
	
		boolean bAuthenticate = false;
		com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		ProfileResourceManager profileResManager = new ProfileResourceManager();
		
		try {		
			boolean bAdminPwd = false;
			String strStoredPass = profileResManager.getUserPassword(userName);
			bAuthenticate = secManager.authenticate(password, strStoredPass, isUserEnteredPwd);
			
			if(!bAuthenticate) {
				// Set before the second check, so it is true only when the normal password failed.
				bAdminPwd = true; 		
				strStoredPass = profileResManager.getUserAdminPass(userName);
				bAuthenticate = secManager.authenticate(password, strStoredPass, isUserEnteredPwd);
			}
				
			if(bAuthenticate) {									
				profileResManager.isAuthenticated(userName, bAdminPwd);				
				secManager.getSessionInfo().setUserID(userName);									
				secManager.saveSessionInfo();
			}
											
		} catch (NoSuchUserException nsuEx) {	
			MessageHandler.displayMessage(nsuEx.getMessage());
		} catch (AuthenticationException aEx) {	
			MessageHandler.displayMessage(aEx.getMessage());
		} catch(FileNotFoundException fileNotFoundException) {
			MessageHandler.displayMessage("MMI_9001", "event");
			System.exit(0);
		} catch(IOException ioException) {
			MessageHandler.displayMessage("MMI_9999", "event");
			System.exit(0);
		}
	
		return bAuthenticate;
	}
	
	/**
	 * This method will save the login password for future use.
	 * @param userName user whose password is saved.
	 * @param password login password.
	 */
	public void savePassword(String userName, String password) {
		
		try {
					
			com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
			// The password is saved in the form returned by getStoredPassword, not as typed.
			String strEncPassword = secManager.getStoredPassword(password);
			PasswordResourceManager passResManager = new PasswordResourceManager();	
			passResManager.savePassword(userName, strEncPassword);		
		} catch(IOException ioException) {
			MessageHandler.displayMessage("STT_0004");
		}		
	}
	
	/**
	 * This method is used to get saved login password of a user.
	 * @param userName user whose saved password is fetched
	 * @return String login password of user
	 */
	public String getPassword(String userName) {
		String strPwd = null ;
		try {
			PasswordResourceManager passResManager = new PasswordResourceManager();
			strPwd = passResManager.getPassword(userName);	
		} catch(IOException ioe) {}
		
		// A read error counts as no saved password.
		if(strPwd != null) 
			m_bRememberPassword = true;
		else
			m_bRememberPassword = false;
		
		return strPwd;
	}
	
	/**
	 * This method is used to get the userid of the last successfully 
	 * loged in user.
	 * @return String
	 */
	public String getUserID() {
		com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		return secManager.getSessionInfo().getUserID();
	}
	
	/**
	 * This method is used get all user names.
	 * @return List of user names from all user profiles.
	 */
	public List getAllUserNames() {
		return m_userNamesList;
	}
	
	/**
	 * Returns null when the screen resources cannot be found, after showing the message.
	 */
	public Map getScreenMap(String uiName) {
		
		Map map = null;
		
		try {
			new ScreenResourceManager();
			map = ScreenResourceManager.getScreenElements(uiName);
		} catch(FileNotFoundException fe) {
			MessageHandler.displayMessage(fe.getMessage(), uiName);
		}

		return map;
	}
	
	/**
	 * This method accepts the LookAndFeel as parameter and sets
	 * the current UI.
	 * @param lookAndFeel LookAndFeel information
	 */
	public void setLookAndFeel(LookAndFeel lookAndFeel) {
		
		// Failures are ignored and the current look and feel stays.
		try {
			UIManager.setLookAndFeel(lookAndFeel);
		} catch (Exception e) {}
	}
	
	/**
	 * This method sets the native UI. 
	 */
	public void setNativeLookAndFeel() {
		
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {}
	}
	
	/**
	 * This method removes password for a given user.
	 * @param userName userName.
	 */
	public void removePassword(String userName) {
		try {
			PasswordResourceManager passResManager = new PasswordResourceManager();
			passResManager.removePassword(userName);
		} catch (IOException pe) {
			MessageHandler.displayMessage("MMI_9006", new StringBuffer(" LaunchPad is unable to remove the saved password for ").
					append(userName).append(".").toString());
		}
		
	}
}
