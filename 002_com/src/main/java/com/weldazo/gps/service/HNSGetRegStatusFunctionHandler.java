/*
 * Reads the UT's network registration status by sending the CREG command in "read" mode and
 * returns the parsed reply as a UTResponse. It first polls UTContext until the UT is idle,
 * throwing at once when the UT is asleep, in error or fatal. It then registers for "+CREG" replies
 * with ResponseProcessor before executing the command, and finally polls for the reply. Both loops
 * share one timeout budget, so time spent waiting for an idle UT shortens the wait for the reply.
 */
package com.weldazo.gps.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CREG;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

public class HNSGetRegStatusFunctionHandler implements FunctionHandler {

	InterfaceManager interfaceManager   = InterfaceManager.getInstance();

	private int m_nSleepPeriod = 0;
	private int m_nTimeOut = 0;

	public UTResponse processRequest(Object info) throws
		UTStateErrorException, UTStateFatalException, TimeOutException,
		ConnectionException {

		UTResponse utResponse 		= null;
        // Created up front because the same instance that sends the command also parses its reply
        // at the end.
        CREG cmdCREG				= new CREG();
		boolean dataSent        	= false;
		boolean responseArrived 	= false;
		String  receivedData		= "";
		Response response			= null;
		String mode					= "";

		m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		// Budget in the same units as the wait period. Each unanswered poll subtracts one wait
		// period, so, for example, 3000 with a wait of 500 gives six polls in total across both
		// loops.
		m_nTimeOut     = InterfaceManager.getInstance().getTimeOutPeriod("CREG");

		while (m_nTimeOut > 0) {
			//Request send permission from context
			UTState state = UTContext.requestToSend();
			if (!(state.isIdle())) {
				if (state.isBusy()) {
					try {
						Thread.sleep(m_nSleepPeriod);
					} catch (InterruptedException ie) {
						ie.printStackTrace();
					}
				}
				if (state.isAsleep()) {
					throw new UTStateErrorException("MMI_9010");
				} else if (state.isError()) {
					throw new UTStateErrorException("MMI_9010");
				} else if (state.isFatal()) {
					throw new UTStateFatalException("MMI_9011");
				}

				m_nTimeOut -= m_nSleepPeriod;
			} else {

				mode = "read";

				//step 1: register for response
				ResponseProcessor.register("+CREG");

				//step 2: Execute the AT Command
				cmdCREG.execute(mode, info, state);
				dataSent = true;
				break;
			}
		}

		if (!dataSent) {
			throw new TimeOutException("MMI_9012");
		} else {
			while (m_nTimeOut > 0) {
				//Check if Response came for this registration.
				boolean hasResponseCome = ResponseProcessor.hasResponseCome();
				
				if (!hasResponseCome) {
					try {
						Thread.sleep(m_nSleepPeriod);
					} catch (InterruptedException ie) {
						// An interrupt is only printed, and polling continues until a reply
						// arrives or the budget is spent.
						ie.printStackTrace();
					}
				}
				if (hasResponseCome) {
					receivedData = ResponseProcessor.getResponse();
					responseArrived = true;
					break;
				}
				m_nTimeOut -= m_nSleepPeriod;
			}
			if (!responseArrived) {
				// set the UT back to Idle state.
				UTContext.notify("IDLE");

				//un-register the response (set boolean marked for unregister to true);
				ResponseProcessor.responseTimedOut(true);

				throw new TimeOutException("MMI_9012");
			}
		}

		//step 3: Process the response from the UT
		response = cmdCREG.processResponse(receivedData);

		if (response.hasErrors()) {
			// The error is cast to String before being passed on, and the payload is left null.
			utResponse = new UTResponse(null, (String) response.getError() );
		} else {
			utResponse = new UTResponse ( response.getResponse() , null);
		}

		return utResponse;
	}
}
