package com.weldazo.help.ui;

import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;

/**
 * This is the listener for the about menu event in the launchpad screen
 */
public class AboutLaunchpadListener implements MenuItemListener {
    /**
     * This method gets invoked when a menu is clicked for opening the about screen
     * @param evt ActionEvent
     */
    public void init(ActionEvent evt) {
        // The help topic key is fixed, and it opens in the main help window with no parent
        // component.
        IMDHelpBroker helpBroker = IMDHelpBroker.getIMDHelpBroker();
        helpBroker.displayHelpInMainWindow(null, "Q5");
    }
}
