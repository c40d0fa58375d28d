/*
 * Checks every 2 seconds that /dev/cu.<modemName> exists and, once it is gone, calls
 * utDisconnected on the current SerialConnection and ends. Setting return_back ends the loop
 * without that call, and setModemName must come before start because run fixes the path at its
 * start.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.cif.service.UTContext;

import java.io.File;

public class MACMonitorUSBConnection extends Thread{

	String modemName = "";



	public MACMonitorUSBConnection ()
	{

	}

	public void setModemName(String modemName)
	{
		this.modemName = modemName;
	}

	public boolean return_back = false;

	public void run() {
		SerialConnection conn = (SerialConnection)UTContext.getConnection();
		try{
			File file = new File("/dev/cu."+modemName);
			while(true)
			{

				// the device node disappears when the modem is unplugged
				if(!file.exists())
				{
					conn.utDisconnected();
					return;			
				}
				
				if(return_back)
					return;
					
				sleep(2000);
				
				if(return_back)
					return;
			}
		}catch(Exception e)
		{
			
			return;
			
		}

	}
}
