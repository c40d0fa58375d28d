/*
 * Reads and writes the ISDN settings of the connected unit through ITISDNRequestProcessor, using
 * the function names INIS for interface status, ITISDN for the mode, and ITMSNLIST or ITMSN for
 * MSN numbers. Each request method builds a fresh processor and sends one request. When the
 * response has errors it stores the error code and shows it; for each thrown exception it shows a
 * fixed message code; in both cases it then returns a default. getCurrentSettings chains three
 * reads into one ISDNSettings object, and setCurrentSettings runs three writes in order, stopping
 * at the first one that fails.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.ISDNSettings;
import com.weldazo.cif.bo.InterfaceConfig;
import com.weldazo.cif.bo.MSNNumbers;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;

import java.util.ArrayList;
import java.util.List;

/**
 * ISDNConfigurationHandler performs:
 * 
 * 1.gets the ISDNConfig setting 
 * 2.sets the ISDNConfig setting 
 * 3.gets the MSN List 
 * 4.sets the MSN List 
 *   
 */
public class ISDNConfigurationHandler {

	/**
	 * Replaced with a new processor by every request method, so it only ever holds the one used by
	 * the latest call.
	 */
	public ITISDNRequestProcessor configProcessor = null;
	/**
	 * Error code from the latest response that had errors; successful calls leave it unchanged, so
	 * it can hold a code from an earlier request.
	 */
	public String errorCode;
	/**
	 * Result of the latest getCurrentSettings call, kept as well as returned.
	 */
	public ISDNSettings m_currentSettings;
	
	
     /**
      *  getCurrentSettings method gets setting of the ISDNConfig 
      */
	public ISDNSettings getCurrentSettings(String interfaceName){
		boolean status = false;
		boolean power = false;
		boolean dual = false;
		String strMode = "";
		
		LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":"+ "Inside the meth getCurrentSettings");
		// The three reads run one after another even if an earlier one failed; each failure shows
		// its own message, and the settings are still built from whatever defaults the reads
		// returned.
		status = getInterfaceStatus();
		strMode = getMode();
		List msnList = getMSNList(interfaceName);
		// The mode has the form "dual,power"; for "1,0" the comma is at index 1, so strDual is "1"
		// (dual true) and strPower is "0" (power false). An empty mode, which getMode returns on
		// any failure, leaves both flags false.
		if(!strMode.equalsIgnoreCase("")){
			int index = strMode.indexOf(",");
			String strDual = strMode.substring(0,index);
			String strPower = strMode.substring(index+1,strMode.length());
			dual = boolValue(strDual);
			power = boolValue(strPower);
		}
		m_currentSettings = new ISDNSettings(status,dual,power,msnList);
		return m_currentSettings;
	}
	
	/**
	 * getInterfaceStatus method gets Status of the CurrentInterface 
	 */
	public boolean getInterfaceStatus(){
		String functionName="INIS";
		UTResponse utResponse;
		boolean bRet = false;
		configProcessor = new ITISDNRequestProcessor();
		try {
			LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":"+ "In the ISDNConfigurationHandler" + functionName);
			// INIS with a null argument reads the status, while setInterfaceStatus sends the same
			// function name with a list to write it.
			utResponse = configProcessor.process(functionName, null);
			if (utResponse.hasErrors()) {
				bRet = false;
				errorCode = (String) utResponse.getError();
				ErrorMessageDisplayer.displayMessage(errorCode);
			}else{
					List lstResponse = (List)utResponse.getResponse();
					bRet = statusCheck(lstResponse);
				}
		}
			catch (UTStateFatalException ut) {
			 MessageHandler.displayMessage("MMI_9011");
			}
			catch (TimeOutException toe) {
			MessageHandler.displayMessage("MMI_9012");
			
			}
			catch (ConnectionException ce) {
			MessageHandler.displayMessage("MMI_9004"); 	
			}
			catch (ClassNotFoundException cnf) {
			MessageHandler.displayMessage("MMI_9002");
			}
			catch (BusinessException be) {
			MessageHandler.displayMessage("CIF_0018"); 	
			}
		// Returns false both when the ISDN interface is reported off and when the request failed
		// or threw.
		return bRet;
	}
			
			
	 /**
	 * statusCheck method Checks the Status of the CurrentInterface 
	 */
	public boolean statusCheck(List lstResponse){
		boolean status = false;
		if(lstResponse!=null)
		{
			// Only the first entry whose interface name is "isdn" in any letter case decides the
			// result; later entries are ignored, and a null list or no match gives false.
			for(int i=0;i<lstResponse.size();i++){
				InterfaceConfig config = (InterfaceConfig) lstResponse.get(i);
				if(config.getInterface().equalsIgnoreCase("isdn")){
					status = boolValue(config.getStatus());
					return status;
				}
			}
		}
		return status;
	}	
	/**
	 * getMode method gets the mode of the CurrentInterface 
	 */
   public String getMode(){
   	String functionName="ITISDN";
   	UTResponse utResponse;	
   	String strReturn = "";
	configProcessor = new ITISDNRequestProcessor();
	try {
			// ITISDN with a null argument reads the mode, while setMode sends the same function
			// name with a mode string to write it.
			utResponse = configProcessor.process(functionName, null);
			if (utResponse.hasErrors()) {
				strReturn = "";
				errorCode = (String) utResponse.getError();
				ErrorMessageDisplayer.displayMessage(errorCode);
			}else{						
				// The response is cast to the "dual,power" string that getCurrentSettings splits
				// at the comma.
				strReturn = (String) utResponse.getResponse();				
			}
		}
		catch (UTStateFatalException ut) {
		 MessageHandler.displayMessage("MMI_9011");						
		}
		catch (TimeOutException toe) {
		MessageHandler.displayMessage("MMI_9012");						
		}
		catch (ConnectionException ce) {
		MessageHandler.displayMessage("MMI_9004"); 	
		}
		catch (ClassNotFoundException cnf) {
		MessageHandler.displayMessage("MMI_9002");
		}
		catch (BusinessException be) {
		MessageHandler.displayMessage("CIF_0020"); 	
		}
		return strReturn;
	}	
	
	
   
   /**
    * getMSNList method gets list of MSNList of the CurrentInterface 
    */
   public List getMSNList(String interfaceName){
   	String functionName="ITMSNLIST";
   	UTResponse utResponse;
   	List returnList = new ArrayList();
	configProcessor = new ITISDNRequestProcessor();
	try {
			utResponse = configProcessor.process(functionName, interfaceName);
			if (utResponse.hasErrors()) {
				// An error response yields null, whereas a thrown exception returns the list built
				// so far, which is empty if the request itself threw.
				returnList = null;
				errorCode = (String) utResponse.getError();
				ErrorMessageDisplayer.displayMessage(errorCode);
			}else{						
				List responseList= (List)utResponse.getResponse();				
				// Each response element adds exactly one entry, so positions stay aligned: an
				// MSNNumbers element adds its current MSN list and any other element an empty
				// list, so [MSNNumbers, other] becomes [its MSN list, []].
				for(int i=0;i<responseList.size();i++){
					Object obj = responseList.get(i);
					if (obj instanceof MSNNumbers) {
						MSNNumbers msnNumbers = (MSNNumbers) responseList.get(i);
						returnList.add(msnNumbers.getCurrentMSNList());
					} else {
						returnList.add(new ArrayList());
					}
	
				}
			}
		}
		catch (UTStateFatalException ut) {
		 MessageHandler.displayMessage("MMI_9011");						
		}
		catch (TimeOutException toe) {
		MessageHandler.displayMessage("MMI_9012");						
		}
		catch (ConnectionException ce) {
		MessageHandler.displayMessage("MMI_9004"); 	
		}
		catch (ClassNotFoundException cnf) {
		MessageHandler.displayMessage("MMI_9002");
		}
		catch (BusinessException be) {
		MessageHandler.displayMessage("CIF_0022"); 	
		}
		return returnList;
	}	
   /**
    * getCurrentMSNList gets the current MSN list of the given interface
    */  
  public List getCurrentMSNList(String interfaceName){
    	// ITMSN with the interface name reads the numbers, while setMSN sends the same function
    	// name with a list to write them; unlike getMSNList, the response list is returned as it
    	// came.
    	String functionName="ITMSN";
    	UTResponse utResponse;
    	List returnList = new ArrayList();
 	configProcessor = new ITISDNRequestProcessor();
 	try {
 			utResponse = configProcessor.process(functionName, interfaceName);
 			if (utResponse.hasErrors()) {
 				returnList = null;
 				errorCode = (String) utResponse.getError();
 				ErrorMessageDisplayer.displayMessage(errorCode);
 			}else{						
 				returnList = (List)utResponse.getResponse();				
 			}
 		}
 		catch (UTStateFatalException ut) {
 		 MessageHandler.displayMessage("MMI_9011");						
 		}
 		catch (TimeOutException toe) {
 		MessageHandler.displayMessage("MMI_9012");						
 		}
 		catch (ConnectionException ce) {
 		MessageHandler.displayMessage("MMI_9004"); 	
 		}
 		catch (ClassNotFoundException cnf) {
 		MessageHandler.displayMessage("MMI_9002");
 		}
 		catch (BusinessException be) {
 		MessageHandler.displayMessage("CIF_0022"); 	
 		}
 		return returnList;
 	}		
   
   public boolean setCurrentSettings(ISDNSettings newSettings,List nameNoList){
	   	boolean bRet = false;
	   	List msnList = nameNoList;
	   	String interfaceName = "";
	   	boolean status = newSettings.getStatus();
	   	boolean power = newSettings.isPowerMode();
	   	boolean dual = newSettings.isDualMode();
	   	// The mode uses the same "dual,power" format that getCurrentSettings parses; dual true and
	   	// power false give "1,0".
	   	String strMode = strValue(dual)+","+strValue(power);
	   	if(msnList!=null)
	   	interfaceName = (String)msnList.get(0);
	   	try{
	   		// The nested checks stop at the first failed step: if the status write fails, neither
	   		// the mode nor the MSN list is sent, and each step has already shown its own message.
	   		if(setInterfaceStatus(interfaceName,status)){
	   			if(setMode(strMode)){
	   				if(setMSN(nameNoList)){
	   					bRet = true;	
	   				}else{
	   					bRet = false;
	   				}
	   			}else{
	   				bRet = false;
	   			}
	   		}else{
	   			bRet = false;
	   		}
	   	}catch(Exception e){
	   			bRet = false;
	   	}	
	   	LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":"+ "Inside ISDNConfigurationHandler return val of bRet is "+bRet);
	   	return bRet;
	   }
   /**
    * setInterfaceStatus sets the status of the ISDN interface
    */ 
   public boolean setInterfaceStatus(String interfaceName,boolean status){
   	String functionName="INIS";
   	UTResponse utResponse;
   	boolean bret = false;
   	List objectList = new ArrayList();
   	// The given name is overwritten, so the payload is always ["Isdn", "0" or "1"] whatever the
   	// caller passed.
   	interfaceName="Isdn";
   	objectList.add(interfaceName);
   	objectList.add(strValue(status));
	configProcessor = new ITISDNRequestProcessor();
	try {
			utResponse = configProcessor.process(functionName, objectList);
			if (utResponse.hasErrors()) {
				bret = false;
				errorCode = (String) utResponse.getError();
				ErrorMessageDisplayer.displayMessage(errorCode);
			}else{						
				// Success here only means the response carried no errors.
				bret = true;				
			}
		}
		catch (UTStateFatalException ut) {
		 MessageHandler.displayMessage("MMI_9011");						
		}
		catch (TimeOutException toe) {
		MessageHandler.displayMessage("MMI_9012");						
		}
		catch (ConnectionException ce) {
		MessageHandler.displayMessage("MMI_9004"); 	
		}
		catch (ClassNotFoundException cnf) {
		MessageHandler.displayMessage("MMI_9002");
		}
		catch (BusinessException be) {
		MessageHandler.displayMessage("CIF_0019"); 	
		}
		return bret;
	}			
	/**
	 * setMode method sets the mode of the Interface 
	 */
	public boolean setMode(String mode){
	   	String functionName="ITISDN";
	   	UTResponse utResponse;
	   	boolean bRet = false;	   		
		configProcessor = new ITISDNRequestProcessor();
		try {
				// The mode string is sent as given and is expected in the "dual,power" form built
				// by setCurrentSettings.
				utResponse = configProcessor.process(functionName, mode);
				if (utResponse.hasErrors()) {
				bRet = false;
				errorCode = (String) utResponse.getError();
				ErrorMessageDisplayer.displayMessage(errorCode);
				}else{									
					bRet = true;				
				}
		}
		catch (UTStateFatalException ut) {
		 MessageHandler.displayMessage("MMI_9011");						
		}
		catch (TimeOutException toe) {
		MessageHandler.displayMessage("MMI_9012");						
		}
		catch (ConnectionException ce) {
		MessageHandler.displayMessage("MMI_9004"); 	
		}
		catch (ClassNotFoundException cnf) {			
		MessageHandler.displayMessage("MMI_9002");
		}
		catch (BusinessException be) {
		MessageHandler.displayMessage("CIF_0021"); 	
		}
		return bRet;
		}	
    /**
     * setMSN method sets list of MSNList of the Interface 
     */
 public boolean setMSN(List msnList){
   		String functionName="ITMSN";
   		UTResponse utResponse;
   		boolean bRet = false;	   		
		configProcessor = new ITISDNRequestProcessor();
		try {
				// The list is sent whole, including the interface name that setCurrentSettings
				// reads from its first position.
				utResponse = configProcessor.process(functionName, msnList);
				if (utResponse.hasErrors()) {
					bRet = false;
					errorCode = (String) utResponse.getError();
					ErrorMessageDisplayer.displayMessage(errorCode);
				}else{									
					bRet = true;				
				}
			}
			catch (UTStateFatalException ut) {
			 MessageHandler.displayMessage("MMI_9011");						
			}
			catch (TimeOutException toe) {
			MessageHandler.displayMessage("MMI_9012");						
			}
			catch (ConnectionException ce) {
			MessageHandler.displayMessage("MMI_9004"); 	
			}
			catch (ClassNotFoundException cnf) {			
			MessageHandler.displayMessage("MMI_9002");
			}
			catch (BusinessException be) {
			MessageHandler.displayMessage("CIF_0023"); 	
			}
			return bRet;	
   	}
  
   /**
    * Only "0" maps to false; any other string, such as "1", "2" or "", maps to true, and a null
    * argument throws NullPointerException.
    */
   public boolean boolValue(String str){   	
	   if(str.equalsIgnoreCase("0")){
		   return false;
	   }else {
	   return true;
   	}  
  }
   /**
    * Inverse of boolValue for flags: false gives "0" and true gives "1".
    */
   public String strValue(boolean bool){   	
	   String str = "";
	   if(bool==false){
		   str = "0";
	   }else{
		   str = "1";
	   	 }  
	   return str;
   		}	
		
}
