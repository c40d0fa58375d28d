/*
 * Sends one interface configuration request to the current UT and copies the returned ISDN and
 * Ethernet on/off states onto the screens that are open. The event name is mapped to a function
 * name, a ConfigProcessor is built for the session's UT, and info is sent in a single call. A List
 * reply is walked entry by entry: "isdn" entries set the ISDN screen's checkbox, and "eth" entries
 * set the Ethernet radio buttons. Status "0" means off and "1" means on. Error replies and
 * exceptions are reported to the user rather than thrown.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.InterfaceConfig;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.ui.ConfigureEthernetOnOFFScreen;
import com.weldazo.cif.ui.ISDNScreenInterface;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;

import java.util.List;

/**
 *
 *This is handler for the ISDN and Ethernet interface config.
 */
public class ISDNConfigHandler {

    public void handleConfiguration(String eventName, Object info) {

        String functionName          = "";
        String errorCode             = "";
        String utName                = "";
        String interfaceName = "";
        // Both statuses start at "0", but they are only used after being read from a matching
        // reply entry.
        String isdnStatus   = "0";
        String ethStatus    = "0";

        UTResponse utResponse        = null;
        LogController m_LogController = null;

        ConfigProcessor configProcessor = null;

        List interfaces = null;
        InterfaceConfig interfaceConfig = null;


        // A failure to get the log controller is ignored, and processing goes on.
        try
        {
        // To get the log controller
        m_LogController = LogController.getLogController();
        }catch (Exception ioe)
        {
        }

        // Obtaining the current UT Name
        utName = getCurrentUTName();

        // To retrieve the mapping details from the mapping file
        Mapping mapping = Mapping.getInstance();
        // The mapped name chooses which UT function ConfigProcessor will run.
        functionName    = (String)mapping.get(eventName);

        // Initialization of the ConfigProcessor object
        configProcessor = new ConfigProcessor(utName, functionName);
        // Both screens are fetched before the request is sent. Either may be null, and then that
        // interface's reply is read but shown nowhere.
        ISDNScreenInterface isdnScrIntf = ISDNScreenHolder.getCurrentISDNScreen();
        ConfigureEthernetOnOFFScreen ethScrIntf = ConfigureEthernetOnOFFScreen.getCurrentETHScreen();

        try {


                utResponse = configProcessor.processConfiguration(info);

                if (utResponse.hasErrors()) {

                    errorCode = (String)utResponse.getError();

                    ErrorMessageDisplayer.displayMessage(errorCode);

                } 
	        else if (utResponse.getResponse() instanceof List) {

                     interfaces= (List) utResponse.getResponse();
                     // Every element must be an InterfaceConfig, or the cast throws
                     // ClassCastException, which the catch blocks below do not handle. If several
                     // entries name the same interface, the last one sets the final control state.
                     for(int i=0; i<interfaces.size(); i++)
	             {
			interfaceConfig = (InterfaceConfig)interfaces.get(i);
			interfaceName   = interfaceConfig.getInterface();
			// The match ignores case, so "ISDN" and "Isdn" both count.
			if(interfaceName.equalsIgnoreCase("isdn"))
			{
			   isdnStatus = interfaceConfig.getStatus(); 
				   if(isdnScrIntf !=null)
 		                   {  
 		                       // Only "0" and "1" are acted on. Any other status leaves the
 		                       // checkbox as it was.
 		                       if(isdnStatus.equals("0"))  
 				          isdnScrIntf.getEnDisCheckBox().setSelected(false);
 		                       if(isdnStatus.equals("1"))  
 				          isdnScrIntf.getEnDisCheckBox().setSelected(true);
	                           
 		                   }
			}
			if(interfaceName.equalsIgnoreCase("eth"))
	     		{
	     		 ethStatus = interfaceConfig.getStatus();
	     		 // The current Ethernet screen only decides whether an update happens. The buttons
	     		 // themselves are reached through ConfigureEthernetOnOFFScreen's static getters.
	     		 if(ethScrIntf !=null)
	     		 {
	     		 	if(ethStatus.equals("0"))
	     		 	{
	     		 		// Both buttons are set explicitly, so exactly one shows as selected after
	     		 		// a "0" or a "1".
	     		 		ConfigureEthernetOnOFFScreen.getDisableRadioButton().setSelected(true);
	     		 		ConfigureEthernetOnOFFScreen.getEnableRadioButton().setSelected(false);
				
		     		}
		     		if(ethStatus.equals("1"))
		     		{
		     		 	ConfigureEthernetOnOFFScreen.getEnableRadioButton().setSelected(true);
			     		ConfigureEthernetOnOFFScreen.getDisableRadioButton().setSelected(false);
		     		}
	     		}
	     		}
		}
                }

            

        } catch (UTStateFatalException ufe) {

            MessageHandler.displayMessage(ufe.getMessage());

        } catch (TimeOutException toe) {

            MessageHandler.displayMessage(toe.getMessage());

        } catch (ConnectionException ce) {

            MessageHandler.displayMessage(ce.getMessage());

        } catch (ClassNotFoundException cnfe) {

            // The class name and the exception message are logged, and the message is then shown
            // to the user.
            LogController.getLogController();
            LogController.addLogMsg("debug",
                                    "info" ,getClass().getName()+":"+cnfe.getMessage());
            MessageHandler.displayMessage(cnfe.getMessage());

        } catch(BusinessException be) {

        }
    }


    /**
     * Reads the UT name from the current session, the same way the other configuration handlers
     * do.
     */
    private String getCurrentUTName() {

        com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
        SessionInfo     sessionInfo     = securityManager.getSessionInfo();
        String          utName          = sessionInfo.getUTName();

        return utName;
    }

}
