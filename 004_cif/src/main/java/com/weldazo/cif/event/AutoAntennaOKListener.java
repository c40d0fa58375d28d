/*
 * Sends the auto-antenna pointing choices to an AutoConfigHandler bound to the screen in two
 * calls: the auto-pointing flag first, then the external-power start mode. After that it closes
 * the dialog.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.AutoConfigHandler;
import com.weldazo.cif.ui.AutoAntennaPointingScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class AutoAntennaOKListener implements ActionListener
{
  AutoAntennaPointingScreen aaPointingScreen;
  /**
   * These quoted pairs are passed as they are to switchOnPowerMode. The switch-on option picks
   * operational mode, and otherwise charge-only mode is used.
   */
  private static final String operationalModeStr = "\"Auto_Start_With_External_Power\",\"go_operational\"";
  private static final String chargeOnlyModeStr = "\"Auto_Start_With_External_Power\",\"charge_only\"";
  
  public AutoAntennaOKListener(AutoAntennaPointingScreen conf)
  {
    aaPointingScreen = conf;
  }
  
  public void actionPerformed(ActionEvent ae)
  {
    String mode  = "";
    
    if (aaPointingScreen.m_AutoCheckBox.isSelected())
    {
      mode = "2"; // AA flag ON.
    }
    else
    {
      mode = "1"; // AA flag OFF.
    }
    // The same handler instance is used for both calls, and mode is reused for them. It holds "2"
    // or "1" for registerMode, then one of the quoted strings.
    AutoConfigHandler autoConfigHandler = new AutoConfigHandler(aaPointingScreen);
    autoConfigHandler.registerMode(mode);
    
    if (aaPointingScreen.switchOn.isSelected())
    {
      mode = operationalModeStr;
    }
    else
    {
      mode = chargeOnlyModeStr;
    }
    autoConfigHandler.switchOnPowerMode(mode);
    AutoAntennaPointingScreen.m_JDialog.dispose();
  }
}
