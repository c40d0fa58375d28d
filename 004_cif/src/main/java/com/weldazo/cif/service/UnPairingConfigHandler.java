/*
 * Unpairs a Bluetooth device by looking up the command for an event through Mapping and sending it
 * with ConfigProcessor for the session's UT. On success it writes a status text from the
 * ConfigureBluetoothInterfaceScreen resources onto the device at the row stored in
 * PairingDeviceHolder, then refreshes the table's DynamicModel. An error response or a caught
 * exception only shows a message and leaves the device list untouched. The table and row must
 * already be stored in PairingDeviceHolder before a successful response arrives.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.configuration.BluetoothDevice;
import com.weldazo.cif.configuration.BluetoothDeviceHolder;
import com.weldazo.cif.configuration.DynamicModel;
import com.weldazo.cif.configuration.PairingDeviceHolder;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;

import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;

/**
 *<p>
 * This class is used to implement unpairing of bluetooth devices
 * and it updates the device status shown in the pairing table.
 * </P>    
 * 
 */

public class UnPairingConfigHandler {
	public void handleConfiguration(String eventName, Object info) {
		String commandName = "";
		String errorMessage = "";
		UTResponse utResponse = null;
		JTable table =null;
		int row=0;		
		Mapping mapping=null;
		BluetoothDevice btDevice=null;
		List btDeviceList=null;
		DynamicModel dtmodel = null;
		LogController m_LogController = null;
		String statusLabel = "";
		ScreenResourceManager sc = new ScreenResourceManager();
		Map screenDetail = null;
		
		try {
			screenDetail = sc
					.getScreenElements("ConfigureBluetoothInterfaceScreen");
		} catch (FileNotFoundException fnfe) {
			fnfe.printStackTrace();
			// A missing screen file falls back to an empty map, so the status lookup below gives
			// null instead of throwing.
			screenDetail = Collections.EMPTY_MAP;
		}

		if (screenDetail.isEmpty()) {
			LogController.getLogController();
				LogController.addLogMsg("debug",
						"info", getClass().getName()
								+ ":" + "No map entries found");
		}

		// The status written onto the unpaired device is the screen's label12 text, taken as it
		// is, whether null or not.
		statusLabel = (String) screenDetail.get("label12");

		try {
			m_LogController = LogController.getLogController();
		} catch (Exception ioe) {

		}
		
		String utName = getCurrentUTName();
		mapping = Mapping.getInstance();
		// The event name chosen by the caller is translated into the command name that
		// ConfigProcessor sends to the UT.
		commandName = (String) mapping.get(eventName);
		
		ConfigProcessor processor = new ConfigProcessor(utName, commandName);
		try {
			utResponse = processor.processConfiguration(info);
			if (utResponse.hasErrors()) {
				errorMessage = (String) utResponse.getError();
				ErrorMessageDisplayer.displayMessage(errorMessage);
			} else {
				LogController.getLogController();
				LogController.addLogMsg("debug",
						"info", getClass().getName() + ":"+ "UnPairing successful");
				//Refresh the table with updated state i.e unpairing
				table=PairingDeviceHolder.getTable();
	        	row = PairingDeviceHolder.getRow();
	        	
	        	btDeviceList=BluetoothDeviceHolder.getAllBTDevices();	            
			    // The device is removed and re-added at the same index, so the list order stays
			    // unchanged. The row must be a valid index into the device list, since an
			    // IndexOutOfBoundsException is not among the caught exceptions.
			    btDevice=(BluetoothDevice)btDeviceList.get(row);	                
			      btDeviceList.remove(row);	
			      btDevice.setStatus(statusLabel);
				   btDeviceList.add(row, btDevice);				   
				  	// The table's model must be a DynamicModel; displayData is then called so the
				  	// table shows the new status.
				  	dtmodel = (DynamicModel) table.getModel();
				  	
				    dtmodel.displayData();	
			}

		} catch (UTStateFatalException ufe) {
			MessageHandler.displayMessage(ufe.getMessage());
		} catch (TimeOutException toe) {
			MessageHandler.displayMessage(toe.getMessage());
		} catch (ConnectionException ce) {
			MessageHandler.displayMessage(ce.getMessage());
		}catch (ClassNotFoundException cnfe) {			
			MessageHandler.displayMessage(cnfe.getMessage());
	} catch (BusinessException be) {
			MessageHandler.displayMessage(be.getMessage());
		}

	}

	/**
	 * Returns the Name of the UT
	 * 
	 * @return String Name
	 */
	private String getCurrentUTName() {
		com.weldazo.security.service.SecurityManager securitymanager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sessioninfo = securitymanager.getSessionInfo();
		String name = sessioninfo.getUTName();
		return name;
	}
}
