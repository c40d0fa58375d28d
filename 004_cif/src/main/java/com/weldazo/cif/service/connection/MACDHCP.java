package com.weldazo.cif.service.connection;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class is responsible to determine if DHCP is running on MAC
 */

public class MACDHCP
{
	/**
	 * Single eager instance; the constructor is private.
	 */
	private static MACDHCP dhcp = new MACDHCP();
	
	public static MACDHCP getInstance(){
	    return dhcp;
	}
	
	private MACDHCP() {

	
	}
	
	/**
	 * The interface list is every whitespace-separated token printed by "ifconfig -lu". Returns
	 * false when none is listed or a command fails.
	 */
	public boolean isDHCPEnabled()
	{
		boolean dhcpEnabled = false;
		Vector interfaceList = new Vector();
		String command = "ifconfig -lu";	//Unix command that provides list of unique interfaces available
		Process p = null;
		
		try
		{
			p = Runtime.getRuntime().exec(command);
			InputStream is = p.getInputStream();
	        BufferedReader bfr = new BufferedReader(new InputStreamReader(is));
			while(true)
		    {
					String newKey = bfr.readLine();
					if( newKey==null )
					    break;
					StringTokenizer st = new StringTokenizer(newKey);
					while (st.hasMoreTokens()) {
						interfaceList.add(st.nextToken());
					}
			}
			
			if(interfaceList.size() > 0)
			{
				dhcpEnabled = checkAllInterfaces(interfaceList);
			}
			else
			{
				dhcpEnabled = false;
			}
			
		}
		catch(Exception ae)
		{
			dhcpEnabled = false;
		}
		finally
		{
			release(p);
		}
		return dhcpEnabled;
	}
	
	/*
	 * This method is responsible for checking each interface. For processing each interface it
	 * calls verifyIpAddress() to ensure that its address contains 192.168.1. If so, it checks whether
	 * the packet output mentions dhcp or 192.168.1.
	 * Uses unix command "ipconfig getpacket interfacename
	 */
	private boolean checkAllInterfaces(Vector interfaceList)
	{
		boolean found = false;
		String commandPrefix = "ipconfig getpacket ";
		String interfaceName = "";
		int i = 0;
		
		// Stops at the first interface that passes both checks.
		while (i < interfaceList.size() && found != true)
		{
			interfaceName = (String)interfaceList.get(i);
			
			// Only interfaces whose address contains 192.168.1. get their DHCP packet read.
			if (verifyIpAddress(interfaceName) == false)
			{
				found = false;
			}
			else	//IP Address contains 192.168.1 and therefore check for dhcp
			{
				String command = commandPrefix + interfaceName;
				Process p = null;
				try
				{
					p = Runtime.getRuntime().exec(command);
					InputStream is = p.getInputStream();
			        BufferedReader bfr = new BufferedReader(new InputStreamReader(is));
					while(true)
				    {
							// Lines are lowercased, so "DHCP" in any case matches; a line
							// containing 192.168.1 also counts.
							String newKey = bfr.readLine().toLowerCase();
							if( newKey==null )
							    break;
							else if((newKey.indexOf("dhcp")) >=  0 || (newKey.indexOf("192.168.1")) >= 0)
							{
								found = true;
								break;
							}
					}
				}
				catch(Exception e2)
				{
					// A failed command counts as no DHCP for this interface; the loop tries the
					// next.
					found = false;
				}
				finally
				{
					release(p);
				}
			}
			i++;
		}
		
		return found;
	}
	
	/*
	 * This method is responsible for checking if each interface has a base ip address of 192.168.1.
	 * If the interface address contains 192.168.1. then return true otherwise false
	 * Uses unix command: ipconfig getifaddr <interfacename>
	 */
	private boolean verifyIpAddress(String interfaceName)
	{
		boolean verified = false;
		String command = "ipconfig getifaddr ";
		Process p = null;
		
		try
		{
			p = Runtime.getRuntime().exec(command + interfaceName);
			InputStream is = p.getInputStream();
	        BufferedReader bfr = new BufferedReader(new InputStreamReader(is));
			while(true)
		    {
					String newKey = bfr.readLine();
					if( newKey==null )
					    break;
					else if((newKey.indexOf("192.168.1.")) >=  0)
					{
						verified = true;
						break;
					}
			}
		}
		catch(Exception e)
		{
			verified = false;
		}
		finally
		{
			release(p);
		}
		
		return verified;
	}
	
	/**
	 * Closes the streams of a finished command and ends it; null does nothing. Also used by WINDHCP
	 * and the Ethernet monitors.
	 */
	static void release(Process p)
	{
		if (p == null)
			return;
		try { p.getInputStream().close(); } catch (Exception e) { }
		try { p.getOutputStream().close(); } catch (Exception e) { }
		try { p.getErrorStream().close(); } catch (Exception e) { }
		p.destroy();
	}
}
