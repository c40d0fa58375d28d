package com.weldazo.cif.service;

import com.weldazo.cif.bo.InfoBO;
import com.weldazo.command.Command;
import com.weldazo.command.Response;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;

/**
 * NeraEthernetFunctionHandler is responsible for sending commands to UT and
 * fetching the response received from the UT.
 */
public class NeraEthernetFunctionHandler implements FunctionHandler {

	/**
	 * This method sends the command to UT as per command name provided.And it
	 * waits for response till timeout.
	 * 
	 * @param data
	 *            the Object contains the
	 *            <li> Command name.</li>
	 *            <li>Type of request.</li>
	 *            <li>Command Object.</li>
	 * @return UTResponse the returned response.
	 * 
	 * @throws BusinessException when some error occured during any transaction.
	 */
	public UTResponse processRequest(Object data) throws BusinessException {

		int m_nTimeOut = 0;
		int m_nSleepPeriod = 0;
		UTResponse utResponse = null;
		UTState state = null;

		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		Response response = null;

		String cmdName = "";
		String cmdType = "";
		Object cmdObj = null;

		CommandFactory cmdFactory = new CommandFactory();
		Command cmd = null;

		// The data must be an InfoBO carrying the command name, request type and command object.
		// The name selects both the timeout and the command.
		InfoBO infoObj = (InfoBO) data;
		cmdName = infoObj.getName();
		cmdType = infoObj.getType();
		cmdObj = infoObj.getObject();

		InterfaceManager interfaceManager = InterfaceManager.getInstance();
		m_nSleepPeriod = interfaceManager.getWaitPeriod();

		// This budget is shared by the send loop and the reply loop.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod(cmdName);

		while (m_nTimeOut > 0) {

			state = UTContext.requestToSend();

			if (!state.isIdle()) {
				// Only a busy state sleeps and retries. Asleep, error and fatal states throw
				// straight away.
				if (state.isBusy()) {
					try {
						Thread.sleep(m_nSleepPeriod);
					} catch (InterruptedException ie) {
						ie.printStackTrace();
					}
				}

				if (state.isAsleep()) {
					throw new UTStateErrorException("MMI_9010");
				}

				if (state.isError()) {
					throw new UTStateErrorException("MMI_9010");
				}

				if (state.isFatal()) {
					throw new UTStateFatalException("MMI_9011");
				}

			} else {

				try {
					// The command is built only once the UT is idle. A ClassNotFoundException
					// returns the UT to IDLE and is thrown on as MMI_9002.
					cmd = cmdFactory.getCommand(cmdName);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
					UTContext.notify("IDLE");
					throw new BusinessException("MMI_9002");
				}

				// Send Command
				ResponseProcessor.register(cmdName);
				// The reply is registered under the plain command name, without the "_" prefix the
				// other handlers use.
				LogController.getLogController();
				LogController.addLogMsg(
						"debug",
						"info",
						this.getClass().getName()
								+ ":" + "Command to be executed is " + cmd);
				cmd.execute(cmdType, cmdObj, state);
				dataSent = true;

				// Exit the loop, we have already sent the data and were waiting
				// for the response
				break;

			}

			m_nTimeOut -= m_nSleepPeriod;
		}

		if (!dataSent) {
			throw new TimeOutException("MMI_9013");
		}

		while (m_nTimeOut > 0) {

			boolean hasResponseCome = ResponseProcessor.hasResponseCome();
			if (!hasResponseCome) {
				try {
					// give up the control and sleep for some time so that other
					// threads
					// can also get the chance to act.
					Thread.sleep(m_nSleepPeriod);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			if (hasResponseCome) {
				// get the response and return it to the user
				receivedData = ResponseProcessor.getResponse();
				responseArrived = true;
				break;
			}

			m_nTimeOut -= m_nSleepPeriod;
		}

		if (!responseArrived) {
			// The UT goes back to IDLE and the processor is told of the timeout before the
			// exception is thrown.
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}

		// build the response
		response = cmd.processResponse(receivedData);

		// The UTResponse holds either the payload or the error string.
		if (response.hasErrors()) {
			utResponse = new UTResponse(null, (String) response.getError());
		} else {
			utResponse = new UTResponse(response.getResponse(), null);
		}

		return utResponse;
	}

	public static void main(String[] args) {

	}
}
