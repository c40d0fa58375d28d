package com.weldazo.help.ui;

import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;

/**
 * This listener will be qualified in the menu
 * item involved in the "Quickstart" functionality
 */
public class QuickStartListener  implements MenuItemListener {
    /**
     * This method will be invoked from the framework when
     * corresponding menu item is invoked
     * @param evt action Event object
     */
    public void init(ActionEvent evt) {
        // This topic opens in the secondary help window rather than the main one, and no parent
        // component is passed.
        IMDHelpBroker helpBroker = IMDHelpBroker.getIMDHelpBroker();
        helpBroker.displayHelpInSecondaryWindow(null, "B1");
    }
}
