/*
 * Sends the IGPS command to the terminal twice, first in test mode and then in read mode, and
 * gathers the two parsed replies into one UTResponse. For each step, getResponse polls UTContext
 * until the terminal is idle. executeCmd then registers the command key and sends the command, and
 * responseCheck polls ResponseProcessor until a reply is waiting. The reply is parsed by the same
 * IGPS object that sent it. The step's state is kept in instance fields, and getResponse resets
 * them at its start.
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

public class TTGetGPSFunctionHandler implements FunctionHandler {
	// InterfaceManager object to access InterfaceDetails
	InterfaceManager interfaceManager = InterfaceManager.getInstance();

	private int m_nSleepPeriod = 0;
	private int m_nTimeOut = 0;
	private boolean m_bDataSent = false;
	private boolean m_bResponseArrived = false;
	private String m_strReceivedData;
	Response response = null;
	UTResponse utResponse = null;

	UTState state = null;
	IGPS cmdIGPS;

	List m_utResponseList = new Vector();
	Response atResponse = null;

	/*
	 * This method is used to execute and parse the response of +IGPS command of
	 * AT commands.
	 */
	public UTResponse processRequest(Object objInterfaceInfo)
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException {

		// Each mode is paired with the command key at the same index, and the loop bound of 1
		// covers both entries.
		String strMode[] = { "test", "read" };
		String strCmd[] = { "_IGPS", "_IGPS" };

		boolean errorFlag = false;
		m_utResponseList = new Vector();
		for (int i = 0; i <= 1; i++) {
			atResponse = getResponse(strMode[i], objInterfaceInfo, strCmd[i]);
			// The first step that reports errors stops the loop, and only its error is returned;
			// replies gathered by earlier steps are dropped.
			if (atResponse.hasErrors()) {
				errorFlag = true;
				utResponse = new UTResponse(null, atResponse.getError());
				break;
			}
			m_utResponseList.add(atResponse.getResponse());
		}
		if (!errorFlag)
			utResponse = new UTResponse(m_utResponseList, null);
		return utResponse;
	}

	private Response getResponse(String strMode, Object objInterfaceInfo,
			String strCmd) throws UTStateErrorException,
			UTStateFatalException, TimeOutException, ConnectionException {
		// This is cleared so that a send from the previous step cannot count as a send for this
		// one.
		m_bDataSent = false;
		m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		// One budget covers both waiting to send and waiting for the reply. With a timeout of 1000
		// and a wait of 100, three busy rounds leave 700 for the reply loop.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod(strCmd);

		while (m_nTimeOut > 0) {
			state = UTContext.requestToSend();
			if (state.isIdle()) {
				executeCmd(strMode, objInterfaceInfo, strCmd);
				break;
			} else if (state.isBusy()) {
				try {
					Thread.sleep(m_nSleepPeriod);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			// These checks run only when the state was not idle, because an idle state leaves the
			// loop before reaching them.
			if (state.isAsleep()) {
				throw new UTStateErrorException("MMI_9010");
			}
			if (state.isError()) {
				throw new UTStateErrorException("MMI_9010");
			}

			if (state.isFatal()) {
				throw new UTStateFatalException("MMI_9011");
			}

			m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
		}

		if (!m_bDataSent)
			throw new TimeOutException("MMI_9012");

		/**
		 * Response processing logic starts here
		 */
		while (m_nTimeOut > 0) {
			responseCheck();

			if (m_bResponseArrived)
				break;
			m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
		}

		// Before throwing, the context is set back to IDLE and the response processor is told that
		// the reply timed out.
		if (!m_bResponseArrived) {
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}

		// This uses the IGPS object that executeCmd stored for this step.
		response = cmdIGPS.processResponse(m_strReceivedData);
		return response;
	}

	private void executeCmd(String strMode, Object objInterfaceInfo,
			String strCmd) throws ConnectionException {
		// The command key is registered before the command is sent.
		ResponseProcessor.register(strCmd);
		cmdIGPS = new IGPS();
		cmdIGPS.execute(strMode, objInterfaceInfo, state);
		m_bDataSent = true;
	}

	/**
	 * Response processing logic starts here
	 */
	private void responseCheck() {
		boolean hasResponseCome = ResponseProcessor.hasResponseCome();
		// The flag is cleared on every poll and set only when a reply is fetched; no sleep happens
		// in that case.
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
