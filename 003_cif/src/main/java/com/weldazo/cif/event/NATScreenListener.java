package com.weldazo.cif.event;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConfigureNATScreen;
import com.weldazo.cnm.service.IPRenewal;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.Util;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.bo.ResetBO;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * This class is listener for the MODEM selection GUI. An object of this class
 * is registered with components in the screen.
 * 
 * 
 */
public class NATScreenListener implements ActionListener {
  /**
   * Alias Name for help utility.
   */
  private String m_smyAliasName = "ConfigureNATScreenHelpListener";
  
  /**
   * Screen texts for the messages.
   */
  private Map mapping = null;

  /**
   * This method performs the action on behalf of the component where the
   * listener is registered.
   * @param ae The ActionEvent which is to be performed.
   */
  public void actionPerformed(ActionEvent ae) {
    try {
      // The texts are reloaded on every event. If the file is missing, a message is shown and
      // mapping keeps its earlier value, which is null on first use.
      mapping = ScreenResourceManager.getScreenElements("ConfigureNATModeScreen");
    } catch (FileNotFoundException e1) {
      MessageHandler.displayMessage("MMI_9001");
    }
    Icon alertIcon =
      new ImageIcon(
        Util.getResource("com/weldazo/startup/resource/images/Alert.gif"));
    if (ae.getActionCommand().equalsIgnoreCase("OK")) {
      String ethStatus = "";
      String ethInterfaceName = "";
      ethInterfaceName = "eth";
      if (ConfigureNATScreen.s_EthNATRadioButton.isSelected()) {
        ethStatus = "1";
      }
      if (ConfigureNATScreen.s_EthModemRadioButton.isSelected()) {
        ethStatus = "0";
      }
      // Only a change from the current mode asks for confirmation and reboots. Choosing the same
      // mode just closes the dialog.
      if (!ethStatus.equalsIgnoreCase(ConfigureNATScreen.ETHERNET_STATUS)) {
        int j = JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)mapping.get("restart_terminal"),  (String)mapping.get("resettitle"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, alertIcon);
        // Any answer but Yes leaves the dialog open and sends nothing.
        if (j == JOptionPane.YES_OPTION) {
          CIFManager.getCIFManager().setInputData(ethInterfaceName, ethStatus);
          boolean flag = CIFManager.getCIFManager().sendITNATDetails();
          // IP renewal is switched on for modem mode "0" and off for NAT mode "1", but only when
          // the send succeeded. The reboot below happens either way.
          if (flag && ethStatus.equalsIgnoreCase("0")) {
            IPRenewal.getInstance().setIPRenewalStatus(true);
          }
          else if (flag && ethStatus.equalsIgnoreCase("1")) {
            IPRenewal.getInstance().setIPRenewalStatus(false);
          }
          ConfigureNATScreen.s_JDialog.dispose();
          // The reboot parameters must be stored before rebootUT() is called.
          ResetBO objResetBO = null;
          objResetBO = new ResetBO("1", "1");
          CIFDataModelBO.getCIFDataModelBO().setRebootUTParams(objResetBO);
          StartupManager.getStartupManager().rebootUT();
        } 
      } else {
        ConfigureNATScreen.s_JDialog.dispose();
      }  
    }
    if (ae.getActionCommand().equalsIgnoreCase("Cancel")) {
      ConfigureNATScreen.s_JDialog.dispose();
    }

    if (ae.getActionCommand().equalsIgnoreCase("Help")) {
      IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
        m_smyAliasName);
    }

  }
}
