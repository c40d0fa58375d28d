package com.weldazo.cif.event;

import com.weldazo.cif.service.ChannelChanger;
import com.weldazo.cif.service.WEPKeyFormatter;
import com.weldazo.cif.ui.ConfigureWiFiScreen;
import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * This is a generic class which implements ActionListener, ItemListener and CaretListener.
 * Class Listens for all the events on the Wi-Fi configuration screen.
 */
public class WiFiScreenListener implements ActionListener, ItemListener, CaretListener
{
  private String m_smyAliasName = "WiFiScreenListener";
  /**
   * Fetched once when the listener is built. Event sources are compared against this instance,
   * while the handlers call getScreen() again.
   */
  ConfigureWiFiScreen objConfigureWiFiScreen= ConfigureWiFiScreen.getScreen();	
  /**
   * Whenever a action is performed on this screen this function is invoked
   * 	<br> 1. If the event is Selected and the commands were sent, the buttons are enabled again
   * 	<br> 2. If the event is WEPAccess then calls the radioButtonSelected method in ConfigureWiFiScreen
   * 	<br> 3. If the event is WEPKeyFormat then calls the performFormatAction method in ConfigureWiFiScreen
   * 	<br> 4. If the event is Help then displays the help for this screen
   *    <br> 5. If the event is Cancel then calls the disposeDialog method in ConfigureWiFiScreen
   *    
   * @param evtAction event generated from user action or change in state of the component
   */
  public void actionPerformed(ActionEvent evtAction)
  {
    // "Selected", "WEPKeyFormat", "Help" and "Cancel" match ignoring case, but "WEPAccess" must
    // match exactly.
    if (evtAction.getActionCommand().equalsIgnoreCase("Selected"))
    {
    	System.out.println("From SelectedActionListener");
    	// After a send, the first change re-enables the buttons and clears the flag, so later
    	// changes skip this.
    	if (WiFiConfigOKListener.areCommandsSent) {
              ConfigureWiFiScreen.getScreen().setEnableButtonStatus(true);
              WiFiConfigOKListener.areCommandsSent = false;
        
	  }
	}
    else if (evtAction.getActionCommand().equals("WEPAccess"))
    {
      ConfigureWiFiScreen.getScreen().radioButtonSelected();
    }
	else if(evtAction.getActionCommand().equalsIgnoreCase("WEPKeyFormat"))
	{
		ConfigureWiFiScreen.getScreen().performFormatAction();
	}
    else  if(evtAction.getActionCommand().equalsIgnoreCase("Help"))
    {
      IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
    }
    else  if(evtAction.getActionCommand().equalsIgnoreCase("Cancel"))
    {
      ConfigureWiFiScreen.getScreen().disposeDialog();
    }
  }
  
  /**
   * Whenever an item is selected in the channel, region or key combo box this function is invoked
   * 	<br> The buttons are enabled again if the commands were sent.
   * <br> For the region combo box the channels are changed; for the key combo box the WEP security
   * is modified and the key field is formatted for the selected key type.
   * 
   * @param e item event generated from user action or change in state of the component
   */
  public void itemStateChanged(ItemEvent e)
  {
	  // The three source checks are separate ifs, not an else chain, so every matching check runs.
	  if (e.getSource().equals(objConfigureWiFiScreen.getChannelComboBox())) {	
	      if (WiFiConfigOKListener.areCommandsSent) {
	    	   System.out.println("areCommandsSent :::::::: true only for channel");
	            ConfigureWiFiScreen.getScreen().setEnableButtonStatus(true);
	            WiFiConfigOKListener.areCommandsSent = false;
	      } 
	  }
	  
	// A combo box fires one event for the deselected item and one for the selected item.
	// setChannel therefore runs twice, ending with the new region.
	if (e.getSource().equals(objConfigureWiFiScreen.getRegionComboBox())) {	
		  String place = (String)e.getItem();
		  ChannelChanger.setChannel(place);
	      if (WiFiConfigOKListener.areCommandsSent) {
	    	 System.out.println("areCommandsSent :::::::: true only for region");
	        ConfigureWiFiScreen.getScreen().setEnableButtonStatus(true);
            WiFiConfigOKListener.areCommandsSent = false;
	      } 
	   }
	  
	if (e.getSource().equals(objConfigureWiFiScreen.getKeyComboBox())){
		  if (WiFiConfigOKListener.areCommandsSent) {
		        // Only the Apply button is re-enabled here. The other sources use
		        // setEnableButtonStatus.
		        ConfigureWiFiScreen.m_ApplyButton.setEnabled(true);
		        WiFiConfigOKListener.areCommandsSent = false;
		      }	
		
			WEPSecurityListener  wepSecListener= new WEPSecurityListener();
			  // This also runs for the deselected item first, so the final security state and key
			  // format follow the newly selected item.
			  String length = (String)e.getItem();
			  // "Disabled" turns WEP off. Any other item is passed to the formatter as the key
			  // length.
			  if(length.equalsIgnoreCase("Disabled")){			  
				  wepSecListener.modifyWEPSecurity("disable");
			  }
			  else{
				  wepSecListener.modifyWEPSecurity("enable");  
				  if(ConfigureWiFiScreen.s_hexRadioButton.isSelected()){
					  WEPKeyFormatter.formatKeyField("HEX",length);
				  }
				  if(ConfigureWiFiScreen.s_asciiRadioButton.isSelected()){
					  WEPKeyFormatter.formatKeyField("ASCII",length);
				  }
			  }
			
	}
	
	
  }
  
/**
 * Any caret movement, even clicking into a field without typing, re-enables the buttons after a
 * send.
 */
public void caretUpdate(CaretEvent e) {
	
	if(WiFiConfigOKListener.areCommandsSent) {
          ConfigureWiFiScreen.getScreen().setEnableButtonStatus(true);
          WiFiConfigOKListener.areCommandsSent = false;
	} 
}
}
