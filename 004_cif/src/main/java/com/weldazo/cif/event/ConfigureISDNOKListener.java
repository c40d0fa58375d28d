/*
 * Collects the ISDN screen's settings when OK is pressed and passes them to an
 * ISDNConfigurationHandler. It builds ISDNSettings from the interface and power checkboxes, with
 * dual mode always false. A second list holds the interface name followed by an MSNNumbers built
 * from four values: speech, audio, UDI and RDI. The screen is closed only when setCurrentSettings
 * returns true, so a rejected configuration leaves it open.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.bo.ISDNSettings;
import com.weldazo.cif.bo.MSNNumbers;
import com.weldazo.cif.service.ISDNConfigurationHandler;
import com.weldazo.cif.ui.tt.ConfigureISDNScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;

public class ConfigureISDNOKListener implements ActionListener {

    public ConfigureISDNScreen m_parent;
    /**
     * These are instance fields, not locals, so their values carry over from one OK click to the
     * next on the same listener.
     */
    boolean statusCheck = false;
    boolean powerCheck = false;
    boolean dualCheck = false;
    String strInterface = "";
    String iconPath2 = "";
    ImageIcon iconError = null;

    public ConfigureISDNOKListener(ConfigureISDNScreen parent) {
        m_parent = parent;
        iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
        iconError = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(iconPath2));

    }

    /**
     * This method performs the actions requested when
     * the OK button is pressed.
     * The entered settings are passed to the configuration
     * handler and the administration ISDN screen is closed
     * when the handler accepts them.
     * @param e
     */
    public void actionPerformed(ActionEvent e) {
        // Index 0 maps to "Isdn1" and index 1 to "Isdn2". Any other index, such as -1 with nothing
        // selected, leaves strInterface at its previous value, or at "" on the first click.
        if (m_parent.m_interfaceCombo.getSelectedIndex() == 0) {
            strInterface = "Isdn1";
        } else if (m_parent.m_interfaceCombo.getSelectedIndex() == 1) {
            strInterface = "Isdn2";
        }

        statusCheck = m_parent.m_interfaceCheck.isSelected();
        powerCheck = m_parent.m_powerCheck.isSelected();
        dualCheck = false;

        ISDNSettings newSettings = new ISDNSettings(statusCheck, dualCheck, powerCheck, null);

        // The four entries always go in the order speech, audio, UDI, RDI. An empty list model
        // adds "" in place of a combo selection, so the vector always has four elements.
        Vector newVector = new Vector();
        if (m_parent.m_speech.getSize() != 0) {
            newVector.add(m_parent.m_speechCombo.getSelectedItem());
        } else {
            newVector.add("");
        }
        if (m_parent.m_audio.getSize() != 0) {
            newVector.add(m_parent.m_audioCombo.getSelectedItem());
        } else {
            newVector.add("");
        }
        if (m_parent.m_udi.getSize() != 0) {
            newVector.add(m_parent.m_udiCombo.getSelectedItem());
        } else {
            newVector.add("");
        }
        if (m_parent.m_rdi.getSize() != 0) {
            newVector.add(m_parent.m_rdiCombo.getSelectedItem());
        } else {
            newVector.add("");
        }

        MSNNumbers newNumbers = new MSNNumbers(newVector);

        List newList = new ArrayList();
        newList.add(strInterface);
        newList.add(newNumbers);

        boolean bRet = false;
        ISDNConfigurationHandler configHandler = new ISDNConfigurationHandler();
        // The settings object and the list of interface name plus numbers go together in one call,
        // and its boolean result decides whether the dialog is disposed.
        bRet = configHandler.setCurrentSettings(newSettings, newList);
        if (bRet) {
            m_parent.disposeDialog();
        }


    }

    /**
     * Returns a new vector of the same length where each entry equal to "none" (ignoring case)
     * becomes "". For example, ["none", "123"] becomes ["", "123"]. Each element is cast to
     * String, so the input must hold only strings.
     */
    public Vector noneValueCheck(Vector testVector) {
        Vector returnVector = new Vector();
        for (int i = 0; i < testVector.size(); i++) {
            if (((String) testVector.get(i)).equalsIgnoreCase("none")) {
                returnVector.add("");
            } else {
                returnVector.add((String) testVector.get(i));
            }
        }
        return returnVector;
    }

    /**
     * Returns "" when the message lookup throws. The error is logged under "event"/"error", and if
     * logging also fails, the logging exception's message is shown through MessageHandler.
     */
    private String getMessageString(String strMsgCode) {
        String strMsgString = "";
        try {
            strMsgString = MessageController.getMessage(strMsgCode);
        } catch (Exception ec) {
            try {
                LogController logController = LogController.getLogController();
                logController.addLogMsg("event", "error", ec.getMessage());
            } catch (Exception ioe) {
                MessageHandler.displayMessage(ioe.getMessage());
            }
        }
        return strMsgString;
    }
}
