/*
 * Finds serial port names on Windows by running a registry query command, chosen by regValue, and
 * parsing its text output line by line. getComPortNumber maps a modem name to the COM port it is
 * attached to, getAllPortsPresent lists the serial ports under the SERIALCOMM key,
 * getAllModemPortsPresent lists the COM ports of modem entries, and getAllControlPorts subtracts
 * the latter from the former. Each query starts a process whose output is read and then handed to
 * release. Failures are swallowed, so callers get an empty string or whatever ports were collected
 * before the error.
 */
package com.weldazo.cif.service;

import com.weldazo.log.service.LogController;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Vector;

public class PortNumber 
{

	/**
	 * Shared instance returned by getPortNumberObject; it holds no state, so each method works
	 * only from its argument and fresh registry queries.
	 */
	private static PortNumber portNumber=new PortNumber();

	/**
	 * Returns the COM port for a modem name, or an empty string when no entry matches or any query
	 * fails. Entries are matched on FriendlyName first; Model, DriverDesc and ResponsesKeyName are
	 * each tried in turn only while no entry has matched yet.
	 */
	public String getComPortNumber(String modemDevice) 
	{
		try
		{
			LogController.getLogController(
					).addLogMsg("event", "info", "getComPortNumber called Modem name="+modemDevice);
		}catch(Exception ae){}
		// The prefix test uses the untrimmed name, so "COM3" or "com3" is returned as given, while
		// " COM3" with a leading space goes on to the registry search.
		String myPort=modemDevice.toLowerCase();
		if(myPort.indexOf("com")==0)
			return modemDevice;
		// From here the name is trimmed and lower-cased, and each value line is lower-cased too,
		// so matching is a case-insensitive substring test: "usb modem" matches a FriendlyName
		// line containing "USB Modem 2".
		modemDevice=modemDevice.trim().toLowerCase();
		try
		{
			Process process=Runtime.getRuntime().exec(regValue()+" query HKLM\\SYSTEM\\CurrentControlSet\\Control\\Class");
			InputStream processInput=process.getInputStream();
			BufferedReader reader=new BufferedReader(new InputStreamReader(processInput));
			String newKey=null,newKey1=null;
			Vector firstLevel=new Vector();

			// Only lines that start with the Class key path plus a backslash, that is its subkeys,
			// are kept; any other output line is dropped.
			while((newKey=reader.readLine())!=null){
				if(newKey.indexOf("HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Control\\Class\\")==0)
				{
					firstLevel.addElement(newKey);
				}
			}

			release(process, reader);
			Vector modemList=new Vector();
			String newKeytemp;
			// classFound stops the outer loop after the first subkey whose output has a line
			// containing both "Class" and "Modem"; only the lines after that one in the same
			// output that contain the subkey path are taken as modem entries.
			boolean classFound=false;

			//Check for the Class Modem entry	
			for(int i=0; i<firstLevel.size()&&classFound==false; i++)

			{
				newKeytemp=(String)firstLevel.get(i);

				Process subProcess=Runtime.getRuntime().exec(regValue()+" query "+newKeytemp);
				InputStream subInput=subProcess.getInputStream(); 
				BufferedReader subReader=new BufferedReader(new InputStreamReader(subInput));

				while((newKey1=subReader.readLine())!=null)
				{
					if(classFound==true && newKey1.indexOf(newKeytemp)>=0)
					{
						modemList.addElement(newKey1);
					}
					if(newKey1.indexOf("Class")>=0 && newKey1.indexOf("Modem")>=0)
					{
						classFound=true;
					}
				}			
				release(subProcess, subReader);
			}

			// Entries whose FriendlyName line contains the modem name; the inner loop stops at the
			// first line naming the value, whether or not it matches.
			Vector modelList=new Vector();
			for(int i=0;i<modemList.size();i++)
			{
				newKeytemp=(String)modemList.get(i);

				Process subProcess=Runtime.getRuntime().exec(regValue()+" query "+newKeytemp+" /v FriendlyName");
				InputStream subInput=subProcess.getInputStream(); 
				BufferedReader subReader=new BufferedReader(new InputStreamReader(subInput));

				while((newKey1=subReader.readLine())!=null)
				{

					if(newKey1.indexOf("FriendlyName")>=0)
					{
						if(newKey1.toLowerCase().indexOf(modemDevice)>=0)
						{
							modelList.addElement(newKeytemp);
						}
						break;
					}
				}
				release(subProcess, subReader);

			}		
			// Same search on Model, reached only when FriendlyName gave no entry; the two blocks
			// below repeat it for DriverDesc and then ResponsesKeyName.
			if(modelList.size()==0)
			{
				for(int i=0;i<modemList.size();i++)
				{
					newKeytemp=(String)modemList.get(i);

					Process subProcess=Runtime.getRuntime().exec(regValue()+" query "+newKeytemp+" /v Model");
					InputStream subInput=subProcess.getInputStream(); 
					BufferedReader subReader=new BufferedReader(new InputStreamReader(subInput));

					while((newKey1=subReader.readLine())!=null)
					{

						if(newKey1.indexOf("Model")>=0)
						{
							if(newKey1.toLowerCase().indexOf(modemDevice)>=0)
							{
								modelList.addElement(newKeytemp);
							}
							break;
						}
					}
					release(subProcess, subReader);

				}

			}	

			if(modelList.size()==0)
			{
				for(int i=0;i<modemList.size();i++)
				{
					newKeytemp=(String)modemList.get(i);

					Process subProcess=Runtime.getRuntime().exec(regValue()+" query "+newKeytemp+" /v DriverDesc");
					InputStream subInput=subProcess.getInputStream(); 
					BufferedReader subReader=new BufferedReader(new InputStreamReader(subInput));

					while((newKey1=subReader.readLine())!=null)
					{

						if(newKey1.indexOf("DriverDesc")>=0)
						{
							if(newKey1.toLowerCase().indexOf(modemDevice)>=0)
							{
								modelList.addElement(newKeytemp);
							}
							break;
						}
					}
					release(subProcess, subReader);

				}

			}	
			if(modelList.size()==0)
			{
				for(int i=0;i<modemList.size();i++)
				{
					newKeytemp=(String)modemList.get(i);

					Process subProcess=Runtime.getRuntime().exec(regValue()+" query "+newKeytemp+" /v ResponsesKeyName");
					InputStream subInput=subProcess.getInputStream(); 
					BufferedReader subReader=new BufferedReader(new InputStreamReader(subInput));

					while((newKey1=subReader.readLine())!=null)
					{

						if(newKey1.indexOf("ResponsesKeyName")>=0)
						{
							if(newKey1.toLowerCase().indexOf(modemDevice)>=0)
							{
								modelList.addElement(newKeytemp);
							}
							break;
						}
					}
					release(subProcess, subReader);

				}

			}
			// Entries are tried in order and the first AttachedTo line holding "COM" ends the
			// search; for a line "    AttachedTo    REG_SZ    COM4" the text from "COM" gives
			// "COM4".
			for(int i=0;i<modelList.size();i++)
			{
				newKeytemp=(String)modelList.get(i);

				Process subProcess=Runtime.getRuntime().exec(regValue()+" query "+newKeytemp+" /v AttachedTo");
				InputStream subInput=subProcess.getInputStream(); 
				BufferedReader subReader=new BufferedReader(new InputStreamReader(subInput));

				while((newKey1=subReader.readLine())!=null)
				{
					if(newKey1.indexOf("AttachedTo")>0)
					{
						if(newKey1.indexOf("COM")>0)
						{
							newKey1=newKey1.substring(newKey1.indexOf("COM")).trim();
							try
							{
								LogController.getLogController(
										).addLogMsg("event", "info", "Corresponding port number for modem device is="+newKey1);
							}catch(Exception ae){}

							// The process is released here because returning skips the release at
							// the end of the loop body.
							release(subProcess, subReader);
							return newKey1;
						}
					}	
				}			
				release(subProcess, subReader);
			}

		}
		catch(Exception e)
		{return "";}
		// Reached when no entry yields an AttachedTo COM value, including when no subkey showed a
		// Class Modem line.
		return "";
	}
	/**
	 * Lists each COM name found in the SERIALCOMM values, in query order; on an exception the
	 * ports gathered so far are returned.
	 */
	public Vector getAllPortsPresent()
	{
		try
		{
			LogController.getLogController(
					).addLogMsg("event", "info", "Alex: Getting all ports present");
		}catch(Exception e){}
		Vector allPorts=new Vector();
		try
		{
			Process process=Runtime.getRuntime().exec(regValue()+" query HKLM\\HARDWARE\\DEVICEMAP\\SERIALCOMM\\ /s");
			InputStream processInput=process.getInputStream();
			BufferedReader reader=new BufferedReader(new InputStreamReader(processInput));
			String newKey=null;
			while((newKey=reader.readLine())!=null){
				// Lines naming the key itself are skipped; any other line containing "COM"
				// contributes the text from its first "COM" to the end, trimmed.
				if(newKey.indexOf("HKEY_LOCAL_MACHINE\\HARDWARE\\DEVICEMAP\\SERIALCOMM\\")<0)
				{
					if(newKey.indexOf("COM")>=0)
					{
						try {
							LogController.getLogController().addLogMsg("event", "info", newKey.substring(newKey.indexOf("COM")).trim());
						} catch (Exception e) {
						}
						LogController.getLogController().addLogMsg("debug", "info",  getClass().getName()+":"+newKey.substring(newKey.indexOf("COM")).trim());
						allPorts.addElement(newKey.substring(newKey.indexOf("COM")).trim());
					}
				}
			}
			release(process, reader);
			return allPorts;
		}
		catch(Exception e)
		{
			return allPorts;
		}
	}

	/**
	 * Lists COM ports of modem entries found the same way as in getComPortNumber but with no name
	 * filter: an entry counts when its Model query prints a line with "Model" after the line
	 * start, and each entry adds at most its first AttachedTo COM value.
	 */
	public Vector getAllModemPortsPresent()
	{
		try
		{
			LogController.getLogController(
					).addLogMsg("event", "info", "Alex: Get all modem ports present");
		}catch(Exception e){}
		Vector allPorts=new Vector();
		try
		{
			Process process=Runtime.getRuntime().exec(regValue()+" query HKLM\\SYSTEM\\CurrentControlSet\\Control\\Class");
			InputStream processInput=process.getInputStream();
			BufferedReader reader=new BufferedReader(new InputStreamReader(processInput));
			String newKey=null,newKey1=null;
			Vector firstLevel=new Vector();

			while((newKey=reader.readLine())!=null){
				if(newKey.indexOf("HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Control\\Class\\")==0)
				{
					firstLevel.addElement(newKey);
				}
			}

			release(process, reader);
			Vector modemList=new Vector();
			String newKeytemp;
			boolean classFound=false;

			//Check for the Class Modem entry	
			for(int i=0; i<firstLevel.size()&&classFound==false; i++)

			{
				newKeytemp=(String)firstLevel.get(i);

				Process subProcess=Runtime.getRuntime().exec(regValue()+" query "+newKeytemp);
				InputStream subInput=subProcess.getInputStream(); 
				BufferedReader subReader=new BufferedReader(new InputStreamReader(subInput));

				while((newKey1=subReader.readLine())!=null)
				{
					if(classFound==true && newKey1.indexOf(newKeytemp)>=0)
					{
						modemList.addElement(newKey1);
					}
					if(newKey1.indexOf("Class")>=0 && newKey1.indexOf("Modem")>=0)
					{
						classFound=true;
					}
				}			
				release(subProcess, subReader);
			}

			Vector modelList=new Vector();
			for(int i=0;i<modemList.size();i++)
			{
				newKeytemp=(String)modemList.get(i);

				Process subProcess=Runtime.getRuntime().exec(regValue()+" query "+newKeytemp+" /v Model");
				InputStream subInput=subProcess.getInputStream(); 
				BufferedReader subReader=new BufferedReader(new InputStreamReader(subInput));

				while((newKey1=subReader.readLine())!=null)
				{
					if(newKey1.indexOf("Model")>0)
					{
						modelList.addElement(newKeytemp);
						break;
					}

				}			
				release(subProcess, subReader);
			}
			for(int i=0;i<modelList.size();i++)
			{
				newKeytemp=(String)modelList.get(i);

				Process subProcess=Runtime.getRuntime().exec(regValue()+" query "+newKeytemp+" /v AttachedTo");
				InputStream subInput=subProcess.getInputStream(); 
				BufferedReader subReader=new BufferedReader(new InputStreamReader(subInput));

				while((newKey1=subReader.readLine())!=null)
				{
					if(newKey1.indexOf("AttachedTo")>0)
					{
						if(newKey1.indexOf("COM")>0)
						{
							newKey1=newKey1.substring(newKey1.indexOf("COM")).trim();
							try
							{
								LogController.getLogController(
								).addLogMsg("event", "info", newKey1);
							}catch(Exception e){}
				    		LogController.getLogController().addLogMsg("debug", "info", getClass().getName()+":"+newKey1);

							allPorts.addElement(newKey1);
							break;
						}
					}	
				}			
				release(subProcess, subReader);
			}
		}
		catch(Exception e)
		{

		}
		// Exceptions above are swallowed, so the list can be partial or empty.
		return allPorts;
	}

	/**
	 * Returns serial ports that are not modem ports; for example, all ports [COM1, COM3] and modem
	 * ports [COM3] give [COM1].
	 */
	public List getAllControlPorts()
	{
		Vector allPort=getAllPortsPresent();
		Vector allModemPort=getAllModemPortsPresent();
		int i=0;
		for(i=0;i<allModemPort.size();i++)
		{
			// Vector.remove(Object) removes one equal element per call, so a port listed twice in
			// allPort and once in allModemPort keeps one copy.
			allPort.remove(allModemPort.get(i));
		}
		for(i=0;i<allPort.size();i++)
		{
		}

		return allPort;

	}
	public static PortNumber getPortNumberObject()
	{
		return portNumber;
	}


	/**
	 * Closes the process streams, ignoring close failures, then destroys the process; destroy sits
	 * outside the try so it runs even when a close throws.
	 */
	private void release(Process process, BufferedReader reader)
	{
		try
		{
			reader.close();
			process.getOutputStream().close();
			process.getErrorStream().close();
		}catch(Exception e){}
		process.destroy();
	}

	public static void main(String[] args) {
	}
	/**
	 * Picks the command name used as the prefix of every query: os.name values such as "Windows
	 * XP" or "Windows 10" contain neither marker and get "readreg".
	 */
	public  String regValue()
	{
		// This put in to access registry on Vista
		String osName = System.getProperty("os.name");
		if( osName.contains("Vista") || osName.contains("Windows 7") )
		{
			return "reg";
		}
		else
		{
			return "readreg";
		}

	}

}
