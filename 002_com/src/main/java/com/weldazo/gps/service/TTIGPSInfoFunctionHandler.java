package com.weldazo.gps.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.inmarsat.IGPSINFO;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Handler that sends the IGPSINFO command in "set" mode and returns its parsed result. The timeout
 * and wait period are fields, so one instance should serve one request at a time.
 */
public class TTIGPSInfoFunctionHandler implements FunctionHandler {
	private int m_nTimeOut = 0;
	private int m_nSleepPeriod = 0;

	public UTResponse processRequest(Object objInterfaceInfo)
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException {

		UTResponse utResponse = null;// response object that will be returned to
										// the caller
		IGPSINFO cmdIGPSINFO = null; // IGPSINFO command object
		boolean m_bDataSent = false; // To check whether the command has been sent
		boolean m_bResponseArrived = false; // to check whether the response has
											// arrived
		String m_strReceivedData = " "; // Buffer that stores the response
		Response response = null;

		String m_strMode = "set";

		// Get the wait and time out periods specified in the interface details
		m_nSleepPeriod = InterfaceManager.getInstance().getWaitPeriod();
		// The key "IGPSINFO" serves both the timeout lookup and the reply registration below.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod(
				"IGPSINFO");

		// Send and reply share one timeout budget. An idle state sends and breaks before any
		// deduction, so a send on the first poll keeps the full timeout.
		while (m_nTimeOut > 0) {
			// Fetch the state of the UT
			UTState state = UTContext.requestToSend();

			if (state.isIdle()) {
				// Register the response listener
				ResponseProcessor.register("IGPSINFO");

				// Construct the command object
				cmdIGPSINFO = new IGPSINFO();

				// Execute the command
				cmdIGPSINFO.execute(m_strMode, objInterfaceInfo, state);
				m_bDataSent = true;

				// Get out of the loop
				break;
			}

			else if (state.isBusy()) {
				// The interrupt is consumed and polling continues, still charging the wait period.
				try {
					// Wait for some time before rechecking
					Thread.sleep(m_nSleepPeriod);
				}

				catch (InterruptedException ie) {
					// If interrupted
					ie.printStackTrace();
				}
			}

			// If asleep throw an exception
			if (state.isAsleep()) {
				throw new UTStateErrorException("MMI_9010");
			}

			// If error throw an exception
			if (state.isError()) {
				throw new UTStateErrorException("MMI_9010");
			}

			// If fatal throw an exception
			if (state.isFatal()) {
				throw new UTStateFatalException("MMI_9011");
			}

			// Reduce the remaining time
			m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
		}

		// If command does not get fired throw exception
		if (!m_bDataSent)
			throw new TimeOutException("MMI_9012");

		/**
		 * Response processing logic starts here
		 */
		while (m_nTimeOut > 0) {
			// Check for response
			boolean hasResponseCome = ResponseProcessor.hasResponseCome();

			// It sleeps only while no reply is seen. The flag is not re-read after the sleep, so a
			// reply arriving meanwhile is taken on the next pass.
			if (!hasResponseCome) {
				try {
					// Response has not come then wait for some time and check
					// again
					Thread.sleep(m_nSleepPeriod);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			if (hasResponseCome) {
				// If the response has come then fetch it from the response
				// processor
				m_strReceivedData = ResponseProcessor.getResponse();

				m_bResponseArrived = true;

				break;
			}

			// Reduce the remaining time
			m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
		}

		// If response has not come then throw exception
		if (!m_bResponseArrived) {
			// The command was sent, so UTContext and ResponseProcessor are told of the timeout
			// before throwing.
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}

		response = cmdIGPSINFO.processResponse(m_strReceivedData);
		// Either the error or the data is returned, never both.
		if (response.hasErrors()) {
			utResponse = new UTResponse(null, response.getError());
		} else {
			utResponse = new UTResponse(response.getResponse(), null);
		}
		// Return the object
		return utResponse;
	}

}
