package com.weldazo.gps.event;

import com.weldazo.gps.ui.PointingMainUI;
import com.weldazo.gps.ui.PointingSequenceUI;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * PointingSequenceListener.java :This class contain logic when user clik on GPS UT maps it wil lnavigate in Pointingsequence
 * screen that will show further instructions
 * 
 *  
 */

public class PointingSequenceListener extends MouseAdapter{
	
	public void mouseClicked(MouseEvent e) 
	{
			
		// The map listener is detached first so clicks cannot move the pointer while the sequence
		// screen is shown.
		PointingMainUI.m_MapPanel.removeMouseListener(PointingMainUI.getMapListener());
		new PointingSequenceUI();	
		
	}
}
