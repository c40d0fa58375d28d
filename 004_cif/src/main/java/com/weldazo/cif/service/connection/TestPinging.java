/*
 * Runs the system ping command against an address and returns its exit status, choosing the
 * arguments by operating system name. The running process is also kept in a static field, so
 * stopProcess can destroy it from another thread while pingTest waits.
 */
package com.weldazo.cif.service.connection;

import com.weldazo.log.service.LogController;

public class TestPinging 
{
	String[] ping = null;
	/**
	 * Set only while pingTest runs and cleared in its finally block, so stopProcess has nothing to
	 * stop between calls.
	 */
	static Process pr = null;
	public static void stopProcess()
	{
		if(pr !=null)
		{
			pr.destroy();
			LogController.getLogController().addLogMsg("debug","info",
					TestPinging.class.getName()+":"+"process stopped explicitly");
		}
		pr=null;
	}
public int pingTest(String ipAddress)
{
	int i=0;
	Process p=null;
	try
	{
		String osName=System.getProperty("os.name");
		osName=osName.toLowerCase();
		System.out.println("OOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOS Name "+ osName);
		if(osName.indexOf("windows") !=-1)
		{
			ping=new String[6];
			ping[0]="ping";
			ping[1] = "-w";
		    ping[2] = "1000";
		    ping[3] = "-n";
		    ping[4] = "2";
		    ping[5] = ipAddress ;
		}
		else if(osName.indexOf("mac") !=-1)
		{
			ping=new String[6];
			ping[0]="ping";
			ping[1] = "-c";
		    ping[2] = "1";
			ping[3] = "-t";
			ping[4] = "1";
			ping[5] = ipAddress ;
		}
		else // for linux and unix
		{
			ping=new String[4];
			ping[0]="ping";
			ping[1] = "-c";
		    ping[2] = "2";
		    ping[3] = ipAddress ;
		}
		// ping the given address
	    
		pr = p = Runtime.getRuntime().exec(ping);
		// On Windows 2000 the exit code is not awaited, so i stays 0 and the ping counts as
		// passed.
		if(osName.indexOf("windows 2000") == -1)
			i=pr.waitFor();
		LogController.getLogController().addLogMsg("debug","info",
				this.getClass().getName()+":"+"i: "+i);
	}
	catch(Exception e)
	{
		// Any failure to start or await ping is reported as 1, a failure status.
		i=1;
	}
	finally
	{
		pr=null;
		if(p != null)
		{
			try
			{
				p.getOutputStream().close();
				p.getInputStream().close();
				p.getErrorStream().close();
			}
			catch(Exception e)
			{
				// nothing more to release
			}
		}
	}
	return i;
}
}
