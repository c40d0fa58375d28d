package com.weldazo.cif.ui;

import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.ui.NeutralProfileScreen;

import java.awt.event.ActionEvent;

/**
 * This class shows the neutral profile screen for the connection properties.
 */
public class ConnectionPropertiesScreen implements MenuItemListener
{
	/**
	 * This method shows the neutral profile screen. 
	 * @param actionEvent Action event for the menu item
	 */
	public void init(ActionEvent actionEvent) 
	{
		// Each menu action creates a new NeutralProfileScreen; no instance is kept between calls.
		NeutralProfileScreen neutralProScreen = new NeutralProfileScreen();
		LogController.getLogController();
        LogController.addLogMsg("debug", "info", getClass().getName() + ":" + "b4 displaying neutral screen &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
        neutralProScreen.displayUI(true);
	}
}
