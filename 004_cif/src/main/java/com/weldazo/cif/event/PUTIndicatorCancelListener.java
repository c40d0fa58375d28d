/*
 * Closes the PUTIndicator dialog on Cancel without sending any values to a handler or touching the
 * shared applied-state flag.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.ui.PUTIndicator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PUTIndicatorCancelListener implements ActionListener 
{
	PUTIndicator m_parent;
  
	public PUTIndicatorCancelListener(PUTIndicator parent)
	{
		m_parent = parent;
	}
	
	public void actionPerformed(ActionEvent ae)
	{
		m_parent.s_JDialog.dispose();
		
	}
}
