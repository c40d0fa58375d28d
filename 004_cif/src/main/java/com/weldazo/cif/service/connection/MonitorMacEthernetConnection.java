/*
 * Pings the UT's address in a loop and, on the first round with no reply, marks the connection
 * unavailable and calls utDisconnected on the current LanConnection. While ModemMessage's
 * IP-change flag is set, each round waits 1 second and sends one echo; otherwise it waits 2
 * seconds and sends five. stopThread ends the loop without reporting, and it is checked before
 * each round and after each ping.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.cif.service.UTContext;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.ModemMessage;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MonitorMacEthernetConnection extends Thread {

	private String modemModeCommand = "ping -c 1 ";
	private String generalCommand = "ping -c 5 ";
	private String command = "";
	private Process p = null;
	private BufferedReader bfr = null;
	private InputStream is = null;
	private boolean stopThread = false;
	
	/**
	 * Appends to both commands, so it must be called once, before startMonitoring.
	 */
	public void setIpAddress(String ipaddress)
	{
		generalCommand += ipaddress;
		modemModeCommand += ipaddress;
	}


	public void startMonitoring()
	{	
		try{		
			start();
		}	
		catch(Exception e){}
	}

	public void stopThread()
	{
		System.out.println("MonitorMacEthernetConnection.stopThread()");
		stopThread = true;
		
	}
	public void run()
	{		
		String str="";
		boolean connected = false;
		LanConnection conn = (LanConnection)UTContext.getConnection();
		try{
			while(true)
			{
				System.out.println("MonitorMacEthernetConnection.run() stopThread="+stopThread);
				if(stopThread){
					return;
				}
				if(ModemMessage.getIPChangeFlag())
				{
					command = modemModeCommand;
					sleep(1000);
				}
				else
				{
					command = generalCommand;
					sleep(2000);
				}
				p = Runtime.getRuntime().exec(command);
				is = p.getInputStream();
				bfr = new BufferedReader (new InputStreamReader(is));
				str = "";
				connected = false;
				while((str = bfr.readLine()) != null)
				{
					// One line containing "bytes from" is enough to count the round as answered.
					if(str.indexOf("bytes from") >= 0)
					{
						connected = true;
						break;
					}
				}
				MACDHCP.release(p);
				if(stopThread)
					{
						return;
					}
			// A single round with no reply ends the loop, with no retry.
			if(!connected)
			{
				break;
			}
		
			}
			System.out.println("Tomas:UT disconnected");
			StartupManager.setConnectionAvailable(false);
			conn.utDisconnected();
			return;

		}catch(Exception e)
		{
			System.out.println("Exception=\n"+e.getLocalizedMessage());
			return;
		}
	}
	
}
