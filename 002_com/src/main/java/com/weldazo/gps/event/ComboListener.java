/*
 * Mouse listener for the pointing screen's click-here label. A click opens a new ComboBoxScreenUI;
 * hovering turns the label blue with a hand cursor, and leaving restores the saved colour and the
 * default cursor.
 */
package com.weldazo.gps.event;

import com.weldazo.gps.ui.ComboBoxScreenUI;
import com.weldazo.gps.ui.PointingMainUI;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

public class ComboListener extends MouseAdapter{
	JLabel m_ClickHere =PointingMainUI.getClickHereLabel();
	Color color;
	
	public void mouseClicked(MouseEvent e){
		
		ComboBoxScreenUI screen=new ComboBoxScreenUI();
		
	}
	
	public void mouseEntered(MouseEvent e){
		// Saved on each entry so that mouseExited can restore it.
		color=m_ClickHere.getForeground();
		m_ClickHere.setCursor(new Cursor(Cursor.HAND_CURSOR));
		m_ClickHere.setForeground(Color.blue);
		
	}
	
	public void mouseExited(MouseEvent e){
		
		m_ClickHere.setForeground(color);
		m_ClickHere.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

}
