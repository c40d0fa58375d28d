/*
 * Closes the auto-antenna pointing dialog when Cancel is pressed. It does this only if a screen
 * was passed to the constructor, though the dialog itself is held statically.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.ui.AutoAntennaPointingScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class AutoAntennaCancelListener implements ActionListener
{
  AutoAntennaPointingScreen aaPointingScreen;
  
  public AutoAntennaCancelListener(AutoAntennaPointingScreen conf)
  {
    aaPointingScreen = conf;
  }

  public void actionPerformed(ActionEvent ae)
  {
    if (aaPointingScreen != null)
    {
      AutoAntennaPointingScreen.m_JDialog.dispose();
    }
  }
}
