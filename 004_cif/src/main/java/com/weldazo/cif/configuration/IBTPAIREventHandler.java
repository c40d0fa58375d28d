/*
 * Handles a pairing event reported as a text response: processEvent stores the raw payload and
 * starts this thread, and run strips the trailing OK and the prefix up to the colon, splits the
 * rest on commas and removes quotes from each field. It stores the first field in
 * PairingRequestDeviceHolder as the device address and opens a pairing dialog showing the third
 * field as the name.
 */
package com.weldazo.cif.configuration;

import com.weldazo.cif.service.StringUtilities;
import com.weldazo.cif.ui.TTPairingRequestScreen;
import com.weldazo.commonlib.EventHandler;

import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class IBTPAIREventHandler extends Thread implements EventHandler
{
    Object obj = null;

    public IBTPAIREventHandler()
    {
    }

    public void processEvent(Object obj)
    {

        this.obj = obj;
        start();
    }

    public void run()
    {
    	String index = "";
    	String btDeviceStatus = "";
    	String friendlyName = "";
    	String btDeviceAddress = "";
    	String btDeviceType = "";
    	String data_str = "";
    	String temp = "";
    	String btDeviceName = "";
    	int okIndex = 0;
    	int colonIndex = 0;
    	int stringPos = 0;
    	
    	List attributes = null;
    	StringTokenizer strToken = null;
    	TTPairingRequestScreen pairRequestDlg = null;
    	
    	data_str = (String) obj;
		data_str = StringUtilities.oldReplace(data_str,"\r\n","").trim();
		okIndex = data_str.lastIndexOf("OK");
		if (okIndex != -1)
		{
			data_str = data_str.substring(0, okIndex);
		}
		colonIndex = data_str.indexOf(':');
		btDeviceName = data_str.substring(colonIndex + 2).trim();
		strToken = new StringTokenizer(btDeviceName, ",");
		attributes = new Vector();
		while (strToken.hasMoreTokens())
		{
			temp = strToken.nextToken();
			stringPos = temp.lastIndexOf('"');

			// remove surrounding quotes
			if (stringPos != -1)
			{
				temp = temp.substring(1, stringPos);
			}
			attributes.add(temp);
		}

		// The response must carry at least five fields; with fewer, Vector.get throws
		// ArrayIndexOutOfBoundsException and the thread ends before any dialog appears.
		index = (String) (attributes.get(0));
		btDeviceStatus = (String) (attributes.get(1));
		friendlyName = (String) (attributes.get(2));
		btDeviceAddress = (String) (attributes.get(3));
		btDeviceType = (String) (attributes.get(4));	
		
		PairingRequestDeviceHolder.setBTDeviceAddress(index);
		pairRequestDlg = new TTPairingRequestScreen();
		pairRequestDlg.display(friendlyName);
    }
}
