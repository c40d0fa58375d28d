package com.weldazo.cif.event;

import com.weldazo.cif.bo.WIFISettings;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.CountryCodeFetcher;
import com.weldazo.cif.ui.tt.WiFiSettingScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
* This class is registered with the apply and OK buttons in WiFi settings screen
* 
* This class sets the status of the interface through the <b>CIFManager</b> and 
* calls send details of the interface. This also handles the disabling of the interface.
* The class checks whether the interface is to be disabled or enabled. If the interface is to be disabled 
* it will issue the disable command. 
* If the interface is to be enabled, it will issue the enable command and then the sending of details will be called.
* The details of wireless access point i.e; country, channel, mode etc will be validated and if all the validations are successful
* then the class sends this data through the CIFManager.
* 
*/
public class WiFiOKListener implements ActionListener 
{
  /**
   * Instance of the WiFiScreen object
   */
  public WiFiSettingScreen m_parent;
  /**
   * Constant to hold the interface name
   */
  public String m_interfaceName = "wlan";
  /**
   * Holds the string value of which button i.e; whether apply or ok that is pressed
   */
  public String m_strActionCommand = "";
   
  /**
   *Constructor of the WiFiOKListener
   * 
   * @param parent - Instance of the WiFiScreen object
   * 
   */
  public WiFiOKListener(WiFiSettingScreen parent) 
  {
    m_parent = parent;
  }

  /**
   *Notifies this listener that the button has been pressed.
   *Depending on the selected interface status, the interface is disabled or enabled and performAction method is called.
   * 
   * @param e - Instance of the Event details
   * 
   */
  public void actionPerformed(ActionEvent e) 
  {
    /**
     * If apply button is clicked
     */
    if(e.getActionCommand().equalsIgnoreCase("apply"))
    {
    	m_strActionCommand ="apply";
    	
    	/**
         * If the data has not been sent yet
         */
    	if(!m_parent.getDataSend())
		 {
		    // The flag is set before anything is sent, so a second click does nothing while it
		    // stays true. It is cleared again on a failed key check or a failed send.
		    m_parent.setDataSend(true);
		  /**
	       * If the radio button is selected for Disabling.
	       * Call the method to disable the interface, send the commands associated with that.
	       */
	      if(m_parent.m_acDisRadio.isSelected()) 
	      {
	        // Disabling sends only the interface status and no WLAN settings.
	        setInterface(m_interfaceName,"0");
	      }
	      
	      /**
	       * If the radio button is selected for enabling.
	       * Call the method to enable the interface, send the commands associated with that.
	       */
	      else if(m_parent.m_acEnRadio.isSelected()) 
	      {
	        //If interface enabled successfully then send commands
	        if(setInterface(m_interfaceName,"1")) 
	        {
	          // setInterface always returns true, so the settings are sent whenever enabling is
	          // chosen.
	          performAction();
	        }
	      }
		 }
    }
    else if(e.getActionCommand().equalsIgnoreCase("ok"))
    {
 	 m_strActionCommand ="ok";
 	 /**
      * If the data has not been sent yet
      */
 	 if(!m_parent.getDataSend())
		 {
		     m_parent.setDataSend(true);
		     /**
		       * If the radio button is selected for Disabling.
		       * Call the method to disable the interface, send the commands associated with that.
		       */
		      if(m_parent.m_acDisRadio.isSelected()) 
		      {
		        setInterface(m_interfaceName,"0");
		        // OK closes the dialog straight after the disable command, whatever its outcome.
		        m_parent.getDialog().dispose();
		      }
		      
		      /**
		       * If the radio button is selected for enabling.
		       * Call the method to enable the interface, send the commands associated with that.
		       */
		      else if(m_parent.m_acEnRadio.isSelected()) 
		      {
		        //If interface enabled successfully then send commands
		        if(setInterface(m_interfaceName,"1")) 
		        {
		          performAction();
		        }
		      }
		 }
	   else
	   {
	     /**
	      * Disposes the settings screen if the OK button is clicked again after sending the details.
	      */
	     m_parent.getDialog().dispose();
	   }
      
    }
  }

  /**
   * 
   * This method is to perform the sending of the details.
   * The method gets the details from the components in the settings screen.
   * Adds the valid details to a list.
   * If the key is to be checked then WEPKeyListener is invoked, here validation of key is done.
   */
  private void performAction() 
  {
	//mode of the interface
    String strMode = "";	
    //channel of the interface
    String strChannel = "";
    //SSid of the interface
    String strSsid = "";
    //SSID status of the interface
    String ssidStatus = "";
    //encryption of the interface
    String strEncryption = "";
    //key type of the interface
    String strKeytype="";
    //key of the interface
    String strKey="";
    //getting the string of the selected mode
    strMode = (String)m_parent.m_modeCombo.getSelectedItem(); 
    // A selected mode whose text ends in "a" is sent as "a" and every other mode as "g". No
    // selection sends an empty string.
    if(strMode!=null)
    {
      if(strMode.endsWith("a"))
      {
        strMode="a";
      }
      else
      {
        strMode="g";
      }
    }
    else
    {
        strMode="";
    }     
    //If the channel list is not empty 
    if(m_parent.m_channel.getSize()!= 0) 
    {
      //getting the string of the selected channel
      strChannel = (String)m_parent.m_channelCombo.getSelectedItem();
    }
    //getting the SSID value from the SSID field
    strSsid = m_parent.m_nameTxt.getText(); 
    //If radio button for enabling SSID is selected.
    if(m_parent.m_ssEnRadio.isSelected()) 
    {
      // SSID status is "1" for enabled and "0" for disabled. It stays empty if neither radio
      // button is selected.
      ssidStatus = "1";
    }
    //If the radio for diabling SSID is selected.
    else if(m_parent.m_ssDisRadio.isSelected()) 
    {
      ssidStatus = "0";
    }
    //If the encryption combo box is not empty 
    if(m_parent.m_encrypt.getSize()!=0) 
    {
      //Selected encryption in the drop down box 
      strEncryption =(String) m_parent.m_encryCombo.getSelectedItem(); 
    }
    //If the key type selected is hex  
    if(m_parent.m_hexRadio.isSelected()) 
    {
      // Key type is "0" for hex and "1" for ASCII. It stays empty if neither is selected.
      strKeytype = "0";
    }
    //If the key type selected is ASCII
    else if (m_parent.m_asciiRadio.isSelected()) 
    {
      strKeytype = "1";
    }
    // The list is positional: mode, channel, SSID, SSID status, encryption, key type, then the key
    // added last on every path. Keep this order when adding fields.
    List wlansetList = new ArrayList();
    wlansetList.add(strMode);
    wlansetList.add(strChannel);
    wlansetList.add(strSsid);
    wlansetList.add(ssidStatus);
    wlansetList.add(strEncryption);
    wlansetList.add(strKeytype);
    strKey =m_parent.getKeyValue();
    // An empty encryption list leaves strEncryption empty, which is not "none". An empty key then
    // also gives the error.
    if(strKey.equalsIgnoreCase("")) 
    {
      /**
       * Encryption is not none and key not entered.
       * An error message is displayed.
       */
      if(!strEncryption.equalsIgnoreCase("none"))
      {
        // Cleared so the user can correct the key and press the button again.
        m_parent.setDataSend(false);
        JOptionPane.showMessageDialog(m_parent.getDialog(),
                                     (String)m_parent.m_mapping.get("message1"),
                                     (String)m_parent.m_mapping.get("message2"),
                                      JOptionPane.ERROR_MESSAGE,
                                      new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif")));
      }
      /**
       * Encryption is none and key is not entered.
       * The key field can be empty in this case. Calls the sendCommand method.
       */
      else
      {
        // The empty key is still added so the list keeps its seven entries.
        wlansetList.add(strKey);
        
        sendCommand(wlansetList);
      }
    }
    else
    {
      /**
       * If the key is not to be checked, the WEP key value is sent
       */
      if(!m_parent.getKeyCheck())
      {
        // Without a key check the value sent comes from getWEPKeyValue, not the key read above.
        strKey = m_parent.getWEPKeyValue();
        wlansetList.add(strKey);
        sendCommand(wlansetList);
      }
      /**
       * Otherwise it validates the key value and if the keyvalue is valid,
       * add it to the list and calls the sendCommand method
       */
      else
      {
        WEPKeyListener wepListener = new WEPKeyListener(m_parent, strEncryption,strKeytype,strKey);
        boolean valid = wepListener.confirmValidation();
        if(valid)
        {
          wlansetList.add(strKey);
          sendCommand(wlansetList);
        }
        else
        {
          JOptionPane.showMessageDialog(m_parent.getDialog(),
                                        (String)m_parent.m_mapping.get("message1"),
                                        (String)m_parent.m_mapping.get("message2"),
                                         JOptionPane.ERROR_MESSAGE,
                                         new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif")));
          // Cleared so a corrected key can be sent with another click.
          m_parent.setDataSend(false);
        }
      }
    }
  }

  /**
   * 
   * This method is to send the commands through the CIF manager.
   * 
   * @param newSettingList new WLAN settings to be sent
   */
  private void sendCommand(List newSettingList)  
  {
    //wrapping the settings list
    WIFISettings wlanSettings = new WIFISettings(newSettingList);
    String strCountry = "";
    ArrayList objWiFiSettingsList = new ArrayList();
    ArrayList objWLANSettingsList = new ArrayList();
    boolean bret = false;
    // If the country list is not empty then get the string value from country combo box
    if(m_parent.m_country.getSize()!= 0)
    {
      strCountry = (String)m_parent.m_countryCombo.getSelectedItem();
      // The combo shows the map's values, and the matching key is what is sent. An empty country
      // list sends an empty string.
      Map countryCode = CountryCodeFetcher.getCodeMap();
      strCountry = CountryCodeFetcher.getKeyFromValue(countryCode,strCountry);
    }
    WIFISettings countrySetting = new WIFISettings (strCountry);
    
    // The country settings go first, and the WLAN settings are sent only if that send succeeds.
    // Otherwise bret stays false.
    objWiFiSettingsList.add(countrySetting);
    objWLANSettingsList.add(wlanSettings);
    //Setting the Wifi settings details in CIF manager
    CIFManager.getCIFManager().setITWLANCCInputData(objWiFiSettingsList);
    //Sending the contents of the message to CIF Manager
    if(CIFManager.getCIFManager().sendITWLANCCDetails())
    {
      //Setting the WLAN settings details in CIF manager
      CIFManager.getCIFManager().setITWLANInputData(objWLANSettingsList);
      bret = CIFManager.getCIFManager().sendITWLANDetails();
    }
    else
    {
        m_parent.setDataSend(false);
    }
    // OK closes the dialog only after both sends succeed. Apply leaves it open with the flag true,
    // so repeated Apply clicks do not resend.
    if(m_strActionCommand.equalsIgnoreCase("ok") && bret)
    {
      /**
       * Disposes the settings screen after sending the details.
       */
      m_parent.getDialog().dispose();
    }
    else if(bret)
      // if data is sent successfully then set DataSend to true
      m_parent.setDataSend(true);
    else
      // if data is not sent successfully then set DataSend to false
      m_parent.setDataSend(false);
  }

  /**
   * 
   * This method sets the status of the interface, i.e. enables or disables it.
   * 
   * @param name name of interface such as wlan
   * @param status status of interface such as 1 or 0
   */  
  private boolean setInterface(String name, String status)
  {
    // The result of the status command is not checked, and this method always reports success.
    CIFManager.getCIFManager().setInputData(name,status);
    //Setting the status of the interface
    CIFManager.getCIFManager().setInterfaceStatus();
    return true;
  }
   
  /**
   * Converts the STring to the required format for showing as hex or ASCII
   * @param encryption - selected encryption
   * @param keytype - selected key type
   * @param key - selected key
   * 
   * @return String - converted string
   */
  private  String convertToValidForm(String encryption,String keytype,String key)
  {
    String strReturn = "";
    String strKeyValue = key;
    if(keytype.equalsIgnoreCase("0"))
    {
      if(!strKeyValue.equals(""))
      {
        for(int z = 0; z < strKeyValue.length();z++)
        {
          char keyChar = strKeyValue.charAt(z);
          strReturn = strReturn + Integer.toHexString((int)keyChar);
        }
      }
    }
    else if(keytype.equalsIgnoreCase("1"))
    {
      if(encryption.equalsIgnoreCase("wep40") ||
          encryption.equalsIgnoreCase("wep104"))
      {
        if(!strKeyValue.equals(""))
        {
          for(int z = 0; z < strKeyValue.length();z++)
          {
            char keyChar = strKeyValue.charAt(z);
            strReturn = strReturn + Integer.toHexString((int)keyChar);
          }
        }
      }
      else if(encryption.equalsIgnoreCase("wpa-tkip") ||
        encryption.equalsIgnoreCase("wpa2-aes"))
      {
        strReturn = strKeyValue;
      }
    }
    return strReturn;
  }  
}
