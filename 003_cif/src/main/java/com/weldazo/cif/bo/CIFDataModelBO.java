/*
 * Keeps one eagerly built, shared instance that callers reach through getCIFDataModelBO and use as
 * a store: one side fills a list, map or value with a setter or add method, and another later
 * reads it back through the matching getter. Getters return the stored collections themselves, not
 * copies, so a change made by one caller shows up for every other caller. Many list setters first
 * clear the list currently held and then keep the caller's list, so a list obtained earlier from
 * the getter ends up empty. setCINDResponseList instead copies the elements into its own list.
 */
package com.weldazo.cif.bo;

import com.weldazo.startup.bo.ResetBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class CIFDataModelBO 
{
	/**
	 * Built when the class is loaded, so getCIFDataModelBO never returns null and every caller
	 * works on these same fields.
	 */
	static private CIFDataModelBO bo =new CIFDataModelBO();
	
	/**
	 * Refilled in place by setInputData(String...), never replaced, so a list returned earlier by
	 * getInputData shows the new values.
	 */
	private ArrayList<String> inputDataList=new ArrayList<String>();
	
	/**
	 * Reached only through getNATInputData in this class, so callers fill and read it through the
	 * returned reference.
	 */
	private List  inputDataNATList=new ArrayList();
	
	/**
	 * Each element is one whole Vector of response strings added by addResponseToListOfVector;
	 * clearResponseListOfVector empties only this outer list.
	 */
	private ArrayList<Vector> commandResponseListOfList=new ArrayList<Vector>();
	
	private ArrayList<String> commandResponseList=new ArrayList<String>();
	
	/**
	 * addKeyValue writes this map and addIHIPValue writes the one below; putting a key that is
	 * already present replaces its value.
	 */
	private HashMap<String, String> commandResponseMap=new HashMap<String, String>();
	private HashMap<String, String> ihipCommandResponseMap=new HashMap<String, String>();
	
	private ArrayList<String> commandNATReponseList = new ArrayList<String>(1);
	
	private ArrayList<String> commandCINDReponseList = new ArrayList<String>();
	
	private ArrayList commandITWLANCCReponseList = new ArrayList();
	private ArrayList commandITWLANReponseList = new ArrayList();
	private ArrayList<String> commandINANTPReponseList = new ArrayList<String>();
	private ArrayList<String> commandINSETUPReponsemap = new ArrayList<String>();
	private ArrayList<String> commandINDHCPReponseList = new ArrayList<String>();
	private ArrayList<String> commandINDHCPAddrReponseList = new ArrayList<String>();
	private ArrayList<String> commandINNATReponseList = new ArrayList<String>();
	private ArrayList<String> commandINDNSSRVResponseList = new ArrayList<String>();
	
	/**
	 * AT+CSIL
	 */	
	private ArrayList<String> commandCSILReponseList = new ArrayList<String>();
	
	private ArrayList<String> commandINIPReponseList = new ArrayList<String>(1);
	
	private List commandINISReponseList = new ArrayList(1);
	
	private ArrayList<String> commandINIPAVAILReponseList = new ArrayList<String>(1);
	
	/**
	 *  
	 * ITISDN RESPONSE LIST
	 */	
	private ArrayList<String> ITISDNResponseList =new ArrayList<String>() ;
	
	/**
	 *  
	 * ITMSNLIST RESPONSE LIST
	 */
	private List ITMSNLISTResponseList =null ;
	
	/**
	 * ITMSN RESPONSE LIST
	 */
	private List<String>ITMSNResponseList =new ArrayList<String>();
	
	/**
	 *  
	 * NAT status
	 */
	private String NATstatus =new String("");
	
	private HashMap<String, String> ISDNScreenSettings =new HashMap<String, String>();

	//INSIMRDY ATCOMMAND RESPONSE values
	private Map<String, String> commandINSIMRDYReponseMap=new HashMap<String, String>();
	

	/**
	 * Set by the setInputData(ISDNSettings) overload, which is kept apart from the string input
	 * list; null until that overload runs.
	 */
	private ISDNSettings newSettings;
	
	private List newList;
	
	private List IASETMODEResponse =new ArrayList();
		
	private List IALOCALIPADDRResponse =new ArrayList();
	
	/**
	 * Starts at 1 and changes only through setaddvalueUtMode, with no range check.
	 */
	private int s_addvalueUtMode =1;
	
	/**
	 * Starts at 1 and changes only through setAutoContextValue.
	 */
	private int s_AutoContextValue =1;
	
	/**
	 * lease time
	 */
	private int iLeaseTime = 7200;
	/**
	 * m_objResetBO stores the reboot UT parameters
	 */
	private ResetBO m_objResetBO =null;
	
	private WhiteListSetting newWhiteListSettings;
	
	/**
	 * IHIPADDR response
	 */
	private String strIHIPADDR ="";
    
    /**
     * Private so that the instance held in bo is the only one.
     */
    private CIFDataModelBO()
    {
    	
    }
	
    public static CIFDataModelBO getCIFDataModelBO()
    {
    	return bo;
    }
    
    
	/**
	 * Clears first, so a call with no arguments leaves the input list empty; for example,
	 * setInputData("x") followed by setInputData("a","b") leaves [a, b].
	 */
	public void setInputData(String... list)
	{
		inputDataList.clear();
		for(int i=0;i<list.length;i++)
		{
			inputDataList.add(list[i]);
		}
	}
	
	public ArrayList<String> getInputData()
	{
		// Prints the whole list to standard output on every call, then returns the live list and
		// not a copy.
		System.out.println("INPUT DATA LIST ::: "+inputDataList);
		return inputDataList;
	}
	
	public List getNATInputData()
	{
		return inputDataNATList;
	}
	
	public void clearResponseListOfVector()
	{
		commandResponseListOfList.clear();
	}
	
	public void addResponseToListOfVector(Vector<String> list)
	{
		commandResponseListOfList.add(list);
	}
	
	public ArrayList<Vector> getResponseListOfVector() 
	{
		return commandResponseListOfList;
	}
	
	public void clearResponseList()
	{
		commandResponseList.clear();
	}

	public void addResponseToList(String data) 
	{
		commandResponseList.add(data);
	}
	
	public ArrayList<String> getResponseList()
	{
		return commandResponseList;
	}
	
	public void clearResponseMap()
	{
		commandResponseMap.clear();
	}

	public void addKeyValue(String key,String value) 
	{
		commandResponseMap.put(key, value);
	}
	
	public HashMap<String, String> getResponseMap() 
	{
		return commandResponseMap;
	}
	
	/**
	 * Clears the list held so far before keeping the caller's list, so a list obtained earlier
	 * from getNATResponseMap becomes empty; if the caller passes that same list back, it is
	 * cleared and stored empty.
	 */
	public void setNATResponseMap(ArrayList<String> list) 
	{
		commandNATReponseList.clear();
		commandNATReponseList = list;
	}
	
	public ArrayList<String> getNATResponseMap() 
	{
		return commandNATReponseList;
	}
	/**
	 * IHIP
	 */
	public HashMap<String, String>  getIHIPResponseMap() 
	{
		return ihipCommandResponseMap;
	}
	public void addIHIPValue(String key,String value) 
	{	ihipCommandResponseMap.put(key, value);
	}
	public ArrayList<String> getItisdnResponseList() 
	{
		return ITISDNResponseList;
	}

	/**
	 * Only replaces the reference, with no clear, so a list obtained earlier from the getter keeps
	 * its contents.
	 */
	public void setItisdnResponseList(ArrayList<String> itisdnResponseList) 
	{
		ITISDNResponseList = itisdnResponseList;
	}
	public void  setInputData(ISDNSettings newdata) 
	{
		this.newSettings = newdata;
	}
	
	public ISDNSettings getNewSettings()
	{
		return newSettings;
	}

	public List getNewList()
	{
		return newList;
	}
	/**
	 * Returns null until setItmsnlistResponseList is called, because the field starts as null.
	 */
	public List getItmsnlistResponseList() 
	{
		return ITMSNLISTResponseList;
	}

	public void setItmsnlistResponseList(List itmsnlistResponseList)
	{
		ITMSNLISTResponseList = itmsnlistResponseList;
	}
	
	public List getItmsnResponseList() 
	{
		return ITMSNResponseList;
	}
	
	/**
	 * Replaces the reference without clearing, like setItisdnResponseList.
	 */
	public void setItmsnResponseList(List itmsnResponseList) 
	{
		ITMSNResponseList = itmsnResponseList;
	}
	
	public String getNATstatus()
	{
		return NATstatus;
	}
	/**
	 * Named	:	setNATstatus(String tstatus)
	 * Description			:	To set NAT status
	 */
	public void setNATstatus(String tstatus) 
	{
		NATstatus = tstatus;
	}
	
	/**
	 *  Named	:	getIasetmodeResponse()
	 * Description			:	To get the list of IASETMODE values
	 */
	public List getIasetmodeResponse() 
	{
		return IASETMODEResponse;
	}
	
	/**
	 * Named	:	void setIasetmodeResponse(List objResponse)
	 * Description			:	To set the list of IASETMODE values
	 */
	public void setIasetmodeResponse(List objResponse) 
	{
		// Clears the current list, unless it is the list passed in, before replacing the reference.
		// An earlier list returned by the getter then becomes empty.
		if (IASETMODEResponse != objResponse)
		{
			IASETMODEResponse.clear();
		}
		IASETMODEResponse = objResponse;
	}
	
	/**
	 *  Named	:	getIalocalipaddrResponse()
	 * Description			:	To get the list of IALOCALIPADDR values
	 */
	public List getIalocalipaddrResponse() 
	{
		return IALOCALIPADDRResponse;
	}
	/**
	 * Named	:	void setIalocalipaddrResponse(List response)
	 * Description			:	To set the list of IALOCALIPADDR values
	 */
	public void setIalocalipaddrResponse(List response) 
	{
		// Unlike setIasetmodeResponse, this has no check for the same list, so passing the list
		// already held clears it and keeps it empty.
		IALOCALIPADDRResponse.clear();
		IALOCALIPADDRResponse=response;
	}	
	
	/**
	 * @return s_addvalueUtMode
	 */
	public int getaddvalueUtMode() 
	{
		return s_addvalueUtMode;
	}
	/**
	 * @param utMode new UT mode value
	 */
	public void setaddvalueUtMode(int utMode) 
	{
		s_addvalueUtMode = utMode;
	}
	/**
	 * Named 	: 	getAutoContextValue()
	 * Return	:	returns s_AutoContextValue
	 */
	public int getAutoContextValue() 
	{
		return s_AutoContextValue;
	}
	/**
	 * Named	:	setAutoContextValue(int s_AutoContextValue)
	 * @param s_AutoContextValue
	 */ 
	public void setAutoContextValue(int s_AutoContextValue)
	{
		this.s_AutoContextValue = s_AutoContextValue;
	}
	
	/**
	 * <em>getILeaseTime()</em>return the lease time 
	 */
	public int getILeaseTime() 
	{
		return iLeaseTime;
	}
	/**
	 * <em>setILeaseTime(int iLeaseTime)</em>set the lease time
	 */
	public void setILeaseTime(int iLeaseTime) 
	{
		// Replaces the starting value of 7200 with no range check.
		this.iLeaseTime = iLeaseTime;
	}
	
	/**
	 * <em> setRebootUTParams(ResetBO objResetBO) </em>Set the reference of ResetBO
	 * @param objResetBO
	 */
	public void setRebootUTParams(ResetBO objResetBO)
	{
		// Keeps the caller's reference; getRebootUTParams returns null until this runs.
		m_objResetBO = objResetBO;
	}
	
	/**
	 * <em>getRebootUTParams()</em>return the ResetBO
	 * @return
	 */
	public ResetBO getRebootUTParams()
	{
		return m_objResetBO;
	}
	
	/**
	 *<em>Description:</em> populate Response of AT+ITWLANCC
	 *<em>setITWLANCCResponseList(ArrayList objList)</em>
	 *<em>@param objList</em>
	 */
	public void setITWLANCCResponseList(ArrayList objList) 
	{
		// Same clear-then-replace as setNATResponseMap, so an earlier result of
		// getITWLANCCResponseList is emptied.
		commandITWLANCCReponseList.clear();
		commandITWLANCCReponseList = objList;
	}
	public ArrayList getITWLANCCResponseList() 
	{
		return commandITWLANCCReponseList;
	}
	/**
	 *<em>Description:</em> populate Response of AT+ITWLAN
	 *<em>setITWLANResponseList(ArrayList objList)</em>
	 *<em>@param objList</em>
	 */
	public void setITWLANResponseList(ArrayList objList) 
	{
		// Same clear-then-replace as setNATResponseMap.
		commandITWLANReponseList.clear();
		commandITWLANReponseList = objList;
	}
	public ArrayList getITWLANResponseList() 
	{
		return commandITWLANReponseList;
	}
	/**
	 *<em>Description:</em> populate Response of AT+CIND
	 *<em>setCINDResponseList(ArrayList<String> list)</em>
	 *<em>@param list</em>
	 */
	public void setCINDResponseList(ArrayList<String> list) 
	{
		// Copies the elements into the list this object owns and does not keep the caller's list,
		// so earlier getCINDResponseList results see the new contents and later changes to the
		// argument do not; a null argument throws from addAll after the clear has already run.
		commandCINDReponseList.clear();
		commandCINDReponseList.addAll(list);
		
	}
	public ArrayList<String> getCINDResponseList() 
	{
		return commandCINDReponseList;
	}
	/**
	 *<em>Description:</em> populate Response of AT+INANTP
	 *<em>setINANTPResponseList(ArrayList<String> list)</em>
	 *<em>@param list</em>
	 */
	public void setINANTPResponseList(ArrayList<String> list) 
	{
		// Same clear-then-replace as setNATResponseMap.
		commandINANTPReponseList.clear();
		commandINANTPReponseList = list;
	}
	
	public ArrayList<String> getINANTPResponseList() 
	{
		return commandINANTPReponseList;
	}
	/**
	 *<em>Description:</em> populate Response of AT+INSETUP
	 *<em> setINSETUPResponseList(ArrayList<String> list)</em>
	 *<em>@param list</em>
	 */
	public void setINSETUPResponseList(ArrayList<String> list) 
	{
		commandINSETUPReponsemap.clear();
		commandINSETUPReponsemap=list;
	}
	public ArrayList<String> getINSETUPResponseList() 
	{
		return commandINSETUPReponsemap;
	}
	
	public ArrayList<String> getCSILResponseList() 
	{
		return commandCSILReponseList;
	}
	public void setCSILResponseList(ArrayList<String> list) 
	{
		commandCSILReponseList.clear();
		commandCSILReponseList=list;
	}
	
	
	/**
	 * Returns the list stored by setINDHCPResponseList despite the input-data name;
	 * getINDHCPADDRInputData, getINDNSSRVInputData and getINNATInputData pair the same way with
	 * their own response setters.
	 */
	public ArrayList<String> getINDHCPInputData()
	{
		return commandINDHCPReponseList;
	}
	
	public ArrayList<String> getINDHCPADDRInputData()
	{
		return commandINDHCPAddrReponseList;
		
	}
	
	public ArrayList getINDNSSRVInputData()
	{
		return commandINDNSSRVResponseList;
		
	}
	
	public ArrayList<String> getINNATInputData()
	{
		return commandINNATReponseList;
	}
	
	public void setINIPResponseList(ArrayList<String> objList) 
	{
		// Same clear-then-replace as setNATResponseMap; passing the list already held leaves it
		// empty.
		commandINIPReponseList.clear();
	    commandINIPReponseList=objList;
	}
	public ArrayList<String> getINIPResponseList() 
	{
		return commandINIPReponseList;
	}
	
	public void setINISResponseList(List list)
	{
		commandINISReponseList.clear();
	    commandINISReponseList=list;
	}
	public List getINISResponseList() 
	{
		return commandINISReponseList;
	}
	
	public void setINIPAVAILResponseList(ArrayList<String> objList) 
	{
		commandINIPAVAILReponseList.clear();
		commandINIPAVAILReponseList=objList;
	}
	public ArrayList<String> getINIPAVAILResponseList() 
	{
		return commandINIPAVAILReponseList;
	}
	
    public  void setINDHCPResponseList(ArrayList<String> objList) 
    {
    	commandINDHCPReponseList.clear();
    	commandINDHCPReponseList=objList;
	}
    
    public  void setINNATResponseList(ArrayList<String> objList) 
    {
    	commandINNATReponseList.clear();
    	commandINNATReponseList=objList;
	}
    
    public  void setINDHCPAddrResponseList(ArrayList<String> objList) 
    {
    	commandINDHCPAddrReponseList.clear();
		commandINDHCPAddrReponseList=objList;
	}
    
    public  void setINDNSSRVResponseList(ArrayList<String> objList) 
    {
    	commandINDNSSRVResponseList.clear();
		commandINDNSSRVResponseList=objList;
	}
    
	public void setWLANResponseData(WhiteListSetting newdata)
	{
		this.newWhiteListSettings=newdata;
	}
	
	public WhiteListSetting getWLANResponseData()
	{
		return newWhiteListSettings;
	}
	
	/**
	 * Adds or overwrites one key and does not replace the map, so entries from earlier calls stay
	 * until their key is written again.
	 */
	public void setINSIMRDYResponseMap(String key,String value) 
	{
		commandINSIMRDYReponseMap.put(key, value);
	}
	
	/**
	 * <em>getINSIMRDYResponseMap</em>return map contain key and value
	 * @return the INSIMRDY response map
	 */
	public Map<String, String> getINSIMRDYResponseMap() 
	{
		return commandINSIMRDYReponseMap;
	}
	
	/**
	 * The field starts as an empty string, so getIHIPADDRResponse returns that and not null before
	 * the first call here.
	 */
	public void setIHIPADDRResponse(String strIPAddress) 
	{
		strIHIPADDR = strIPAddress;
	}
	
	public String getIHIPADDRResponse() 
	{
		return strIHIPADDR;
	}
	
	
}
