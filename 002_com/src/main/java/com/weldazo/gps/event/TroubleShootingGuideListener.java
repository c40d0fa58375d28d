/*
 * Gives the "click here" label on the pointing sequence screen a link-like hover effect and opens
 * the troubleshooting help topic when it is clicked.
 */
package com.weldazo.gps.event;

import com.weldazo.gps.ui.PointingSequenceUI;
import com.weldazo.help.service.IMDHelpBroker;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

public class TroubleShootingGuideListener extends MouseAdapter
{
	/**
	 * Fetched once when the listener is created.
	 */
	JLabel m_ClickHere=PointingSequenceUI.getClickHereLabel();
	Color color ;
	public String m_smyAliasName="TroubleShootingGuideListener";
	
	public void mouseClicked(MouseEvent e)
	{
	    // The alias field is passed as the help topic id.
	    IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(null,m_smyAliasName);
	}
	
	public void mouseEntered(MouseEvent e) 
	{
		// Saves the current colour so that mouseExited can restore it.
		color = m_ClickHere.getForeground();
	    m_ClickHere.setCursor(new Cursor(Cursor.HAND_CURSOR));
	    m_ClickHere.setForeground(Color.blue);
	}
	
	public void mouseExited(MouseEvent e) 
	{
		m_ClickHere.setForeground(color);
	    m_ClickHere.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

}
