/*
 * Handles the buttons of the Ethernet configuration screen. On ok it checks that the four IP
 * address fields and the four mask fields are all non-empty, joins each group into a dotted
 * string, and hands the IP, mask and gateway list to the CIF manager before sending it and closing
 * the screen. Missing fields produce an information dialog whose text comes from the
 * ConfigureDHCPScreen resources loaded in the constructor. Cancel closes the screen, help opens a
 * help page, and advanced asks the DHCP screen to refresh from UT data.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.nera.ConfigureDHCPScreen;
import com.weldazo.cif.ui.nera.ConfigureEthernet;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class EthernetListener implements ActionListener {
    private Icon icon;
    private String iconPath;

    /**
     * Loads the screen texts once; if the resource file is missing, an error message is shown and
     * mapping keeps its null initial value.
     */
    public EthernetListener(ConfigureEthernet ethernet) {
        ethernetObj = ethernet;
        try {
            mapping = ScreenResourceManager.getScreenElements("ConfigureDHCPScreen");
        } catch (FileNotFoundException fnfe) {
            MessageHandler.getMessageHandler();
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
        if (cmd == "ok") {
            if (!(ethernetObj.m_jtrow11.getText().equals("")) && !(ethernetObj.m_jtrow12.getText().equals("")) && !(ethernetObj.m_jtRow13.getText().equals(""))
                    && !(ethernetObj.m_jtRow14.getText().equals("")))
                if (!(ethernetObj.m_jtRow21.getText().equals("")) && !(ethernetObj.m_jtRow22.getText().equals("")) && !(ethernetObj.m_jtRow23.getText().equals(""))
                        && !(ethernetObj.m_jtRow24.getText().equals(""))) {
                    m_strIPAddr = ethernetObj.m_jtrow11.getText() + "." + ethernetObj.m_jtrow12.getText() + "." + ethernetObj.m_jtRow13.getText() + "." + ethernetObj.m_jtRow14.getText();
                    m_strMaskAddr = ethernetObj.m_jtRow21.getText() + "." + ethernetObj.m_jtRow22.getText() + "." + ethernetObj.m_jtRow23.getText() + "." + ethernetObj.m_jtRow24.getText();

                    // The list order is IP address, mask, then gateway; the gateway stays the
                    // empty string on this screen.
                    ArrayList list = new ArrayList();
                    list.add(m_strIPAddr);
                    list.add(m_strMaskAddr);
                    list.add(m_strGWAddr);
                    // The data is stored first and the send follows it; the screen is closed only
                    // after both calls return.
                    CIFManager.getCIFManager().setINIPInputData(list);
                    CIFManager.getCIFManager().sendINIPDetails();
                    ConfigureEthernet.getScreen().disposeDialog();
                } else
                    JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String) mapping.get("wrongvalue"), (String) mapping.get("message"), JOptionPane.INFORMATION_MESSAGE, icon);
            else
                JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String) mapping.get("wrongvalue"), (String) mapping.get("message"), JOptionPane.INFORMATION_MESSAGE, icon);
        } else if (cmd == "cancel") {
            ConfigureEthernet.getScreen().disposeDialog();
        } else if (cmd == "help") {
            // The alias string of this class is used as the help topic name.
            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
        } else if (cmd == "advanced") {
            ConfigureDHCPScreen obj = ConfigureDHCPScreen.getConfigureDHCPScreen();
            obj.updateUIWithDataFromUT();
        }
    }

    private String m_smyAliasName = "EthernetListener";
    public ConfigureEthernet ethernetObj;
    private Map mapping = null;
}
