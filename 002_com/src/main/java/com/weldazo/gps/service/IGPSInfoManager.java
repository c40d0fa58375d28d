/*
 * Sends an IGPS info request built from a mode value and reports whether the UT accepted it. The
 * request goes through a GPSRequestProcessor bound to the UT named in the current security
 * session. Any of the caught exceptions is shown to the user through MessageHandler and leaves the
 * response null, which processRequest then reports as false.
 */
package com.weldazo.gps.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.gps.bo.IGPSInfoSolic;
import com.weldazo.security.bo.SessionInfo;

public class IGPSInfoManager {

	public boolean processRequest(int mode) {

		boolean isEnabled = false;
		IGPSInfoSolic igpsInfoSolic = setIGPSInfoSolic(mode);
		UTResponse utResponse = getUTResponse(igpsInfoSolic);
		// utResponse is null when the request failed with an exception
		if(utResponse != null && !utResponse.hasErrors()) {
			isEnabled = true;
		}
		return isEnabled;
	}

	private IGPSInfoSolic setIGPSInfoSolic(int mode) {
		// Only the mode varies; the other two constructor arguments are always zero here.
		return new IGPSInfoSolic(mode, 0, 0);
	}

	private UTResponse getUTResponse(IGPSInfoSolic igpsInfoSolicObj) {

		UTResponse utResponse = null;
		try {
			com.weldazo.security.service.SecurityManager secMgr  
				= com.weldazo.security.service.SecurityManager.getSecurityManager();
			SessionInfo sessionInfo = secMgr.getSessionInfo();

			String UTName = sessionInfo.getUTName();
			// A new processor is built for every request, bound to the session's UT name and the
			// "IGPSInfo" request name.
			GPSRequestProcessor gpsReqProcessor = new GPSRequestProcessor(UTName, "IGPSInfo");
			utResponse = gpsReqProcessor.gpsRequest(igpsInfoSolicObj);
		} catch (UTStateFatalException ufe) {
			MessageHandler.displayMessage(ufe.getMessage());
		} catch (TimeOutException toe) {
			MessageHandler.displayMessage(toe.getMessage());
		} catch (ConnectionException ce) {
			MessageHandler.displayMessage(ce.getMessage());
		} catch (BusinessException be) {
			MessageHandler.displayMessage(be.getMessage());
		}
		return utResponse;
	}
}
