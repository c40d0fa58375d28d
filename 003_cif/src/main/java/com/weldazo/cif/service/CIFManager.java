/*
 * Gives the CIF screens one shared entry point: each read, set or test method passes a fixed
 * action key string to the ActionManager singleton and returns its boolean result unchanged. The
 * other methods move values into or out of the CIFDataModelBO singleton without issuing any
 * action. Nothing here connects a stored value to the action that uses it. Any pairing, such as
 * storing input before the matching send call or reading a response after the matching read call,
 * depends on the order in which callers invoke these methods. The class keeps no state of its own
 * and takes no locks, so every caller shares the same data model.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.bo.WhiteListSetting;
import com.weldazo.commonlib.ActionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CIFManager would be acting as controller class for cif package.
 * This would be expecting various requests from the screens of cif package
 * after which appropriate action would be performed by invoking the
 * concerned method of ActionManager class.
 *
 */
public class CIFManager
{

    /**
     * cifManager CIFManager type instance.
     */
    private static CIFManager cifManager = new CIFManager();

    /**
     * Method to get an instance of CIFManager class.
     * @return cifManager
     */
    public static CIFManager getCIFManager()
    {

        // The instance is created eagerly when the class is initialised, so this never returns
        // null and always returns the same object.
        return cifManager;
    }

    /**
     * Constructor of CIFManager.
     */
    private CIFManager()
    {
    }

    /**
     * Method to perform an action.
     * @param actionString -- containing action to be performed
     * @return true or false
     */
    public boolean performAction(final String actionString)
    {
        // Every action wrapper below ends up here. The key is passed verbatim, and the result is
        // whatever ActionManager reports, with no retry or translation.
        return ActionManager.getActionManager().performAction(actionString);
    }

    /**
     * Method to set input data.
     * @param inputData
     */
    public void setInputData(final String ... inputData)
    {
        // Because of the varargs signature, a call with no arguments passes an empty array rather
        // than null.
        CIFDataModelBO.getCIFDataModelBO().setInputData(inputData);
    }

    /**
     * Method to set input NAT mode data.
     * @param inputData
     */
    public void setNATInputData(final ArrayList inputData)
    {
        // An ArrayList goes into the model's NAT slot through setNATResponseMap. getITNATStatus
        // reads that same slot back through getNATResponseMap.
        CIFDataModelBO.getCIFDataModelBO().setNATResponseMap(inputData);
    }

    /**
     * Method to get response map.
     * @return response map
     */
    public HashMap<String, String> getInterfaceDetails()
    {
        // getWHLANDetails, getMSNList, getIHINITStatus and getIPConfigDetails return this same
        // getResponseMap() call. The getter name does not select different data.
        return CIFDataModelBO.getCIFDataModelBO().getResponseMap();
    }

    /**
     * Method to fetch response map of getINSIMRDY command.
     * @return
     */
    public Map<String, String> getINSIMPINRDYInputData()
    {
        return CIFDataModelBO.getCIFDataModelBO().getINSIMRDYResponseMap();
    }

    /**
     * Method to set INSIMPINRDY details.
     *
     */
    public boolean sendINSIMPINRDYetails()
    {
        // Only triggers the insimready_set action. Any values it needs must already be in the data
        // model, because this method passes none.
        return performAction("insimready_set");
    }
  
    public HashMap<String, String> getWHLANDetails()
    {
        // Identical to getInterfaceDetails, since both read the single shared response map.
        return CIFDataModelBO.getCIFDataModelBO().getResponseMap();
    }

    public HashMap<String, String> getMSNList()
    {
        return CIFDataModelBO.getCIFDataModelBO().getResponseMap();
    }
    
    public HashMap<String, String> getIHINITStatus()
    {
        return CIFDataModelBO.getCIFDataModelBO().getResponseMap();
    }

    public ArrayList<String> getITNATStatus()
    {
        // Returns the list stored by setNATInputData.
        return CIFDataModelBO.getCIFDataModelBO().getNATResponseMap();
    }
    
    public HashMap<String, String> getIPConfigDetails()
    {
        return CIFDataModelBO.getCIFDataModelBO().getResponseMap();
    }
    
    public ArrayList<String> getCINDValue()
    {
        // Reads the model's general response list, which is separate from the CIND list written by
        // setCINDInputData.
        return CIFDataModelBO.getCIFDataModelBO().getResponseList();
    }
    
    /**
     * The ITISDN, ITMSN and ITMSNLIST wrappers come in _set and _read pairs. Their data is stored
     * and fetched through setITISDNResponseList/getITISDNResponseList,
     * setITMSNResponse/getITMSNResponse and setITMSNLISTresponse/getITMSNLISTresponse.
     */
    public boolean setTTInterfaceStatus()
    {
        return performAction("itisdn_set");
    }
    
    public boolean readTTEthernetInterfaceStatus()
    {
        return performAction("itisdn_read");
    }

    public boolean setTTMSNStatus()
    {
        return performAction("itmsn_set");
    }
    
    public boolean readTTMSNStatus()
    {
        return performAction("itmsn_read");
    }
    
    public boolean setTTMSNLIST()
    {
        return performAction("itmsnlist_set");
    }

    public boolean readTTMSNLIST()
    {
        return performAction("itmsnlist_read");
    }

    public boolean setInterfaceStatus()
    {
        return performAction("inis_set");
    }

    public boolean readEthernetInterfaceStatus()
    {
        return performAction("inis_read");
    }

    public List getINISStatus()
    {
        return CIFDataModelBO.getCIFDataModelBO().getINISResponseList();
    }
    
    
    /**
     * Private, so screens cannot reach it; it writes the same INIS list that getINISStatus
     * returns.
     */
    private void setINISAVAILInputData(final List inputData)
    {
        CIFDataModelBO.getCIFDataModelBO().setINISResponseList(inputData);
    }
    
    public boolean readISDNDetails()
    {
        // Empties the model's vector response list before issuing isdn_read. It is the only action
        // wrapper in this class that resets stored data before it acts.
        CIFDataModelBO.getCIFDataModelBO().clearResponseListOfVector();
        return performAction("isdn_read");
    }

    public boolean readWifiDetails()
    {
        return performAction("ihwlan_read");
    }
    
    public boolean sendWifiDetails()
    {
        return performAction("ihwlan_set");
    }
    
    public boolean readMsnList()
    {
        // Despite the method name, this issues the ihset_read key; the send counterpart is
        // sendIHSETDetails.
        return performAction("ihset_read");
    }
    
    public boolean readIHINITDetails()
    {
        return performAction("ihinit_read");
    }
    public boolean readITNATDetails()
    {
        return performAction("itnat_read");
    }
    
    public boolean sendIHSETDetails()
    {
        return performAction("ihset_set");
    }
    public boolean sendIHINITDetails()
    {
        return performAction("ihinit_set");
    }
    public boolean sendITNATDetails()
    {
        return performAction("itnat_set");
    }
    
    public boolean readLanDetails()
    {
        // readLanDetails and sendIpConfigDetails form the ihip read/set pair, and
        // getIPConfigDetails returns the shared response map.
        return performAction("ihip_read");
    }
    
    /**
     * The ITWLAN group has three actions, test, read and set, plus setITWLANInputData for storing
     * its list. The ITWLANCC and INIP groups below follow the same shape.
     */
    public boolean testITWLANDetails()
    {
        return performAction("itwlan_test");
    }

    public boolean readITWLANDetails()
    {
        return performAction("itwlan_read");
    }
    
    /**
     * Stores the list in the model's ITWLAN slot without triggering any action; sendITWLANDetails
     * must be called separately.
     */
    public void setITWLANInputData(final ArrayList inputData)
    {
        CIFDataModelBO.getCIFDataModelBO().setITWLANResponseList(inputData);
    }
    
    public boolean sendITWLANDetails()
    {               
        return performAction("itwlan_set");
    }
    
    public boolean testITWLANCCDetails()
    {
        return performAction("itwlancc_test");
    }

    public boolean readITWLANCCDetails()
    {
        return performAction("itwlancc_read");
    }
    
    public void setITWLANCCInputData(final ArrayList inputData)
    {
        CIFDataModelBO.getCIFDataModelBO().setITWLANCCResponseList(inputData);
    }
    
    public boolean sendITWLANCCDetails()
    {               
        return performAction("itwlancc_set");
    }
    
    public boolean readCINDDetails()
    {
        return performAction("cind_read");
    }
    
    public void setCINDInputData(final ArrayList inputData)
    {
        CIFDataModelBO.getCIFDataModelBO().setCINDResponseList(inputData);
    }
    
    public boolean sendCINDDetails()
    {        
        return performAction("cind_set");
    }

    public boolean readCSILDetails()
    {
        return performAction("csil_read");
    }

    public boolean sendCSILDetails()
    {
        return performAction("csil_set");
    }

    public ArrayList<String> getCSILStatus()
    {
        // Returns the model's getInputData() list rather than a CSIL-specific list.
        return CIFDataModelBO.getCIFDataModelBO().getInputData();
    }

    public boolean readINANTPDetails()
    {
        return performAction("inantp_read");
    }

    public boolean sendINANTPDetails()
    {
        return performAction("inantp_set");
    }

    public ArrayList<String> getINANTPStatus()
    {
        return CIFDataModelBO.getCIFDataModelBO().getINANTPResponseList();
    }

    public boolean readINSETUPDetails()
    {
        return performAction("insetup_read");
    }

    public boolean sendINSETUPDetails()
    {
        return performAction("insetup_set");
    }

    public ArrayList<String> getINSETUPStatus()
    {
        return CIFDataModelBO.getCIFDataModelBO().getINSETUPResponseList();
    }

    public boolean readDHCPScreenDetails()
    {
        // This key is mixed-case, unlike the lowercase keys elsewhere, and is forwarded exactly as
        // written.
        return performAction("DHCPScreen_read");
    }
    
    public boolean readINIPDetails()
    {
        return performAction("inip_read");
    }
    
    public boolean sendINIPDetails()
    {               
        return performAction("inip_set");
    }
    
    public void setINIPInputData(final ArrayList inputData)
    {
        CIFDataModelBO.getCIFDataModelBO().setINIPResponseList(inputData);
    }
    
    public boolean testINIPDetails()
    {
        return performAction("inip_test");
    }
    
    public ArrayList<String> getINIPStatus()
    {
        return CIFDataModelBO.getCIFDataModelBO().getINIPResponseList();
    }
    
    public boolean readINIPAVAILDetails()
    {
        return performAction("inipavail_read");
    }
    
    public void setINIPAVAILInputData(final ArrayList inputData)
    {
        // INIPAVAIL has no test action, only read, set and the stored list.
        CIFDataModelBO.getCIFDataModelBO().setINIPAVAILResponseList(inputData);
    }
    
    public ArrayList getINIPAVAILStatus()
    {
        return CIFDataModelBO.getCIFDataModelBO().getINIPAVAILResponseList();
    }
    
    public boolean sendINIPAVAILDetails()
    {               
        return performAction("inipavail_set");
    }

    public void setINDHCPResponseMap(ArrayList<String> lstINDHCPMode)
    {
        // The setter and getter use different model method names: setINDHCPResponseList here, and
        // getINDHCPInputData in getINDHCPStatus.
        CIFDataModelBO.getCIFDataModelBO().setINDHCPResponseList(lstINDHCPMode);
    }
    
    public ArrayList<String> getINDHCPStatus()
    {
        return CIFDataModelBO.getCIFDataModelBO().getINDHCPInputData();
    }
    
    public boolean sendINDHCPDetails()
    {        
        return performAction("indhcp_set");
    }
    
    public void setINDHCPAddrResponseMap(ArrayList<String> lstINDHCPAddrMode)
    {
        // Same arrangement as INDHCP: it writes setINDHCPAddrResponseList, and getINDHCPADDRStatus
        // reads getINDHCPADDRInputData.
        CIFDataModelBO.getCIFDataModelBO().setINDHCPAddrResponseList(lstINDHCPAddrMode);
    }
    
    public ArrayList<String> getINDHCPADDRStatus()
    {
        return CIFDataModelBO.getCIFDataModelBO().getINDHCPADDRInputData();
    }
    
    public boolean sendINDHCPADDRDetails()
    {        
        return performAction("indhcpaddr_set");
    }
    
  //getINDNSSRV
    public void setINDNSSRVResponseList(ArrayList<String> lstINDNSSRVMode)
    {
        // Stores the DNS server list that sendINDNSSRVDetails is expected to go with.
        CIFDataModelBO.getCIFDataModelBO().setINDNSSRVResponseList(lstINDNSSRVMode);
    }
    
  //getINDNSSRV
        public ArrayList getINDNSSRVStatus()
        {
            return CIFDataModelBO.getCIFDataModelBO().getINDNSSRVInputData();
        }
        
        public boolean readINDNSSRVDetails()
        {
            return performAction("indnssrv_read");
        }
        
        public boolean sendINDNSSRVDetails()
        {        
            return performAction("indnssrv_set");
        }
    
    public boolean readINNATDetails()
    {
        return performAction("innat_read");
    }
    public boolean sendINNATDetails()
    {
        return performAction("innat_set");
    }
    
    public void setINNATResponseMap(ArrayList<String> lstINNATMode)
    {
        // Writes the list that getINNATStatus later reads through getINNATInputData.
        CIFDataModelBO.getCIFDataModelBO().setINNATResponseList(lstINNATMode);
    }
    
    public ArrayList<String> getINNATStatus()
    {
        return CIFDataModelBO.getCIFDataModelBO().getINNATInputData();
    }
    
    public boolean collectDiagnosticData()
    {               
        // Uses the ordinary read path with the diagnostic_read key; the collected data is not
        // returned here.
        return performAction("diagnostic_read");
    }
    
    public boolean sendResetCommand()
    {         
        // Sends the cmar_set key and reports only whether ActionManager accepted it.
        return performAction("cmar_set");
    }
    
    public boolean sendIpConfigDetails()
    {
        return performAction("ihip_set");
    }
    public boolean readIBTIFDetailes()
    {
        return performAction("ibtif_read");
    }
    
    /**
     * The IASETMODE, IALOCALIPADDR, IADHCP and IADHCPPOOL wrappers only issue keys. Stored data
     * for the first two goes through the IASETMODEresponse and IALOCALIPADDRResponse accessors
     * below.
     */
    public boolean readIASETMODEDetailes()
    {
        return performAction("iasetmode_read");
    }
    public boolean setIASETMODEDetailes()
    {
        return performAction("iasetmode_set");
    }
    public boolean readIALOCALIPADDRDetailes()
    {
        return performAction("ialocalipaddr_read");
    }
    public boolean setIALOCALIPADDRDetailes()
    {
        return performAction("ialocalipaddr_set");
    }
    
    public boolean setIadhcpDetails()
    {
        return performAction("iadhcp_set");
    }
    public boolean readIadhcpDetails()
    {
        return performAction("iadhcp_read");
    }
    public boolean setIadhcppoolDetails()
    {
        return performAction("iadhcppool_set");
    }
    public boolean readIadhcppoolDetails()
    {
        return performAction("iadhcppool_read");
    }
    
    public List getITISDNResponseList()
    {
        // Returns the raw List type, so callers must cast the elements themselves.
        return CIFDataModelBO.getCIFDataModelBO().getItisdnResponseList();
    }
    /**
     * Method to set ISDN response list
     * @param itisdnResponseList
     */
    public void setITISDNResponseList(ArrayList<String> itisdnResponseList)
    {
        CIFDataModelBO.getCIFDataModelBO().setItisdnResponseList(itisdnResponseList);
    }
    
    
    
    public void setITMSNResponse(final ArrayList isdnlist)
    {
        CIFDataModelBO.getCIFDataModelBO().setItmsnResponseList(isdnlist);
    }
 
    public List getITMSNResponse()
    {
        return CIFDataModelBO.getCIFDataModelBO().getItmsnResponseList();
    }
    
    public void setITMSNLISTresponse(final List responseList)
    {
        CIFDataModelBO.getCIFDataModelBO().setItmsnlistResponseList(responseList);
    }
    
    public List getITMSNLISTresponse()
    {
        return CIFDataModelBO.getCIFDataModelBO().getItmsnlistResponseList();
    }
    
    public List getIASETMODEresponse()
    {
        return CIFDataModelBO.getCIFDataModelBO().getIasetmodeResponse();
    }
   
    public void setIASETMODEresponse(final List modeList)
    {
        // Replaces the model's IASETMODE list with the one given, passed straight through without
        // copying here.
        CIFDataModelBO.getCIFDataModelBO().setIasetmodeResponse(modeList);
    }
    
   public List getIALOCALIPADDRResponse()
   {
       return CIFDataModelBO.getCIFDataModelBO().getIalocalipaddrResponse();
   }
   public void setIALOCALIPADDRResponse(final List ipAddressList)
   {
       CIFDataModelBO.getCIFDataModelBO().setIalocalipaddrResponse(ipAddressList);
   }
   
   public boolean readITWLANFDetails()
   {
       // Prints a trace line to standard output on every call before issuing itwlanf_read.
       System.out.println("CIFManager.readITWLANFDetails()");
        return performAction("itwlanf_read");
   }
   
   public WhiteListSetting readResponseITWLANFDetails()
   {
       // Returns a WhiteListSetting object from the model, unlike the other getters, which return
       // maps or lists.
       return CIFDataModelBO.getCIFDataModelBO().getWLANResponseData();
   }
   public boolean setITWLANFDetails()
   {
      return performAction("itwlanf_set") ;
   }
   public boolean readIHIPADDR()
   {
      // The IHIPADDR response is a single String that setIHIPADDRResponse writes and
      // getIHIPADDRResponse reads.
      return performAction("ihipaddr_read");
   }
   public String getIHIPADDRResponse()
   {
       return CIFDataModelBO.getCIFDataModelBO().getIHIPADDRResponse();
   }
   public void setIHIPADDRResponse(String ipAddress)
   {
       // Overwrites the stored IP address string; no format check is made here.
       CIFDataModelBO.getCIFDataModelBO().setIHIPADDRResponse(ipAddress);
   }
}
