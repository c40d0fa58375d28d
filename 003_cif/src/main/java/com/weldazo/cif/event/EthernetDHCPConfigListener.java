package com.weldazo.cif.event;

import com.weldazo.cif.bo.EthernetDHCPConfigBO;
import com.weldazo.cif.service.EthernetDHCPConfigHelper;
import com.weldazo.cif.ui.addvalue.EthernetDHCPConfigScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/*
   Listener of the Ethernet DHCP Configuration Screen.
   Accepts the values entered by the user in the Screen, checks that all
   address fields are filled and either passes the values on to the
   configuration helper or informs the user that the input is not acceptable.
 */
public class EthernetDHCPConfigListener implements ActionListener {
    // Public Members
    public EthernetDHCPConfigScreen dhcpConfigScreen; // Reference to the
                                                      // Ethernet DHCP
                                                      // Configuration Screen UI
                                                      // Class
                                                      // Private Members
    private Map mapping = null;
    private Icon icon;

    /**
     * Constructor of EthernetDHCPConfigListener class. Loads the screen texts.
     * 
     * @param uiObj
     *            The Ethernet DHCP Configuration Screen Object.
     */
    public EthernetDHCPConfigListener(EthernetDHCPConfigScreen uiObj) {
        this.dhcpConfigScreen = uiObj;
        try {
            // The "wrongvalue" and "message" texts of the warning dialog come from this map. If
            // the resource file is missing, mapping stays null.
            mapping = ScreenResourceManager.getScreenElements("ConfigureDHCPScreen");
        } catch (FileNotFoundException fnfe) {
            MessageHandler.getMessageHandler();
            MessageHandler.displayMessage("MMI_9001");
        }
    }

    /**
     * Listens to Action Event performed on the Ok/Cancel/Help Button. Shows
     * messages to the user and passes the entered values to the configuration
     * helper, if all fields are filled
     * 
     * @param e
     *            ActionEvent object
     */
    public void actionPerformed(ActionEvent e) {
        // The command is trimmed and compared ignoring case, so " OK", "ok" and "Ok" all take the
        // same branch.
        String cmd = e.getActionCommand().trim();
        // The error icon is reloaded through the system class loader on every action. It is shown
        // only in the warning dialog.
        icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
        EthernetDHCPConfigHelper ehrtnetDHCPConfigHelper = EthernetDHCPConfigHelper.getEthernetDHCPConfigHelperObject();
        String bDHCPServer = "";
        String strAddrRangeFrom = "";
        String strAddrRangeTo = "";
        String strDNSServerI = "";
        String strDNSServerII = "";
        List ObjList = new ArrayList();
        if (cmd.equalsIgnoreCase("ok")) {
            // All sixteen octet fields, four per address, must be non-empty. Only emptiness is
            // checked here, not digits or the 0 to 255 range.
            if (!(dhcpConfigScreen.m_IpAddrFrom1.getText().equals("")) && !(dhcpConfigScreen.m_IpAddrFrom2.getText().equals("")) && !(dhcpConfigScreen.m_IpAddrFrom3.getText().equals(""))
                    && !(dhcpConfigScreen.m_IpAddrFrom4.getText().equals(""))

                    && !(dhcpConfigScreen.m_IpAddrTo1.getText().equals("")) && !(dhcpConfigScreen.m_IpAddrTo2.getText().equals("")) && !(dhcpConfigScreen.m_IpAddrTo3.getText().equals(""))
                    && !(dhcpConfigScreen.m_IpAddrTo4.getText().equals(""))

                    && !(dhcpConfigScreen.m_IpAddrFirst1.getText().equals("")) && !(dhcpConfigScreen.m_IpAddrFirst2.getText().equals(""))
                    && !(dhcpConfigScreen.m_IpAddrFirst3.getText().equals("")) && !(dhcpConfigScreen.m_IpAddrFirst4.getText().equals(""))

                    && !(dhcpConfigScreen.m_IpAddrSecond1.getText().equals("")) && !(dhcpConfigScreen.m_IpAddrSecond2.getText().equals(""))
                    && !(dhcpConfigScreen.m_IpAddrSecond3.getText().equals("")) && !(dhcpConfigScreen.m_IpAddrSecond4.getText().equals(""))) {
                // If neither radio button is selected, bDHCPServer stays "" and is passed on as
                // such.
                if (dhcpConfigScreen.m_OnRadioButton.isSelected()) {
                    bDHCPServer = "1";
                } else if (dhcpConfigScreen.m_OffRadioButton.isSelected()) {
                    bDHCPServer = "0";
                }

                strAddrRangeFrom = dhcpConfigScreen.m_IpAddrFrom1.getText().trim() + "." + dhcpConfigScreen.m_IpAddrFrom2.getText().trim() + "." + dhcpConfigScreen.m_IpAddrFrom3.getText().trim()
                        + "." + dhcpConfigScreen.m_IpAddrFrom4.getText().trim();

                strAddrRangeTo = dhcpConfigScreen.m_IpAddrTo1.getText().trim() + "." + dhcpConfigScreen.m_IpAddrTo2.getText().trim() + "." + dhcpConfigScreen.m_IpAddrTo3.getText().trim() + "."
                        + dhcpConfigScreen.m_IpAddrTo4.getText().trim();

                strDNSServerI = dhcpConfigScreen.m_IpAddrFirst1.getText().trim() + "." + dhcpConfigScreen.m_IpAddrFirst2.getText().trim() + "." + dhcpConfigScreen.m_IpAddrFirst3.getText().trim()
                        + "." + dhcpConfigScreen.m_IpAddrFirst4.getText().trim();

                strDNSServerII = dhcpConfigScreen.m_IpAddrSecond1.getText().trim() + "." + dhcpConfigScreen.m_IpAddrSecond2.getText().trim() + "." + dhcpConfigScreen.m_IpAddrSecond3.getText().trim()
                        + "." + dhcpConfigScreen.m_IpAddrSecond4.getText().trim();

                // Constructor argument order: server flag, range start, range end, first DNS,
                // second DNS.
                EthernetDHCPConfigBO ehernetDHCPConfigBO = new EthernetDHCPConfigBO(bDHCPServer, strAddrRangeFrom, strAddrRangeTo, strDNSServerI, strDNSServerII);
                // The helper always receives a one-element list with the business object at index
                // 0.
                ObjList.add(0, ehernetDHCPConfigBO);
                ehrtnetDHCPConfigHelper.setConfigurationValues(ObjList);
            } else {
                // The native look and feel is active only while the warning is shown.
                setNativeLookAndFeel();
                JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String) mapping.get("wrongvalue"), (String) mapping.get("message"), JOptionPane.INFORMATION_MESSAGE, icon);
                // oldLookAndFeel was captured when this listener was constructed. This restores
                // the look and feel of that moment, not the one in effect just before the dialog.
                setLookAndFeel(oldLookAndFeel);
                return;
            }
            // This runs only for valid input, as the warning branch returns first, so the screen
            // stays open after the warning. The cast requires the source to be a Component whose root is a JDialog.
            JDialog dialog = (JDialog) SwingUtilities.getRoot((Component) e.getSource());
            dialog.dispose();
        } else if (cmd.equalsIgnoreCase("cancel")) {
            JDialog dialog = (JDialog) SwingUtilities.getRoot((Component) e.getSource());
            dialog.dispose();
        } else if (cmd.equalsIgnoreCase("help")) {
            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("Setting_up_the_Ethernet_Interface");
        }
    }

    /**
     * Field initializer: it runs while the listener is constructed, before the constructor body.
     */
    LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();

    /**
     * Sets the given Look and Feel in UI manager
     */
    private void setLookAndFeel(LookAndFeel lookAndFeel) {
        // Any failure is ignored and the current look and feel stays in place.
        try {
            UIManager.setLookAndFeel(lookAndFeel);
        } catch (Exception e) {
        }
    }

    /**
     * Sets the native Look and Feel in UI manager
     */
    private void setNativeLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
        }
    }

    public static void main(String arg[]) {
    }
}
