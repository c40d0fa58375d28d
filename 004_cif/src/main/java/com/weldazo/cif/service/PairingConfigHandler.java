/*
 * Handles a pairing configuration event from the Bluetooth interface screen. It resolves the event
 * name to a function name through Mapping and runs ConfigProcessor for the current UT. An error
 * response shows only its error code. On success, the device at the row held in
 * PairingDeviceHolder gets the screen's "label13" text as its status, the table model redisplays
 * its data, and the table is repainted under the system look and feel before the previous one is
 * restored. Exceptions from processing are shown through MessageHandler.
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
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * This handler will handle pairing config events of 
 * the Configure Bluetooth Interface Screen.
 * 
 * On success it updates the status of the paired device in the table.
 * 
 * If any error come, it will display the same on GUI
 *                                                          
 */

public class PairingConfigHandler {
    
    /*
     * Handles configuration event.
     * 
     * @param eventName
     * @param info
     */
    public void handleConfiguration(String eventName,Object info){
        
        String errorCode ="";
		JTable pairingDeviceTable = null;
		int selectedRow  = 0;
		Mapping mapping=null; 
		BluetoothDevice bluetoothDevice = null;
		List availableBluetoothDeviceList = null;
		DynamicModel devTableDynamicModel = null;
		LogController m_LogController = null;
		Map screenDetail = null;
        String statusBtDeviceLable = "";
	    ScreenResourceManager screenResMgr = new ScreenResourceManager();
	    try {
	        screenDetail = ScreenResourceManager
	                    .getScreenElements("ConfigureBluetoothInterfaceScreen");
	        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
            // The empty map keeps the isEmpty check and the lookup below from failing on null;
            // "label13" then yields null, and that null becomes the device status.
            screenDetail = Collections.EMPTY_MAP;
        }
			// If the resource file is not found, the exception is only printed and screenDetail
			// is left empty.
			if (screenDetail.isEmpty()){
			    LogController.getLogController();
				LogController.addLogMsg("debug","info",getClass().getName()+":"+"No map entries found");
			}
		   // This text is the status written into the paired device on success.
		   statusBtDeviceLable =  (String) screenDetail.get("label13");
		   
           try{
				m_LogController = LogController.getLogController();
            }
			catch(Exception e){}
		   
		   String utName = getCurrentUTName();
		   
		   //Get the mapping object
		   mapping = Mapping.getInstance();
	
		   // The event name is the key into Mapping, and the mapped value is the function name
		   // that ConfigProcessor runs.
		   String functionName = (String)mapping.get(eventName);
		  
		   //Initialize the Configuration processor
		   ConfigProcessor config = new ConfigProcessor(utName,functionName);
		   
		   //Process the configuration
		   try {
			   UTResponse response = config.processConfiguration(info);
			   // On an error response only the error code is shown, and the table and device list
			   // stay as they were.
			   if(response.hasErrors() == true){
				   errorCode = (String)response.getError();
				   ErrorMessageDisplayer.displayMessage(errorCode);
			   }
			   else{
			       
			       LogController.getLogController();
			         LogController.addLogMsg("debug","info",getClass().getName()+":"+"Pairing successful");
			       
                    // The holders must be filled before this event arrives, and the table row must
                    // index the same device in the holder's list.
                    pairingDeviceTable = PairingDeviceHolder.getTable();
                    selectedRow  = PairingDeviceHolder.getRow();
                    
					availableBluetoothDeviceList = BluetoothDeviceHolder.getAllBTDevices();
					
					
					// Removing and reinserting at the same index keeps list size and order; for
					// example, row 2 takes element 2 out, sets its status and puts it back at 2.
					bluetoothDevice = (BluetoothDevice)availableBluetoothDeviceList.get(selectedRow); 
					availableBluetoothDeviceList.remove(selectedRow);
					bluetoothDevice.setStatus(statusBtDeviceLable);
					availableBluetoothDeviceList.add(selectedRow,bluetoothDevice);
					// The table's model must be a DynamicModel, or the cast throws.
					devTableDynamicModel = (DynamicModel) pairingDeviceTable.getModel();
					devTableDynamicModel.displayData();
					
					// The current look and feel is saved before switching, so the repaint under
					// the system one can be followed by a restore.
					LookAndFeel oldPlaf = UIManager.getLookAndFeel();
					setNativeLookAndFeel();
					pairingDeviceTable.repaint();  //to show the updated device status
					setLookAndFeel(oldPlaf);
					
			   }
		   } catch(UTStateFatalException uE){
			   // Only these checked exceptions are caught here; runtime exceptions from processing
			   // propagate to the caller.
			   MessageHandler.displayMessage(uE.getMessage());
		   } catch(TimeOutException tE){
			   MessageHandler.displayMessage(tE.getMessage());
		   } catch(ConnectionException cE){
			   MessageHandler.displayMessage(cE.getMessage());
		   } catch(ClassNotFoundException cnE){
			   MessageHandler.displayMessage(cnE.getMessage());
		   }
		   catch(BusinessException bE){
			   MessageHandler.displayMessage(bE.getMessage());
		   }
    }
    
    /**
     * This method returns the UT Name
     * 
     * @return String
     */
    private String getCurrentUTName(){
    	// The UT name comes from the session info held by the security manager.
    	com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
    	
    	SessionInfo sessionInfo = securityManager.getSessionInfo();
    	
    	String name = sessionInfo.getUTName();
    	
    	return name;
    	
    }
    
    /**
     * Any failure is swallowed, leaving whatever look and feel is active.
     */
    private void setLookAndFeel(LookAndFeel defaultPlaf){
		try{
			UIManager.setLookAndFeel(defaultPlaf);
		}
		catch (Exception e){
			
		}
	}

	/**
	 * The system look and feel class name comes from UIManager; a failure to set it is ignored.
	 */
	private void setNativeLookAndFeel(){
	    try{ 
			String systemLookAndFeel = UIManager.getSystemLookAndFeelClassName();
			UIManager.setLookAndFeel(systemLookAndFeel);
		}
		catch (Exception e){
			
		}

	}

}
