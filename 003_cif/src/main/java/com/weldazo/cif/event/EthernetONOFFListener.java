/*
 * Handles OK and Cancel on the Ethernet on/off screen, reading its static radio buttons and
 * passing the eth status to the CIF manager before closing the shared static dialog.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConfigureEthernetOnOFFScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class is listener for the Ethernet On OFF screen.
 */
public class EthernetONOFFListener implements ActionListener {

    public void actionPerformed(ActionEvent e) {

        if (e.getActionCommand().equalsIgnoreCase("Cancel")) {
            ConfigureEthernetOnOFFScreen.s_JDialog.dispose();
        } else if (e.getActionCommand().equalsIgnoreCase("OK")) {
            String ethernetStatus = "";
            String ethernetFunctName = "eth";
            // Enable gives "1" and disable gives "0". The disable check runs last, so it wins if
            // both report selected, and with neither selected an empty status is sent.
            if (ConfigureEthernetOnOFFScreen.s_EnableRadioButton.isSelected()) {
                ethernetStatus = "1";
            }
            if (ConfigureEthernetOnOFFScreen.s_DisableRadioButton.isSelected()) {
                ethernetStatus = "0";
            }
            CIFManager.getCIFManager().setInputData(ethernetFunctName, ethernetStatus);
            CIFManager.getCIFManager().setInterfaceStatus();
            ConfigureEthernetOnOFFScreen.s_JDialog.dispose();
        }
    }
}
