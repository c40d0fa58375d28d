/*
 * A single shared instance reads and writes a UT's Ethernet settings. Every request goes through a
 * new EthernetConfigRequestProcessor built with "AddValue" and "Ethernet". A write always sends
 * INIS, and for a nonzero status also sends IASETMODE and IALOCALIPADDR. The reads query INIS,
 * IASETMODE or IALOCALIPADDR one at a time. Each method shows timeout, connection and fatal
 * UT-state failures as message codes and prints stack traces for the other failures, then inspects
 * whatever reply it got. The static fields s_naddValueUtMode and s_nAutoContextValue keep the last
 * known mode and auto-context value across calls.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.ConfigInfoBO;
import com.weldazo.cif.bo.InfoBO;
import com.weldazo.cif.bo.InterfaceConfig;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.pep.service.PepLookAndFeel;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.util.ui.SetOSLookandFeel;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;

public class EthernetConfigHelper  {

    public ConfigInfoBO infobo; 
    /**
     * Reassigned before every request, so it always refers to the processor of the most recent
     * call from any method.
     */
    private EthernetConfigRequestProcessor erp=null;
/**
 * Set to false whenever a read gets an error reply.
 */
private boolean dhcpSupport=false;
private boolean natSupport=false;
private boolean dnsserverSupport=false;
private String status = "0";
private boolean eth_Support=false;
private boolean interface_support=false;

    
    String m_strIPAddr;
    String m_strMaskAddr;
    String m_strGWAddr;
    
    List IPaddrList;
    List SubnetaddrList;
    List GWaddrList;
    SetOSLookandFeel lookandfeel = new SetOSLookandFeel();
    PepLookAndFeel lookAndFeel =  new PepLookAndFeel();

    private Map mapping = null;
    String iconPath;
    Icon icon;

    /**
     * Both start at 1. setConfigurationValues updates the mode only on a successful reply. getMode
     * always overwrites the mode and updates the auto-context value only when it parses.
     */
    public static int s_naddValueUtMode=1,s_nAutoContextValue=1;
    
    /**
     * Created eagerly when the class loads. The private constructor leaves
     * getEthernetConfigHelperObject as the only way to reach it.
     */
    private static EthernetConfigHelper helper = new EthernetConfigHelper();
    
    
    public static EthernetConfigHelper getEthernetConfigHelperObject()
    {
        return helper;
    }
    private EthernetConfigHelper()
       {             
       }
    
      
    /**
     * Loads the element mapping of "ConfigureEthernetScreen" into the mapping field. A missing
     * resource file shows MMI_9001 and leaves mapping unchanged, which is null until a load
     * succeeds.
     */
    public void loadEthernetConfigHelperScreen()
    {
        try{
        String confStr = "ConfigureEthernetScreen";
        mapping = ScreenResourceManager.getScreenElements(confStr);
        }catch(FileNotFoundException e1){ 
            MessageHandler.displayMessage("MMI_9001"); 
            }
       
        }
    
    public void setConfigurationValues(int [] ipaddress,int interfaceStatus) 
    {
        ConfigInfoBO configBO;
        String ipAddress="";
        InterfaceConfig infConfig;
      
        UTResponse utResponse=null;       
       
        ipAddress=ipaddress[0] +"." + ipaddress[1] + "."+ipaddress[2] +"."+ ipaddress[3] ;
        try 
        {
            // Status 0 sends only an INIS set for interface ("eth","0"). Mode and local address
            // are not sent.
            if (interfaceStatus == 0) 
            {
                infConfig = new InterfaceConfig("eth","0");
                configBO = new ConfigInfoBO(ipAddress, interfaceStatus,"set","INIS",infConfig);
                erp = new EthernetConfigRequestProcessor("AddValue", "Ethernet");
                utResponse = erp.processConfiguration(configBO);
            }
            else
            {
                // Any nonzero status marks the interface ("eth","1") and then sends the mode and
                // local-address settings.
                infConfig = new InterfaceConfig("eth","1");
                configBO = new ConfigInfoBO(ipAddress, interfaceStatus,"set","INIS",infConfig);
                erp = new EthernetConfigRequestProcessor("AddValue", "Ethernet");
                utResponse = erp.processConfiguration(configBO);
                
                // The auto-context flag is 1 only for status 2. For example, status 1 gives 0 and
                // status 2 gives 1.
                int autoContext=0;
                if (interfaceStatus==2)
                {
                    autoContext=1;
                }
                
                
                // The mode and local-address requests both carry the same address string, status
                // and auto-context flag.
                ConfigInfoBO configBO1 = new ConfigInfoBO(ipAddress, interfaceStatus,"set","IASETMODE",autoContext);
                erp = new EthernetConfigRequestProcessor("AddValue", "Ethernet");
                utResponse = erp.processConfiguration(configBO1);
                
                ConfigInfoBO configBO2 = new ConfigInfoBO(ipAddress, interfaceStatus,"set","IALOCALIPADDR",autoContext);
                erp = new EthernetConfigRequestProcessor("AddValue", "Ethernet");
                // utResponse is overwritten on each request, so the check below sees only the last
                // reply received. That is INIS for status 0 and IALOCALIPADDR otherwise.
                utResponse = erp.processConfiguration(configBO2);
                
                
            }
        }
        catch(TimeOutException te)
        {
            MessageHandler.displayMessage("MMI_9012");
        }
        catch(ConnectionException ce)
        {
            MessageHandler.displayMessage("MMI_9004");   
        }
        catch(UTStateFatalException uen)
        {
            MessageHandler.displayMessage("MMI_9011");
        }
        catch(ClassNotFoundException cnfe)
        {
            cnfe.printStackTrace();
        }
        catch(BusinessException be)
        {
            be.printStackTrace();
        }
        
        // With no reply at all nothing is shown and the stored mode keeps its old value.
        if(utResponse!=null)
        {
            if(utResponse.hasErrors())
            {
                String erroecode = (String)utResponse.getError();
                MessageHandler.displayMessage(erroecode);   
            }
            else
            {
                s_naddValueUtMode=interfaceStatus;
            }
        }
    }
        
    
   
     /**
      * Sends an INIS read and returns the status of the first list entry whose trimmed interface
      * equals "eth" ignoring case. It returns 0 when there is no reply, an error reply, no such
      * entry or an unparsable status.
      */
     public int getInterfaceStatus()
     {  
            InfoBO infobo = null; 
            infobo = new InfoBO(null, "INIS","read");
            
            UTResponse utResponseAvail=null;
            int interfaceStatus=0;
            
            try {
             
                erp = new EthernetConfigRequestProcessor("AddValue", "Ethernet");
                utResponseAvail = erp.processConfiguration(infobo);
            }
            catch(TimeOutException te)
            {
                MessageHandler.displayMessage("MMI_9012");
            }
            catch(ConnectionException ce)
            {
                MessageHandler.displayMessage("MMI_9004");   
            }
            catch(UTStateFatalException uen)
            {
                MessageHandler.displayMessage("MMI_9011");
            }
            catch(ClassNotFoundException cnfe)
            {
                cnfe.printStackTrace();
            }
            catch(BusinessException be)
            {
                be.printStackTrace();
            }
        
            
            
            if(utResponseAvail!=null)
            {
                
                if(utResponseAvail.hasErrors())
                {
                    String erroecode = (String)utResponseAvail.getError();
                    
                    MessageHandler.displayMessage(erroecode); 
                    
                    dhcpSupport=false;
                    
                }
                else
                {
                    
                    try
                    {
                        // The reply is cast to a List of InterfaceConfig without checks. Only a
                        // NumberFormatException from parsing the status is caught.
                        List responseList=(List)utResponseAvail.getResponse();
                        
                        for(int i=0;i<responseList.size();i++)
                        {
                            
                            LogController.getLogController();
                            LogController.addLogMsg("debug", "info",getClass().getName()+":"+responseList.get(i));
                            
                            InterfaceConfig conf = (InterfaceConfig)responseList.get(i);
                            // For example, entries ("wlan","0") and (" ETH ","2") return 2 from
                            // the second entry.
                            if (conf.getInterface().trim().equalsIgnoreCase("eth"))
                            {
                                interfaceStatus = Integer.parseInt(conf.getStatus().trim());
                                // Returning here skips the final status log line on success.
                                return interfaceStatus;
                            }
                        }
                    }catch(NumberFormatException e)
                    {
                        LogController.getLogController();
                        LogController.addLogMsg("debug", "info",getClass().getName()+":"+e.getLocalizedMessage());
                    }
                    
                }
            }
            else
            {
                LogController.getLogController();
                LogController.addLogMsg("debug", "info",getClass().getName()+":"+"No response for INIS command");
            }
            
            LogController.getLogController();
            LogController.addLogMsg("debug", "info",getClass().getName()+":"+"Interface Status="+interfaceStatus);
             
        
           return interfaceStatus;
            
        }
          
        
    
    /**
     * Sends an IASETMODE read and parses a reply holding the mode and the auto-context value. It
     * returns the mode, or 0 when the read fails or the mode does not parse.
     */
    public int getMode()
    {  
            
            InfoBO infobo = null; 
            infobo = new InfoBO(null, "IASETMODE","read");
            
            UTResponse utResponseAvail=null;
            int interfaceStatus=0;
            
            try {
             
                erp = new EthernetConfigRequestProcessor("AddValue", "Ethernet");
                utResponseAvail = erp.processConfiguration(infobo);
            }
            catch(TimeOutException te)
            {
                MessageHandler.displayMessage("MMI_9012");
            }
            catch(ConnectionException ce)
            {
                MessageHandler.displayMessage("MMI_9004");   
            }
            catch(UTStateFatalException uen)
            {
                MessageHandler.displayMessage("MMI_9011");
            }
            catch(ClassNotFoundException cnfe)
            {
                cnfe.printStackTrace();
            }
            catch(BusinessException be)
            {
                be.printStackTrace();
            }
        
            
            
            if(utResponseAvail!=null)
            {
                
                if(utResponseAvail.hasErrors())
                {
                    String errorcode = (String)utResponseAvail.getError();
                    
                    MessageHandler.displayMessage(errorcode); 
                    
                    dhcpSupport=false;
                    
                }
                else
                {
                    
                    try
                    {
                        String auotContextMode="";
                        
                        // The response holds the mode and the auto context value separated by a comma
                        String modeString=(String)utResponseAvail.getResponse();
                        modeString=modeString.trim();
                        LogController.getLogController();
                        LogController.addLogMsg("debug", "info",getClass().getName()+":"+"Before modeString="+modeString);
                        
                        // Traced with reply " \"2,1": trimming gives "\"2,1", the comma is at
                        // index 2, the auto-context text is "1", the mode part "\"2" loses its
                        // quote and gives 2. Without a comma, substring(0,-1) throws
                        // StringIndexOutOfBoundsException, which is not caught.
                        int commaIndex=modeString.indexOf(",");
                        auotContextMode=modeString.substring(commaIndex+1);
                        
                        LogController.getLogController();
                        LogController.addLogMsg("debug", "info",getClass().getName()+":"+"Alex autoContextMode="+auotContextMode);
                        
                        
                        modeString=modeString.substring(0,commaIndex);
                        // Only a leading double quote is removed. Any other quote stays and makes
                        // parsing fail.
                        if (modeString.indexOf("\"")==0)
                        {
                            modeString=modeString.substring(1);
                        }
                        
                        modeString=modeString.trim();
                        
                        LogController.getLogController();
                        LogController.addLogMsg("debug", "info",getClass().getName()+":"+"mode After parsing="+modeString);
                        
                        interfaceStatus = Integer.parseInt(modeString);  
                        
                        // Parsed after the mode, so a bad auto-context text still leaves
                        // interfaceStatus set while s_nAutoContextValue keeps its old value.
                        s_nAutoContextValue=Integer.parseInt(auotContextMode);
                        LogController.getLogController();
                        LogController.addLogMsg("debug", "info",getClass().getName()+":"+"The value of autocontext is"+s_nAutoContextValue);
                    }catch(NumberFormatException e)
                    {
                        LogController.getLogController();
                        LogController.addLogMsg("debug", "info",getClass().getName()+":"+e.getLocalizedMessage());
                    }
                    
                }
            }
            else
            {
                LogController.getLogController();
                LogController.addLogMsg("debug", "info",getClass().getName()+":"+"No response for IASETMODE command");
            }
            
            // After any failure interfaceStatus is still 0, so the stored mode below is reset to 0
            // even when nothing was read.
            LogController.getLogController();
            LogController.addLogMsg("debug", "info",getClass().getName()+":"+"IASETMODE="+interfaceStatus);
             
           // Remember the mode read from the UT
           s_naddValueUtMode =interfaceStatus;     
           return interfaceStatus;
            
        }
    
    
     /**
      * Sends an IALOCALIPADDR read and returns the reply cast to String with no trimming or format
      * check. It returns null when there is no reply or an error reply.
      */
     public  String getIpAddress()
     {  
                LogController.getLogController();
                LogController.addLogMsg("debug", "info",getClass().getName()+":"+"Working with IALOCALIPADDR");


                InfoBO infobo = null; 
                infobo = new InfoBO(null, "IALOCALIPADDR","read");

                UTResponse utResponseAvail=null;
                String ipAddress=null;

                try {

                    erp = new EthernetConfigRequestProcessor("AddValue", "Ethernet");
                    utResponseAvail = erp.processConfiguration(infobo);
                }
                catch(TimeOutException te)
                {
                    MessageHandler.displayMessage("MMI_9012");
                }
                catch(ConnectionException ce)
                {
                    MessageHandler.displayMessage("MMI_9004");   
                }
                catch(UTStateFatalException uen)
                {
                    MessageHandler.displayMessage("MMI_9011");
                }
                catch(ClassNotFoundException cnfe)
                {
                    cnfe.printStackTrace();
                }
                catch(BusinessException be)
                {
                    be.printStackTrace();
                }



                if(utResponseAvail!=null)
                {

                    if(utResponseAvail.hasErrors())
                    {
                        String erroecode = (String)utResponseAvail.getError();

                        MessageHandler.displayMessage(erroecode); 

                        dhcpSupport=false;

                    }
                    else
                    {

                        try
                        {
                            ipAddress=(String)utResponseAvail.getResponse();
                        }catch(NumberFormatException e)
                        {
                            LogController.getLogController();
                            LogController.addLogMsg("debug", "info",getClass().getName()+":"+e.getLocalizedMessage());
                        }

                    }
                }
                else
                {
                    LogController.getLogController();
                    LogController.addLogMsg("debug", "info",getClass().getName()+":"+"No response for IALOCALIPADDR command");
                }

                LogController.getLogController();
                LogController.addLogMsg("debug", "info",getClass().getName()+":"+"IPADDRESS="+ipAddress);

                return ipAddress;
            
        }      
}
