/*
 * Handles one modem response that starts with "_IPOINT:" on its own thread. processEvent loads the
 * screen labels, keeps the payload and starts the thread. run trims the text and reads the value
 * after the colon. On "1" it enters pointing mode, asks for the registration status and hands it
 * to updateMMI. On "0" it restores the map, pointer, menu and status zone. Because a Thread can be
 * started only once, each event needs a new instance.
 */
package com.weldazo.gps.event;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.gps.service.GPSRequestProcessor;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.gps.service.RegistrationStatusRecorder;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.gps.ui.PointingSequenceUI;
import com.weldazo.gps.ui.RegistrationStatusUI;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.util.service.StringUtilities;

import java.io.IOException;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

/**
 * Runs as a Thread so that the blocking status request made after entering pointing mode does not
 * run on the caller's thread.
 */
public class IPOINTEventHandler extends Thread implements EventHandler
{

	/**
	 * Working copy of the response; run cuts it down step by step until it holds only the value
	 * after "_IPOINT:".
	 */
	private String m_strParsedResponse;
	private String m_strReceivedData;
	/**
	 * Starts true, and findErrorPattern only ever sets it to false, so after one error is found it
	 * stays false for the life of this instance.
	 */
	private boolean m_bSuccess = true;
	private String m_strErrorCode = "";
	private ScreenResourceManager m_srm;
	/**
	 * Screen labels for "MainPointingScreen", filled by getScreenMap; it stays null if that lookup
	 * threw.
	 */
	private HashMap m_hmScreenLabels;
	/**
	 * Holds the payload from processEvent until run casts it to a String.
	 */
	Object obj = null;
	/**
	 * The "Exit Pointing" menu item, looked up when the handler is constructed; run disables it on
	 * "1" and enables it on "0".
	 */
	JMenuItem jMenuItem = LaunchPad.getMenuZone().getMenuItem("Exit Pointing");
	LaunchTab m_launchTab = LaunchTab.getLaunchTab();
	/**
	 * Shared by all instances and set once when the class loads; it is null if the controller
	 * could not be obtained.
	 */
	static LogController m_logController = getLogger();

	/**
	* Getter Method for LogController
	*
	* @return the LogController, or null if it could not be obtained
	*/
	public static LogController getLogger()
	{
		// Any exception from the controller lookup is absorbed, so callers must allow for a null
		// result.
		LogController logCont = null;
		try
		{
			logCont = LogController.getLogController();
		} catch (Exception ex)
		{

		}

		return logCont;
	}

	/**
	 * This method is used to find the error pattern in the raw data from
	 * modem.
	 * @param strResponse Buffer to find the error pattern in it.
	 * @return boolean True if no error pattern found, false otherwise.
	 */
	private boolean findErrorPattern(String  strResponse)
	{
		// Markers are tested in order and the first match wins. The specific markers keep the
		// whole response as the error code, so "+CME ERROR: 10" stores all of "+CME ERROR: 10".
		// Every specific marker also contains "ERROR", so the generic "ERROR" test must stay after
		// them. A null response counts as a failure with code MMI_9999.
		if (strResponse != null)
		{                                                                                                                 
			if (strResponse.indexOf("+CME ERROR:") != -1)
			{
				m_bSuccess = false;
				m_strErrorCode = strResponse;
			} else if (strResponse.indexOf("+CMS ERROR:") != -1)
			{
				m_bSuccess = false;
				m_strErrorCode = strResponse;
			} else if (strResponse.indexOf("IHERROR:") != -1)
			{
				m_bSuccess = false;
				m_strErrorCode = strResponse;
			} else if (strResponse.indexOf("_ITERROR:") != -1)
			{
				m_bSuccess = false;
				m_strErrorCode = strResponse;
			} else if (strResponse.indexOf("_INERROR:") != -1)
			{
				m_bSuccess = false;
				m_strErrorCode = strResponse;
			} else if (strResponse.indexOf("_IAERROR:") != -1)
			{
				m_bSuccess = false;
				m_strErrorCode = strResponse;
			} else if (strResponse.indexOf("_IERROR:") != -1)
			{
				m_bSuccess = false;
				m_strErrorCode = strResponse;
			} else if (strResponse.indexOf("ERROR") != -1)
			{
				m_bSuccess = false;
				m_strErrorCode = strResponse.substring("ERROR".length()).trim();
				m_strErrorCode="MMI_9999";
			} else if (strResponse.indexOf("NOK") != -1)
			{
				m_bSuccess = false;
				m_strErrorCode="MMI_9999";
			}
		} else
		{
			m_bSuccess = false;
			m_strErrorCode="MMI_9999";
		}

		// Returns the shared flag rather than a result for this call alone, so an earlier failure
		// still makes the return value false.
		return m_bSuccess;
	}


	/**
	 * The labels are loaded before start() so that run can already read them in the "0" branch.
	 */
	public void processEvent(Object object)
	{

		getScreenMap();
		obj = object;
		start();
	}

	/**
	 * @see java.lang.Thread#run()
	 */
	public void run()
	{
		// Assumes the event object is a String; any other type would fail this cast inside the new
		// thread.
		m_strReceivedData = (String) obj;
		m_strParsedResponse = m_strReceivedData;
		// Strips the leading newline, the trailing newline and the trailing "OK" so the prefix
		// test and the value parse see only the payload line.
		m_strParsedResponse = StringUtilities.removeBeginNewLine(m_strParsedResponse);
		m_strParsedResponse = StringUtilities.removeEndNewLine(m_strParsedResponse);
		m_strParsedResponse = StringUtilities.removeEndOK(m_strParsedResponse);

		// Responses without the "_IPOINT:" prefix are ignored and the thread simply ends.
		if (m_strParsedResponse.startsWith("_IPOINT:"))
		{

			if (m_strParsedResponse.indexOf(",") != -1)
			{
				// The value runs from the first colon up to the first comma, so "_IPOINT: 1,3"
				// gives " 1", which trim turns into "1".
				m_strParsedResponse = m_strParsedResponse.substring(m_strParsedResponse.indexOf(":") + 1, m_strParsedResponse.indexOf(","));
				m_strParsedResponse = m_strParsedResponse.trim();
			} else
			{
				// With no comma, everything after the colon is taken, so "_IPOINT: 0" gives "0".
				m_strParsedResponse = m_strParsedResponse.substring(m_strParsedResponse.indexOf(":") + 1);
				m_strParsedResponse = m_strParsedResponse.trim();
			}

			// Only "1" and "0" are acted on; any other value leaves the UI unchanged.
			if (m_strParsedResponse.equals("1"))
			{
				//Entering to pointing screen Successful
				MapHandler.setUTExitPointingMode(true);
				MapHandler.setIsGPSIconRequired(true);
				jMenuItem.setEnabled(false);
				MapHandler.setIsExitPointingFlag(true);
				// Removes the map listener so that clicks cannot move the pointer while the
				// terminal is in pointing mode.
				PointingMainUI.m_MapPanel.removeMouseListener(PointingMainUI.getMapListener());
				MapHandler.setUTExitPointingMode(true);
				try {				
					String strUTName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
					// Asks for the registration status of the UT named in the current session; a
					// reply with errors is shown to the user, and any other reply is passed on as
					// a string.
					GPSRequestProcessor gpsRequestProcessor = new GPSRequestProcessor(strUTName,"GetRegStatus");
					UTResponse utResponse = gpsRequestProcessor.gpsRequest(null);
					if(utResponse.hasErrors()){
						MessageHandler.displayMessage((String)utResponse.getError(), "network");
					}else{
					       String regStatus = (String) utResponse.getResponse();
					       updateMMI(regStatus);
					}
					
				} catch (UTStateFatalException | TimeOutException | ConnectionException e) {
					
				} catch (BusinessException e) {
					
				}
			} else if (m_strParsedResponse.equals("0"))
			{
				// Exiting from pointing screen Successful
				MapHandler.setUTExitPointingMode(false);
				MapHandler.setIsGPSIconRequired(false);
				jMenuItem.setEnabled(true);
				MapHandler.setIsExitPointingFlag(false);
				// Leaving pointing mode tells the launch tab that the UT is detached, and the
				// registration and exit-pointing controls are enabled again.
				m_launchTab.notifyUTDetached();
				MapHandler.setUTExitPointingMode(false);
				PointingMainUI.m_RegisterNetworkButton.setEnabled(true);
				PointingMainUI.setEnabledExitPointingButton(true);
				// The same "tooltipExitPointing" label text goes to both the main pointing screen
				// and the sequence screen, so the two stay consistent.
				PointingMainUI.updateRegistrationButtontoolTip(m_hmScreenLabels.get("tooltipExitPointing").toString(), true);
				PointingSequenceUI.updateRegistrationButtontoolTip(m_hmScreenLabels.get("tooltipExitPointing").toString(), true);
				
				// Uses the last map click stored by MapListener to redraw the pointer in the same
				// place.
				int xCoord=MapListener.getXCoord();
			    int yCoord=MapListener.getYCoord();
			    
			    // The status zone may not exist yet, so the pointer and status updates are skipped
			    // when it is null.
			    if (LaunchPad.getStatusZone() != null) 
			    {
	            	PointingMainUI.setPointerImage(xCoord,yCoord);       	
					LaunchPad.getStatusZone().redisplayGPSLabel();
					LaunchPad.getStatusZone().revertSignalDisplayPanel();			
					LaunchPad.getStatusZone().setStatusInfo(new ImageIcon("com/weldazo/startup/resource/images/Point.gif"),getMessage("GPS_0004"));
	            }	
				
			    // Removing the listener before adding it keeps a listener that is already attached
			    // from being added a second time, so one click does not fire twice.
			    PointingMainUI.m_MapPanel.removeMouseListener(PointingMainUI.getMapListener());
			    PointingMainUI.m_MapPanel.addMouseListener(PointingMainUI.getMapListener());
			    ImageIcon m_MapImage = new ImageIcon("com/weldazo/gps/resource/image/ConvertedMap.gif");
			    // Resets the exit-pointing panel to the plain converted map image.
			    PointingMainUI.setExitPointingPanel(null,m_MapImage,false); 
			    MapHandler.disableSpoofing();
			}
		}
	}

	/**
	 * Method to update the registration status display
	 * @param strRegStatus
	 */
	private void updateMMI(String strRegStatus)
	{
		// Stays -1 when the text cannot be parsed, so no case matches and only the status record
		// below runs, with an empty message.
		int regStatus = -1;
		String strRegStatusMessage = "";
        // The "Registering" icon is used for statuses 0, 2, 3 and 4, and the "Ready" icon is used
        // for statuses 1 and 5.
        ImageIcon icon = new ImageIcon(
          "com/weldazo/startup/resource/images/Registering.gif");   
        ImageIcon registeredIcon = new ImageIcon(
        "com/weldazo/startup/resource/images/Ready.gif");
        ImageIcon m_MapImage = new ImageIcon(
        "com/weldazo/gps/resource/image/ConvertedMap.gif");
        
            
        try{
          regStatus=Integer.parseInt(strRegStatus);
        }catch(Exception exp){
        }
        // Built before the switch and used by case 1; case 5 builds a fresh one for its own panel.
        RegistrationStatusUI registered = new RegistrationStatusUI();
        
    	  // Cases 0, 2, 3 and 4 follow the same path: flag off, UT detached, signal panel
    	  // reverted, "Unregistered" text. Cases 1 and 5 set the flag, refresh the launch tab,
    	  // show the registration panel and update the status zone. For example, "5" takes the
    	  // second path.
    	  switch (regStatus){
    	    
    	    case 0: strRegStatusMessage=getMessage("REG_0");
    	    		MapHandler.setIsExitPointingFlag(false);
    	    		m_launchTab.notifyUTDetached();
    	    		MapHandler.setRegStatus(strRegStatusMessage);
    	            if (LaunchPad.getStatusZone() != null) 
    	            {
    	                        
    	                LaunchPad.getStatusZone().revertSignalDisplayPanel();
    	                LaunchPad.getStatusZone().setStatusInfo(icon,strRegStatusMessage); 
    	                
    		        }	
    	           RegistrationStatusUI.m_registrationStatus.setText("Unregistered");
    	            break;
    	    
    	    case 1 :strRegStatusMessage=getMessage("REG_1");
    	           	MapHandler.setRegStatus(strRegStatusMessage);
    	    		MapHandler.setIsExitPointingFlag(true);
    	    		m_launchTab.refreshIcons();
    	    		m_launchTab.m_viewConnButton.setEnabled(true);
    	    		JPanel registeredPanel = registered.getMainRegistrationPanel();
                    PointingMainUI.setInstructionPanel(registeredPanel,m_MapImage,true);
    	    		int xCoord=MapListener.getXCoord();
    	    	    int yCoord=MapListener.getYCoord();

    	    	    if (LaunchPad.getStatusZone() != null) 
    	            {
    	            	PointingMainUI.setPointerImage(xCoord,yCoord);        	
    	    			LaunchPad.getStatusZone().updateSignalDisplayPanel();
    	    			LaunchPad.getStatusZone().hideGPSLabel();
    	    			LaunchPad.getStatusZone().setStatusInfo(registeredIcon,strRegStatusMessage);
    	            }	
    	    	
    	            break;
    	            
    	    case 2 :strRegStatusMessage=getMessage("REG_2");
    	    	    MapHandler.setRegStatus(strRegStatusMessage);
    	    	    MapHandler.setIsExitPointingFlag(false);
    	    	    m_launchTab.notifyUTDetached();
    	    	    if (LaunchPad.getStatusZone() != null) 
	                {
                      
	                    LaunchPad.getStatusZone().revertSignalDisplayPanel();
	                    LaunchPad.getStatusZone().setStatusInfo(icon,strRegStatusMessage); 
		            }	
    	    	     RegistrationStatusUI.m_registrationStatus.setText("Unregistered");
    	    	     
    	    	    
                    break;
    	    
    	    case 3 :strRegStatusMessage=getMessage("REG_3");
       		        MapHandler.setRegStatus(strRegStatusMessage);
       		        MapHandler.setIsExitPointingFlag(false);
       		        m_launchTab.notifyUTDetached();
       		        if (LaunchPad.getStatusZone() != null) 
    	            {
        	            LaunchPad.getStatusZone().revertSignalDisplayPanel();
        	            LaunchPad.getStatusZone().setStatusInfo(icon,strRegStatusMessage); 
    	            }	
       		       RegistrationStatusUI.m_registrationStatus.setText("Unregistered");
       		       
      	    		
                    break;
                    
    	    case 4 :strRegStatusMessage=getMessage("REG_4");
    	    		MapHandler.setRegStatus(strRegStatusMessage);
    	    		MapHandler.setIsExitPointingFlag(false);
    	    		m_launchTab.notifyUTDetached();
    	    		if (LaunchPad.getStatusZone() != null) 
	                {
	                    
	                    LaunchPad.getStatusZone().revertSignalDisplayPanel();
	                    LaunchPad.getStatusZone().setStatusInfo(icon,strRegStatusMessage); 
		            }	
		          RegistrationStatusUI.m_registrationStatus.setText("Unregistered");
                    
                    break;
	            
    	    
    	    case 5 :strRegStatusMessage=getMessage("REG_5");
    	    		MapHandler.setIsExitPointingFlag(true);
    	    		m_launchTab.refreshIcons();
    	    		m_launchTab.m_viewConnButton.setEnabled(true);
    				MapHandler.setRegStatus(strRegStatusMessage);
    				 
    				registered = new RegistrationStatusUI();
    				registeredPanel = registered.getMainRegistrationPanel();
                    PointingMainUI.setInstructionPanel(registeredPanel,m_MapImage,true);
                    xCoord=MapListener.getXCoord();
        		    yCoord=MapListener.getYCoord();

        			if (LaunchPad.getStatusZone() != null) 
			        {
        			    PointingMainUI.setPointerImage(xCoord,yCoord);        	
        				LaunchPad.getStatusZone().updateSignalDisplayPanel();
        				LaunchPad.getStatusZone().hideGPSLabel();
        				LaunchPad.getStatusZone().setStatusInfo(registeredIcon,strRegStatusMessage);
			        }	
        			      			  
                    break;
	            
	        }
	        // Runs for every input, including values that cannot be parsed, and records the raw
	        // string together with the message chosen.
	        RegistrationStatusRecorder.recordStatus(strRegStatus,strRegStatusMessage); 
	}
	
	/**
	 * Returns an empty string when the message lookup throws, so a status can be shown with blank
	 * text.
	 */
	private String getMessage(String msgCode) 
	{
		
		String str="";
		try
		{
			str=MessageController.getMessage(msgCode);
		}catch(Exception ex)	
		{
		}
		return str;
	}
	
	/*
	*	Method to get the Resource Bundle to get the Screen elements
	*/
	
	private void getScreenMap()
	{
		try
		{
			// If this throws, the stack trace is printed and the label map keeps its previous
			// value.
			m_hmScreenLabels = (HashMap) ScreenResourceManager.getScreenElements("MainPointingScreen");
						
		} catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}
	
}
