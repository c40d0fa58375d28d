package com.weldazo.cif.event;

import com.weldazo.cif.bo.BTConfig;
import com.weldazo.cif.bo.UTGeneral;
import com.weldazo.cif.service.BluetoothConfigHandler;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.ui.ConfigureBluetoothScreen;
import com.weldazo.security.bo.SessionInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Builds a BTConfig from the dialog, passes it to the handler and closes the dialog.
 */
public class BluetoothConfigOKListener implements ActionListener
{
  public void actionPerformed(ActionEvent e)
  {
  	  BTConfig btConfig = null;
  	  String status = "1";
  	  String discoverMode = "";
  	  String securityMode = "";
  	  String name = "";
  	  String utName = "";
  	  String passkey = "";
  	  InterfaceManager intfManager = null;
  	  UTGeneral utGeneral = null;
  	  BluetoothConfigHandler bluetoothConfigHandler = null;


  	  // check whether the disable radio button is selected.
  	  if (ConfigureBluetoothScreen.s_DisableRadioButton.isSelected())
  	  {
  	  	  // Disabling sends status "0" with empty discover mode, security mode, name and passkey.
  	  	  status = "0";
  	  	  // create an BTConfig with the status flag, discoverMode, securityMode, name.
  	  	  btConfig = new BTConfig(status, "", "", "", "");
  	  }
  	  else
  	  {
  	  	  // get the name string.
  	  	  name = ConfigureBluetoothScreen.s_NameJTextField.getText();
  	  	  // get the UT Name for the currently used UT.
  	  	  utName = getCurrentUTName();
  	  	  // get the discoverMode.
  	  	  if (ConfigureBluetoothScreen.s_EnableDisButton.isSelected())
	      {
	  	  	  // If neither discover button is selected, discoverMode stays "".
	  	  	  discoverMode = "1";
	      }
	  	  if (ConfigureBluetoothScreen.s_DisableDisButton.isSelected())
	  	  {
	  	  	  discoverMode = "0";
	  	  }
	  	  // get the security mode using the getSecurityCode method of UTGeneral Object.
	  	  intfManager = InterfaceManager.getInstance();
	  	  utGeneral = intfManager.getUTGeneral();
	  	  // The security mode comes from the UT general data, not from the dialog.
	  	  securityMode = utGeneral.getSecurityCode();

          passkey = ConfigureBluetoothScreen.s_PasswordField.getText();
          
          // these terminals expect the passkey in quotes.
          if((utName.equalsIgnoreCase("nera")) || (utName.equalsIgnoreCase("addvalue")))
          {
              if(!(passkey.equals("")))
              {
                  passkey = "\"" + passkey + "\"";
              }
          }

	  	  btConfig = new BTConfig(status, discoverMode, securityMode, name, passkey);
  	  }
  	  bluetoothConfigHandler = new BluetoothConfigHandler();
  	  bluetoothConfigHandler.handleConfiguration("BLUETOOTH", btConfig);
  	  // finally close the dialog.
  	  ConfigureBluetoothScreen.s_JDialog.dispose();   	  
  }
  
  /**
   *  This method returns the UT-Name for the currently used UT.
   */
   
  private String getCurrentUTName()
  {
  	  com.weldazo.security.service.SecurityManager securityManager = null;
  	  SessionInfo sessionInfo = null;
  	  String name = "";
  	  
  	  securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
  	  sessionInfo = securityManager.getSessionInfo();
  	  // get the UTName.
  	  name = sessionInfo.getUTName();
  	  return name;
  }
}
