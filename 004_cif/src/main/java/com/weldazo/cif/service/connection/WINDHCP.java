/*
 * Reports whether a Windows network interface takes its settings by DHCP from one fixed server, by
 * running the registry query tool (readreg on Windows 2000, reg otherwise) and scanning its text
 * output. isDHCPEnabled lists the interface subkeys, then for each one calls ipAddressFound and
 * dhcpEnabled, which each run one more query for a single value; a key counts only when both
 * match. One shared instance is reached through getInstance.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.log.service.LogController;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class WINDHCP
{
	private static WINDHCP dhcp=new WINDHCP();
	private String queryStr;
	private Process p1;
	private Process p2;
	public static WINDHCP getInstance()
	{
		return dhcp;
	}
	private WINDHCP()
	{
		
	}
	public boolean isDHCPEnabled()
	{
	   if(System.getProperty("os.name").contains("Windows 2000"))
		{
			queryStr="readreg query HKLM\\SYSTEM\\CurrentControlSet\\Services\\Tcpip\\Parameters\\Interfaces\\";
		}
		else
		{
			queryStr="reg query HKLM\\SYSTEM\\CurrentControlSet\\Services\\Tcpip\\Parameters\\Interfaces\\";
		}
		String newKey;
		String checkStr="HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\Tcpip\\Parameters\\Interfaces\\";
		boolean dhcpEnabled=false;
		try
		{
			Process p=Runtime.getRuntime().exec(queryStr);
			InputStream is=p.getInputStream();
			BufferedReader bfr=new BufferedReader(new InputStreamReader(is));
			Vector firstLevel=new Vector();
			try
			{
			while(true)
			{
			  newKey =bfr.readLine();
			  if(newKey ==null)
				  break;
			  // Only lines starting with the full interfaces path are subkeys; header and blank
			  // lines are skipped.
			  if(newKey.indexOf(checkStr) !=0)
				  continue;
			  firstLevel.addElement(newKey);
			 
			}
			}
			finally
			{
				MACDHCP.release(p);
			}
			String newKeytemp;
			for(int i=0;i<firstLevel.size();i++)
			{
				newKeytemp =(String)firstLevel.get(i);
				if(ipAddressFound(newKeytemp))
				{
					// One matching interface is enough, but the loop does not stop early, so every
					// listed key is still queried.
					if(dhcpEnabled(newKeytemp))
						dhcpEnabled=true;
				}
					
			}
			return dhcpEnabled;	
		}
		catch(Exception e)
		{
			LogController.getLogController().addLogMsg("debug","info",
					this.getClass().getName()+":"+ "Error reading the registry:");		
			LogController.getLogController().addLogMsg("debug","info",this.getClass().getName()+":"+e.getLocalizedMessage());
			// A failing query or read gives false rather than an exception.
			dhcpEnabled=false;
		}
		return dhcpEnabled;
	}
	private boolean dhcpEnabled(String key) throws Exception
	{
		boolean found =false;
		if(System.getProperty("os.name").contains("Windows 2000"))
		{
			p1=Runtime.getRuntime().exec("readreg query "+key + " /v EnableDHCP");

		}
		else
		{
			p1=Runtime.getRuntime().exec("reg query "+key + " /v EnableDHCP");
		}
		
			InputStream is1=p1.getInputStream();
			BufferedReader bfr1=new BufferedReader(new InputStreamReader(is1));
			String newKey1;
			try
			{
			while(true)
			{
				newKey1 =bfr1.readLine();
				if(newKey1 ==null)
					break;
				newKey1=newKey1.trim();
				if(newKey1.length() ==0)
					continue;
				if(newKey1.indexOf("EnableDHCP") < 0)
					continue;
				// The line must both name EnableDHCP and show the hex value 0x1, as reg prints
				// DWORD values in hex.
				if(newKey1.indexOf("0x1") < 0)
					continue;
				found=true;
				break;
			}
			}
			finally
			{
				MACDHCP.release(p1);
			}
		
		return found;
	}
	private boolean ipAddressFound(String key) throws Exception
	{
		boolean found =false;
		if(System.getProperty("os.name").contains("Windows 2000"))
		{
			p2=Runtime.getRuntime().exec("readreg query "+key + " /v DhcpServer");

		}
		else
		{
			p2=Runtime.getRuntime().exec("reg query "+key + " /v DhcpServer");
		}
		
			InputStream is1=p2.getInputStream();
			BufferedReader bfr1=new BufferedReader(new InputStreamReader(is1));
			String newKey1;
			try
			{
			while(true)
			{
				newKey1 =bfr1.readLine();
				if(newKey1 ==null)
					break;
				newKey1=newKey1.trim();
				if(newKey1.length() ==0)
					continue;
				if(newKey1.indexOf("DhcpServer") < 0)
					continue;
				// A key matches only when its DhcpServer line contains the fixed server address
				// written here.
				if(newKey1.indexOf("192.168.1.35") <0)
					continue;
			
				found=true;
				break;
			}
			}
			finally
			{
				MACDHCP.release(p2);
			}
		
		return found;
	}
}
