/*
 * When the discovered-device window closes, re-enables the Bluetooth screen's list button and
 * empties the holder's lists of all and out-of-range devices.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.configuration.BluetoothDeviceHolder;
import com.weldazo.cif.ui.ConfigureBluetoothScreen;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

public class DiscoveredDeviceListener extends WindowAdapter {
	@Override
	public void windowClosing(WindowEvent e)
	{
		List devices = null;
		List outOfRangedevices = null;
		ConfigureBluetoothScreen.s_ListJButton.setEnabled(true);
		devices = BluetoothDeviceHolder.getAllBTDevices();
		outOfRangedevices = BluetoothDeviceHolder.getOutOfRangeDevices();
		try
		{
		// If the first clear throws, the second list is not cleared.
		devices.clear();
		outOfRangedevices.clear();
		}
		catch(UnsupportedOperationException uoe)
		{}	
	}

}
