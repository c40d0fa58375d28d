/*
 * Queries the UT's GPS data by sending the _IGPS command twice, first in "test" mode and then in
 * "read" mode, and returns both replies as a list in one UTResponse. Each command goes through
 * getResponse, which waits for an idle UT, calls executeCmd to register and send, then calls
 * responseCheck until a reply arrives or its own timeout budget runs out. These helpers
 * communicate through instance fields: the state from the send loop is passed to the command, and
 * cmdIGPS, m_bDataSent, m_strReceivedData and m_bResponseArrived carry results back. The first
 * reply with errors stops the sequence and becomes the returned error.
 */
package com.weldazo.gps.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.inmarsat.IGPS;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

import java.util.List;
import java.util.Vector;

public class HNSGetGPSFunctionHandler implements FunctionHandler {

    InterfaceManager interfaceManager   = InterfaceManager.getInstance();

    private int m_nTimeOut              = 0;
    private int m_nSleepPeriod          = 0;
    private boolean m_bDataSent         = false;
    private boolean m_bResponseArrived  = false;
	private String m_strReceivedData;

	Response response       = null;
	UTResponse utResponse	= null;
	UTState state           = null;

	IGPS cmdIGPS;

	/**
	 * Replies are appended here in send order, test before read. The list is a field and is not
	 * cleared, so each call on the same instance adds to what earlier calls stored.
	 */
	List m_utResponseList 	= new Vector();
	Response atResponse = null;

	public UTResponse processRequest(Object obj) throws 
		UTStateErrorException, UTStateFatalException, TimeOutException,
		ConnectionException {

		String[] strMode = {"test", "read"};
		String[] strCmd = {"_IGPS", "_IGPS"};
		boolean errorFlag = false;
		// The loop stops at the first reply with errors, so a failing test reply means read is
		// never sent and the list is not returned.
		for(int i = 0; i < 2; i ++) {
				
			atResponse = getResponse(strMode[i], obj, strCmd[i]);
			if(atResponse.hasErrors()) {
				errorFlag = true;
				utResponse = new UTResponse(null, atResponse.getError());
				break;
			}
			m_utResponseList.add(atResponse.getResponse());
		}
		if(!errorFlag) {
			utResponse = new UTResponse(m_utResponseList, null);
		}
		return utResponse;
	}
	
	private Response getResponse(String mode, Object obj, String cmd) throws 
		UTStateErrorException, UTStateFatalException, TimeOutException,
		ConnectionException {

		// Reset because the field carries over from the previous command. The timeout is also
		// reloaded here, so the read command gets a fresh budget rather than whatever test left
		// over.
		m_bDataSent         = false;
        m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
        m_nTimeOut     = InterfaceManager.getInstance().getTimeOutPeriod(cmd);


        while (m_nTimeOut > 0) {
            //Request send permission from context
            state = UTContext.requestToSend();

            // On idle the command is sent and the loop exits at once, before the state checks and
            // the budget decrement below.
            if ((state.isIdle())) {
				//step 1&2: Execute the AT Command
				executeCmd(mode, obj, cmd);
				break;
			} else if (state.isBusy()) {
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
        }

        if (!m_bDataSent) {
            throw new TimeOutException("MMI_9012");
        } 

		// The send loop breaks before decrementing, so this loop is entered with budget still
		// positive. responseCheck therefore runs at least once and clears the arrival flag left by
		// the previous command.
		while (m_nTimeOut > 0) {
			responseCheck();

			if(m_bResponseArrived) {
				break;
			} else {
				m_nTimeOut -= m_nSleepPeriod;
			}
		}

		if (!m_bResponseArrived) {
			// set the UT back to Idle state.
			UTContext.notify("IDLE");

			//un-register the response (set boolean marked for unregister to true);
			ResponseProcessor.responseTimedOut(true);

            throw new TimeOutException("MMI_9012");
		}

		//step 3: Process the response from the UT
		response = cmdIGPS.processResponse(m_strReceivedData);

		return response;
	}

	private void executeCmd(String mode, Object obj, String cmd) throws
		ConnectionException {

		//step 1: register for response
		ResponseProcessor.register(cmd);

		//step 2: Execute the AT Command
		cmdIGPS = new IGPS();
		cmdIGPS.execute(mode, obj, state);
		m_bDataSent = true;


	}
	
	private void responseCheck() {
		//Check if Response came for this registration.
		boolean hasResponseCome = ResponseProcessor.hasResponseCome();
		m_bResponseArrived = false; 

		if (!hasResponseCome) {
			try {
				Thread.sleep(m_nSleepPeriod);
			} catch (InterruptedException ie) {
				ie.printStackTrace();
			}
		}
		if (hasResponseCome) {
			m_strReceivedData = ResponseProcessor.getResponse();
			m_bResponseArrived = true;
		} 
	}
}
