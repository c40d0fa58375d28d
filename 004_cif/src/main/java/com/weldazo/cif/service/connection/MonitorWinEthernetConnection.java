/*
 * While StartupManager.s_stbConnectionAvailable is set, pings the UT every 3 seconds with one echo
 * and calls utDisconnected on the LanConnection only after three attempts in a row get no line
 * containing "Reply from". If other code clears the flag, the loop ends without reporting.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.cif.service.UTContext;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.service.StartupManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MonitorWinEthernetConnection extends Thread {

  String command = "ping -n 1 ";
  Process p = null;
  BufferedReader bfr = null;
  InputStream is = null;
  String ipaddr = "";
	
  /**
   * Appends to command and keeps the address for the retries, so call it once, before
   * startMonitoring.
   */
  public void setIpAddress(String ipaddress)
  {
	ipaddr = ipaddress;
  	command += ipaddress;
  }
  
  
	public void startMonitoring()
	{	
		try{		
		start();
		}	
		catch(Exception e){}
			
	}

	public void run()
	{	
		// The whole run holds this object's monitor.
		synchronized(this)
		{
	
		String str="";
		boolean connected = false;
		LanConnection conn = (LanConnection)UTContext.getConnection();
		try{
			while(StartupManager.s_stbConnectionAvailable)
			{
				sleep(3000);
				
				p = Runtime.getRuntime().exec(command);
				is = p.getInputStream();
				bfr = new BufferedReader (new InputStreamReader(is));
				str = "";
				str = bfr.readLine();
				connected = false;
				while(str != null)
				{
					if(str.indexOf("Reply from") >= 0)
					{
						connected = true;
						break;
					}
					str = bfr.readLine();
				}
				MACDHCP.release(p);
				is  = null;
				bfr = null;
				// Checked after each ping, so once other code has cleared the flag no report
				// follows.
				if(StartupManager.s_stbConnectionAvailable == false )
				{
					
						break; //stop if the connection is already marked unavailable
				}
				// retry twice before reporting the UT as disconnected
				if(!connected)
				{
					
					{
						str = "";
						// The second attempt sends one echo with a 2000 ms reply timeout.
						String test_command = "ping -n 1 -w 2000 "+ipaddr;
						p = Runtime.getRuntime().exec(test_command);
						is = p.getInputStream();
						bfr = new BufferedReader (new InputStreamReader(is));
						str = bfr.readLine();
						while(str != null)
						{
							if(str.indexOf("Reply from") >= 0)
							{
								connected = true;
								break;
							}
							str = bfr.readLine();
						}
						MACDHCP.release(p);
						if(StartupManager.s_stbConnectionAvailable == false )
						{
							
								break;//stop if the connection is already marked unavailable
						}
						
						if(!connected)
						{			
							LogController.getLogController();
							LogController.addLogMsg("debug","info", this.getClass().getName()+":"+"In third loop");
							str = "";
							// The third attempt drops -n, so ping sends its default number of
							// echoes, each with a 2000 ms timeout.
							test_command = "ping -w 2000 "+ipaddr;
							p = Runtime.getRuntime().exec(test_command);
							is = p.getInputStream();
							bfr = new BufferedReader (new InputStreamReader(is));
							str = bfr.readLine();
							while(str != null)
							{
								if(str.indexOf("Reply from") >= 0)
								{
									connected = true;
									break;
								}
								str = bfr.readLine();
							}
							MACDHCP.release(p);
							
							
							// Example: the first ping and both retries end without "Reply from";
							// the shared flag is then cleared before utDisconnected.
							if(!connected)
							{
							LogController.getLogController();
							LogController.addLogMsg("debug","info", this.getClass().getName()+":"+" UT NOT connected");
							if(StartupManager.s_stbConnectionAvailable)
							{
				
									StartupManager.setConnectionAvailable(false);
									conn.utDisconnected();
		
							}
							else
							{
								LogController.getLogController();
								LogController.addLogMsg("debug","info", this.getClass().getName()+":"+"The disconnect detection is already done ");
							}
								
								return;
				
							}  
					}
			
				}
				}
				
			}
			// Reached once the availability flag is found cleared, either by the loop test or by
			// the checks above.
			return;
		
		}catch(Exception e)
		{
			LogController.getLogController();
			LogController.addLogMsg("debug","info", this.getClass().getName()+":"+"Exception=\n"+e.getLocalizedMessage());
			return;
		}
	}
}
}
