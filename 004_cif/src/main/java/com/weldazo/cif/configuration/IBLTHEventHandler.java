/*
 * Handles a Bluetooth device report that arrives as a text response: processEvent loads the screen
 * labels and starts this thread, and run parses the report into a BluetoothDevice. The
 * comma-separated fields give the address, a numeric status, a friendly name, major and minor
 * class codes and, with exactly seven fields, a service. A status of 3 opens a pairing dialog;
 * otherwise the device goes to the in-range list while discovery runs, or to the out-of-range list
 * when it does not.
 */
package com.weldazo.cif.configuration;

import com.weldazo.cif.service.DeviceDiscoveryMonitor;
import com.weldazo.cif.service.StringUtilities;
import com.weldazo.cif.ui.PairingRequestScreen;
import com.weldazo.commonlib.EventHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class IBLTHEventHandler extends Thread implements EventHandler
{
    Object obj = null;
    Map mapping = null;
    public IBLTHEventHandler()
    {
    }

    public void processEvent(Object obj)
    {
        this.obj = obj;
		
        new ScreenResourceManager();
		try
		{
			mapping = ScreenResourceManager.getScreenElements("ConfigureBluetoothInterfaceScreen");
		} catch (FileNotFoundException fnfe)
		{
			LogController.getLogController();
			LogController.addLogMsg("debug", "info", getClass().getName() + ":" + fnfe.toString());
			mapping = new HashMap();
		}
		if(mapping.isEmpty())
		{
			LogController.getLogController();
			LogController.addLogMsg("debug", "info", getClass().getName() + ":" + "No map entries found");
		}		
	
        // Each instance can be started only once, as a Thread throws if start is called again, so
        // every event needs a fresh handler.
        start();
    }

    public void run()
    {
        // The address and friendly name start as the label11 text and keep it when the report has
        // too few fields to replace them.
        String btDeviceAddress = (String)mapping.get("label11");
        String deviceStatus = "";
        String friendlyName = (String)mapping.get("label11");
        String type = "";
        String minor_devicetype = "";
        String service = "";
        BluetoothDevice btDevice = null;
        BluetoothDeviceHolder btDevices = null;
        PairingRequestScreen pairRequestDlg = null;
        String data_str = (String) obj;
        int okIndex = 0;
        int stringPos = -1;
        int deviceStatusInt = 0;

        // strip the trailing OK and the response prefix up to ':'
        data_str = StringUtilities.oldReplace(data_str,"\r\n","").trim();
		okIndex = data_str.lastIndexOf("OK");
		if (okIndex != -1)
			data_str = data_str.substring(0, okIndex);
		int startIndex = data_str.indexOf(':');
		// Skips the colon and the one character after it; for a report X: "A1",0,"Box" this leaves
		// "A1",0,"Box", which splits into three tokens.
		data_str = data_str.substring(startIndex + 2).trim();
		StringTokenizer strToken = new StringTokenizer(data_str, ",");
		List attributes = new Vector();
		while (strToken.hasMoreTokens())
		{
			attributes.add(strToken.nextToken());
		}

		if (attributes.size() > 0)
		{
			btDeviceAddress = (String) (attributes.get(0));
			stringPos = btDeviceAddress.lastIndexOf('"');
		}
		if (stringPos != -1)
		{
			// Drops the leading quote and everything from the last quote on, so "A1" becomes A1; a
			// token without any quote is kept as is.
			btDeviceAddress = btDeviceAddress.substring(1, stringPos);
		}
		try
		{
			// Status codes 0 to 3 pick labels label12 to label15; any other number leaves the
			// status empty. A missing second field makes Vector.get throw
			// ArrayIndexOutOfBoundsException, which is logged, so deviceStatusInt stays 0 and the
			// status text stays empty.
			deviceStatusInt = Integer.parseInt((String) attributes.get(1));
			switch (deviceStatusInt)
			{
			case 0:
				deviceStatus = (String)mapping.get("label12");
				break;
			case 1:
			    deviceStatus = (String)mapping.get("label13");
				break;
			case 2:
			    deviceStatus = (String)mapping.get("label14");
				break;
			case 3:
			    deviceStatus = (String)mapping.get("label15");
				break;

			}
		} catch (NumberFormatException nfe)
		{
			LogController.getLogController();
			LogController.addLogMsg("debug", "info", getClass().getName() + ":" + nfe.toString());
		} catch (ArrayIndexOutOfBoundsException ae)
		{
			LogController.getLogController();
			LogController.addLogMsg("debug", "info", getClass().getName() + ":" + ae.toString());
		}
		
		stringPos = -1;
		if (attributes.size() > 2)
		{
			friendlyName = (String) (attributes.get(2));
			stringPos = friendlyName.lastIndexOf('"');
		}
		if (stringPos != -1)
		{
			friendlyName = friendlyName.substring(1, stringPos);
		}
		BTDeviceTypeManager btDeviceType = new BTDeviceTypeManager();
		if (attributes.size() > 3)
		{
			try
			{
				// Field 3 is a key into the major-class bundle; computers, phone and audio/video
				// select a minor-class bundle keyed by field 4, and any other major name becomes
				// the type itself. A missing bundle sets the type to Not determined.
				Map map = btDeviceType.getDeviceTypes("com/weldazo/cif/resource/major_device_class");
				String major_devicetype = (String)map.get((String) (attributes.get(3)));
				LogController.getLogController();
				LogController.addLogMsg("debug", "info", getClass().getName() + ":" + "majorType: " + major_devicetype);

				if ("computers".equals(major_devicetype))
				{
					minor_devicetype = "minor_device_computers";
				}
				else if ("phone".equals(major_devicetype))
				{
					minor_devicetype = "minor_device_phone";
				}
				else if ("audio/video".equals(major_devicetype))
				{
					minor_devicetype = "minor_device_audio";
				}
				else
				{
					type = major_devicetype;
				}

				LogController.getLogController();
				LogController.addLogMsg("debug", "info", getClass().getName() + ":" + "minorDeviceClass: " + minor_devicetype);

				// With a minor bundle chosen but no fifth field, the type stays empty.
				if (!minor_devicetype.equals("") && attributes.size() > 4)
				{
					Map minorDeviceMap = btDeviceType.getDeviceTypes("com/weldazo/cif/resource/"+minor_devicetype);
					LogController.getLogController();
					LogController.addLogMsg("debug", "info", getClass().getName()+ ":" + "Parameter 4: " + (String) (attributes.get(4)));

					String minorType = (String) minorDeviceMap.get((String) (attributes.get(4)));

					type = minorType;

					LogController.getLogController();
					LogController.addLogMsg("debug", "info", getClass().getName() + ":" +"deviceClass: " + type);

				}
			} catch (FileNotFoundException fnfe)
			{
				type = "Not determined";
			}
		}
		else
		{
			type = "";
		}

    	if(attributes.size() == 7)
        {
            service = (String)(attributes.get(6));
        }

        btDevice = new BluetoothDevice(btDeviceAddress,deviceStatus, friendlyName, type, null, service);

        // Status 3 is a pairing request: the address and service are stored in
        // PairingRequestDeviceHolder for the dialog, and the device is not added to either list.
        if(deviceStatusInt == 3)
        {
            PairingRequestDeviceHolder.setBTDeviceAddress(btDeviceAddress);
            PairingRequestDeviceHolder.setService(service);
            pairRequestDlg = new PairingRequestScreen();
            pairRequestDlg.display(friendlyName);
        }
        else
            if(!DeviceDiscoveryMonitor.s_bDiscoveryStart)
            {
                BluetoothDeviceHolder.addOutOfRangeDevice(btDevice);
            }
        else
            {
                BluetoothDeviceHolder.addBTDevice(btDevice);
            }
    }
}
