/*
 * Supplies a Swing table of known Bluetooth devices with name, address, device class and status.
 * The constructor reads column titles from screen resources, falling back to fixed English titles,
 * then calls setData to merge the out-of-range devices into the shared device list and displayData
 * to copy that list into a row array. The table shows four columns, or three when any device lacks
 * a type, in which case the class column is dropped and the status shows in its place.
 */
package com.weldazo.cif.configuration;

import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

public class DynamicModel extends AbstractTableModel
{

    public Object data[][];
    public String m_Header[];
    public String m_Header1[];
    public boolean canDisplayDeviceClass = true;
    /**
     * Labels from the interface-configuration screen; setData uses its label13 entry as the status
     * given to devices added from the out-of-range list.
     */
    private Map mapping1 = null;
    public DynamicModel()
    {

    	String column1 = "";
    	String column2 = "";
    	String column3 = "";
    	String column4 = "";
    	
		try
		{
			new ScreenResourceManager();
			Map mapping = null;
			mapping = ScreenResourceManager.getScreenElements("BluetoothDevicesScreen");
			mapping1 = ScreenResourceManager.getScreenElements("ConfigureBluetoothInterfaceScreen");
			if(mapping.isEmpty())
			{
				LogController.getLogController();
				LogController.addLogMsg("debug", "info", getClass().getName() + ":" + "No map entries found");
			}
		
			column1 = (String)mapping.get("column1");
			column2 = (String)mapping.get("column2");
			column3 = (String)mapping.get("column3");
			column4 = (String)mapping.get("column4");
	        
		} catch (FileNotFoundException fnfe)
		{
			column1 = "Friendly Name";
        	column2 = "Device Address";
        	column3 = "Device Class";
        	column4 = "Status";
		}    	

        m_Header = new String[4];
        m_Header1 = new String[3];
        m_Header[0] = column1;
        m_Header[1] = column2;
        m_Header[2] = column3;
        m_Header[3] = column4;
        
        // header set used when the device class column is hidden
        m_Header1[0] = column1;
        m_Header1[1] = column2;
        m_Header1[2] = column4;

        // setData must run first, because displayData sizes and fills the row array from the list
        // that setData has just merged.
        setData();
        displayData();

    }

    @Override
    public String getColumnName(int c)
    {
        if (!canDisplayDeviceClass)
            return m_Header1[c];
        else
            return m_Header[c];
    }
    public int getColumnCount()
    {
        if (!canDisplayDeviceClass)
            return m_Header1.length;
        else
            return m_Header.length;
    }
    public int getRowCount()
    {
        return data.length;
    }
    /**
     * With the class column hidden, view column 2 reads stored column 3; for example, column 2 of
     * a three-column table returns the status in data[r][3] rather than the type.
     */
    public Object getValueAt(int r, int c)
    {
        return data[r][(!canDisplayDeviceClass && c == 2) ? 3 : c];
    }

    /**
     * For each out-of-range device, scans the in-range list for the same address by string
     * equality; only unmatched devices are marked and appended. The append goes straight into the
     * list returned by getAllBTDevices, so the holder's list is changed even before it is stored
     * back.
     */
    public void setData()
    {
        String InRangeBTDeviceAddress = "";
        String OutOfRangeBTDeviceaddress = "";
        boolean isCompared = false;
        List inRangeDeviceList = BluetoothDeviceHolder.getAllBTDevices();
        List outOfRangeList = BluetoothDeviceHolder.getOutOfRangeDevices();
        for (int i = 0; i < outOfRangeList.size(); i++)
        {
            isCompared = false;
            LogController.getLogController();
            LogController.addLogMsg("debug", "info", getClass().getName() + ":" + "outOfRangeDeviceList size is: " + outOfRangeList
                    .size());
            BluetoothDevice outOfRangeBTDeviceObj = (BluetoothDevice) outOfRangeList.get(i);
            OutOfRangeBTDeviceaddress = outOfRangeBTDeviceObj.getAddress();
            for (int j = 0; j < inRangeDeviceList.size(); j++)
            {
                BluetoothDevice inRangeBTDeviceObj = (BluetoothDevice) inRangeDeviceList.get(j);
                InRangeBTDeviceAddress = inRangeBTDeviceObj.getAddress();
                if (OutOfRangeBTDeviceaddress.equals(InRangeBTDeviceAddress))
                {
                    isCompared = true;
                    break;
                }
            }
            // add out-of-range devices not already in the list
            if (!isCompared)
            {
                if (mapping1 != null)
                    outOfRangeBTDeviceObj.setStatus((String)mapping1.get("label13"));
                inRangeDeviceList.add(outOfRangeBTDeviceObj);
            }
        }
        BluetoothDeviceHolder.setAllBTDevices(inRangeDeviceList);

    }
    public void displayData()
    {
        String type = "";
        List deviceList = BluetoothDeviceHolder.getAllBTDevices();
        // Every row gets four slots whatever the visible column count, so getValueAt can remap
        // view column 2 to slot 3.
        data = new Object[deviceList.size()][4];
        
        for(int i = 0;i<deviceList.size();i++)
        {
            BluetoothDevice bluetoothDevice = (BluetoothDevice) deviceList.get(i);
            data[i][0] = bluetoothDevice.getName();
            data[i][1] = bluetoothDevice.getAddress();

            type = bluetoothDevice.getType();
            // A device with no type puts its status in columns 2 and 3 and switches the whole table to
            // three columns.
            if (!type.equals(""))
            {
                data[i][2] = bluetoothDevice.getType();
                data[i][3] = bluetoothDevice.getStatus();
            }
            else
            {
                data[i][2] = bluetoothDevice.getStatus();
                data[i][3] = bluetoothDevice.getStatus();
                canDisplayDeviceClass = false;
            }
        }

        fireTableDataChanged();
    }
}
