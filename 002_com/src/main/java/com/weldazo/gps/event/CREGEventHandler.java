/*
 * Turns +CREG network-registration reports from the terminal into UI and service state. While a
 * connection is available, processEvent starts a MyThread that strips newlines and the prefix,
 * takes the first comma-separated field, and calls updateMMI while holding the class lock.
 * updateMMI treats codes 1 and 5 as registered: calls are enabled, pointing is ended, connections
 * are announced when the exit-pointing flag was false, and spoofing is enabled if the session's
 * TCP PEP status is set. Codes 0, 2, 3 and 4 are treated as unregistered: calls are disabled,
 * searching resumes, connections are closed and spoofing is disabled. Every code, including
 * unparseable ones, is then passed to RegistrationStatusRecorder.
 */
package com.weldazo.gps.event;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.service.DisplayPDPStatus;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.gps.service.RegistrationStatusRecorder;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.gps.ui.RegistrationStatusUI;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.sms.service.StringUtilities;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.startup.ui.SystemTrayManager;
import com.weldazo.telephony.ui.TelephoneCallUI;

import java.awt.Color;
import java.io.IOException;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

/**
 * Event handler to handle +CREG event. This event notifies about the basic
 * network status.
 */
public class CREGEventHandler implements EventHandler {
  
  private String m_strParsedResponse;
  private String m_strReceivedData;
  
  private ScreenResourceManager m_srm ;
  private HashMap m_hmScreenLabels ;
  /**
   * The "Exit Pointing" menu item is fetched when the handler is constructed. Every handled code
   * from 0 to 5 disables it.
   */
  JMenuItem jMenuItem=LaunchPad.getMenuZone().getMenuItem("Exit Pointing");
  private static LogController s_logController;
  
  /**
   * Resolves the shared log controller once for all instances. If the lookup throws, its message
   * is shown to the user and s_logController remains null for every later event.
   */
  static
  {
    try
    {
      s_logController = LogController.getLogController();
    }
    catch (Exception ioe)
    {
      MessageHandler.displayMessage(ioe.getMessage());
    }
  }
  
  public void processEvent(Object object) {
    
    final String CREG_PREFIX = "+CREG:";
    
    // Events that arrive while no connection is available are dropped without being parsed.
    if (StartupManager.isConnectionAvailable()) {
      MyThread t = new MyThread(object, CREG_PREFIX);
    }
  }
  
  class MyThread implements Runnable {
    
    Object objParam;
    String strPrefix;
    
    /**
     * The thread starts from the constructor, so building a MyThread is all that processEvent
     * needs to do.
     */
    MyThread(Object obj, String strPrefix) {
      this.objParam = obj;
      this.strPrefix = strPrefix;
      Thread t = new Thread(this, "");
      t.start();
    }
    
    public void run() {
      
      String strEventResponse = (String) objParam;
      
      if (strEventResponse != null) {
        
        strEventResponse = StringUtilities.removeBeginNewLine(strEventResponse);
        
        strEventResponse = StringUtilities.removeEndNewLine(strEventResponse);
        
        // Assumes the trimmed text starts with the prefix. For example, "+CREG: 1,2" becomes
        // "1,2", which splits into "1" and "2", and "1" is passed on. Text shorter than the prefix
        // makes substring throw and ends this thread.
        strEventResponse = strEventResponse.substring(strPrefix.length()).trim();
        
        String[] strTokens = com.weldazo.sms.service.StringUtilities.split(strEventResponse, ",");
        
        // Locking on the class object serialises updateMMI across all handler instances and
        // threads. Each event's read-then-set of the shared MapHandler exit-pointing flag
        // therefore completes before the next event reads it. Without the lock, two quick
        // registrations could both see the flag as false and both run the one-time connection
        // announcement.
        synchronized (CREGEventHandler.class) {
          updateMMI(strTokens[0].trim());
        }
        
      }
    }
    
    private void updateMMI(String strRegStatus) {
      int regStatus = -1;
      String strRegStatusMessage = "";
      // The RegistrationInfo labels are reloaded on every event. The unregistered cases read the
      // unregistrationRegistered label from this map.
      getScreenMap();
      ImageIcon icon = new ImageIcon("com/weldazo/startup/resource/images/Registering.gif");
      ImageIcon m_MapImage=new ImageIcon("com/weldazo/gps/resource/image/ConvertedMap.gif");
      ImageIcon registeredIcon =new ImageIcon("com/weldazo/startup/resource/images/Ready.gif");
      boolean tempFlagForGPSIcon = false;
      // Fetched before the switch; the registered cases (1 and 5) read its TCP PEP status to
      // decide whether to enable spoofing.
      final SessionInfo sessionInfo = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
      LaunchTab m_launchTab = LaunchTab.getLaunchTab();
      ConnectionManager m_connectionManager=ConnectionManager.newInstance();
			
			try {
				// An unparseable code stays at -1 and matches no case, so only the final recording
				// runs, with an empty message.
				regStatus = Integer.parseInt(strRegStatus);
      }
			catch (Exception ex) {
      }
			
			switch (regStatus) {
        // Code 0 is the unregistered path. The GPS-icon flag is captured before being cleared, so
        // the GPS label is redisplayed below only if it was required before this event.
        case 0: {
          strRegStatusMessage = getMessage("REG_0");
          s_logController.addLogMsg("event","warning","Terminal lost registration with the network");
          s_logController.addLogMsg("event","info","Disabling the network dependent functionality in LaunchPad");
          s_logController.addLogMsg("network","warning","Terminal lost registration with the network");
         	tempFlagForGPSIcon = MapHandler.isGPSIconRequired();
    			MapHandler.setIsGPSIconRequired(false);
            
          // The call and mute buttons are static fields that may still be null if the telephony UI
          // has not been built. While unregistered, both are disabled.
          if(TelephoneCallUI.m_callButton != null) {
           TelephoneCallUI.m_callButton.setEnabled(false);
          }
          if(TelephoneCallUI.m_muteButton != null) {
            TelephoneCallUI.m_muteButton.setEnabled(false);
          }
          // Wrapped so that a null label map, a missing label or unbuilt RegistrationStatusUI
          // fields do not stop the rest of the teardown.
          try {
			  RegistrationStatusUI.m_registeredInmarsat.setText(m_hmScreenLabels.get("unregistrationRegistered").toString());
              RegistrationStatusUI.m_inmarsat.setText("");
          }
          catch (Exception ex)
          {}
          jMenuItem.setEnabled(false);
          // Clearing the exit-pointing flag lets the next code 1 or 5 run its one-time connection
          // announcement again. Continue-searching is set to true here and to false by the
          // registered cases.
          MapHandler.setIsExitPointingFlag(false);
          MapHandler.setContinueSearching(true);
          m_connectionManager.notifyAllConnectionsClosed();
          LaunchTab.getLaunchTab().notifyUTDetached();
          MapHandler.setRegStatus(strRegStatusMessage);
          if (tempFlagForGPSIcon && LaunchPad.getStatusZone() != null) {
            LaunchPad.getStatusZone().redisplayGPSLabel();
          }
          if(LaunchPad.getStatusZone() != null){
            LaunchPad.getStatusZone().setStatusInfo(icon, strRegStatusMessage);
          }
          /*For updating system tray icon*/
          SystemTrayManager.updateSystemTrayIcon(0);
          SystemTrayManager.updateSystemTrayLabel("No open Connection");
			  MapHandler.disableSpoofing();
          break;
        }
        
        // Code 1 is the registered path. alreadyExitPointing captures the flag before it is set to
        // true, so the block further down runs only when the flag was false, as it is after an
        // unregistered code cleared it. That block announces connections, refreshes the launch tab
        // icons, enables the view-connections button and starts auto background.
        case 1: {
          strRegStatusMessage = getMessage("REG_1");
          s_logController.addLogMsg("event","info","Terminal got registration with the network");
          s_logController.addLogMsg("network","info","Terminal got registration with the network");
          MapHandler.setIsGPSIconRequired(true);
          jMenuItem.setEnabled(false);
          if(TelephoneCallUI.m_callButton != null) {
            TelephoneCallUI.m_callButton.setEnabled(true);
          }
          if(TelephoneCallUI.m_muteButton != null) {
            TelephoneCallUI.m_muteButton.setEnabled(false);
          }
          boolean alreadyExitPointing=MapHandler.getIsExitPointingFlag();
          MapHandler.setIsExitPointingFlag(true);
          MapHandler.setContinueSearching(false);
          MapHandler.setRegStatus(strRegStatusMessage);
          // A fresh RegistrationStatusUI panel replaces the instruction panel. The pointer is
          // drawn at the last coordinates held by MapListener, and the map listener is removed
          // from the map panel.
          RegistrationStatusUI registered=new RegistrationStatusUI();
          JPanel registeredPanel=registered.getMainRegistrationPanel();
          PointingMainUI.setInstructionPanel(registeredPanel, m_MapImage, true);
          int xCoord=MapListener.getXCoord();
          int yCoord=MapListener.getYCoord();
          PointingMainUI.setPointerImage(xCoord, yCoord);
          PointingMainUI.m_MapPanel.removeMouseListener(PointingMainUI.getMapListener());
          if(LaunchPad.getStatusZone() != null){
            LaunchPad.getStatusZone().updateSignalDisplayPanel();
            LaunchPad.getStatusZone().hideGPSLabel();
            LaunchPad.getStatusZone().setStatusInfo(registeredIcon, strRegStatusMessage);
          }
         
       // No need to do exit pointing again if already done
         if(alreadyExitPointing==false)
         {
           System.out.println("In creg event handler already exit pointing tttttttttttttttttt" +alreadyExitPointing );
           LaunchTab.getLaunchTab().notifyAllConnectionsAvailable();
           m_launchTab.refreshIcons();
           m_launchTab.m_viewConnButton.setEnabled(true);
           m_launchTab.m_viewConnButton.setBackground(new Color(237,237,237));
           MapHandler.startAutoBackground();
         }
       // Spoofing is enabled on every registered event whose session has TCP PEP status set,
       // whatever the exit-pointing flag was.
       if(sessionInfo.isTcpPepStatus())
       {
        MapHandler.enableSpoofing();
       }
         break;
        }
        
        // Code 2 runs the same teardown as code 0, and also resets the DisplayPDPStatus stop flag
        // to false before spoofing is disabled.
        case 2: {
          strRegStatusMessage = getMessage("REG_2");
          s_logController.addLogMsg("event","warning","Terminal lost registration with the network");
          s_logController.addLogMsg("event","info","Disabling the network dependent functionality in LaunchPad");
          s_logController.addLogMsg("network","warning","Terminal lost registration with the network");
          tempFlagForGPSIcon = MapHandler.isGPSIconRequired();
    			MapHandler.setIsGPSIconRequired(false);
        
          if(TelephoneCallUI.m_callButton != null) {
           TelephoneCallUI.m_callButton.setEnabled(false);
          }
          if(TelephoneCallUI.m_muteButton != null) {
            TelephoneCallUI.m_muteButton.setEnabled(false);
          }
          try
          {
				RegistrationStatusUI.m_registeredInmarsat.setText(m_hmScreenLabels.get("unregistrationRegistered").toString());
                RegistrationStatusUI.m_inmarsat.setText("");    
          }
          catch (Exception ex)
          {}
          jMenuItem.setEnabled(false);
          MapHandler.setIsExitPointingFlag(false);
          MapHandler.setContinueSearching(true);
					m_connectionManager.notifyAllConnectionsClosed();
					LaunchTab.getLaunchTab().notifyUTDetached();
          MapHandler.setRegStatus(strRegStatusMessage);
          if (tempFlagForGPSIcon && LaunchPad.getStatusZone() != null) {
            LaunchPad.getStatusZone().redisplayGPSLabel();
          }
          if(LaunchPad.getStatusZone() != null){
            LaunchPad.getStatusZone().setStatusInfo(icon, strRegStatusMessage);
          }
          /*For updating system tray icon*/
          SystemTrayManager.updateSystemTrayIcon(0);
          SystemTrayManager.updateSystemTrayLabel("No open Connection");
					DisplayPDPStatus.setStopFlag(false);
          MapHandler.disableSpoofing();
          break;
        }
        
        // Code 3 runs the same steps as code 0.
        case 3: {
          strRegStatusMessage = getMessage("REG_3");
          s_logController.addLogMsg("event","warning","Terminal lost registration with the network");
          s_logController.addLogMsg("event","info","Disabling the network dependent functionality in LaunchPad");
          s_logController.addLogMsg("network","warning","Terminal lost registration with the network");
              
          tempFlagForGPSIcon = MapHandler.isGPSIconRequired();
    			MapHandler.setIsGPSIconRequired(false);
          if(TelephoneCallUI.m_callButton != null) {
           TelephoneCallUI.m_callButton.setEnabled(false);
          }
          if(TelephoneCallUI.m_muteButton != null) {
            TelephoneCallUI.m_muteButton.setEnabled(false);
          }
          try
          {
               RegistrationStatusUI.m_registeredInmarsat.setText(m_hmScreenLabels.get("unregistrationRegistered").toString());
               RegistrationStatusUI.m_inmarsat.setText("");    
          }
          catch (Exception ex)
          {}
          jMenuItem.setEnabled(false);
          MapHandler.setIsExitPointingFlag(false);
          MapHandler.setContinueSearching(true);
          m_connectionManager.notifyAllConnectionsClosed();
					LaunchTab.getLaunchTab().notifyUTDetached();

          MapHandler.setRegStatus(strRegStatusMessage);
          if (tempFlagForGPSIcon && LaunchPad.getStatusZone() != null) {
            LaunchPad.getStatusZone().redisplayGPSLabel();
          }
          if(LaunchPad.getStatusZone() != null){
            LaunchPad.getStatusZone().setStatusInfo(icon, strRegStatusMessage);
          }
          
          /*For updating system tray icon*/
          SystemTrayManager.updateSystemTrayIcon(0);
          SystemTrayManager.updateSystemTrayLabel("No open Connection");
          MapHandler.disableSpoofing();
          break;
        } 
        
        // Code 4 runs the same teardown as code 0, except that the RegistrationStatusUI labels are
        // left unchanged.
        case 4: {
          strRegStatusMessage = getMessage("REG_4");
          s_logController.addLogMsg("event","warning","Terminal lost registration with the network");
          s_logController.addLogMsg("event","info","Disabling the network dependent functionality in LaunchPad");
          s_logController.addLogMsg("network","warning","Terminal lost registration with the network");
              
          tempFlagForGPSIcon = MapHandler.isGPSIconRequired();
    			MapHandler.setIsGPSIconRequired(false);
    			
          if(TelephoneCallUI.m_callButton != null) {
           TelephoneCallUI.m_callButton.setEnabled(false);
          }
          if(TelephoneCallUI.m_muteButton != null) {
            TelephoneCallUI.m_muteButton.setEnabled(false);
          }
          jMenuItem.setEnabled(false);
          MapHandler.setIsExitPointingFlag(false);
          MapHandler.setContinueSearching(true);

          m_connectionManager.notifyAllConnectionsClosed();
					LaunchTab.getLaunchTab().notifyUTDetached();
          
          MapHandler.setRegStatus(strRegStatusMessage);
          
          if (tempFlagForGPSIcon && LaunchPad.getStatusZone() != null) {
            LaunchPad.getStatusZone().redisplayGPSLabel();
          }
          if(LaunchPad.getStatusZone() != null){
            LaunchPad.getStatusZone().setStatusInfo(icon, strRegStatusMessage);
          }
          /*For updating system tray icon*/
          SystemTrayManager.updateSystemTrayIcon(0);
          SystemTrayManager.updateSystemTrayLabel("No open Connection");
          MapHandler.disableSpoofing();
          break;
        }
        
        // Code 5 has the same effects as code 1. The only difference in order is that the map
        // listener is removed before the pointer image is set.
        case 5: {
          strRegStatusMessage = getMessage("REG_5");
          s_logController.addLogMsg("event","info","Terminal got registration with the network");
          s_logController.addLogMsg("network","info","Terminal got registration with the network");
          MapHandler.setIsGPSIconRequired(true);
          System.out.println("*********In CREGEventHandler, got creg:5 and exitpointStatus is "+MapHandler.getIsExitPointingFlag());
          boolean alreadyExitPointing=MapHandler.getIsExitPointingFlag();
          MapHandler.setIsExitPointingFlag(true);
          if(TelephoneCallUI.m_callButton != null) {
            TelephoneCallUI.m_callButton.setEnabled(true);
          }
          if(TelephoneCallUI.m_muteButton != null) {
            TelephoneCallUI.m_muteButton.setEnabled(false);
          }
          MapHandler.setContinueSearching(false);
          MapHandler.setRegStatus(strRegStatusMessage);
          jMenuItem.setEnabled(false);
          RegistrationStatusUI registered=new RegistrationStatusUI();
          JPanel registeredPanel=registered.getMainRegistrationPanel();
          PointingMainUI.setInstructionPanel(registeredPanel, m_MapImage, true);
          PointingMainUI.m_MapPanel.removeMouseListener(PointingMainUI.getMapListener());
          int xCoord=MapListener.getXCoord();
          int yCoord=MapListener.getYCoord();
          PointingMainUI.setPointerImage(xCoord, yCoord);
          if(LaunchPad.getStatusZone() != null){
            LaunchPad.getStatusZone().updateSignalDisplayPanel();
            LaunchPad.getStatusZone().hideGPSLabel();
            LaunchPad.getStatusZone().setStatusInfo(registeredIcon, strRegStatusMessage);
          }
          if(alreadyExitPointing==false)
           {
           LaunchTab.getLaunchTab().notifyAllConnectionsAvailable();
           m_launchTab.refreshIcons();
           m_launchTab.m_viewConnButton.setEnabled(true);
           m_launchTab.m_viewConnButton.setBackground(new Color(237,237,237));
           MapHandler.startAutoBackground();
           }
         if(sessionInfo.isTcpPepStatus())
           {
            MapHandler.enableSpoofing();
           }
          break;
        }
        
      }
      // Runs for every code, including -1 and codes outside 0 to 5; those record the raw string
      // with an empty message.
      RegistrationStatusRecorder.recordStatus(strRegStatus, strRegStatusMessage);
    }
    
    /**
     * A failed lookup is swallowed and gives an empty string, so a missing REG_n text does not
     * stop the case from continuing.
     */
    private String getMessage(String msgCode) {
      String str = "";
      try {
        str = MessageController.getMessage(msgCode);
      }
      catch (Exception ex) {
      }
      return str;
    }
    
    /**
     * On failure the stack trace is printed and the previous map, or null, is kept. The label
     * updates in cases 0, 2 and 3 tolerate this inside their try blocks.
     */
    private void getScreenMap() {
      try {
        m_hmScreenLabels = (HashMap) ScreenResourceManager.getScreenElements("RegistrationInfo");
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
      
    }
    
  }
}
