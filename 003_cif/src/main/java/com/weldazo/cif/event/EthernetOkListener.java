/*
 * Handles the buttons of the Ethernet screen that also switches the interface on or off. On ok,
 * when all eight address fields are filled, the user must confirm a reset. Confirming sends the
 * IP, mask and a fixed gateway, then the eth on/off status, closes the dialog and reboots the UT;
 * declining just closes the dialog. Empty fields give a warning from the ConfigureDHCPScreen
 * texts, while the reset prompt uses the ConfigureEthernet texts. Cancel closes the dialog, help
 * shows this listener's alias topic, and advanced refreshes the DHCP screen from UT data.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.nera.ConfigureDHCPScreen;
import com.weldazo.cif.ui.nera.ConfigureEthernetScreen;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.Util;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.bo.ResetBO;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.bo.InterfaceConfig;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class EthernetOkListener implements ActionListener {
    /**
     * Both resource maps start as empty HashMaps, so a failed load leaves lookups returning null
     * instead of reading from a null map.
     */
    public EthernetOkListener(ConfigureEthernetScreen uiObj) {
        ethernetObj = uiObj;
        try {
            // If the first load throws, mapping1 is not loaded either and stays empty.
            mapping = ScreenResourceManager.getScreenElements("ConfigureDHCPScreen");
            mapping1 = ScreenResourceManager.getScreenElements("ConfigureEthernet");

        } catch (FileNotFoundException fnfe) {
            MessageHandler.displayMessage("MMI_9001");
        }
    }

    /**
     * This is the implemented abstract method of action listener interface class
     * in this method the required task should be done when button clicked is
     * performed.
     */
    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();
        String m_strIPAddr = "";
        String m_strMaskAddr = "";
        String m_strGWAddr = "";
        iconPath = "com/weldazo/startup/resource/images/Error.gif";
        icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(iconPath));
        Icon alertIcon = new ImageIcon(Util.getResource("com/weldazo/startup/resource/images/Alert.gif"));
        if (cmd == "ok") {
            // The default status "0" is kept if neither radio button is selected.
            String status = "0";
            List ObjList = new ArrayList();
            if (!(ethernetObj.m_jtrow11.getText().equals("")) && !(ethernetObj.m_jtrow12.getText().equals("")) && !(ethernetObj.m_jtRow13.getText().equals(""))
                    && !(ethernetObj.m_jtRow14.getText().equals("")))
                if (!(ethernetObj.m_jtRow21.getText().equals("")) && !(ethernetObj.m_jtRow22.getText().equals("")) && !(ethernetObj.m_jtRow23.getText().equals(""))
                        && !(ethernetObj.m_jtRow24.getText().equals(""))) {

                    // The confirmation is asked only after both address rows pass the empty check.
                    // JOptionPane.OK_OPTION and YES_OPTION share the value 0, so a yes answer
                    // takes the apply branch and any other result takes the dispose branch.
                    int j = JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
                            (String) mapping1.get("reset"), (String) mapping1.get("resettitle"),
                            JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, alertIcon);
                    if (j == JOptionPane.OK_OPTION) {
                        if (ethernetObj.m_jrOnbutton.isSelected()) {
                            status = "1";
                        } else if (ethernetObj.m_jrOffButton.isSelected()) {
                            status = "0";
                        }
                        InterfaceConfig infConfig = new InterfaceConfig("eth", status);
                        ObjList.add(0, infConfig);
                        m_strIPAddr = ethernetObj.m_jtrow11.getText() + "." + ethernetObj.m_jtrow12.getText() + "."
                                + ethernetObj.m_jtRow13.getText() + "." + ethernetObj.m_jtRow14.getText();
                        m_strMaskAddr = ethernetObj.m_jtRow21.getText() + "." + ethernetObj.m_jtRow22.getText() + "."
                                + ethernetObj.m_jtRow23.getText() + "." + ethernetObj.m_jtRow24.getText();
                        m_strGWAddr = "0.0.0.0";

                        ArrayList list = new ArrayList();
                        list.add(m_strIPAddr);
                        list.add(m_strMaskAddr);
                        list.add(m_strGWAddr);

                        // Send the IP configuration of the Ethernet card
                        CIFManager.getCIFManager().setINIPInputData(list);
                        CIFManager.getCIFManager().sendINIPDetails();

                        // Set the interface status of the Ethernet card
                        CIFManager.getCIFManager().setInputData("eth", status);
                        CIFManager.getCIFManager().setInterfaceStatus();
                        // The dialog is closed before the reboot request, which is the last step
                        // once both settings have been handed to the CIF manager.
                        ethernetObj.m_JDialog.dispose();
                        ResetBO objResetBO = null;
                        // The reset parameters are stored in the shared data model first, because
                        // rebootUT is called with no arguments of its own.
                        objResetBO = new ResetBO("1", "1");
                        CIFDataModelBO.getCIFDataModelBO().setRebootUTParams(objResetBO);
                        StartupManager.getStartupManager().rebootUT();
                    } else {
                        ethernetObj.m_JDialog.dispose();
                    }
                } else {
                    // Two separate branches show the same warning: this inner one covers an empty
                    // mask field, and the outer else covers an empty IP field.
                    JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
                            (String) mapping.get("wrongvalue"), (String) mapping.get("message"),
                            JOptionPane.INFORMATION_MESSAGE, icon);
                }
            else
                JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
                        (String) mapping.get("wrongvalue"), (String) mapping.get("message"),
                        JOptionPane.INFORMATION_MESSAGE, icon);
        } else if (cmd == "cancel") {
            ethernetObj.m_JDialog.dispose();
        } else if (cmd == "help") {
            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
        } else if (cmd == "advanced") {
            ConfigureDHCPScreen obj = ConfigureDHCPScreen.getConfigureDHCPScreen();
            obj.updateUIWithDataFromUT();
        }
    }

    private Icon icon;
    private String iconPath;
    private String m_smyAliasName = "EthernetOkListener";
    public ConfigureEthernetScreen ethernetObj;
    private Map mapping = new HashMap();
    private Map mapping1 = new HashMap();
}
