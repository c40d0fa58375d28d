/*
 * Turns the antenna audio dialog's buttons into actions. Help opens the help page under a fixed
 * alias, OK sends the chosen antenna audio state through the CIF manager and then closes the
 * dialog, and Cancel closes it without sending anything. Command names are matched ignoring case,
 * and the dialog is always reached through its static accessor.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConfigureAntennaAudioScreen;
import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class handles ActionListener of Buttons in AntennaAudioScreen.
 */
public class AntennaAudioScreenListener implements ActionListener {

    /**
     * This method handles radio buttons, checkbox and button actions of the screen.
     * 
     * @param evt ActionEvent as parameter.
     */
    public void actionPerformed(ActionEvent evt) {

        String m_smyAliasName = "AntennaAudioScreenHelpListener";

        if (evt.getActionCommand().equalsIgnoreCase("Help")) {
            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
        }
        else if(evt.getActionCommand().equalsIgnoreCase("OK")) {
            // Defaults to "1"; only a selected disable radio button turns it into "0", which is
            // sent as the value of the APA function.
            String strAntennaAudioStatus = "1";
            if(ConfigureAntennaAudioScreen.getConfigureAntennaAudioScreen().isDisableRadioButtonSelected()) {
                strAntennaAudioStatus = "0";
            }
            String strAntennaFunction = "APA";
            CIFManager.getCIFManager().setInputData(strAntennaFunction,strAntennaAudioStatus);
            CIFManager.getCIFManager().sendIHINITDetails();
            ConfigureAntennaAudioScreen.getConfigureAntennaAudioScreen().disposeDialog();
        } else if(evt.getActionCommand().equalsIgnoreCase("Cancel")) {
            ConfigureAntennaAudioScreen.getConfigureAntennaAudioScreen().disposeDialog();
        }
    }
    // end of actionPerformed()
}
