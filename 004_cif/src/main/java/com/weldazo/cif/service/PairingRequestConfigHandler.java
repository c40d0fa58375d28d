/*
 * Handles a configuration event from the pairing request screen. The event name is resolved
 * through Mapping to a function name, and ConfigProcessor runs it for the current UT. An error
 * response shows its error code. A successful one shows an information dialog over the launch pad
 * frame. That dialog's message and title come from the screen's "message2" and "message3" entries,
 * with built-in texts if the resource file is missing. The dialog appears under the system look
 * and feel, and the previous one is restored afterwards.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.LaunchPad;

import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * This handler will handle config events of 
 * Pairing Request Screen
 * It will send response to BT Module
 * If any error come, it will display the same on GUI
 *                                                                                  
 */
public class PairingRequestConfigHandler {
    
    /**
     * Handles configuration event.
     * 
     * @param eventName
     * @param info
     */
    public void handleConfiguration(String eventName,Object info){
        
        String errorCode ="";
		Mapping mapping=null; 
		String strMessage = "";
		String strTitle = "";
	    LogController m_LogController = null;
	    Map screenDetail  = null;
	    ScreenResourceManager screenResMgr  = new ScreenResourceManager();
	    try {
	        screenDetail = ScreenResourceManager
	                    .getScreenElements("PairingRequestScreen");
            // If the map has no such keys, these texts become null, since no default applies in
            // that case.
            strMessage = (String) screenDetail.get("message2");
            strTitle = (String) screenDetail.get("message3");
        } catch (FileNotFoundException fnfE) {
            // These defaults apply only when the screen resource file is not found.
            strMessage = "Pairing procedure successfully completed";
			strTitle = "Pairing Success";
        }
			
           try{
				m_LogController = LogController.getLogController();
            }
			catch(Exception e){}
		   
		   String utName = getCurrentUTName();
		   
		   //Get the mapping object
		   mapping = Mapping.getInstance();
	
		   String functionName = (String)mapping.get(eventName);
		  
		   //Initialize the Configuration processor
		   ConfigProcessor config = new ConfigProcessor(utName,functionName);
		   
		   //Process the configuration
		   try {
			   UTResponse response = config.processConfiguration(info);
			   // On an error response only the error code is shown, and no success dialog appears.
			   if(response.hasErrors() == true){
				   errorCode = (String)response.getError();
				   ErrorMessageDisplayer.displayMessage(errorCode);
			   }
			   else{
			       // The old look and feel is saved first. Because the dialog is modal, the
			       // restore below runs only after the user closes it.
			       LookAndFeel oldPlaf = UIManager.getLookAndFeel();
					setNativeLookAndFeel();
					// The icon image is loaded from the classpath through the system class loader.
					JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
							strMessage,
							strTitle,
							JOptionPane.INFORMATION_MESSAGE,
							new ImageIcon(ClassLoader.getSystemClassLoader().
											getResource("com/weldazo/startup/resource/images/Info.gif" )));
					setLookAndFeel(oldPlaf);
			   }
		   } catch(UTStateFatalException uE){
			   // Only these checked exceptions are caught and shown; runtime exceptions propagate.
			   MessageHandler.displayMessage(uE.getMessage());
		   } catch(TimeOutException tE){
			   MessageHandler.displayMessage(tE.getMessage());
		   } catch(ConnectionException cE){
			   MessageHandler.displayMessage(cE.getMessage());
		   } catch(ClassNotFoundException cnE){
			   MessageHandler.displayMessage(cnE.getMessage());
		   }
		   catch(BusinessException bE){
			   MessageHandler.displayMessage(bE.getMessage());
		   }
    }
    
    /**
     * This method returns the UT Name
     * 
     * @return String
     */
    private String getCurrentUTName(){
    	com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
    	
    	SessionInfo sessionInfo = securityManager.getSessionInfo();
    	
    	String name = sessionInfo.getUTName();
    	
    	return name;
    	
    }
    

	/**
	 * Exceptions are swallowed, so a failed restore leaves the system look and feel active.
	 */
	private void setLookAndFeel(LookAndFeel defaultPlaf){
		try{
			UIManager.setLookAndFeel(defaultPlaf);
		}
		catch (Exception e){
			
		}
	}


	/**
	 * Switches to the platform's look and feel, ignoring any failure.
	 */
	private void setNativeLookAndFeel(){
	    try{ 
			String systemLookAndFeel = UIManager.getSystemLookAndFeelClassName();
			UIManager.setLookAndFeel(systemLookAndFeel);
		}
		catch (Exception e){
			
		}

}
}
