/*
 * Handles the cancel action of the connection configuration dialog. It marks the cancel as
 * clicked. When no connection is available, it first shows an information message under the system
 * look and feel. The text comes from the screen's resource entries, or from built-in strings if
 * the file can't be found. The dialog is disposed in both cases.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConnectionConfigScreen;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class ConnectionCancelListener implements ActionListener {

	public ConnectionCancelListener() {
	}

	/*
	 * To close the dialog
	 */

	public void actionPerformed(ActionEvent ae) {

		// The flag is set first, so it already holds while the message dialog below is open.
		ConnectionConfigScreen.m_bIsCancelClicked = true;
	
		// Inform the user when no connection has been configured
		
		if ((StartupManager.isConnectionAvailable() == false)) {
			ScreenResourceManager srm = new ScreenResourceManager();
			Map mapp = null;
			String message1 = "";
			String message2= "";

			try {
				mapp = srm.getScreenElements("ConnectionConfigScreen");
				message1 = (String) mapp.get("message1");
				// The second text is used as the dialog title, not as a second line of the
				// message.
				message2 = (String) mapp.get("message3"); 
							} 
 
			catch (FileNotFoundException fnfe) {

				// Only a missing resource file leads to these built-in strings.
				message1 = "No BGAN Terminal selected.\nContinuing without BGAN terminal.";
				message2 = "Information";

			}

            // Show the dialog in the native look and feel
            LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
            // The current look and feel is saved first so it can be put back once the modal dialog
            // returns.
            setNativeLookAndFeel();

			JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
					message1, message2, JOptionPane.INFORMATION_MESSAGE,
					new ImageIcon(ClassLoader.getSystemClassLoader()
							.getResource(
							"com/weldazo/startup/resource/images/Info.gif")));
            
            // Restore the previous look and feel
            setLookAndFeel(oldLookAndFeel);
		}
		ConnectionConfigScreen.s_JDialog.dispose();
	}

    /**
     * Any failure is swallowed, so the UI keeps whatever look and feel was active before.
     */
    private void setLookAndFeel(LookAndFeel lookAndFeel) {
        try {           
            UIManager.setLookAndFeel(lookAndFeel);
        } catch (Exception ex) {

        }
    }

    private void setNativeLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {

        }
    }
    
}
