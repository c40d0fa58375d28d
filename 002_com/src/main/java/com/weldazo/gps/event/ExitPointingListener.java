/*
 * Handles mouse events on the exit-pointing button of the pointing screens. A click disables the
 * button, loads the MainPointingScreen labels to set the no-exit-pointing tooltip on both pointing
 * screens, and detaches the map's mouse listener. Then, only when a connection is available and
 * MapHandler is not already in exit-pointing mode, it asks a new MapHandler for the pointing mode.
 * Hovering turns the button blue with a hand cursor, and leaving restores its saved colour.
 */
package com.weldazo.gps.event;

import com.weldazo.gps.service.MapHandler;
import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.gps.ui.PointingSequenceUI;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.JButton;

public class ExitPointingListener extends MouseAdapter
{
  MapHandler mapHandler;
	private ScreenResourceManager m_srm ;
	private HashMap m_hmScreenLabels ;
  Color color;
	
  public void mouseClicked(MouseEvent e)
  {
     JButton source=(JButton)e.getSource();
     // The button is disabled first, so repeated clicks cannot repeat the request.
     source.setEnabled(false);
     getScreenMap();
     PointingSequenceUI.updateRegistrationButtontoolTip(m_hmScreenLabels.get("tooltipNoExitPointing").toString(), false);
     PointingMainUI.updateRegistrationButtontoolTip(m_hmScreenLabels.get("tooltipNoExitPointing").toString(), false);
     PointingMainUI.m_MapPanel.removeMouseListener(PointingMainUI.getMapListener());
     boolean bConnectionAvailable = StartupManager.isConnectionAvailable();
     if(bConnectionAvailable)
     {
     if(MapHandler.getUTExitPointingMode() == false){
       mapHandler= new MapHandler();
       mapHandler.getPointingMode();
       }	
       
     }
		
	}
	
	public void mouseEntered(MouseEvent e)
    {
    JButton source= (JButton)e.getSource();
    
    color=source.getForeground();
    source.setCursor(new Cursor(Cursor.HAND_CURSOR));
    source.setForeground(Color.blue);
      
  	
   }
	
	
   public void mouseExited(MouseEvent e)
   {
	   
       JButton source = (JButton) e.getSource();
       source.setForeground(color);
       source.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
       
       
   }
   
   /**
    * Errors are only printed, leaving the labels null or stale. The tooltip updates in
    * mouseClicked need the tooltipNoExitPointing key to be present in this map.
    */
   private void getScreenMap() {
       try {
       	m_hmScreenLabels = (HashMap)ScreenResourceManager.getScreenElements("MainPointingScreen");
       }catch(Exception ex) {
       ex.printStackTrace();
       }
		
       }
}
