/*
 * A one-shot thread that waits a number of seconds given as a string, then calls
 * DeviceDiscoveryMonitor.modifyMonitor(true). It opens a DiscoveredDevicesScreen only when that
 * call returns false.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.ui.DiscoveredDevicesScreen;

public class DeviceDiscoveryTimer extends Thread
{
    private String m_strDuration;

    public DeviceDiscoveryTimer()
    {
    }

    public void startThread(String strDuration)
    {
        m_strDuration = strDuration;

        this.start();
    }

    public void run()
    {
        int nDuration = 0;
        boolean discoveryEnded = true;

        try
        {
            // A non-numeric duration leaves nDuration at 0, so the sleep ends at once. An
            // interrupt likewise cuts the wait short, and the monitor check still runs.
            nDuration = Integer.parseInt(m_strDuration);
        }
        catch(NumberFormatException nfe)
        {

        }

        try
        {
            sleep(nDuration * 1000);
        }
        catch(InterruptedException ie)
        {

        }

        discoveryEnded = DeviceDiscoveryMonitor.modifyMonitor(true);

        if(!discoveryEnded)
        {
            DiscoveredDevicesScreen discoveredDevicesScreen = new DiscoveredDevicesScreen();
            discoveredDevicesScreen.display();
        }
    }
}
