/*
 * Checks whether a host answers by running the system ping command and returning its exit status.
 * pingTest picks arguments for Windows, macOS or other systems and keeps the running process in
 * the static pr, so stopProcess can destroy it from another thread. It clears pr and closes the
 * process streams once ping is done.
 */
package com.weldazo.cif.service;

import com.weldazo.log.service.LogController;

import java.io.Closeable;
import java.io.IOException;

public class TestPinging{
	String ping[];
	static Process pr=null;
	
	private static void closeQuietly(Closeable c){
		try {
			c.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void stopProcess(){
		// Copying pr to a local keeps the null check and destroy on the same process even if pr
		// changes in between.
		Process p=pr;
		if(p!=null)
		{
			p.destroy();
			try {
				LogController.getLogController().addLogMsg("debug","info",TestPinging.class.getName()+":"+"process stopped explicitly");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		pr=null;
	}
  
    /**
     * This function is used to test whether communication can be established 
	 * with the BOX or not. 
     * @param ipAddress 
     * @return the exit code of ping, or 1 if it could not be run
     */
    
    public int pingTest(String ipAddress) 
    {
    	int i=0;
    	Process p=null;
    	
    	String osName = System.getProperty("os.name").toLowerCase();
   	 
    	System.out.println("OOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOS Name "+osName );
        
   	 	// Windows sends two requests with a 1000 ms wait each, macOS sends one request with -t 1,
   	 	// and other systems send two requests.
   	 	if(osName.indexOf("windows")!=-1) {
            
   	 		ping = new String[6];
   	 		ping[0]= "ping";
   	 		ping[1]= "-w";
   	 		ping[2]= "1000";
   	 		ping[3]= "-n";
   	 		ping[4]= "2";
   	 		ping[5]=ipAddress;
        
   	 	}else if (osName.indexOf("mac") != -1) {
            
   	 		ping = new String[6];
   	 		ping[0]= "ping";
   	 		ping[1]= "-c";
   	 		ping[2]= "1";
   	 		ping[3]= "-t";
   	 		ping[4]= "1";
   	 		ping[5]=ipAddress;
   	 	}else{
   	 		ping = new String[4];
   	 		ping[0]= "ping";
   	 		ping[1]= "-c";
   	 		ping[2]= "2";
   	 		ping[3]= ipAddress;
   	 	}
    
 	 	try
 	 	{  
			pr=p=Runtime.getRuntime().exec(ping);
	   	 	// When the OS name contains "windows 2000" the process is not waited for, and i stays
	   	 	// 0.
	   	 	if(osName.indexOf("windows 2000")== -1){
				i= pr.waitFor();
			}
			try {
				LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"i: "+i);
			} catch (IOException e) {
				e.printStackTrace();
			}
	   }
		catch(Exception ex){
	   		
			// Any failure to start or wait for ping returns 1; the finally block still clears pr
			// and closes the streams.
			pr=null;
				return 1;
	   }
	   finally{
			pr=null;
			if(p!=null){
				closeQuietly(p.getOutputStream());
				closeQuietly(p.getInputStream());
				closeQuietly(p.getErrorStream());
			}
	   }
	   return i;
   } 
}
