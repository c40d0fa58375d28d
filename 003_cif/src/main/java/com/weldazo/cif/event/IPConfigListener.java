/*
 * Drives the LAN screen's DNS settings. Caret updates enable Apply, and OK or Apply validates the
 * primary and secondary DNS panels, builds a dotted address from each and sends them one after the
 * other through the CIF manager, then disables Apply and closes the dialog. A range or parse error
 * stops validation at the first bad field and shows an error dialog in the system look and feel,
 * restoring the previous look and feel afterwards. Help opens the IP configuration help page and
 * Cancel closes the dialog.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConfigureLANScreen;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class IPConfigListener implements ActionListener, CaretListener {


    private String m_smyAliasName = "ConfigureLANScreenHelpListener";
    String errorIcon = "com/weldazo/startup/resource/images/Error.gif";

//------------ Listener for Changing State of Apply button ------------
    public void caretUpdate(CaretEvent e) {
        // Any caret update reported to this listener enables Apply; it is disabled again only
        // after a successful OK or Apply.
        ConfigureLANScreen.getScreen().setApplyStatus(true);
    }

    //------- Listener for "OK", "Apply" , "Cancel" and "Help" button -------------
    public void actionPerformed(ActionEvent evt) {
        // The four checks are independent ifs rather than else-ifs, but a command string can match
        // only one of them.
        if (evt.getActionCommand().equalsIgnoreCase("Help")) {
            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("IP_CONFIGURATION", true);
        }
        if (evt.getActionCommand().equalsIgnoreCase("OK")) {
            getActionOnOKButton();
        }
        // Apply runs the same path as OK, so it also closes the dialog when the input is valid.
        if (evt.getActionCommand().equalsIgnoreCase("Apply")) {
            getActionOnOKButton();
        }
        if (evt.getActionCommand().equalsIgnoreCase("Cancel")) {
            ConfigureLANScreen.getScreen().disposeDialog();
        }
    }

//-------------- Function for setting the Action on Click of "OK" , "Apply" Button ----------------
    private void getActionOnOKButton() {
        boolean validated = true;
        String primaryAddress = "";
        String secondaryAddress = "";

        // The secondary panel is not validated once the primary panel fails.
        if (validated) {
            validated = validate(ConfigureLANScreen.getScreen().getPrimaryPanel());
        }
        if (validated) {
            validated = validate(ConfigureLANScreen.getScreen().getSecondaryPanel());
        }
        if (validated) {
            primaryAddress = getAddress(ConfigureLANScreen.getScreen().getPrimaryPanel());
            secondaryAddress = getAddress(ConfigureLANScreen.getScreen().getSecondaryPanel());
            // The keys are passed with literal double quotes. Each address is stored and sent in
            // its own pair of calls, primary before secondary.
            CIFManager.getCIFManager().setInputData("\"DNS\"", primaryAddress);
            CIFManager.getCIFManager().sendIpConfigDetails();
            CIFManager.getCIFManager().setInputData("\"DNS2\"", secondaryAddress);
            CIFManager.getCIFManager().sendIpConfigDetails();

            ConfigureLANScreen.getScreen().setApplyStatus(false);

            // -- Close the Dialog -
            ConfigureLANScreen.getScreen().disposeDialog();
        }
    }

    //--------- Function for validation for each textfield of primary and secondary DNS -------
    private boolean validate(JPanel panel) {
        Component[] components = panel.getComponents();
        JTextField field = null;
        String address = "";
        int addr = 0;
        boolean isValid = true;
        String message1 = "";
        String message2 = "";
        String message3 = "";
        Map mapping = null;

        try {
            // The messages are reloaded on each call; if the resource file is missing, built-in
            // English texts are used instead.
            mapping = ScreenResourceManager.getScreenElements("LANConfigurationScreen");
            message1 = (String) mapping.get("message1");
            message2 = (String) mapping.get("message2");
            message3 = (String) mapping.get("message3");
        } catch (FileNotFoundException fnfe) {
            message1 = "Full IP Address must be entered.";
            message2 = "IP Address can contain numbers between 0 and 255 only.";
            message3 = "Error";
        }

        // The text fields are every second component of the panel
        for (int i = 1; i < components.length; i++, i++) {
            // Components at indexes 1, 3, 5 and so on must be JTextFields, or the cast throws
            // ClassCastException; the even indexes are skipped unchecked.
            field = (JTextField) components[i];
            address = field.getText();
            try {
                // Empty or non-numeric text, or text with spaces, fails to parse and gets the
                // range message, not the full-address message.
                addr = Integer.parseInt(address);
            } catch (NumberFormatException nfe) {
                isValid = false;
                // The current look and feel is saved, the system one is used for the dialog, and
                // the saved one is restored afterwards.
                LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
                setNativeLookAndFeel();
                JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), message2, message3, JOptionPane.ERROR_MESSAGE,
                        new ImageIcon(ResourceManager.getResourceManager().getResourceURL(errorIcon)));
                setLookAndFeel(oldLookAndFeel);
                break;
            }
            // Accepts 0 to 255 inclusive: "255" passes, while "256" or "-1" parse but show the
            // range message and stop the loop.
            if ((addr >= 0) && (addr <= 255)) {
                if ((isValid)) {
                    if (field.equals("")) {
                        isValid = false;
                        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
                        setNativeLookAndFeel();
                        JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), message1, message3, JOptionPane.ERROR_MESSAGE,
                                new ImageIcon(ResourceManager.getResourceManager().getResourceURL(errorIcon)));
                        setLookAndFeel(oldLookAndFeel);
                    }
                }

            } else {
                isValid = false;
                LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
                setNativeLookAndFeel();
                JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), message2, message3, JOptionPane.ERROR_MESSAGE,
                        new ImageIcon(ResourceManager.getResourceManager().getResourceURL(errorIcon)));
                setLookAndFeel(oldLookAndFeel);
                break;
            }
        }
        return isValid;
    }
//------------------- Function for setting a Particular look and Feel ---------------
    private void setLookAndFeel(LookAndFeel lookAndFeel) {
        // Any exception from UIManager is ignored, leaving the current look and feel in place.
        try {
            UIManager.setLookAndFeel(lookAndFeel);
        } catch (Exception e) {
        }
    }

//-------------------- Function for Setting a Native look and Feel ---------------
    private void setNativeLookAndFeel() {
        // If the system look and feel cannot be set, the exception is ignored and the dialog uses
        // the current one.
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
        }
    }

    //------------- Function for building the dotted address from the textfields ----------
    private String getAddress(JPanel panel) {
        Component[] components = panel.getComponents();
        String address = "";
        JTextField field = null;
        for (int j = 1; j < components.length;
                j++, j++) {
            field = (JTextField) components[j];
            if (address.equals("")) {
                address = address + field.getText();
            } else {
                address = address + "." + field.getText();
            }
        }
        return address;
    }
}
