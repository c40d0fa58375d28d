package com.weldazo.cif.event;

import com.weldazo.cif.bo.InitConfig;
import com.weldazo.cif.service.APNListHolder;
import com.weldazo.cif.service.AutoConnectConfigHandler;
import com.weldazo.cif.ui.AutoConnectScreen;
import com.weldazo.cnm.bo.APN;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

/**
 *  This class handles the action event that arises when the user clicks on
 * the OK button of the AutoConnectScreen.
 */
 
public class AutoConnectOKListener implements ActionListener
{
  /**
   * Sends ACA "1" with the matching APN when the check box is selected, otherwise ACA "0" alone.
   */
  public void actionPerformed(ActionEvent ae)
  {
   	  String apnName = "";
   	  String name = "";
   	  List apnList = null;
   	  AutoConnectConfigHandler autoConnectConfigHandler = null;
   	  APN apn = null;
   	  int i = 0;
   	  int index = 0;
   	  String connectFunctName = "ACA";
   	  List modes = new Vector();
   	  
   	  if (AutoConnectScreen.s_JCheckBox.isSelected())
   	  {
   	  	  // get the selected item from the ComboBox.
   	  	  apnName = (String)AutoConnectScreen.s_JComboBox.getSelectedItem();
   	  	  // check whether the string contains (Default).
   	  	  index = apnName.indexOf("(Default)");
   	  	  // "(Default)" and everything after it is cut so the combo text compares with stored
   	  	  // names; "web(Default)" becomes "web".
   	  	  if (index != -1)
   	  	  {
   	  	  	  // Remove the (Default) from the string.
   	  	  	  apnName = apnName.substring(0, index);
   	  	  }
   	  	  // get the list of APN Objects.
   	  	  apnList = APNListHolder.getAPNList();
   	  	  // iterate through the list and get the appropriate APN object.
   	  	  for(i = 0; i < apnList.size(); i ++)
   	  	  {
   	  	  	  apn = (APN)apnList.get(i);
   	  	  	  name = apn.getApnName();
   	  	  	  index = name.indexOf("(Default)");
   	  	  	  if (index != -1)
   	  	  	  {
   	  	  	  	  // Remove the (Default) from the string.
   	  	  	  	  name = name.substring(0, index);
   	  	  	  }
   	  	  	  if(name.equals(apnName))
   	  	  	  {
   	  	  	  	  break;
   	  	  	  }
   	  	  }
   	  	  // and then we have the corresponding APN object.
   	  	  InitConfig connectConfig = new InitConfig(connectFunctName,"1");
   	  	  // The list holds the InitConfig first, then the APN.
   	  	  modes.add(connectConfig);
   	  	  modes.add(apn);
   	  	  // so create the AutoConnectConfigHandler Object and call the 
   	  	  // handle Configuration Method.
   	  	  autoConnectConfigHandler = new AutoConnectConfigHandler();
   	  	  autoConnectConfigHandler.handleConfiguration("AutoStart", modes);
   	  	  // finally close the dialog.
   	  	  AutoConnectScreen.s_JDialog.dispose(); 
   	  	  return; 	
   	  }
   	  else
   	  {
   	  	  // so create an InitConfig object with the function name and the disabled flag.
   	  	  InitConfig connectConfig = new InitConfig(connectFunctName,"0");
   	  	  modes.add(connectConfig);
	   	  autoConnectConfigHandler = new AutoConnectConfigHandler();
	   	  autoConnectConfigHandler.handleConfiguration("AutoStart", modes);
	   	  AutoConnectScreen.s_JDialog.dispose();   	  		
   	  }
   }
}
