/*
 * Logs the event, then has WEPKeyFormatter reformat the key fields for the length chosen in the
 * key combo. The format is "ASCII" or "HEX", depending on which format radio button is selected.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.WEPKeyFormatter;
import com.weldazo.cif.ui.ConfigureWiFiScreen;
import com.weldazo.log.service.LogController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/* This class handles the WEP Key Length format on the Screen.*/
public class WEPKeyFormatListener implements ActionListener
{

    public void actionPerformed(ActionEvent ae)
    { 	
    	String keyLength = "";
    	 LogController.getLogController();
   	     LogController.addLogMsg("debug", "info", this.getClass().getName() + ":"+"From WEPKeyFormatListener");

        // The two format checks are independent; if neither button is selected, no formatting is
        // done.
        if(ConfigureWiFiScreen.s_asciiRadioButton.isSelected())
        {    
        	// The length is the combo's current selection as a string, passed on unchanged.
        	keyLength = (String)ConfigureWiFiScreen.s_keyComboBox.getSelectedItem();
            WEPKeyFormatter.formatKeyField("ASCII",keyLength);                     
        }

        if(ConfigureWiFiScreen.s_hexRadioButton.isSelected())
        {        	
        	keyLength = (String)ConfigureWiFiScreen.s_keyComboBox.getSelectedItem();
            WEPKeyFormatter.formatKeyField("HEX",keyLength);           	
        }

    }
}
