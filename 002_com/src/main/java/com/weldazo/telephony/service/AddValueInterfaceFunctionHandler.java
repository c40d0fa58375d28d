/*
 * Sends one add-value command to the unit and waits for its reply. An InterfaceConfig argument
 * selects INIS; anything else, including null, selects IACLID, each with its own timeout from
 * InterfaceManager. processRequest first polls UTContext until the unit is idle, then registers
 * and executes the command, then polls ResponseProcessor. Both waits draw on one timeout budget,
 * and the parsed reply comes back wrapped in a UTResponse.
 */
package com.weldazo.telephony.service;

import com.weldazo.cif.bo.InterfaceConfig;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Command;
import com.weldazo.command.Response;
import com.weldazo.command.inmarsat.INIS;
import com.weldazo.command.ut.addvalue.IACLID;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.telephony.service.utility.Timer;

public class AddValueInterfaceFunctionHandler implements FunctionHandler{

	/**
	 * Remaining wait, in the same units as the sleep period; reloaded on every call and reduced by
	 * one sleep period per polling pass.
	 */
	private int m_nTimeOut = 0;
	private int m_nSleepPeriod = Timer.getSleepPeriod();
	
	public AddValueInterfaceFunctionHandler() {}
	
	public UTResponse processRequest(Object info) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException {

		UTResponse utResponse = null;

		Command cmdClass = null;
		String cmdToBeRegistered = null;

		if(info instanceof InterfaceConfig) {
			cmdClass = new INIS();//INIS
			cmdToBeRegistered = "_INIS";
			m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("INIS");
		}else {
			cmdClass = new IACLID();//IACLID
			cmdToBeRegistered = "_IACLID";
			m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("IACLID");
		}

		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		Response response = null;
		String mode = "";

		// Example: a 3000 budget with a 500 sleep period allows six passes before giving up.
		while( m_nTimeOut>0) {

			UTState state = UTContext.requestToSend();

			// Any non-idle state lands here. Only a busy state sleeps. Asleep, error and fatal
			// states throw. Any other non-idle state is charged one sleep period without waiting.
			if(!state.isIdle()) {
				if(state.isBusy())
					try {
						Thread.sleep(m_nSleepPeriod);	
					}catch(InterruptedException ie) {ie.printStackTrace();}

					if(state.isAsleep()) {
						throw new UTStateErrorException ("MMI_9020");
					}
					if(state.isError()) {
						throw new UTStateErrorException("MMI_9010") ;
					}
					if(state.isFatal()) {
						throw new UTStateFatalException ("MMI_9011");
					}

					m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
					continue;
			}

			// A null argument reads the current value; any other argument sets it.
			if( info == null) {
				mode = "read";
			} else {
				mode = "set";
			}
			
			ResponseProcessor.register(cmdToBeRegistered);
			cmdClass.execute(mode, info, state);

			dataSent = true;

			break;
		}

		// Reached without sending only when the whole budget was spent waiting for an idle unit.
		if(!dataSent) {
			throw  new TimeOutException("MMI_9012");	
		}

		// Uses what the first loop left: 1000 spent waiting out a busy state from 3000 leaves 2000
		// for the reply.
		while( m_nTimeOut>0) {
			boolean hasResponseCome = ResponseProcessor.hasResponseCome();

			if(!hasResponseCome) {
				try {
					Thread.sleep(m_nSleepPeriod);
				}catch(InterruptedException ie) {ie.printStackTrace();}
			}

			if(hasResponseCome) {
				receivedData = ResponseProcessor.getResponse();
				responseArrived = true;
				break;
			}

			m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
		}

		// Sets the unit context back to IDLE and flags the timeout to ResponseProcessor before
		// throwing.
		if(!responseArrived) {
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw  new TimeOutException("MMI_9012");	
		}

		response = cmdClass.processResponse(receivedData);		

		// Exactly one of payload and error is filled in the returned UTResponse.
		if(response.hasErrors()) {
			utResponse = new UTResponse(null, (String)response.getError());
		}else {
			utResponse = new UTResponse(response.getResponse(), null);
		}

		return utResponse;
	}
}
