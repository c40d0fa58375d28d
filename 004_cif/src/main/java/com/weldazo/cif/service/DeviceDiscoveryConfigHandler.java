/*
 * Runs a two-step device discovery against the UT named in the current session, sending each step
 * through a ConfigProcessor. The first step sends the function that Mapping holds under
 * "OutOfRange". When its reply is a List, each element is stored in BluetoothDeviceHolder as an
 * out-of-range BluetoothDevice. The second step then sends the function held under "Discovery"
 * with the same argument. An error reply on the first step shows its code and skips discovery, and
 * each caught exception is shown by its message instead of reaching the caller.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.configuration.BluetoothDevice;
import com.weldazo.cif.configuration.BluetoothDeviceHolder;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.security.bo.SessionInfo;

import java.util.List;

public class DeviceDiscoveryConfigHandler
{
    public DeviceDiscoveryConfigHandler()
    {
    }


    /**
     * This method handles the flow of controll for discovering the bluetooth enabled devices.
     * This does the following:
     * 1) Interacts with ConfigProcessor
     * 2) Displays error messages if any error response is received from UT
     * 3) Stores the out of range devices in the device holder.
     * 4) Starts the discovery
     */
    public void handleConfiguration(String strDuration, Object arg)
    {
        String strErrorCode = "";
        Mapping configMap = null;
        ConfigProcessor configProcessor = null;
        UTResponse utResponse = null;
        List bluetoothDeviceList = null;
        BluetoothDevice bluetoothDevice = null;
        LogController m_LogController = null;

        // Any exception from looking up the logger is ignored, so a logging failure does not stop
        // discovery.
        try
        {
             m_LogController = LogController.getLogController();
        }
        catch(Exception ioe)
        {

        }
        // Both ConfigProcessor instances below are bound to this one UT name.
        String strUTName = getCurrentUTName();
        configMap = Mapping.getInstance();
        String strMapKey = "OutOfRange";
        String strFunctionName = (String)configMap.get(strMapKey);
        configProcessor = new ConfigProcessor(strUTName, strFunctionName);
        try
        {
            utResponse = configProcessor.processConfiguration(arg);

            // On an error reply only the code is shown, and the discovery step in the else branch
            // is never sent.
            if(utResponse.hasErrors())
            {
                strErrorCode = (String)utResponse.getError();
                ErrorMessageDisplayer.displayMessage(strErrorCode);
            }
            else
            {
                // A response of any other type stores nothing, but control still goes on to the
                // discovery step.
                if(utResponse.getResponse() instanceof List)
                {
                    bluetoothDeviceList = (List)utResponse.getResponse();

                    LogController.getLogController();
                    LogController.addLogMsg("debug", "info",getClass().getName()+":"+"From configHandler, number of devices are: "+  bluetoothDeviceList.size());

                    for(int i = 0; i < bluetoothDeviceList.size(); i++)
                    {
                        // Each element is cast to BluetoothDevice, and a ClassCastException is not
                        // among the caught exceptions, so it would reach the caller.
                        bluetoothDevice = (BluetoothDevice)bluetoothDeviceList.get(i);
                        BluetoothDeviceHolder.addOutOfRangeDevice(bluetoothDevice);
                    }
                }

                // The same configMap and arg are reused, and only the key changes to select the
                // discovery function.
                strMapKey = "Discovery";
                strFunctionName = (String)configMap.get(strMapKey);

                configProcessor = new ConfigProcessor(strUTName, strFunctionName);
                utResponse = configProcessor.processConfiguration(arg);

                // Devices stored by the first step stay in the holder even when this discovery
                // reply reports an error.
                if(utResponse.hasErrors())
                {
                    strErrorCode = (String)utResponse.getError();
                    ErrorMessageDisplayer.displayMessage(strErrorCode);

                }
            }
        }
        catch(UTStateFatalException ufe)
        {
            MessageHandler.displayMessage(ufe.getMessage());
        }
        catch(TimeOutException toe)
        {
            MessageHandler.displayMessage(toe.getMessage());
        }
        catch(ConnectionException ce)
        {
            MessageHandler.displayMessage(ce.getMessage());
        }
        catch(ClassNotFoundException cnfe)
        {
            MessageHandler.displayMessage(cnfe.getMessage());
        }
        catch(BusinessException be)
        {
            MessageHandler.displayMessage(be.getMessage());
        }
    }

    /**
     * Reads the UT name from the SecurityManager singleton's session info, with no null check on
     * the session.
     */
    private String getCurrentUTName()
    {
        com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
        SessionInfo sessionInfo = securityManager.getSessionInfo();
        String strCurrentUTName = sessionInfo.getUTName();
        return strCurrentUTName;
    }
}
