/*
 * Keeps two process-wide device lists, one for devices reported while discovery runs and one for
 * devices reported outside it, which the event handler threads fill and the table model reads and
 * merges. The lists are created lazily as Vectors on first add or get, so the getters never return
 * null, even after a setter stores null.
 */
package com.weldazo.cif.configuration;

import com.weldazo.log.service.LogController;

import java.util.List;
import java.util.Vector;

public class BluetoothDeviceHolder
{
    public static List s_List = null;
    public static List s_OutOfRangeDeviceList = null;

    public BluetoothDeviceHolder()
    {
    }

    public static synchronized void addBTDevice(BluetoothDevice btDevice)
    {
		if (s_List == null)
		{
			s_List = new Vector();
		}
		s_List.add(btDevice);
    }

    public static synchronized void addOutOfRangeDevice(BluetoothDevice btDevice)
    {
		if (s_OutOfRangeDeviceList == null)
		{
			s_OutOfRangeDeviceList = new Vector();
		}

		LogController.getLogController();
		LogController.addLogMsg("debug", "info",BluetoothDeviceHolder.class.getName() + ":" + "From BTDeviceHolder, device added in list");
		s_OutOfRangeDeviceList.add(btDevice);
    }

    public static synchronized List getAllBTDevices()
    {
        if (s_List == null)
        {
            s_List = new Vector();
        }
        return s_List;
    }

    public static synchronized List getOutOfRangeDevices()
    {
        if(s_OutOfRangeDeviceList == null)
        {
            s_OutOfRangeDeviceList = new Vector();
        }
        return s_OutOfRangeDeviceList;
    }

    /**
     * Replaces the list reference outright; DynamicModel uses this to store back the merged list
     * of in-range and out-of-range devices.
     */
    public static void setAllBTDevices(List s_InRangeAndOutOfRangeDeviceList)
    {
         s_List = s_InRangeAndOutOfRangeDeviceList;
    }

    public static void setOutOfRangeDevices(List outOfRangeDevices)
    {
        s_OutOfRangeDeviceList = outOfRangeDevices;
    }

}
