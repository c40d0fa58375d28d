/*
 * Drives the external audio dialog. Every action first copies the static on/off radio buttons into
 * m_AudioStatus and then acts on the command. OK sends that status as a code through the CIF
 * manager and closes the dialog, cancel flips the radio buttons and closes it, and help shows the
 * help page. The listener keeps its AudioScreen to reach the dialog, and reads the UT name from
 * the session once, at construction.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.AudioScreen;
import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * event handler for the audio screen UI.
 */
public class AudioScreenListener implements ActionListener {

    private AudioScreen m_audioScreen;

    private boolean m_AudioStatus = false;

    String m_strUTName;

    private String m_smyAliasName = "AudioScreenListener";

    /**
     * constructor function
     */
    public AudioScreenListener(AudioScreen audioScreen) {

        m_audioScreen = audioScreen;
        m_strUTName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
    }

    /**
     * function called on the user actions
     * 
     * @param ae refers to ActionEvent
     */
    public void actionPerformed(ActionEvent ae) {

        // Re-read on every event, so OK sends the radio buttons as they stand when it is pressed
        // and not a value left from an earlier event.
        if (AudioScreen.m_onRadioButton.isSelected()) {
            m_AudioStatus = true;
        } else if (AudioScreen.m_offRadioButton.isSelected()) {
            m_AudioStatus = false;
        }
        if (ae.getActionCommand().equals("on")) {
            // true means External Audio On
            m_AudioStatus = true;
        } 
        else if (ae.getActionCommand().equals("ok")) {
            String strStatus = "";
            // Audio Enable="0" and Audio Disable="1"
            if (m_AudioStatus) {
                strStatus = "0";
            }           
            else {
                strStatus = "1";
            }
            // The code is handed to the CIF manager before the CSIL send is triggered, following
            // the same set-then-send order the other CIF screens use.
            CIFManager.getCIFManager().setInputData(strStatus);

            CIFManager.getCIFManager().sendCSILDetails();
            m_audioScreen.m_audioDialog.dispose();
        } 
        else if (ae.getActionCommand().equals("cancel")) {
            // Cancel swaps which radio button is selected, based on the status just read from
            // them, before the dialog closes.
            if (m_AudioStatus) {
                AudioScreen.m_onRadioButton.setSelected(false);
                AudioScreen.m_offRadioButton.setSelected(true);
                m_AudioStatus = false;
            } 
            else {
                AudioScreen.m_offRadioButton.setSelected(false);
                AudioScreen.m_onRadioButton.setSelected(true);
                m_AudioStatus = false;
            }
            m_audioScreen.m_audioDialog.dispose();
        } else if (ae.getActionCommand().equals("help")) {
            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
        }
    }

}
