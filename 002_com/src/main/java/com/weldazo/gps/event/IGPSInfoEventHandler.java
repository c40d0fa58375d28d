/*
 * Singleton that turns each "_IGPSINFO:" line into a list of IGPSInfoUnsolic objects and passes it
 * to the UI handler registered through init. Callers obtain it from getInstance and register the
 * UI handler before events arrive, since a list is dropped when no handler is set.
 */
package com.weldazo.gps.event;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.gps.bo.IGPSInfoUnsolic;
import com.weldazo.gps.ui.IGPSInfoUIHandler;
import com.weldazo.util.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

public class IGPSInfoEventHandler implements EventHandler {

	private static IGPSInfoEventHandler s_objIGPSInfoEventHandler = null;
	private IGPSInfoUIHandler m_objIGPSInfoUIHandler = null;
	/**
	 * Holds the status from the most recent line, so every object built for a line carries it; it
	 * stays -1 until a line has been parsed.
	 */
	private int m_nGPSStatus = -1;

	private IGPSInfoEventHandler() {

	}

	public void processEvent(Object object) {

		System.out.println("Process event is called");
		String strReceivedData = "";
		String strParsedResponse = "";
		String strGPSStatus = "";
	
		
		List evenList = new Vector();
	
		List oddList = new Vector();
		
		List igpsUnsolicList = null;
		
		strReceivedData = (String)object;
		
		strParsedResponse = StringUtilities.removeBeginNewLine(strReceivedData);
		strParsedResponse = StringUtilities.removeEndNewLine(strParsedResponse); 
		
		if(strParsedResponse.startsWith("_IGPSINFO:")) {
			int colonIndex = strParsedResponse.indexOf(":");
			// Skips the colon and the one space after it, so "_IGPSINFO: 1,5,40,7,33" leaves
			// "1,5,40,7,33", giving status 1 and the pairs (5,40) and (7,33).
			strParsedResponse = strParsedResponse.substring(colonIndex+2);
			int commaIndex = strParsedResponse.indexOf(",");
			strGPSStatus = strParsedResponse.substring(0,commaIndex).trim();
			strParsedResponse = strParsedResponse.substring(commaIndex+1);
			m_nGPSStatus = Integer.parseInt(strGPSStatus);
			StringTokenizer strToken = new StringTokenizer(strParsedResponse, ",");
			List parsedValues = new Vector();
			String value = "";
			int i = 0;
			int nValue = -1;
			while(strToken.hasMoreTokens()){
				value = strToken.nextToken();
				// A token that is not an integer makes Integer.parseInt throw
				// NumberFormatException, which leaves processEvent before the handler is notified.
				nValue = Integer.parseInt(value);
				parsedValues.add(i,new Integer(nValue));
				i++;
			}
			//values come in pairs of satellite id and signal strength
			for (int j = 0; j < parsedValues.size(); j++,j++) {
				//even positions hold satellite ids
				evenList.add(parsedValues.get(j));
				//odd positions hold signal strengths
				oddList.add(parsedValues.get(j+1));
			}
		}
		
		// Also reached when the prefix does not match; both lists are then empty, so the handler
		// is told about an empty list.
		igpsUnsolicList = getIGPSUnsolicList(evenList, oddList);
		
		if(m_objIGPSInfoUIHandler != null) {
			m_objIGPSInfoUIHandler.notify(igpsUnsolicList);
		}
	}

	public static synchronized IGPSInfoEventHandler getInstance() {

		if (s_objIGPSInfoEventHandler == null) {
			s_objIGPSInfoEventHandler = new IGPSInfoEventHandler();
		}

		return s_objIGPSInfoEventHandler;
	}

	public void init(IGPSInfoUIHandler objIGPSInfoUIHandler) {
	
		
		m_objIGPSInfoUIHandler = objIGPSInfoUIHandler;
		
		
	}
	
	private List getIGPSUnsolicList(List evenList, List oddList){
		int nSatId = -1;
		int nSignalStrength = -1;
		List igpsUnsolicObjList = new ArrayList();
		// Objects are built only when the id and strength lists are the same length; otherwise an
		// empty list is returned.
		if(evenList.size() == oddList.size()) {
			for (int i = 0; i < evenList.size(); i++) {
				nSatId = ((Integer)evenList.get(i)).intValue();
				nSignalStrength = ((Integer)oddList.get(i)).intValue();
				igpsUnsolicObjList.add(new IGPSInfoUnsolic(m_nGPSStatus, nSatId,nSignalStrength));
			}
		}
		return igpsUnsolicObjList;
	}
}
