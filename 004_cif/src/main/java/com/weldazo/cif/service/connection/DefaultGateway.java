/*
 * Reads the default gateway from the Windows registry through the com.ice.jni.registry library. It
 * walks the TCP/IP interface keys in order. For each key with an EnableDHCP value, it reads
 * DhcpDefaultGateway when that value is 1 or DefaultGateway when it is 0. It stops at the first
 * gateway value longer than one byte.
 */
package com.weldazo.cif.service.connection;

import com.ice.jni.registry.RegDWordValue;
import com.ice.jni.registry.RegMultiStringValue;
import com.ice.jni.registry.Registry;
import com.ice.jni.registry.RegistryKey;

import java.util.Enumeration;

public class DefaultGateway
{
	public String getDefaultGateway()
	{
		RegistryKey aKey = null;
		RegistryKey aKey1 = null;
		Enumeration keys = null;
		Enumeration valuesEnum = null;
		String subKey = "";
		String valueName = "";
		Enumeration keyValuesEnum = null;
		int dhcpStatus = 0;
		String dhcpGateway = "";
		String keyValuesName = "";
		RegDWordValue rdwv = null;
  		RegMultiStringValue rmsv = null;
  		boolean gatewayFound = false;
		
		try{
			aKey = Registry.HKEY_LOCAL_MACHINE.openSubKey("SYSTEM\\CurrentControlSet\\Services\\Tcpip\\Parameters\\Interfaces");
			keys = aKey.keyElements();
			outer:
				while(keys.hasMoreElements()){
				//each interface
					subKey = (String)keys.nextElement();
					// The previous interface key is closed before the next one is opened. The
					// field is nulled first, so if closeKey throws, the finally block does not
					// close it a second time.
					if(aKey1 != null){
						RegistryKey done = aKey1;
						aKey1 = null;
						done.closeKey();
					}
					aKey1 = aKey.openSubKey(subKey);
					valuesEnum = aKey1.valueElements();
					while(valuesEnum.hasMoreElements()){
					//key values for each interface
						valueName = (String)valuesEnum.nextElement();
						if(valueName.equalsIgnoreCase("EnableDHCP")){
						// determine if DHCP is enabled for this index
							rdwv = (RegDWordValue)aKey1.getValue(valueName);
							dhcpStatus = rdwv.getData();
							if(dhcpStatus == 1){
						// DHCP is enabled
								keyValuesEnum = aKey1.valueElements();
								inner:
									while(keyValuesEnum.hasMoreElements()){
										keyValuesName = (String)keyValuesEnum.nextElement();
										if(keyValuesName.equals("DhcpDefaultGateway")){
											rmsv = (RegMultiStringValue)aKey1.getValue(keyValuesName);
											byte[] gate = rmsv.getByteData();
											// The raw bytes become a string in the platform
											// default charset and are returned unparsed. The
											// variable is overwritten on every read, so when no
											// gateway qualifies, the result is the last one-byte
											// value read, or empty if nothing was read.
											dhcpGateway = new String(gate);
											if (gate.length != 1)
											{
												gatewayFound = true;
												break inner;
											}
									}
								}
							}
							else if(dhcpStatus == 0){
							// DHCP not enabled for this index
								keyValuesEnum = aKey1.valueElements();
								while(keyValuesEnum.hasMoreElements()){
									keyValuesName = (String)keyValuesEnum.nextElement();
									if(keyValuesName.equals("DefaultGateway")){
										rmsv = (RegMultiStringValue)aKey1.getValue(keyValuesName);
										byte[] gate = rmsv.getByteData();
										dhcpGateway = new String(gate);
										if (gate.length != 1)
										{
											gatewayFound = true;
											break;
										}
									}
								}
							}
							// Once EnableDHCP has been handled, the remaining values of this
							// interface are skipped; an EnableDHCP other than 0 or 1 reads
							// nothing.
							break;
						}
					}
					if(gatewayFound)
					{
						break outer;
					}
				}
		}
		catch(Exception e)
		{
            // On any exception the trace is printed and whatever was read so far is returned.
            e.printStackTrace(); 
		}
		finally
		{
			try { if(aKey1 != null) aKey1.closeKey(); } catch(Exception e) { e.printStackTrace(); }
			try { if(aKey != null) aKey.closeKey(); } catch(Exception e) { e.printStackTrace(); }
		}
		return dhcpGateway;
	}
}
