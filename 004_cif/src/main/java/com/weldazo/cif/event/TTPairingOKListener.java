package com.weldazo.cif.event;

import com.weldazo.cif.bo.Pairing;
import com.weldazo.cif.configuration.PairingRequestDeviceHolder;
import com.weldazo.cif.service.PairingRequestConfigHandler;
import com.weldazo.cif.ui.TTPairingRequestScreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *This class handles the event of ok button.
 * 
 */
public class TTPairingOKListener implements ActionListener
{
	/**
	 * Accepts a pairing request. It sends a "Pair" configuration with status "1" and an empty
	 * passkey for the held device address, then closes the request dialog.
	 */
	public void actionPerformed(ActionEvent ae)
	{
		String address = "";
		String status = "1";
		/* Object of Business Object */
		Pairing pairing = null;
		/*object of Handler*/
		PairingRequestConfigHandler pairingConfigHandler = null;
		address = PairingRequestDeviceHolder.getBTDeviceAddress();
		// The passkey is passed as an empty string.
		pairing = new Pairing(address, status, "", "");
		// Calling the handler with the pairing details
		pairingConfigHandler = new PairingRequestConfigHandler();
		pairingConfigHandler.handleConfiguration("Pair",
				pairing);
		TTPairingRequestScreen.s_JDialog.dispose();
	}
}
