/*
 * Reads and writes the whitelist setting through the CIFManager singleton. A read issues a request
 * and then collects the parsed response. A write joins the list into one comma-separated string
 * and sends it.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.WhiteListSetting;

import java.util.List;

public class WhiteListHandler {
	public WhiteListSetting m_currentSettings;
	public String errorCode;
	
	public  WhiteListSetting getCurrentSetting() {
		System.out.println("WhiteListHandler.getCurrentSetting()");
		WhiteListSetting whiteListSetting = null;		
		// The request must be issued before readResponseITWLANFDetails collects its result.
		CIFManager.getCIFManager().readITWLANFDetails();
		
		whiteListSetting= CIFManager.getCIFManager().readResponseITWLANFDetails();		
		
		return whiteListSetting;
	}
	
	public  boolean setNewSetting(WhiteListSetting info) {
		System.out.println("WhiteListHandler.setNewSetting()");
		WhiteListSetting whiteListSetting = info;
		String param="";
		List whitList =whiteListSetting.getWiteListSetting();
		for(int i=0; i<whitList.size(); i++){
			String tempVar=(String)whitList.get(i);
			// The last entry gets no trailing comma, so the list [a, b, c] is sent as "a,b,c". An
			// empty list sends an empty string.
			if(i==whitList.size()-1){
			 param +=tempVar;
			
			
			}
				
			else{
			param +=tempVar+",";
			}
		}
		CIFManager.getCIFManager().setInputData(param);
		CIFManager.getCIFManager().setITWLANFDetails();
		// Returns true whatever the manager calls did.
		return true;
	}

}
