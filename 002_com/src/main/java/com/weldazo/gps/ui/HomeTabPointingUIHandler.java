/*
 * Adds the pointing screen to a host panel and keeps its exit-pointing button in step with
 * terminal and VPN state. createCompUI creates PointingMainUI at most once per handler and adds
 * its static main panel to the given panel. Connecting and VPN deactivation enable the button,
 * while disconnecting and VPN activation disable it. Each notification also repaints and
 * revalidates the sequence view when one is set.
 */
package com.weldazo.gps.ui;

import com.weldazo.commonlib.ComponentUIHandler;

import javax.swing.JPanel;

public class HomeTabPointingUIHandler implements ComponentUIHandler
{

	private PointingMainUI 				m_pointingMainUI ;
	private PointingSequenceUI 			m_pointingSequenceUI;
	
	// Constructor
	public HomeTabPointingUIHandler () 
	{

	}

	public void createCompUI ( JPanel controlPanel, boolean bUTConnected )
	{
		// Reused on later calls; the panel added below is read through a static getter rather than
		// from this instance.
		if ( m_pointingMainUI == null )
		{
			m_pointingMainUI = new PointingMainUI () ;
		}
		JPanel mainPnlPntUI = PointingMainUI.getMainPointingPanel();
		controlPanel.add ( mainPnlPntUI ) ; 
		
	}

	public void notifyUTConnect ( )
	{
		PointingMainUI.setEnabledExitPointingButton(true);
        if(m_pointingSequenceUI != null)
	       {
	          m_pointingSequenceUI.repaint();
		      m_pointingSequenceUI.revalidate();
	       }
	}
	
	public void notifyUTDisconnect ( )	
	{
		PointingMainUI.setEnabledExitPointingButton(false);
        if(m_pointingSequenceUI != null)
	       {
	          m_pointingSequenceUI.repaint();
		      m_pointingSequenceUI.revalidate();
	       }
	}

	public void setUTRestarted(boolean bUTRestart) 
	{
		
	}
	public void notifyVPNActivated()
	{
		PointingMainUI.setEnabledExitPointingButton(false);
        if(m_pointingSequenceUI != null)
	       {
	          m_pointingSequenceUI.repaint();
		      m_pointingSequenceUI.revalidate();
	       }
		
	}

	public void notifyVPNDeactivated()
	{
	    PointingMainUI.setEnabledExitPointingButton(true);
		if(m_pointingSequenceUI != null)
	       {
	          m_pointingSequenceUI.repaint();
		      m_pointingSequenceUI.revalidate();
	       }
	}
}
