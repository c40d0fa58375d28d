/*
 * Reads and writes a single "IP" entry in a properties file at a fixed relative path. getIPAddress
 * loads the file through readPropFile and falls back to an empty string on any failure, while
 * setIPAddress writes the file again through writePropFile.
 */
package com.weldazo.cif.service;

import com.weldazo.log.service.LogController;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class IPAddressUpdator
{
       private String FILE_SEPARATOR   = "/";
       /**
        * The path is relative, so FileInputStream and FileOutputStream resolve it against the
        * process's current working directory.
        */
       private String IP_CONFIG_FILE_PATH  = "com"+FILE_SEPARATOR+"mmi"+FILE_SEPARATOR+
                                             "configfiles"+FILE_SEPARATOR+"IPConfig.conf" ;
         public IPAddressUpdator()
           {

             
           }


    public Properties readPropFile(String  propFile)   throws Exception 
     {  
            FileInputStream  props =  new  FileInputStream(propFile) ; 
            Properties  propList  =  new  Properties()  ;
            try {
	        // The finally block closes the stream even if parsing fails; the exception still
	        // reaches the caller.
	        propList.load (props) ;  
            } finally {
            props.close() ; 
            }
            return   propList ;
     }

     public void  writePropFile(String  propFile  , Properties  propList) throws Exception 
     {  
            FileOutputStream  props =  new  FileOutputStream (propFile)  ;  
            try {
	        propList.store (props ,   null)  ;  
            } finally {
            props.close() ;
            }
    
     } 
     
	public String getIPAddress()
	{
		String ipaddr = "";

		try {
			Properties propList = readPropFile(IP_CONFIG_FILE_PATH);
			// If the file has no "IP" key, getProperty returns null, and this method returns that
			// null. A missing or unreadable file lands in the catch block and gives "" instead.
			ipaddr = propList.getProperty("IP");

			LogController.getLogController();
			LogController.addLogMsg("debug", "info" ,getClass().getName()+":"+
			                    "IP address is "+ipaddr);


		}catch(Exception ioe){

			ipaddr ="";

		}

		return ipaddr;
	}

	public void  setIPAddress(String newaddr) throws Exception
	{
		Properties  newpropList =  new  Properties() ;
	        newpropList.put("IP",newaddr);
		// Only the "IP" key is written, and the file is replaced as a whole, so any other keys it
		// held are lost.
		writePropFile(IP_CONFIG_FILE_PATH  , newpropList);
			
	}	

	public static void main(String []  args)  throws Exception 
     	{  
         } 
   
}
