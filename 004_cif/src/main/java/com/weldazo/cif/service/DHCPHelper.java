/*
 * Reads, writes and tests the terminal's DHCP, NAT, DNS server and DHCP address-range settings.
 * Each operation wraps an optional business object in an InfoBO with a command name ("INDHCP",
 * "INNAT", "INDNSSRV" or "INDHCPADDR") and an action ("read", "set" or "test"). It passes that to
 * a newly built EthernetRequestProcessor. Read methods save their results in fields, which the
 * public getters return, and dotted addresses are stored as lists of their parts. Failures never
 * propagate: three exception types map to message codes shown through MessageHandler, two others
 * are only printed, and an error response has its error code displayed. Callers must run a read
 * method before the matching getter, or the getter returns null.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.EthernetFeatureHolder;
import com.weldazo.cif.bo.INDHCPADDRBO;
import com.weldazo.cif.bo.INDHCPBO;
import com.weldazo.cif.bo.INDNSSRVBO;
import com.weldazo.cif.bo.INNATBO;
import com.weldazo.cif.bo.InfoBO;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class DHCPHelper {
	/**
	 * The three feature flags start false and are only ever switched to true, so once a feature is
	 * reported it stays enabled for this helper's lifetime.
	 */
	private boolean dhcpSupport = false;
	private boolean natSupport = false;
	private EthernetRequestProcessor erp = null;
	private boolean dnsserverSupport = false;
	private String m_strdhcpSupport = "";
	private String m_strnatSupport = "";
	private String m_strdnsserverSupport = "";
	
	
	/**
	 * Holds the most recent request, replaced by every operation.
	 */
	private InfoBO infobo = null;
	/**
	 * Set by getDHCPStatus to the terminal's reply, or to "0" when the read fails in any way.
	 */
	private String DHCPStatus;
	private String NatStatus;
	/**
	 * These six lists stay null until the corresponding read succeeds.
	 */
	private List dns1List;
	private List dns2List;
	private List startList;
	private List endList;
	private List maskList;
	private List GWList;

	public DHCPHelper()
	{
		
		
	}
	/**
	 * Reads the feature list positionally: index 0 must be "dhcp", index 1 "nat" and index 2 "dns"
	 * for the matching flag to turn on. With a null list the strings stay empty and no flag
	 * changes; a list shorter than three entries makes List.get throw.
	 */
	private void getAvaialableFeatures()
	{
		List featurelist = EthernetFeatureHolder.getFeatureList();
		if(featurelist!=null)
		
		{  m_strdhcpSupport=(String)featurelist.get(0);
		   LogController.getLogController().addLogMsg("debug","info",
		 	 	  	  this.getClass().getName()+":"+
		 	 	  	 "List values "+  m_strdhcpSupport );
		   m_strnatSupport =(String)featurelist.get(1);
		   m_strdnsserverSupport =(String)featurelist.get(2);
		   			
			
		}
		
		if((m_strdhcpSupport.equals("dhcp")))
		{
			dhcpSupport = true;
		}
		if(m_strnatSupport.equals("nat"))
		{
			natSupport = true;
		}
		if((m_strdnsserverSupport.equals("dns")))
		{
			dnsserverSupport = true;
		}
		
	}
	
	/**
	 * Expects a positional list: index 0 an INDHCPBO, index 1 an INNATBO, index 3 an INDHCPADDRBO;
	 * index 2 is not read here. For example, a two-element list on a terminal reporting NAT sends
	 * the DHCP set and the NAT set and skips the address range.
	 */
	public void setConfigurationValues(List objList)
	{
	List ObjectList = new ArrayList();
	ObjectList = objList;
	
	int s=0;
	s = ObjectList.size();
	// The features must be loaded before the NAT check below, since natSupport is only filled in
	// by this call.
	getAvaialableFeatures();
	if(s>0){
	    //INDHCP
		INDHCPBO indhcp = (INDHCPBO)ObjectList.get(0);
		setDHCPStatus(indhcp);
	}
	
	
	// Only NAT is gated on a feature flag; the DHCP status and address range are sent whenever the
	// list is long enough.
	if(natSupport&&s>1)
	{
		INNATBO innat = (INNATBO)ObjectList.get(1);
		setNatStatus(innat);
	}
	
	if(s>3){
		INDHCPADDRBO indhcp = (INDHCPADDRBO)ObjectList.get(3);
		setDHCPAddress(indhcp);
	}
	
	
}

	
/**
 * Always ends by storing a status string. The terminal's reply is stored on success, and "0" is
 * stored when an exception leaves no response or the response carries an error.
 */
public void getDHCPStatus()
{
	UTResponse utResponse = null;
	String resStrValue = "0"; 
	infobo =new InfoBO(null,"INDHCP", "read");
	
	
	try
	{
	// A new processor is built per call with the same two arguments, so no connection state is
	// kept between operations.
	erp = new EthernetRequestProcessor("Nera","Ethernet");
	utResponse = erp.processConfiguration(infobo);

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
		// ClassNotFoundException and BusinessException are only printed, leaving utResponse null
		// so the fallback "0" below applies.
		cnfe.printStackTrace();
	}
	catch(BusinessException be)
	{
		be.printStackTrace();
	}
	if(utResponse !=null)
	{
	
	 if(!utResponse.hasErrors())
	 {	    
	  
             resStrValue = (String)utResponse.getResponse();
	    	  
	 }
	 else
	 {
		 String erroecode = (String)utResponse.getError();
		 MessageHandler.displayMessage(erroecode);
		 resStrValue = "0";
	 }
   
	}
	else
	{
		resStrValue = "0";
	}

    setDHCP(resStrValue);	
}
/**
 * A successful set produces no feedback; only an error response is shown to the user.
 */
private void setDHCPStatus(INDHCPBO objINDHCP)
{  INDHCPBO indhcpObject = objINDHCP;
	infobo = new InfoBO(indhcpObject, "INDHCP", "set");
    UTResponse utResponse =null;
	try
	{
	  erp= new EthernetRequestProcessor("Nera", "Ethernet");
	   utResponse = erp.processConfiguration(infobo);
	}
	catch(TimeOutException te)
	{
		MessageHandler.displayMessage("MMI_9012");
		
	}catch(ConnectionException ce)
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
	if(utResponse !=null)
	{
	
	 if(!utResponse.hasErrors())
	 {	    
	  
             
	    	  
	 }
	 else
	 {
		 String erroecode = (String)utResponse.getError();
		 MessageHandler.displayMessage(erroecode);
		
	 }
   
	}
	
}
/**
 * Sends a "test" request with no payload. The outcome surfaces only as a displayed error code, so
 * nothing is returned or stored on success.
 */
public void testDNSRange()
{

	infobo = new InfoBO(null, "INDNSSRV", "test");
    UTResponse utResponse =null;
	try
	{
		erp= new EthernetRequestProcessor("Nera", "Ethernet");
	    utResponse = erp.processConfiguration(infobo);
	}
	catch(TimeOutException te)
	{
		MessageHandler.displayMessage("MMI_9012");
		
	}catch(ConnectionException ce)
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
	if(utResponse !=null)
	{
	
	 if(!utResponse.hasErrors())
	 {  

	 }	    
	 else
	 {
		 String erroecode = (String)utResponse.getError();
		 MessageHandler.displayMessage(erroecode);
		
	 }
   
	}	
	
	
}
/**
 * Same pattern as testDNSRange, applied to the DHCP address range.
 */
public void testDHCPRange()
{  infobo = new InfoBO(null, "INDHCPADDR", "test");
   UTResponse utResponse =null;
	try
	{
	  erp= new EthernetRequestProcessor("Nera", "Ethernet");
	   utResponse = erp.processConfiguration(infobo);
	}
	catch(TimeOutException te)
	{
		MessageHandler.displayMessage("MMI_9012");
		
	}catch(ConnectionException ce)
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
	if(utResponse !=null)
	{
	
	 if(!utResponse.hasErrors())
	 {	    
	  
	     
	    	  
	 }
	 else
	 {
		 String erroecode = (String)utResponse.getError();
		 MessageHandler.displayMessage(erroecode);
		
	 }
   
	}
	
}

/**
 * Mirrors getDHCPStatus for NAT, storing the reply or "0".
 */
public void getNatStatus()
{
	UTResponse utResponse = null;
	String resStrValue = "0"; 
    infobo = new InfoBO(null, "INNAT", "read");	
	try
	{
	  erp= new EthernetRequestProcessor("Nera", "Ethernet");
      utResponse = erp.processConfiguration(infobo);
	}
	catch(TimeOutException te)
	{
		MessageHandler.displayMessage("MMI_9012");
		
	}catch(ConnectionException ce)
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
	if(utResponse !=null)
	{
	
	 if(!utResponse.hasErrors())
	 {	    
	  
          resStrValue = (String)utResponse.getResponse();
	    	  
	 }
	 else
	 {
		 String erroecode = (String)utResponse.getError();
		 MessageHandler.displayMessage(erroecode);
		 resStrValue ="0";
		
	 }
    
	}
	else
	{
		resStrValue ="0";
	}
   setNat(resStrValue);
	
}
/**
 * Unlike the status reads, a failure here writes nothing, so both DNS lists keep whatever a
 * previous successful read left, or stay null.
 */
public void getDNSServerAddress()
{   UTResponse utResponse = null;
	List dns1addrList = null;
	List dns2addrList = null;
	infobo =new InfoBO(null, "INDNSSRV", "read");
	try
	{
	  erp= new EthernetRequestProcessor("Nera", "Ethernet");
       utResponse = erp.processConfiguration(infobo);
	}
	catch(TimeOutException te)
	{
		MessageHandler.displayMessage("MMI_9012");
		
	}catch(ConnectionException ce)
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
	if(utResponse !=null)
	{
	
	 if(!utResponse.hasErrors())
	 {	    
	  
          // The successful response for this read is expected to be an INDNSSRVBO; any other type
          // would throw ClassCastException.
          INDNSSRVBO indns = (INDNSSRVBO)utResponse.getResponse();
          String m_strIPAddr1 = indns.getDnsAddr1();
          String m_strIPAddr2 = indns.getDnsAddr2();
          dns1addrList = IPaddressTokenizer(m_strIPAddr1);
	      dns2addrList = IPaddressTokenizer(m_strIPAddr2);
	      setDNS1addr(dns1addrList);
	      setDNS2addr(dns2addrList);
	    	  
	 }
	 else
	 {
		 String erroecode = (String)utResponse.getError();
		 MessageHandler.displayMessage(erroecode);
		
	 }
   
	}
	
	
}
/**
 * These locals hide the fields of the same names. Results reach the fields only through the
 * setters on success, and on failure the fields keep their earlier values.
 */
public void getDHCPAddress()
{
	UTResponse utResponse = null;
	List startList = new ArrayList();
	List Endlist = new ArrayList();
	List MaskList = new ArrayList();
	List GWList = new ArrayList();
	infobo = new InfoBO(null, "INDHCPADDR", "read");
	try
	{
	  erp= new EthernetRequestProcessor("Nera", "Ethernet");
      utResponse = erp.processConfiguration(infobo);
	}
	catch(TimeOutException te)
	{
		MessageHandler.displayMessage("MMI_9012");
		
	}catch(ConnectionException ce)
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
	if(utResponse !=null)
	{
	
	 if(!utResponse.hasErrors())
	 {	    
	  
          // Each of the four addresses is split separately, so the four lists are independent and
          // may differ in length if an address is malformed.
          INDHCPADDRBO indhcp = (INDHCPADDRBO)utResponse.getResponse();
          String m_strStart = indhcp.getSartAddr();
          String m_strEnd = indhcp.getEndAddr();
          String m_strMask = indhcp.getMaskAddr();
          String m_strGTW = indhcp.getGWAddr();
          startList = IPaddressTokenizer(m_strStart);
	      Endlist = IPaddressTokenizer(m_strEnd);
	      MaskList = IPaddressTokenizer(m_strMask);
	      GWList = IPaddressTokenizer(m_strGTW);
	      setStartaddr(startList);
	      setEndaddr(Endlist);
	      setMaskaddr(MaskList);
	      setGWaddr(GWList);
	    	  
	 }
	 else
	 {
		 String erroecode = (String)utResponse.getError();
		 MessageHandler.displayMessage(erroecode);
		
	 }
   
	}
	
	
}

/**
 * Sends the whole INDHCPADDRBO as a "set" request and only reports an error response.
 */
private void setDHCPAddress(INDHCPADDRBO dhcp)
{   INDHCPADDRBO dhcpbo= dhcp;
	UTResponse utResponse = null;
	infobo = new InfoBO(dhcpbo, "INDHCPADDR", "set");
	try
	{
	  erp= new EthernetRequestProcessor("Nera", "Ethernet");
    
      utResponse = erp.processConfiguration(infobo);
	}
	catch(TimeOutException te)
	{
		MessageHandler.displayMessage("MMI_9012");
		
	}catch(ConnectionException ce)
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
	if(utResponse !=null)
	{
	
	 if(!utResponse.hasErrors())
	 {	    
	  
	     
	    	  
	 }
	 else
	 {
		 String erroecode = (String)utResponse.getError();
		 MessageHandler.displayMessage(erroecode);
		
	 }
   
	}
	
	
	
}


/**
 * Same set-and-report pattern as setDHCPAddress, for the DNS server object.
 */
private void setDNSServerAddress(INDNSSRVBO dns)
{  INDNSSRVBO dnsbo = dns;
UTResponse utResponse = null;
	infobo = new InfoBO(dnsbo, "INDNSSRV", "set");
	try
	{
	  erp= new EthernetRequestProcessor("Nera", "Ethernet");
	
       utResponse = erp.processConfiguration(infobo);
	}
	catch(TimeOutException te)
	{
		MessageHandler.displayMessage("MMI_9012");
		
	}catch(ConnectionException ce)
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
	if(utResponse !=null)
	{
	
	 if(!utResponse.hasErrors())
	 {	    
	  
	     
	    	  
	 }
	 else
	 {
		 String erroecode = (String)utResponse.getError();
		 MessageHandler.displayMessage(erroecode);
		
	 }
   
	}
	
	
}

/**
 * Called by setConfigurationValues only when the terminal reports NAT support.
 */
private void setNatStatus(INNATBO innat)
{  

	INNATBO natbo = innat;
	UTResponse utResponse = null;
	infobo = new InfoBO(natbo, "INNAT", "set");
	try
	{
	  erp= new EthernetRequestProcessor("Nera", "Ethernet");

      utResponse = erp.processConfiguration(infobo);
	}
	catch(TimeOutException te)
	{
		MessageHandler.displayMessage("MMI_9012");
		
	}catch(ConnectionException ce)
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
	if(utResponse !=null)
	{
	
	 if(!utResponse.hasErrors())
	 {	    
	  
	     
	    	  
	 }
	 else
	 {
		 String erroecode = (String)utResponse.getError();
		 MessageHandler.displayMessage(erroecode);
		
	 }
   
	}
	
	
	
}
// splits a dotted address into its parts
private List IPaddressTokenizer(String addr)
{
	// StringTokenizer skips empty tokens, so "a.b..c" gives three parts ["a","b","c"] rather than
	// four.
	StringTokenizer st = new StringTokenizer(addr, ".");
	int j=0;
	List temParsedList = new ArrayList();
	// The token count is taken once before the loop, so the loop runs exactly that many times and
	// each part is appended in order.
	int i = st.countTokens();
	for( j=0; j<i; j++)
	{
	 String tempParsedValue =st.nextToken();
	 temParsedList.add(j, tempParsedValue);
	}
	
	return temParsedList;
}

private void setDHCP(String DHCP_Status)
{
	this.DHCPStatus=DHCP_Status;
}
/**
 * Returns null until getDHCPStatus has run once.
 */
public String getDHCP()
{
	return DHCPStatus;
}

private void setNat(String Nat_Status)
{
	this.NatStatus=Nat_Status;
}
/**
 * Returns null until getNatStatus has run once.
 */
public String getNat()
{
	return NatStatus;
}

private void setDNS1addr(List dns1_list)
{
	this.dns1List=dns1_list;
}
/**
 * Filled only by a successful getDNSServerAddress.
 */
public List getDNS1addr()
{
	return dns1List;
}

private void setDNS2addr(List dns2_list)
{
	this.dns2List=dns2_list;
}
public List getDNS2addr()
{
	return dns2List;
}
private void setStartaddr(List start_list)
{
	this.startList=start_list;
}
/**
 * This and the next three getters are filled only by a successful getDHCPAddress.
 */
public List getStartaddr()
{
	return startList;
}

private void setEndaddr(List end_List)
{
	this.endList=end_List;
}
public List getEndaddr()
{
	return endList;
}
private void setMaskaddr(List mask_List)
{
	this.maskList=mask_List;
}
public List getMaskaddr()
{
	return maskList;
}
private void setGWaddr(List GW_List)
{
	this.GWList=GW_List;
}
public List getGWaddr()
{
	return GWList;
}
	public static void main(String[] args)
	{
	
	}
	
	
}
