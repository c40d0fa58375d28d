/*
 * Switches the connection screen between LAN and serial input whenever the interface choice
 * changes, working entirely through the static components of ConnectionConfigScreen, so that
 * screen must have built them before an event arrives. Each call fetches the session from the
 * SecurityManager and reads the last used IP address, IP port and serial port. The branch for the
 * selected radio button enables and prefills that mode's fields, disables the other mode's fields
 * and grays its labels. Both branches enable the OK button.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConnectionConfigScreen;
import com.weldazo.security.bo.SessionInfo;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * This class is responsible for handling the actions to be performed after
 * selecting the interface.
 * 
 * 
 */
public class InterfaceSelectionListener implements ActionListener {

  /**
   * A reference to the SecurityManager object.
   */
  private com.weldazo.security.service.SecurityManager securityManager = null;

  /**
   * A reference to the SessionInfo object.
   */
  private SessionInfo sessionInfo = null;

  /**
   * An string variable to hold the last IP address.
   */

  private String m_strLastIP = "";

  /**
   * An string variable to hold the last port address.
   */
  private String m_strLastIPPort = "";

  /**
   * An string variable to hold the last com port address.
   */
  private String m_strLastCOMPort = "";

  /**
   * A StringTokenizer Object.
   */
  private StringTokenizer strTokenizer = null;

  /**
   * List object to store the IP segments.
   */
  private List ip = null;

  /**
   * String object private member to store the OS name.
   */
  private String osName = "";
  
  /**
   * Method to handle the actions.
   * @param ae ActionListener Object to load the interface.
   */

  public void actionPerformed(ActionEvent ae) {

    securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();

    sessionInfo = securityManager.getSessionInfo();

    m_strLastIP = sessionInfo.getLastIP();

    m_strLastIPPort = sessionInfo.getLastIPPort();

    m_strLastCOMPort = sessionInfo.getLastSerialPort();

    // A new list is made on each call, so segments from an earlier call never mix with the current
    // address.
    ip = new Vector();

    String ipElement = "";

    // LAN is tested first; if neither radio button is selected, no component changes.
    if (ConnectionConfigScreen.s_LANRadioButton.isSelected()) {
      if (!((m_strLastIP == null) || (m_strLastIP.equals("")))) {

        strTokenizer = new StringTokenizer(m_strLastIP, ".");
        while (strTokenizer.hasMoreTokens()) {

          ipElement = strTokenizer.nextToken();

          ip.add(ipElement);
        }

      }

      // Gray out the serial label and field so only the LAN inputs accept text.
      ConnectionConfigScreen.comPortLabel.setForeground(Color.GRAY);
      ConnectionConfigScreen.s_ComPortTextField.setEnabled(false);

      ConnectionConfigScreen.lanPortLabel.setForeground(Color.black);
      ConnectionConfigScreen.s_PortTextField1.setEnabled(true);
      ConnectionConfigScreen.s_PortTextField2.setEnabled(true);
      ConnectionConfigScreen.s_PortTextField3.setEnabled(true);
      ConnectionConfigScreen.s_PortTextField4.setEnabled(true);
      ConnectionConfigScreen.dotIP1.setEnabled(true);
      ConnectionConfigScreen.dotIP2.setEnabled(true);
      ConnectionConfigScreen.dotIP3.setEnabled(true);
      ConnectionConfigScreen.portLabel.setForeground(Color.black);

      // An empty or null stored port leaves the port field's current text in place.
      if (!(m_strLastIPPort == null || m_strLastIPPort.equals(""))) {

        ConnectionConfigScreen.s_PortAddTextField.setText(m_strLastIPPort);

      }

      // The four segment fields read indexes 0 to 3, so a non-empty stored address must split into
      // at least four dot-separated parts.
      if (!((m_strLastIP == null) || (m_strLastIP.equals("")))) {

        ConnectionConfigScreen.s_PortTextField1.setText((String) ip.get(0));

        ConnectionConfigScreen.s_PortTextField2.setText((String) ip.get(1));

        ConnectionConfigScreen.s_PortTextField3.setText((String) ip.get(2));

        ConnectionConfigScreen.s_PortTextField4.setText((String) ip.get(3));

      }
      ConnectionConfigScreen.s_PortAddTextField.setEnabled(true);

      ConnectionConfigScreen.s_OKButton.setEnabled(true);

    } else if (ConnectionConfigScreen.s_SerialRadioButton.isSelected()) {

      // Serial mode mirrors the LAN branch: LAN segments, dots and port field are disabled and
      // their labels grayed.
      ConnectionConfigScreen.lanPortLabel.setForeground(Color.GRAY);

      ConnectionConfigScreen.s_ComPortTextField.setEnabled(true);
      
      ConnectionConfigScreen.s_ComPortTextField.setFocusable(true);
      
      ConnectionConfigScreen.s_PortTextField1.setEnabled(false);
      ConnectionConfigScreen.s_PortTextField2.setEnabled(false);
      ConnectionConfigScreen.s_PortTextField3.setEnabled(false);
      ConnectionConfigScreen.s_PortTextField4.setEnabled(false);
      ConnectionConfigScreen.dotIP1.setEnabled(false);
      ConnectionConfigScreen.dotIP2.setEnabled(false);
      ConnectionConfigScreen.dotIP3.setEnabled(false);
      ConnectionConfigScreen.portLabel.setForeground(Color.GRAY);

      ConnectionConfigScreen.s_PortAddTextField.setEnabled(false);

      // The COM field is prefilled only when a previous serial port was stored.
      if (!(m_strLastCOMPort == null || m_strLastCOMPort.equals(""))) {
        osName = System.getProperty("os.name");
        ConnectionConfigScreen.s_ComPortTextField.setText(
          m_strLastCOMPort);
      }

      ConnectionConfigScreen.comPortLabel.setForeground(Color.BLACK);

      ConnectionConfigScreen.s_OKButton.setEnabled(true);
      
      // Revalidate and repaint are queued on the event dispatch thread, so they run after this
      // handler returns and redraw the COM field in its newly enabled state.
      SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            ConnectionConfigScreen.s_ComPortTextField.revalidate();
            ConnectionConfigScreen.s_ComPortTextField.repaint();
          }
        });

    }

  }

}
