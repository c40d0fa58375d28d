package com.weldazo.cif.event;

import com.weldazo.cif.bo.Pairing;
import com.weldazo.cif.configuration.PairingDeviceHolder;
import com.weldazo.cif.service.UnPairingConfigHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This Class performs the UnPairing Process
 *  
 * 
 */
public class UnPairListener implements ActionListener
{
	/**
	 * Sends an unpair request through the "Pair" command with status "0", where pairing uses "1".
	 * No dialog is closed here.
	 */
	public void actionPerformed(ActionEvent ae)
	{
		Pairing pairing = null;
		UnPairingConfigHandler unPairingConfigHandler = null;
		String passkey = "";
		String address = "";
		String status = "0";
         
        	address = PairingDeviceHolder.getBTDeviceAddress();
        	
			// The address is sent in double quotes, so abc becomes "abc", unlike the unquoted
			// address used when pairing.
			address = "\""+address+"\"";
			// The passkey is passed as an empty string.
			pairing = new Pairing(address, status, passkey, "");			
			// Calling the handler with the unpairing details
			unPairingConfigHandler = new UnPairingConfigHandler();
			unPairingConfigHandler.handleConfiguration(
					"Pair", pairing);
	}
}
