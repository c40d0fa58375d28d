package com.weldazo.cif.event;

import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class displays the help for the connection configuration screen.
 */
public class ConnectionConfigHelpListener implements ActionListener {

    /**
     * Alias passed to the help broker; the same text is also declared in ConnectionOKListener.
     */
    private String m_smyAliasName = "ConnectionConfigHelpListener";

    public void actionPerformed(ActionEvent evt) {

        IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
    }
}
