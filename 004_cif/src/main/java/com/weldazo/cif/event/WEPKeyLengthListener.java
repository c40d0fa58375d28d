/*
 * Responds to changes of the key length item. It re-enables Apply and clears the shared sent flag,
 * then turns WEP security off for "Disabled" and on for any other length, reformatting the key
 * fields in the selected format.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.WEPKeyFormatter;
import com.weldazo.cif.ui.ConfigureWiFiScreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class WEPKeyLengthListener implements ItemListener
{
    public void itemStateChanged(ItemEvent ie)
    {
    	if( WiFiConfigOKListener.areCommandsSent )
        {
        	ConfigureWiFiScreen.m_ApplyButton.setEnabled(true);
        	WiFiConfigOKListener.areCommandsSent = false;
        }
    	WEPSecurityListener wepSecListener = new WEPSecurityListener();
        // For a JComboBox this fires for both the deselected and the selected item, so one change
        // runs this twice and the last call carries the new item.
        String length = (String)ie.getItem();
         
        if(length.equalsIgnoreCase("Disabled"))
        {
            //WEP Security Start	        	
	        wepSecListener.modifyWEPSecurity("disable");
	           
        }
        else 
        {
            //WEP Security Start
            wepSecListener.modifyWEPSecurity("enable");
			
			if( ConfigureWiFiScreen.s_hexRadioButton.isSelected() )
		   	{		    		
		    		WEPKeyFormatter.formatKeyField("HEX",length);		    	
		   	}
		   		
			if( ConfigureWiFiScreen.s_asciiRadioButton.isSelected() )
		   	{
		   		WEPKeyFormatter.formatKeyField("ASCII",length);		    	    			   		
		   	}
        }
    }
}
