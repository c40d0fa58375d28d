package com.weldazo.cif.event;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConfigureAutoStartScreen;
import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

/**
 * This class handles ActionListener of Buttons in ConfigureAutoStartScreen.
 */
public class AutoStartScreenListener implements ActionListener {

    private String m_smyAliasName = "ConfigureAutoStartScreenHelpListener";

    /**
     * Resolved once when the class loads and shared by every instance.
     */
    private static com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();

    /**
     * Each value carries its own double quotes, so it goes out as a quoted item and value pair;
     * only one of the two strings is sent per OK_AutoPointing.
     */
    private static final String operationalModeStr = "\"Auto_Start_With_External_Power\",\"go_operational\"";
    
    private static final String chargeOnlyModeStr  = "\"Auto_Start_With_External_Power\",\"charge_only\"";
    

    /**
     * This method handles checkbox and button actions of the screen. Based on the ActionPerformed corresponding will
     * be called.
     * 
     * @param evt ActionEvent as parameter.
     */
    public void actionPerformed(ActionEvent evt) {

        // Action for Help Button of the screen
        if (evt.getActionCommand().equalsIgnoreCase("Help")) {
            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("AUTO_START", true);
        }
        
        // The command checks are separate ifs rather than else-ifs; each one is tested, but a
        // command can match only one of them.
        if (evt.getActionCommand().equalsIgnoreCase("OK_AutoStart")) {
            String strConnectedUT = secManager.getSessionInfo().getUTName();
            // Both statuses default to 1 and are set explicitly from the check boxes below.
            String strPowerStatus="1";
            String strAntennaStatus="1";
            String strPowerFunction = "APO";
            String strAntennaFunction = "BAP";
            // A JRC unit gets only the antenna setting; other units may also get the power setting
            // first.
            if("JRC".equalsIgnoreCase(strConnectedUT))
            {
                if (ConfigureAutoStartScreen.getConfigureAutoStartScreen().isAntennaCheckBoxSelected()) {
                    strAntennaStatus = "1";
                }else{
                    strAntennaStatus = "0";
                }
                // Each setInputData is followed by its own sendIHINITDetails, so each setting goes
                // out in a separate send.
                CIFManager.getCIFManager().setInputData(strAntennaFunction,strAntennaStatus);
                CIFManager.getCIFManager().sendIHINITDetails();
            }else{
                if (ConfigureAutoStartScreen.getConfigureAutoStartScreen().isPowerCheckBoxSelected()) {
                    strPowerStatus = "1";
                }else{
                    strPowerStatus = "0";
                }
                // Only send the power mode when it is supported.
                if(ConfigureAutoStartScreen.isPowerModeSupported) {
                    CIFManager.getCIFManager().setInputData(strPowerFunction,strPowerStatus);
                    CIFManager.getCIFManager().sendIHINITDetails();
                }
                if (ConfigureAutoStartScreen.getConfigureAutoStartScreen().isAntennaCheckBoxSelected()) {
                    strAntennaStatus = "1";
                }else{
                    strAntennaStatus = "0";
                }
                // When the power setting is sent, the antenna send follows it, so power goes out
                // first.
                CIFManager.getCIFManager().setInputData(strAntennaFunction,strAntennaStatus);
                CIFManager.getCIFManager().sendIHINITDetails();
            }
            // The dialog closes only after every send for this command.
            ConfigureAutoStartScreen.getConfigureAutoStartScreen().disposeDialog();
        }
        
        // Action for OK Button of the configure for Auto Pointing
        if(evt.getActionCommand().equalsIgnoreCase("OK_AutoPointing")) {
            String strAutoStatus = "";
            String strPowerStatus = "";
            // Each list carries exactly one item: the antenna mode and the power item pair.
            ArrayList<String> itemValueList = new ArrayList<String>();
            ArrayList<String> modeList = new ArrayList<String>();
            // If the antenna box is selected, send a value of ‘2’
            // If the antenna box is not selected, send a value of ‘1’
            if(ConfigureAutoStartScreen.getConfigureAutoStartScreen().isAntennaCheckBoxSelected()) {
                strAutoStatus = "2";
            }
            else {
                strAutoStatus = "1";
            }
            // If the power box is checked, send go_operational,
            // if the power box is not checked, send charge_only.
            if(ConfigureAutoStartScreen.getConfigureAutoStartScreen().isPowerCheckBoxSelected()) {
                strPowerStatus = operationalModeStr;
            }
            else {
                strPowerStatus = chargeOnlyModeStr;
            }
            modeList.add(strAutoStatus);
            itemValueList.add(strPowerStatus);
            
            // Both lists are stored in the data model before the sends; INANTP is sent before
            // INSETUP.
            CIFDataModelBO.getCIFDataModelBO().setINANTPResponseList(modeList);
            CIFDataModelBO.getCIFDataModelBO().setINSETUPResponseList(itemValueList);
            CIFManager.getCIFManager().sendINANTPDetails();
            CIFManager.getCIFManager().sendINSETUPDetails();
            ConfigureAutoStartScreen.getConfigureAutoStartScreen().disposeDialog();
        }

        // Action for Cancel Button
        if (evt.getActionCommand().equalsIgnoreCase("Cancel")) {
            // Cancel only closes the dialog; nothing is stored or sent.
            ConfigureAutoStartScreen.getConfigureAutoStartScreen().disposeDialog();
        }
    }
    // end of actionPerformed()
}
