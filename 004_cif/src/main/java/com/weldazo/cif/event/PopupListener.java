/*
 * Shows a pair/unpair context menu over a Bluetooth device table. Press and release both route to
 * maybeShowPopup because platforms differ on which of them is the popup trigger. On a trigger it
 * selects the row under the pointer and records that row's address, the table and the row in
 * PairingDeviceHolder. It then copies the matching device's service there from
 * BluetoothDeviceHolder. Finally it enables menu items 0 and 1 by comparing the row's status with
 * labels from the "ConfigureBluetoothInterfaceScreen" resource, and shows the menu.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.configuration.BluetoothDevice;
import com.weldazo.cif.configuration.BluetoothDeviceHolder;
import com.weldazo.cif.configuration.PairingDeviceHolder;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
* Inherits MouseAdapter class and handles the mouse actions 
* using MousePressed and MouseReleassed  methods.
**/
public class PopupListener extends MouseAdapter
{ 
	public JPopupMenu pop;

	/**
	* Class constructor.
	**/
	public PopupListener(JPopupMenu popupMenu)
	{
		pop = popupMenu;							
	}
	
	/**
	* Called when mouse button is pressed.
	**/
	@Override
	public void mousePressed(MouseEvent e)
	{
		maybeShowPopup(e);
	}

	/**
	* Called when mouse button is released.
	**/
	@Override
	public void mouseReleased(MouseEvent e)
	{
		maybeShowPopup(e);
	}
	
/**
* Displays the popup menu.
* @param e A mouse event.
**/
	private void maybeShowPopup(MouseEvent e)
	{
		int row;
		JTable table;
		String address = "";
		TableModel tm = null;
		String selectedStatus = "";
		
		List inrangeList = null;
		List outrangeList = null;
		
		BluetoothDevice bluetoothDevice = null;
		
		boolean deviceFound = false;
		String label12 = "";
		String label13 = "";
		String label16 = "";
		
		
		ScreenResourceManager resManager = new ScreenResourceManager();
		Map<String,String> map = null;
		// The resource is loaded on every press and release, even when no menu will be shown; a
		// missing file yields an empty map, so the three labels become null.
		try
		{
			map = ScreenResourceManager.getScreenElements("ConfigureBluetoothInterfaceScreen");
		}catch(FileNotFoundException fnfe)
		{
			fnfe.printStackTrace();
			map = Collections.emptyMap();
		}
		
		if(map.isEmpty())
		{
			LogController.getLogController().addLogMsg("debug","info", getClass().getName() + ":" + "No map entries found");
		}
		label12 = map.get("label12");
		label13 = map.get("label13");
		label16 = map.get("label16");
		
			if(e.isPopupTrigger())
			{ 
				
				table = (JTable)e.getComponent();
				int colCount;
				Point p = new Point(e.getX(),e.getY());
				row = table.rowAtPoint(p);
				table.setRowSelectionInterval(row,row);
				
				tm = table.getModel();
				colCount = tm.getColumnCount();
				
				// Three-column tables keep status in column 2, wider ones in column 3; the address
				// is always read from column 1.
				if(colCount == 3)
				{
					selectedStatus = (String)table.getValueAt(row, 2);
				}
				else
				{
					selectedStatus = (String)table.getValueAt(row, 3);
				}
				address = (String)table.getValueAt(row, 1);
				
				PairingDeviceHolder.setBTDeviceAddress(address);
				PairingDeviceHolder.setTable(table);
				PairingDeviceHolder.setRow(row);
				
				/*Getting the service for the respective bluetooth device */
				
				inrangeList = BluetoothDeviceHolder.getAllBTDevices();
				outrangeList = BluetoothDeviceHolder.getOutOfRangeDevices();
							
				// Addresses match case-insensitively, in-range devices are searched first, and the
				// first match wins; if neither list holds the address, the service stored in
				// PairingDeviceHolder keeps its earlier value.
				if(inrangeList.size() > 0)
				{
					for(int i=0; i<inrangeList.size(); i++)
					{
						bluetoothDevice = (BluetoothDevice)inrangeList.get(i);
						if(address.equalsIgnoreCase(bluetoothDevice.getAddress()))
						{
							PairingDeviceHolder.setService(bluetoothDevice.getService());
							deviceFound = true;
							break;
						}
					}
				}
				if(!deviceFound)
				{
					if(outrangeList.size() > 0)
					{
						for(int i=0 ; i<outrangeList.size(); i++)
						{
							bluetoothDevice = (BluetoothDevice)outrangeList.get(i);
				
							if(address.equalsIgnoreCase(bluetoothDevice.getAddress()))
							{
								PairingDeviceHolder.setService(bluetoothDevice.getService());
								deviceFound = true;
								break;
							}
						}
					}
				}
				
				
				// The menu must hold JMenuItems at positions 0 and 1, used as pair and unpair.
				JMenuItem item0 = (JMenuItem)pop.getComponent(0);
				JMenuItem item1 = (JMenuItem)pop.getComponent(1);
				
				// A status matching none of the labels, including when the labels are null,
				// changes neither item, so both keep whatever state the previous popup left.
				if(selectedStatus.equals(label13) || selectedStatus.equals(label16))
				{
					item0.setEnabled(false);//Pair Button greyed
					item1.setEnabled(true);//UnPair Button enabled
				}
				if(selectedStatus.equals(label12))
				{
					item0.setEnabled(true);//PairInitiate Button enabled
					item1.setEnabled(false);//UnPair Button greyed
				}
				
				pop.show(e.getComponent(), e.getX(),e.getY());
				
			}
				
	
		}
	
		
}
