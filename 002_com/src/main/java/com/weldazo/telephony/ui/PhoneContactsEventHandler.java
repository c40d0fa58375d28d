/*
 * Builds the missed, dialled and received call lists from the unit's phone book memories.
 * getPhoneContacts runs the CPBS test command to learn which memories exist. For each of MC, DC
 * and RC it calls sendRequest, which selects that memory with a CPBS set and then reads its
 * entries with CPBR. When a step fails or returns nothing, the list holds one placeholder contact
 * whose label is the "notAvail" text from the phoneNumUI screen resources loaded in the
 * constructor. Thrown exceptions are shown to the user, and whatever history was built so far is
 * returned.
 */
package com.weldazo.telephony.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.CallHistory;
import com.weldazo.telephony.service.CPBRServiceHandler;
import com.weldazo.telephony.service.CPBSServiceHandler;
import com.weldazo.telephony.service.TelephonyServiceProcessor;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

public class PhoneContactsEventHandler{

	/**
	 * One handler instance serves every sendRequest call made through this object.
	 */
	private CPBRServiceHandler m_cpbrSH = new CPBRServiceHandler();
	private CPBSServiceHandler m_cpbsSH = new CPBSServiceHandler();
	/**
	 * Set to true when the CPBS test lists the memory and never reset, so they stay true for later
	 * calls on the same instance.
	 */
	private boolean m_bMCFlag ;
	private boolean m_bDCFlag;
	private boolean m_bRCFlag;
	private Map m_screenLabelsHashMap = new HashMap();

	//constructor
	public PhoneContactsEventHandler(){	
        try {
			System.getProperty("file.separator");
			// If this lookup fails the map stays empty, and every later "notAvail" lookup depends
			// on it.
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("phoneNumUI");
		}catch(FileNotFoundException e) {
			MessageHandler.displayMessage(e.getMessage()) ;
		}catch(MissingResourceException e) {
			MessageHandler.displayMessage(e.getMessage()) ;
		}		
	}

	/**
	 * A memory type missing from the test response leaves that list as CallHistory's default.
	 */
	public CallHistory getPhoneContacts() {

		String command = null;
		CallHistory callHistory = new CallHistory();
		/* Send cpbs test command and check the response received. 
		 * If the response is not error then issue set cpbs command.*/
		List notAvailList = new ArrayList();
		System.out.println(new StringBuffer(" NOT AVAIL ")
				.append(m_screenLabelsHashMap.get("notAvail")).toString());
		// The failure paths below hand this one list instance to all three setters.
		notAvailList.add(new Contact("",
				(String)m_screenLabelsHashMap.get("notAvail"),""));

		try {

			UTResponse utResponse = new TelephonyServiceProcessor()
			.processService("CPBSTestFunctionHandler");

			if(utResponse == null) {
				System.out.println("Response of CPBS command is null");
				callHistory.setMissedCallsList(notAvailList);
				callHistory.setReceivedCallsList(notAvailList);
				callHistory.setDialledCallsList(notAvailList);

				return callHistory;
			}

			// The error is shown with the "event" argument, and all three lists get the
			// placeholder.
			if(utResponse.hasErrors()) {
				MessageHandler.displayMessage(
						(String)utResponse.getError(),
				"event");
				callHistory.setMissedCallsList(notAvailList);
				callHistory.setReceivedCallsList(notAvailList);
				callHistory.setDialledCallsList(notAvailList);

				return callHistory;
			}

			/* If the response is not error then issue set cpbs command to get 
			 * response for all Phone Book Memories available.*/							

			List list = (List)utResponse.getResponse();					
			System.out.println(new StringBuffer("CPBS Test commadn response size******** ").append(list.size()).toString());
			String type;						
			Iterator it = list.iterator();

			while(it.hasNext()){
				// Matching ignores case, so "mc" also counts. Any type other than MC, DC or RC is
				// skipped.
				type = (String)it.next();	

				System.out.println(new StringBuffer("Memory TYPE ********************8 ")
				.append(type).toString());
				if(type.equalsIgnoreCase("MC")) {
					m_bMCFlag = true;
					// The memory name is passed in quotes because it becomes the CPBS set
					// argument. CPBR then reads the memory that set selected, so the two must run
					// in this order.
					List missedCallsList = sendRequest("\"MC\"","missed");
					callHistory.setMissedCallsList(missedCallsList);
				}else
					if(type.equalsIgnoreCase("DC")) {
						m_bDCFlag = true;
						List dialledCallsList = sendRequest("\"DC\"", "dialled");
						callHistory.setDialledCallsList(dialledCallsList);
					} else
						if(type.equalsIgnoreCase("RC")) {
							m_bRCFlag = true;
							List receivedCallsList = sendRequest("\"RC\"","received");
							callHistory.setReceivedCallsList(receivedCallsList);							
						} 
			}




		}catch(UTStateErrorException e) {
			// Any of these exceptions ends the loop early; lists already set are kept and the rest
			// stay as CallHistory's defaults.
			MessageHandler.displayMessage(e.getMessage());
		}catch(UTStateFatalException e) {
			MessageHandler.displayMessage(e.getMessage());
		}catch(TimeOutException e) {
			MessageHandler.displayMessage(e.getMessage());
		}catch(ConnectionException e) {
			MessageHandler.displayMessage(e.getMessage());
		}catch(BusinessException e) {
			MessageHandler.displayMessage(e.getMessage());
		}		
		return callHistory;
	}


	/**
	 * @param storageType
	 * @param type
	 * @return list
	 */
	public List sendRequest(String storageType,String type) throws UTStateFatalException, TimeOutException, ConnectionException, BusinessException{
		// send the CPBS command and get the response 	
		// send the CPBR command and get the response 		
		List cpbrInfoList = new ArrayList();

		// Each path that returns gives a non-empty list: either the contacts read by CPBR or one
		// notAvail placeholder.
		UTResponse response = m_cpbsSH.processService(storageType);
		// The ternary keeps the log line from failing when the response is null.
		System.out.println(new StringBuffer("In PhoneContactsEventHandler: CPBS Set command^^^^^^^^ ").append(response == null ? null : response.getResponse()).toString());

		if(response == null) {
			System.out.println("Response of CPBS command is null");
			cpbrInfoList.add(new Contact("",(String)m_screenLabelsHashMap.get("notAvail"),""));
		} else if(response.hasErrors()) {
			// A CPBS error is shown with the "event" argument, while a CPBR error below is shown
			// without it.
			MessageHandler.displayMessage((String)response.getError(),"event");
			cpbrInfoList.add(new Contact("",(String)m_screenLabelsHashMap.get("notAvail"),""));
		} else {

			response = new TelephonyServiceProcessor().processService("CPBRFunctionHandler");
			System.out.println(new StringBuffer("In PhoneContactsEventHandler: CPBR Read command^^^^^^^^ ").append(response == null ? null : response.getResponse()).toString());
			// extract the response value from response object
			if (response == null) {
				System.out.println("Response of CPBR command is null");
				cpbrInfoList.add(new Contact("",(String)m_screenLabelsHashMap.get("notAvail"),""));
			} else if (response.hasErrors()) {
				MessageHandler.displayMessage((String)response.getError());
				cpbrInfoList.add(new Contact("",(String)m_screenLabelsHashMap.get("notAvail"),""));
			} else {

				System.out.println("In PhoneContactsEventHandler: Got response of CPBS Read command else part^^^^^^^^ ");
				// A String payload carries no entries, so it is treated like an empty read.
				if (response.getResponse() instanceof String) {
					cpbrInfoList.add(new Contact("",(String)m_screenLabelsHashMap.get("notAvail"),""));
					System.out.println(new StringBuffer("response for cps is in phonecontacts event handler").append(response.getResponse()).toString());
				} else {
					// The list returned is the response's own object, so an empty one gets the
					// placeholder added into it: [] becomes [notAvail].
					cpbrInfoList = (List)response.getResponse();
					if(cpbrInfoList.isEmpty()) {
						cpbrInfoList.add(new Contact("",(String)m_screenLabelsHashMap.get("notAvail"),""));
					}

				}
			}
		}
		return cpbrInfoList;

	}




}
