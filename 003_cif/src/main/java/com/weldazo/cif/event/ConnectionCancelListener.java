package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConnectionConfigScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class handles the cancel action of the connection configuration screen.
 */
public class ConnectionCancelListener implements ActionListener {

    /**
     * Closes the connection configuration dialog.
     */

    public void actionPerformed(ActionEvent ae) {

        // Only closes the shared screen's dialog; no entered value is read or sent.
        ConnectionConfigScreen.getScreen().disposeDialog();
    }
}
