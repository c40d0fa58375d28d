package com.weldazo.cif.service;

import com.weldazo.log.service.LogController;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Vector;

/**
 * This utility gets all the control ports and gets the corresponding
 * port number of the modem.
 * 
 * This is Windows specific
 *                                                                            
 */

public class PortNumber {
    
    /**
     * This is Singleton.
     */
    private static PortNumber portNumber = new PortNumber();
    
    /**
     * This gets the com port number that corresponds to the
     * given modem device. 
     * 
     * @param modemDevice Search string
     */
    public String getComPortNumber(String modemDevice) {
        
        LogController.getLogController();
         LogController.addLogMsg("debug","info",getClass().getName()+":"+"Tomas: Get com port number function");
         
        try{LogController.getLogController();
            LogController.addLogMsg("event","info","getComPortNumber called Modem name="+modemDevice);
        }catch(Exception e){
            
        }
        
        // modemDevice must not be null. This runs outside the try, so a null is thrown to the
        // caller.
        String myPort = modemDevice.toLowerCase();
        
        // A name already starting with "com" in any case, such as "COM3", is returned as given.
        // The check runs before trimming, so " COM3" is not matched here.
        if (myPort.indexOf("com")==0) 
        	return modemDevice;

        
        //Get the modem device name
        modemDevice = modemDevice.trim().toLowerCase();
        
        
         LogController.getLogController();
         LogController.addLogMsg("debug","info",getClass().getName()+":"+"modemDevice="+modemDevice);
         
        //Query the registry to get the list of modem ports
        try {
            
            // The class key is queried with the short root HKLM, but the filter below expects the
            // long form HKEY_LOCAL_MACHINE in the output.
            Process p = Runtime.getRuntime()
                    .exec(regValue() + " query " +
                    "HKLM\\SYSTEM\\CurrentControlSet\\Control\\Class");
            
            InputStream is = p.getInputStream();
            
            //Reading the buffered input
            BufferedReader bfr = new BufferedReader(new InputStreamReader(is));
            
            //New key by reading of buffer
            String newKey;
            
           
            //This vector is used to store all the possible classes
            Vector firstLevel = new Vector();
            
            while ((newKey = bfr.readLine()) != null) {
                
                // if the string starts with "HKEY_LOCAL_MACHINE\SYSTEM\CurrentControlSet\Control\Class\"
                // adds it
                if (newKey.indexOf("HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Control\\Class\\")!=0) continue;
                
                firstLevel.addElement(newKey);
            }
            
           //This vector is used to store all the possble modem entries
            Vector modemList = new Vector();
            
            boolean classFound = false;
            
            String firstEntry = null;
            
            //Looping through the possible classes for getting modems only
            
            for (int i = 0; i < firstLevel.size() && classFound == false; i++) {
                
                firstEntry = (String) firstLevel.get(i);
                //Query the key value and reads it
                Process p1 = Runtime.getRuntime().exec(regValue()+" query " + firstEntry);
                
                InputStream is1 = p1.getInputStream();
                BufferedReader bfr1 = new BufferedReader(new InputStreamReader(is1));
                String nextLine = null;
                
                while ((nextLine = bfr1.readLine()) != null) {
                    
                    // After the line with both "Class" and "Modem" is seen, later lines naming
                    // this class key are taken as modem subkeys. Lines before it are not
                    // collected, and the outer loop stops after this class.
                    if (classFound == true && nextLine.indexOf(firstEntry)>=0) {
                        modemList.addElement(nextLine);
                    }
                    
                    if (nextLine.indexOf("Class")<0) continue;
                    
                    if (nextLine.indexOf("Modem")<0) continue;
                    
                    classFound = true;
                }
            }
            
            //This vector stored only possible modem interfaces that contains the
            //modem name (provided as argument)
            
            Vector modelList = new Vector();
            
            String secondEntry;
            Process p2;
            
            // Modem entries are matched by a case-insensitive substring of the trimmed name
            // against FriendlyName. Only the first line containing the value name is checked for
            // each entry.
            for (int i = 0; i < modemList.size(); i++) {
                
                secondEntry = (String) modemList.get(i);
                
                p2 = Runtime.getRuntime().exec(
                        regValue()+" query " + secondEntry + " /v" + " " +
                        "FriendlyName");
                
                
                InputStream is2 = p2.getInputStream();
                BufferedReader bfr2 = new BufferedReader(new InputStreamReader(is2));
                
                String nextLine = null;
                
                while ((nextLine = bfr2.readLine()) != null) {
                    
                    if (nextLine.indexOf("FriendlyName")<0) continue;
                    
                    if (nextLine.toLowerCase().indexOf(modemDevice)>=0) 
                    	modelList.addElement(secondEntry);
                    break;
                }
            }
            
            //If the Friendly Name does not give us the unique modem entry
            //then we need to look in the "Model" and get the modem entry
            
            if (modelList.size()==0) {
                
                // Fallback order is FriendlyName, Model, DriverDesc and then ResponsesKeyName.
                // Each property is tried only when every earlier one matched nothing, and all
                // matches for that property are kept.
                for (int i = 0; i < modemList.size(); i++) {
                    
                    secondEntry = (String) modemList.get(i);
                    p2 = Runtime.getRuntime().exec(regValue()+" query " + secondEntry + " /v" + " " + "Model");
                    
                    InputStream is2 = p2.getInputStream();
                    BufferedReader bfr2 = new BufferedReader(new InputStreamReader(is2));
                    
                    String nextLine = null;
                    
                    while ((nextLine = bfr2.readLine()) != null) {
                        
                        if (nextLine.indexOf("Model")<0) continue;
                        
                        if (nextLine.toLowerCase().indexOf(modemDevice)>=0)
                        	modelList.addElement(secondEntry);
                        break;
                    }
                }
            }
            //If still the modem name is not found then query the "DriverDesc" and
            //get the modem key    
            if (modelList.size()==0) {
                
                for (int i = 0; i < modemList.size(); i++) {
                    
                    secondEntry = (String) modemList.get(i);
                    
                    p2 = Runtime.getRuntime().exec(regValue()+" query " + secondEntry + " /v" + " " + "DriverDesc");
                    InputStream is2 = p2.getInputStream();
                    BufferedReader bfr2 = new BufferedReader(new InputStreamReader(is2));
                    String nextLine = null;
                    
                    while ((nextLine = bfr2.readLine()) != null) {
                        
                        if (nextLine.indexOf("DriverDesc")<0) continue;
                        
                        if (nextLine.toLowerCase().indexOf(modemDevice)>=0)
                        	modelList.addElement(secondEntry);
                        break;
                    }
                }
            }
            //If still the modem name is not found then query the "ResponsesKeyName" and
            //get the modem key
            if (modelList.size()==0) {
                
                for (int i = 0; i < modemList.size(); i++) {
                    
                    secondEntry = (String) modemList.get(i);
                    
                    p2 = Runtime.getRuntime().exec(regValue()+" query " + secondEntry + " /v" + " " + "ResponsesKeyName");
                    InputStream is2 = p2.getInputStream();
                    BufferedReader bfr2 = new BufferedReader(new InputStreamReader(is2));
                    String nextLine = null;
                    
                    while ((nextLine = bfr2.readLine()) != null) {
                        
                        if (nextLine.indexOf("ResponsesKeyName")<0) continue;
                        
                        
                        if (nextLine.toLowerCase().indexOf(modemDevice)>=0)
                        	modelList.addElement(secondEntry);
                        break;
                    }
                }
            }
            
            
            
             //This loop will get the "AttachedTo" property value, so that we know
             //the modem port number
            
            
            String thirdEntry;
            
            // The first AttachedTo line containing "COM" wins. For example, a line ending in
            // "COM4" returns "COM4", and any later matching entries are ignored.
            for (int i = 0; i < modelList.size(); i++) {
                
                thirdEntry = (String) modelList.get(i);
                
                Process p4 = Runtime.getRuntime().exec(
                        regValue()+" query " + thirdEntry + " /v" + " " +
                        "AttachedTo");
                
                
                InputStream is4 = p4.getInputStream();
                BufferedReader bfr4 = new BufferedReader(new InputStreamReader(is4));
                String nextLine = null;
                
                while ((nextLine = bfr4.readLine()) != null) {
                    
                    //Gets only the COM port from this property value
                    
                    if (nextLine.indexOf("AttachedTo")>0 && nextLine.indexOf("COM")>0) {
                        nextLine = nextLine.substring(nextLine.indexOf("COM")).trim();
                        
                        try{LogController.getLogController();
                            LogController.addLogMsg("event","info","Corresponding port number for modem device is="+nextLine);
                        }catch(Exception e){
                            
                        }
                        return nextLine;
                    }
                }
            }
            
        } catch (Exception ex) {
            
            LogController.getLogController();
             LogController.addLogMsg("debug","info",getClass().getName()+":"+"exception="+ex.getLocalizedMessage());
        }
        
        // "" is returned when no port is found or any exception occurs, so callers must check for
        // an empty result.
        return "";
    }
    /**
     * This gets the Vector of all the ports that are present in the system
     * 
     *@return - a Vector that contains the list of all ports
     */
    
    public Vector getAllPortsPresent(){
        
    	 try{ LogController.getLogController();
          LogController.addLogMsg("event","info","Tomas: Getting all ports present");
          }catch(Exception e){
              
          }  
                           LogController.getLogController();
          LogController.addLogMsg("debug","info",getClass().getName()+":"+"Tomas: Getting all ports present");
         
         Vector allPorts = new Vector();
         
        try {
            
            //Process to check for all port numbers that are present in system
            Process p = Runtime.getRuntime().exec(
                    regValue()+
                    " query " +
                    "HKLM\\HARDWARE\\DEVICEMAP\\SERIALCOMM\\ /s");
            InputStream is = p.getInputStream();
            BufferedReader bfr = new BufferedReader(new InputStreamReader(is));
            
            //New key by reading of buffer
            String newKey = null;
            
            
            
            // The /s output is scanned line by line. Key header lines are skipped, and each line
            // holding "COM" adds the text from the first "COM" onward, so a value ending in "COM1"
            // adds "COM1".
            while ((newKey = bfr.readLine()) != null) {
                
                // skip the key header lines and the lines without a COM port
                
                if (newKey.indexOf("HKEY_LOCAL_MACHINE\\HARDWARE\\DEVICEMAP\\SERIALCOMM\\")>=0) continue;
                if (newKey.indexOf("COM")<0) continue;
                
                //All the port names are added to the vector             
                try{LogController.getLogController();
                LogController.addLogMsg("event","info",newKey.substring(newKey.indexOf("COM")).trim());
                }catch(Exception ex){}
                
                 LogController.getLogController();
                 LogController.addLogMsg("debug","info",getClass().getName()+":"+newKey.substring(newKey.indexOf("COM")).trim());
                
                
                allPorts.addElement(newKey.substring(newKey.indexOf("COM")).trim());
            }
        } catch (Exception e) {
        
            LogController.getLogController();
             LogController.addLogMsg("debug","info",getClass().getName()+":"+e.getLocalizedMessage());
        }
        
        // After an exception the ports collected so far are still returned.
        return allPorts;
        
    }
    
    /**
     * This gets the Vector of only those ports that are present in the system
     * AND they  belong to a modem
     * 
     *@return - a Vector
     */
    public Vector getAllModemPortsPresent(){
    	try{LogController.getLogController();
         LogController.addLogMsg("event","info","Tomas: Get all modem ports present");
         }catch(Exception e){
             
         }
         
                     LogController.getLogController();
         LogController.addLogMsg("debug","info",getClass().getName()+":"+"Tomas: Get all modem ports present");
       Vector allPorts = new Vector();
       try {
           //Query the registry for the device classes
           Process p = Runtime.getRuntime().exec(
                   regValue()+
                   " query " +
                   "HKLM\\SYSTEM\\CurrentControlSet\\Control\\Class");
           InputStream is = p.getInputStream();
           BufferedReader bfr = new BufferedReader(new InputStreamReader(is));
           //New key by reading of buffer
           String newKey = null;
           //This vector is used to store all the possible classes
           Vector firstLevel = new Vector();
           
           while ((newKey = bfr.readLine()) != null) {
               // if the string starts with "HKEY_LOCAL_MACHINE\SYSTEM\CurrentControlSet\Control\Class\"
               // adds it
               if (newKey.indexOf("HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Control\\Class\\")!=0) continue;
               firstLevel.addElement(newKey);
           }
           
           //This vector is used to store all the possble modem entries
           Vector modemList = new Vector();
           boolean classFound = false;
           String firstEntry = null;
           //Looping through the possible classes for getting modems only
           
           for (int i = 0; i < firstLevel.size() && classFound == false; i++) {
               firstEntry = (String) firstLevel.get(i);
               //Query the key value and reads it
               Process p1 = Runtime.getRuntime().exec(regValue()+" query " + firstEntry);
               InputStream is1 = p1.getInputStream();
               BufferedReader bfr1 = new BufferedReader(new InputStreamReader(is1));
               String nextLine = null;
               
               while ((nextLine = bfr1.readLine()) != null) {
                   if (classFound == true  && nextLine.indexOf(firstEntry)>=0) {
                       modemList.addElement(nextLine);
                   }
                   if (nextLine.indexOf("Class")<0) continue;
                   if (nextLine.indexOf("Modem")<0) continue;
                   classFound = true;
               }
           }
           //This vector stores only the modem entries that have a "Model" value
           Vector modelList = new Vector();
           String secondEntry;
           Process p2;
           
           for (int i = 0; i < modemList.size(); i++) {
               secondEntry = (String) modemList.get(i);
               p2 = Runtime.getRuntime().exec(regValue()+" query " + secondEntry + " /v" + " " + "Model");
               InputStream is2 = p2.getInputStream();
               BufferedReader bfr2 = new BufferedReader(new InputStreamReader(is2));
               String nextLine = null;
               
               while ((nextLine = bfr2.readLine()) != null) {
                   // A line counts only when "Model" appears after its first character, as in an
                   // indented value line. Any modem entry with a Model value is kept, whatever its
                   // name.
                   if (nextLine.indexOf("Model")<=0) continue;
                   modelList.addElement(secondEntry);
                   break;
               }
           }
           
           String thirdEntry;
           for (int i = 0; i < modelList.size(); i++) {
               thirdEntry = (String) modelList.get(i);
               Process p4 = Runtime.getRuntime().exec(regValue()+" query " + thirdEntry + " /v" + " " + "AttachedTo");
               InputStream is4 = p4.getInputStream();
               BufferedReader bfr4 = new BufferedReader(new InputStreamReader(is4));
               String nextLine = null;
               
               while ((nextLine = bfr4.readLine()) != null) {
                   //Gets only the COM port from this property value
                   if (nextLine.indexOf("AttachedTo")>0 && nextLine.indexOf("COM")>0) {
                       nextLine = nextLine.substring(nextLine.indexOf("COM")).trim();
                       try{LogController.getLogController();
                           LogController.addLogMsg("event","info",nextLine);
                           }catch(Exception ae){
                               
                           }
                                                      LogController.getLogController();
               LogController.addLogMsg("debug","info",getClass().getName()+":"+nextLine);
                       allPorts.addElement(nextLine);
                       // Only one COM port is taken per modem entry.
                       break;
                   }
               }
           }
           
       } catch (Exception ex) {
           
           LogController.getLogController();
           LogController.addLogMsg("debug","info",getClass().getName()+":"+"exception="+ex.getLocalizedMessage());
       }
       return  allPorts; 
    }
    
    /**
     * This method gets all the control ports present
     * It gets all the ports and uses removes all the modem ports and returns the
     * remaining
     * 
     * @return - a list that contains all the control ports
     */
    public List getAllControlPorts(){
        
        Vector allPort = getAllPortsPresent();
        
        // Every returned port is a string taken from the first "COM" onward, so the modem ports
        // can be matched against the full list by equals.
        Vector allModemPort = getAllModemPortsPresent();
        
        // Vector.remove(Object) drops only the first equal element and is case-sensitive. A port
        // listed twice keeps one copy, and modem ports not in the full list are ignored.
        for (int i = 0; i < allModemPort.size(); i++) 
        	allPort.remove(allModemPort.get(i));
        
         LogController.getLogController();
         LogController.addLogMsg("debug","info",getClass().getName()+":"+"Tomas:Printing control port details");
         
        for (int i = 0; i < allPort.size(); i++) {
            
             LogController.getLogController();
             LogController.addLogMsg("debug","info",getClass().getName()+":"+allPort.get(i));
            
        }
        
        
         return allPort ;
         
    }
    
    /**
     * This is singleton.
     * 
     * @return - PortNumber instance
     */
    public static PortNumber getPortNumberObject(){
        
        // The instance is created eagerly when the class loads and is shared by all callers.
        return portNumber;
    }
    
    /**
     * This is main
     * 
     * @param args - String[]
     */
	public static void main(String[] args) {

		LogController.getLogController();
		// Manual entry point that logs the port lookup result for one sample modem name.
		LogController.addLogMsg("debug", "info", portNumber.getClass().getName()
				+ ":"
				+ getPortNumberObject().getComPortNumber(
						"Explorer 500 Multiplex Modem #2"));
	}
    
    /**
     * Returns the registry query tool to use for the current OS.
     * @return "reg" on Vista, "readreg" otherwise
     */
    public String regValue(){
    	// Only OS names containing "Vista" use "reg". Every other name, including other Windows
    	// releases, uses "readreg", which is launched by bare name.
    	String osname = System.getProperty("os.name");
    	if(osname.contains("Vista")){
    		return "reg";
    	}
    	else{
    		return "readreg";
    	}
    	
    }

}
