/*
 * Only when the map handler is not already in exit-pointing mode: disables the clicked menu item
 * and the exit button, detaches the map panel's mouse listener, and asks a new MapHandler for
 * pointing mode.
 */
package com.weldazo.gps.ui;

import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.gps.service.MapHandler;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;

public class  ExitPointingControl implements MenuItemListener
{
	public void init ( ActionEvent event )
	{
        if ( !MapHandler.getUTExitPointingMode() ) 
	    {
	        // The event source must be a JMenuItem; anything else throws ClassCastException.
	        JMenuItem   item    = (JMenuItem)event.getSource ( );
	        item.setEnabled(false);
	        
	        PointingMainUI.m_MapPanel.removeMouseListener(PointingMainUI.getMapListener());
	        PointingMainUI.setEnabledExitPointingButton(false);
	        new MapHandler().getPointingMode();
	    }
	}
}
