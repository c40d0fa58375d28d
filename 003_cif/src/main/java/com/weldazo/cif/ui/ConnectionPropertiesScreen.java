package com.weldazo.cif.ui;

import com.weldazo.startup.ui.SelectUTScreen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action that shows the shared SelectUTScreen rather than building a screen of its own.
 */
public class ConnectionPropertiesScreen extends AbstractAction
{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Class Constructor
	 */
	public ConnectionPropertiesScreen()
	{
		super();
	}
	
	/**
	 * This method performs the action
	 * 
	 * @param ae
	 *            is the action event passed as a value
	 */
	
	public void actionPerformed(ActionEvent ae)
	{
		init();
	}
	
	/**
	 * This method performs the actual work of creating the object and displaying
	 */
	public void init()
	{
		// Every activation shows the same instance.
		SelectUTScreen selectUTScreen = SelectUTScreen.getSelectUTScreen();
		selectUTScreen.show();
	}
	
}
