/*
 * Handles the manual connection dialog and tells its buttons apart by event source: OK validates
 * the input and starts a manual connection to the UT, cancel closes the dialog, and help shows
 * help. With LAN chosen, OK checks the four IP octet fields in order and then the port, and stops
 * at the first invalid value. On failure it shows an error and clears and focuses the failing
 * field. Once the input is valid it closes the dialog and starts a SwingWorker that prepares the
 * launch pad and connects; the serial path does the same with a serial port name.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.cif.ui.ConnectionConfigScreen;
import com.weldazo.cnm.service.utility.SwingWorker;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.SelectUTScreen;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JTextField;

/**
 * This class handles the OK, cancel and help actions of the connection configuration screen and connects to the UT
 * manually.
 */
public class ConnectionOKListener implements ActionListener {

    private String m_smyAliasName = "ConnectionConfigHelpListener";

    ConnectionConfigScreen objConfigScreen = null;

    String errorIcon = "com/weldazo/startup/resource/images/Error.gif";

    String text1 = "";

    String text2 = "";

    String text3 = "";

    String text4 = "";

    JTextField objTextField = null;

    /**
     * Public and static, so all instances share it; it holds the result of the latest validation
     * step until the next OK press.
     */
    public static boolean statusChk = true;

    String errMessage = "";

    String message2 = "";

    Map mapp = null;

    /**
     * This event/method is use to action performed after pressing ok or cancel button.The text you input it will be validated here by two methods
     * validate() and validatePortNumber().Here if-else condition follows to perform action approprately
     * 
     * @param ae
     *            action event
     */

    public void actionPerformed(ActionEvent ae) {

        System.out.println("ConnectionOKListener.actionPerformed()");

        // A new screen object is created on every event, while the rest of the method works
        // through the screen's static fields and getScreen().
        objConfigScreen = new ConnectionConfigScreen();

        if (ae.getSource().equals(ConnectionConfigScreen.s_OKButton)) {
            System.out.println("ConnectionOKListener.actionPerformed()== user clicked on OK button ");

            // Set before any validation runs, so it stays false even when validation fails.
            ConnectionConfigScreen.m_bIsCancelClicked = false;

            String interfacePortAddress = null;

            String portID = "";

            try {
                // Loaded on each OK press; if the resource file is not found, fixed English texts
                // are used instead.
                mapp = ScreenResourceManager.getScreenElements("ConnectionConfigScreen");

                errMessage = (String) mapp.get("errMessage");
                message2 = (String) mapp.get("message4");
            } catch (FileNotFoundException fnfe) {
                errMessage = "IP or port address is Invalid";
                message2 = "Error";
            }

            if (ConnectionConfigScreen.s_LANRadioButton.isSelected()) {
                System.out.println("ConnectionOKListener.actionPerformed()== LANRadioButton is Selected");

                // Get and validate the value of each of the four IP octet fields

                text1 = ConnectionConfigScreen.getScreen().getFirstIPOctet();
                // objTextField moves along with each octet check, so after a failure it names the
                // field that failed, and that field is the one cleared below.
                objTextField = ConnectionConfigScreen.s_PortTextField1;

                statusChk = validate(text1);

                // Each later check runs only while all earlier ones passed, so statusChk turns
                // false at the first failing octet or port and stays false.
                if (statusChk == true) {
                    text2 = ConnectionConfigScreen.getScreen().getSecondIPOctet();
                    objTextField = ConnectionConfigScreen.s_PortTextField2;

                    statusChk = validate(text2);
                }

                if (statusChk == true) {
                    text3 = ConnectionConfigScreen.getScreen().getThirdIPOctet();
                    objTextField = ConnectionConfigScreen.s_PortTextField3;

                    statusChk = validate(text3);
                }

                if (statusChk == true) {
                    text4 = ConnectionConfigScreen.getScreen().getFourthIPOctet();
                    objTextField = ConnectionConfigScreen.s_PortTextField4;
                    statusChk = validate(text4);
                }

                /*
                 * Validate the port number; if everything is valid the octets are merged to a single IP address
                 */
                if (statusChk == true) {
                    // Checked only after all four octets pass.
                    portID = ConnectionConfigScreen.getScreen().getPortNumber();

                    statusChk = validatePortNumber(portID);
                }

                if (statusChk == true) {
                    interfacePortAddress = text1 + "." + text2 + "." + text3 + "." + text4;

                    portID = ConnectionConfigScreen.getScreen().getPortNumber();

                    System.out.println(interfacePortAddress);
                }

                // Every failure shows the same message and returns before the dialog is disposed,
                // so the dialog stays open for the user to correct the cleared field.
                if (statusChk == false) {
                    JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), errMessage, message2,
                            0, new ImageIcon(ResourceManager.getResourceManager()
                                    .getResourceURL(errorIcon)));

                    objTextField.setText("");
                    objTextField.grabFocus();

                    return;
                }

                System.out.println("dispose both the dialogs ");

                // The dialog is closed before the worker starts, so it is already gone while the
                // connection is made.
                ConnectionConfigScreen.getScreen().disposeDialog();

                final String IPAddress = interfacePortAddress;
                final String PortID = portID;
                SwingWorker swingWorker = new SwingWorker() {

                    protected Object construct() throws Exception {

                        LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(
                                new Cursor(Cursor.WAIT_CURSOR));

                        System.out.println("SwingWorker.construct()");
                        
                        // The UT selection dialog is closed only when one exists, so a manual
                        // connect started without it skips this step.
                        if (SelectUTScreen.getJDialog() != null) {
                            SelectUTScreen.dispose();
                        }

                        LaunchPadUI.getLaunchPadUI().updateForUTSearching();

                        // The port is passed as the validated text, not as a parsed number.
                        ConnectionHandler.connectManually(IPAddress, PortID);

                        return null;
                    }
                };
                swingWorker.start();

            } else {

                /***************************************************************
                 * Serial Radio Button is selected, connect manually over the serial port
                 **************************************************************/

                System.out.println("ConnectionOKListener.actionPerformed()== Serial RadioButton is Selected");
                final String sSerialPort = ConnectionConfigScreen.getScreen().getSerialPort();

                // The serial path only checks that a port name is present; blank or
                // whitespace-only input shows the error and keeps the dialog open.
                if (sSerialPort.trim().equalsIgnoreCase("")) {
                    JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), errMessage, message2,
                            0, new ImageIcon(ResourceManager.getResourceManager()
                                    .getResourceURL(errorIcon)));

                    return;
                }

                ConnectionConfigScreen.getScreen().disposeDialog();

                SwingWorker swingWorker = new SwingWorker() {

                    protected Object construct() throws Exception {
                        
                        // Unlike the LAN path, this one closes the UT selection dialog before
                        // setting the wait cursor.
                        if (SelectUTScreen.getJDialog() != null) {
                            SelectUTScreen.dispose();
                        }
                        LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(
                                new Cursor(Cursor.WAIT_CURSOR));
                            
                        LaunchPadUI.getLaunchPadUI().updateForUTSearching();
                        
                        // Uses the connectManually overload that takes only the serial port name.
                        ConnectionHandler.connectManually(sSerialPort);

                        return null;
                    }
                };
                swingWorker.start();
            }

        }
        // For cancel button

        else if (ae.getSource().equals(ConnectionConfigScreen.getScreen().cancelButton)) {

            ConnectionConfigScreen.getScreen().disposeDialog();

        }

        else if (ae.getSource().equals(ConnectionConfigScreen.getScreen().helpButton)) {

            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("CONNECT_MANUALLY", true);

        }

    }

    /**
     * Validates a single IP octet.
     * 
     * @return true if the octet is a number between 0 and 255
     */

    private boolean validate(String textAdd)

    {

        // Accepts only non-empty all-digit text with a value of 0 to 255, so a sign character
        // fails the digit loop. Example: "256" fails and "007" passes as 7. A digit string beyond
        // the int range fails too.
        boolean status = true;

        int IPLength = textAdd.length();

        if (textAdd.equals("")) {

            status = false;
            return status;
        }

        if (status == true) {
            for (int i = 0; i < IPLength; i++) {
                if (!Character.isDigit(textAdd.charAt(i))) {
                    status = false;
                    return status;
                }
            }
        }
        try {
            if (Integer.parseInt(textAdd) > 255 || Integer.parseInt(textAdd) < 0) {
                status = false;
            }
        } catch (NumberFormatException nfe) {
            status = false;
        }

        return status;
    }

    /**
     * Works like validate but with an upper bound of 65535 and no lower bound beyond being all
     * digits. Examples: "0" passes, while "65536" and "" fail. A digit string too large for an int
     * fails through the NumberFormatException catch.
     */
    private boolean validatePortNumber(String textAdd)

    {
        boolean status = true;

        int IPLength = textAdd.length();

        // An empty string does not return here: the digit loop then runs zero times and the status
        // guard skips the parse, so false reaches the end.
        if (textAdd.equals("")) {
            status = false;
        }

        if (status == true) {
            for (int i = 0; i < IPLength; i++) {
                if (!Character.isDigit(textAdd.charAt(i))) {

                    status = false;
                    return status;
                }
            }
        }
        try {
            if (status == true && Integer.parseInt(textAdd) > 65535) {
                status = false;
            }
        } catch (NumberFormatException nfe) {
            status = false;
        }
        return status;
    }
}
