package com.weldazo.cif.configuration;

import com.weldazo.cif.service.StringUtilities;
import com.weldazo.commonlib.EventHandler;

/**
 * Implementation of EventHandler Interface, which parses the ISLEEP response
 */
public class ISLEEPEventHandler implements EventHandler {

    /**
     * processEvent method process ISLEEP Response.
     * @param obj for set data
     */
    public void processEvent(Object obj) {

        String strSleepStatus = "";
        int iStatusStartIndex = 0,iOKIndex = 0,iQuoteIndex =0;
        strSleepStatus = (String) obj;
		// Line breaks are removed first, so the status and the trailing OK end up on one line.
		strSleepStatus = StringUtilities.oldReplace(strSleepStatus,
				"\r\n", "").trim();
        // Everything from the last OK onward is dropped; without an OK the whole text is kept.
        iOKIndex = strSleepStatus.lastIndexOf("OK");
        if( iOKIndex != -1)
        {
            strSleepStatus = strSleepStatus.substring(0,iOKIndex);
        }
		// status value starts two characters after the ':'
		iStatusStartIndex = strSleepStatus
				.indexOf(':')
				+ 2;
		// Without a ':' indexOf gives -1, so the start becomes 1 and only the first character is
		// skipped.
		strSleepStatus = strSleepStatus.substring(iStatusStartIndex).trim();
        iQuoteIndex = strSleepStatus.lastIndexOf('"');
        if( iQuoteIndex != -1)
        {
            // With a closing quote present, the first character and everything from that quote on
            // are cut, so "Sleeping" loses its quotes.
            strSleepStatus = strSleepStatus.substring(1,iQuoteIndex);
        }
        if( strSleepStatus.equalsIgnoreCase("Sleeping"))
        {
            
        }

    } // end of processEvent()

} // end of class ISLEEPEventHandler
