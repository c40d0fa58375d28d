package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConfigureIndicatorLightsScreen;
import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ConfigureIndicatorLightsScreenListener is to handle events
 *  of ConfigureIndicatorLightsScreen. Sets passed values to
 * CIFDataModel.
 * 
 * 
 */
public class IndicatorLightsScreenListener implements ActionListener{
    
    /**
     * Alias Name for help utility.
     */
    private String m_smyAliasName = "IndicatorLightsScreenHelpListener";
    /**
     * Perforems the action when OK, Cancel or Help button is selected
     * for ConfigureIndicatorLightsScreen Dialog .
     * @param evt ActionEvent object.
     */

    public void actionPerformed(ActionEvent evt) {
        // Commands are compared ignoring case. Each check is independent, so a command that
        // matches none of them does nothing.
        if (evt.getActionCommand().equalsIgnoreCase("OK")) {
            //Set the OK details in the CIFDataModel class
            String lightStatus = "1";
            // The status defaults to "1", so "1" is also sent when neither radio button is
            // selected. If both report selected, the disable check runs later and "0" wins.
            if (ConfigureIndicatorLightsScreen.getScreenObject()
                .isEnableRadioButtonSelected()) {
                lightStatus = "1";
            }

            if (ConfigureIndicatorLightsScreen.getScreenObject()
                .isDisableRadioButtonSelected()) {
                lightStatus = "0";
            }
            String parameter = "OBL";
             // OBL is set and sent before the dialog is disposed.
             CIFManager.getCIFManager().setInputData(parameter, lightStatus);
         CIFManager.getCIFManager().sendIHINITDetails();
            //Dispose the ConfigureIndicatorLightsScreen
            ConfigureIndicatorLightsScreen.getScreenObject().disposeDialog();
        }

        if (evt.getActionCommand().equalsIgnoreCase("Cancel")) {
            ConfigureIndicatorLightsScreen.getScreenObject().disposeDialog();
        }
         if (evt.getActionCommand().equalsIgnoreCase("Help")) {
            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
                    m_smyAliasName);
        }

    }
}
