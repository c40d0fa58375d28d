package com.weldazo.cif.service;

import com.weldazo.cif.bo.USBConfig;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.ui.ConfigureUSBScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;

import java.io.FileNotFoundException;

/**
 * Runs a USB configuration event against the current UT. On success, it shows the mode the UT
 * reports in the USB screen.
 */
public class USBConfigHandler
	{
	/**
	 * @param 	:<code>String</code> eventName
				This parameter will have name of the button pressed by the USER.
				
	 * @param 	:<code>Object</code> info
			This parameter will have the configuration value to be written to the UT.
			
 		 * 
 		 * This method is used to handle the USB configuration messages.
 		 * 
 		 */
	public void handleConfiguration(String eventName, Object info)
		{
                String utName = "";
                String functionName = "";
		String mode = "";
		String value = "";
                String errorCode = "";
		USBConfig usbConfig = null;
                LogController m_LogController = null;

		try
			{
		               m_LogController = LogController.getLogController();
			}
		catch(Exception ioe)
			{
			//Ignoring Exception
			}

		utName = getCurrentUTName();
                
                Mapping mapping = Mapping.getInstance();
                // Event names map to function names through Mapping, and the value is cast to
                // String.
                functionName = (String)mapping.get(eventName);

                ConfigProcessor configProcessor = new ConfigProcessor(utName, functionName);
                try
                     {
                        // UT errors arrive in the response and are shown by code. State, time-out
                        // and connection failures arrive as exceptions and are caught below.
                        UTResponse utResponse = configProcessor.processConfiguration(info);
		        //If errors are present
		        if(utResponse.hasErrors())
		              {
			      errorCode = (String)utResponse.getError();
			      ErrorMessageDisplayer.displayMessage(errorCode);
		              }
		       else
			     {
			     // Only a USBConfig payload updates the screen. Any other successful payload
			     // leaves it unchanged.
			     if(utResponse.getResponse() instanceof USBConfig) //command executed successfully and response recieved
				{
				usbConfig = (USBConfig)utResponse.getResponse();//get the USB configuration acknowledgement
				//Show the mode reported by the UT
		         mode = usbConfig.getMode();
                 // The raw mode reported by the UT is turned into display text through
                 // usbmodes.properties. The combo box is then set to that text, so its items must
                 // use the same texts.
                 value = DataFetcher.getValue("com/weldazo/cif/resource/usbmodes.properties",mode);
                 ConfigureUSBScreen.s_ModeComboBox.setSelectedItem(value);
				}
			     }
                }
                        catch(UTStateFatalException ufe)
				{
				MessageHandler.displayMessage(ufe.getMessage());
				}

		        catch(TimeOutException toe)
				{
				MessageHandler.displayMessage(toe.getMessage());
				}

		        catch(ConnectionException ce)
				{
				MessageHandler.displayMessage(ce.getMessage());
				}

		        catch(FileNotFoundException fnfe)
				{
				// The properties file name is passed along with the message.
				MessageHandler.displayMessage(fnfe.getMessage(),"usbmodes.properties");
				}

		        catch(ClassNotFoundException cnfe)
				{
				MessageHandler.displayMessage(cnfe.getMessage());
				}

                        catch(BusinessException be)
                                {
                                //Ignore the business error
                                }
		}

	 /**
     * @return      : String that is Name of the current UT
     *
     * This method obtains the name of current UT by obtaining the session information
     * from the Security Manager
     */
        private String getCurrentUTName()
                {
                // The UT name comes from the current session held by the security manager.
                com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
                SessionInfo sessionInfo = securityManager.getSessionInfo();
                String name=sessionInfo.getUTName();
                return name;
                }
	}
