/*
 * Switches the connection configuration screen between LAN, serial and Bluetooth inputs when an
 * interface option is chosen. It reads the last-used IP, IP port and serial port from the session,
 * and pre-fills the matching fields. Each branch hides the other modes' components and shows its
 * own, all through static fields of the screen. If no option is selected, nothing changes.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.ui.ConnectionConfigScreen;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.security.service.SecurityManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 *This is the ActionListener for handling events on Interface Selection Panel
 */

public class InterfaceSelectionListener implements ActionListener
{
      /**
       * The session values are read on every selection, so the fields show whatever the session
       * holds at that moment.
       */
      public void actionPerformed(ActionEvent ae)
      {
			    SecurityManager securityManager = SecurityManager.getSecurityManager();
          SessionInfo sessionInfo = securityManager.getSessionInfo();

          String m_strLastIP = sessionInfo.getLastIP();
			    String m_strLastIPPort = sessionInfo.getLastIPPort();
			    String m_strLastCOMPort = sessionInfo.getLastSerialPort();

          StringTokenizer strTokenizer = null;
          List ip = new Vector();
          String ipElement = "";

          // The branches are checked in the order LAN, serial, Bluetooth, and only the first
          // selected one is applied.
          if(ConnectionConfigScreen.s_LANRadioButton.isSelected())
          {
              if(m_strLastIP != null && !m_strLastIP.equals(""))
              {
                  strTokenizer = new StringTokenizer(m_strLastIP, ".");
                  while (strTokenizer.hasMoreTokens())
                  {
								      
								      ipElement = strTokenizer.nextToken();
							        LogController.getLogController().addLogMsg("debug","info",getClass().getName() + ":" +"The ipElement is: "+ipElement);
								      ip.add(ipElement);
                  }
              }

              // Hides the serial and Bluetooth components before showing the four octet fields,
              // their dot labels and the port label.
              ConnectionConfigScreen.comPortLabel.setVisible(false);
              ConnectionConfigScreen.s_ComPortTextField.setVisible(false);
              ConnectionConfigScreen.s_BlthComboBox.setVisible(false);
              ConnectionConfigScreen.s_BlthPortLabel.setVisible(false);
              ConnectionConfigScreen.s_BlthModemLabel.setVisible(false);
              ConnectionConfigScreen.s_BlthPortTextField.setVisible(false);

					    ConnectionConfigScreen.lanPortLabel.setVisible(true);
		          ConnectionConfigScreen.s_PortTextField1.setVisible(true);
              ConnectionConfigScreen.s_PortTextField2.setVisible(true);
			        ConnectionConfigScreen.s_PortTextField3.setVisible(true);
			        ConnectionConfigScreen.s_PortTextField4.setVisible(true);
			        ConnectionConfigScreen.dotIP1.setVisible(true);
			        ConnectionConfigScreen.dotIP2.setVisible(true);
			        ConnectionConfigScreen.dotIP3.setVisible(true);
			        ConnectionConfigScreen.portLabel.setVisible(true);

              if(m_strLastIPPort != null && !m_strLastIPPort.equals(""))
              {
                  // Pre-fills the port only when one is stored, and otherwise leaves any existing
                  // text.
                  ConnectionConfigScreen.s_PortAddTextField.setText(m_strLastIPPort);
              }

			        // Expects at least four parts. An address with fewer dots makes get(3) throw
			        // IndexOutOfBoundsException.
			        if(m_strLastIP != null && !m_strLastIP.equals(""))
			        {
	              ConnectionConfigScreen.s_PortTextField1.setText((String)ip.get(0));
		            ConnectionConfigScreen.s_PortTextField2.setText((String)ip.get(1));
			          ConnectionConfigScreen.s_PortTextField3.setText((String)ip.get(2));
			          ConnectionConfigScreen.s_PortTextField4.setText((String)ip.get(3));    
			        }

              // The LAN branch enables OK without checking that the fields are filled.
              ConnectionConfigScreen.s_PortAddTextField.setVisible(true);
			        ConnectionConfigScreen.s_OKButton.setEnabled(true);
          }
          else if(ConnectionConfigScreen.s_SerialRadioButton.isSelected())
          {
        
              // Shows the COM port field and hides every LAN and Bluetooth component.
              ConnectionConfigScreen.s_ComPortTextField.setVisible(true);
              ConnectionConfigScreen.s_ComPortTextField.setFocusable(true);
              ConnectionConfigScreen.s_PortTextField1.setVisible(false);
              ConnectionConfigScreen.s_PortTextField2.setVisible(false);
              ConnectionConfigScreen.s_PortTextField3.setVisible(false);
              ConnectionConfigScreen.s_PortTextField4.setVisible(false);
              ConnectionConfigScreen.lanPortLabel.setVisible(false);
              ConnectionConfigScreen.dotIP1.setVisible(false);
              ConnectionConfigScreen.dotIP2.setVisible(false);
              ConnectionConfigScreen.dotIP3.setVisible(false);
              ConnectionConfigScreen.portLabel.setVisible(false);
              ConnectionConfigScreen.s_PortAddTextField.setVisible(false);
              ConnectionConfigScreen.s_BlthComboBox.setVisible(false);
              ConnectionConfigScreen.s_BlthPortLabel.setVisible(false);
              ConnectionConfigScreen.s_BlthModemLabel.setVisible(false);
              ConnectionConfigScreen.s_BlthPortTextField.setVisible(false);

              if(m_strLastCOMPort != null && !m_strLastCOMPort.equals(""))
              {
                  // Windows is detected by a case-insensitive search for "windows" in the OS name.
                  String osName = System.getProperty("os.name");
                  if(osName.toLowerCase().indexOf("windows")!= -1)
                  {
                      // Drops the first three characters on Windows. For example, "COM3" becomes
                      // "3", so the field shows only the port number.
                      m_strLastCOMPort = m_strLastCOMPort.substring(3);
                  }
                  ConnectionConfigScreen.s_ComPortTextField.setText(m_strLastCOMPort);
              }

              ConnectionConfigScreen.comPortLabel.setVisible(true);
              ConnectionConfigScreen.s_OKButton.setEnabled(true);

              // Queued to run after the current event finishes, so the newly shown field is laid
              // out and redrawn with the updated visibility.
              SwingUtilities.invokeLater(new Runnable()
              {
                  public void run()
                  {
                      ConnectionConfigScreen.s_ComPortTextField.revalidate();
                      ConnectionConfigScreen.s_ComPortTextField.repaint();
                  }
              });
          }
          else if(ConnectionConfigScreen.s_BlthRadioButton.isSelected())
          {
              // Hides every LAN and serial component. Unlike the other two branches, this one
              // leaves the OK button's enabled state as it was.
              ConnectionConfigScreen.s_PortTextField1.setVisible(false);
              ConnectionConfigScreen.s_PortTextField2.setVisible(false);
              ConnectionConfigScreen.s_PortTextField3.setVisible(false);
              ConnectionConfigScreen.s_PortTextField4.setVisible(false);
              ConnectionConfigScreen.lanPortLabel.setVisible(false);
              ConnectionConfigScreen.dotIP1.setVisible(false);
              ConnectionConfigScreen.dotIP2.setVisible(false);
              ConnectionConfigScreen.dotIP3.setVisible(false);
              ConnectionConfigScreen.portLabel.setVisible(false);
              ConnectionConfigScreen.s_PortAddTextField.setVisible(false);
              ConnectionConfigScreen.comPortLabel.setVisible(false);
              ConnectionConfigScreen.s_ComPortTextField.setVisible(false);

              // Shows the Bluetooth combo box, its two labels and its port field. No stored value
              // is filled in here.
              ConnectionConfigScreen.s_BlthComboBox.setVisible(true);
              ConnectionConfigScreen.s_BlthPortLabel.setVisible(true);
              ConnectionConfigScreen.s_BlthModemLabel.setVisible(true);
              ConnectionConfigScreen.s_BlthPortTextField.setVisible(true);

              // The same deferred relayout as the serial branch, applied to the Bluetooth port
              // field.
              SwingUtilities.invokeLater(new Runnable()
              {
                  public void run()
                  {
                      ConnectionConfigScreen.s_BlthPortTextField.revalidate();
                      ConnectionConfigScreen.s_BlthPortTextField.repaint();
                  }
              });
          }
        
      }
  
}
