package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.nera.ConfigureNeraISDNScreen;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

/**
 * This class is a listener for the OK Button in the configure ISDN Screen.
 * 
 * 
 */
public class ISDNOKListener implements ActionListener {
  /**
   * This method performs the action what needs to be done for OK button
   * in Configure ISDN Screen.
   * @param ae The ActionEvent which is to be performed.
   */
  public void actionPerformed(ActionEvent ae) {
    // Only the enable/disable status is sent from this screen, with no MSN input.
    String status = "1";
    boolean validated = true;
    String message1 = "";
    String message2 = "";
    Map mapping = null;
    try {
      mapping = ScreenResourceManager.getScreenElements(
        "ConfigureISDNScreen");
      message1 = (String) mapping.get("message1");
      message2 = (String) mapping.get("message2");
    } catch (FileNotFoundException fnfe) {
      message1 = "Please enter valid MSN numbers.The value of a MSN number should not be \nless then -9223372036854775808 or exceed 9223372036854775807.";
      message2 = "Error";
    }
    // The dialog is taken from the screen returned by getScreen(), not from a reference given to
    // this listener.
    ConfigureNeraISDNScreen objNeraISDNScreen = ConfigureNeraISDNScreen.getScreen();
    if (objNeraISDNScreen.getEnDisCheckBox().isSelected()) {
      status = "1";
    } else {
      status = "0";
    }
    String interfaceName = "isdn";
    CIFManager.getCIFManager().setInputData(interfaceName, status);
    CIFManager.getCIFManager().setInterfaceStatus();
    // Nothing here sets validated to false, so the dialog is always disposed.
    if (validated) {
      objNeraISDNScreen.getDialog().dispose();
    }

  }
}
