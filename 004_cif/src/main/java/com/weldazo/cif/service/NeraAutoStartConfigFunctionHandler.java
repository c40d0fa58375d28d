/*
 * Sends one auto-start command to the UT and turns its reply into a UTResponse. The InfoBO name
 * selects the command object, and the same name sets the timeout. The loop first polls UTContext
 * until the UT is idle, then sends the command. A second loop waits for ResponseProcessor to
 * report a reply. Both loops draw on a single timeout budget.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.InfoBO;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.command.Command;
import com.weldazo.command.Response;
import com.weldazo.command.ut.nera.INANTP;
import com.weldazo.command.ut.nera.INSETUP;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * It handles the commands related to Auto Start Configuration.
 */
public class NeraAutoStartConfigFunctionHandler implements FunctionHandler {

    /**
     * This method takes care of sending the command and getting the
     * response for the same.
     */
    public UTResponse processRequest(Object info) throws UTStateErrorException, UTStateFatalException,
            TimeOutException, ConnectionException {

        String mode = "";
        int m_nTimeOut = 0;
        int m_nSleepPeriod = 0;
        UTResponse utResponse = null;
        UTState state = null;
        boolean dataSent = false;
        boolean responseArrived = false;
        String receivedData = "";
        Response response = null;

        InfoBO bo = (InfoBO) info;
        String commandName = bo.getName();
        String type = bo.getType();
        Command command = null;

        // The name is matched without regard to case, so "INSETUP" and "insetup" both select
        // INSETUP. The original spelling is still used for the timeout lookup and the registration
        // key.
        if (commandName.toLowerCase().equals("inantp")) {
            command = new INANTP();
        } else if (commandName.toLowerCase().equals("insetup")) {
            command = new INSETUP();
        }

        InterfaceManager interfaceManager = InterfaceManager.getInstance();
        m_nSleepPeriod = interfaceManager.getWaitPeriod();
        // The budget is shared. For example, with a timeout of 3000 and a wait of 500, two busy
        // polls use 1000, which leaves 2000, or four polls, to wait for the reply.
        m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod(commandName);

        while (m_nTimeOut > 0) {

            state = UTContext.requestToSend();
            // A busy UT only sleeps before the next poll. Asleep and error states throw MMI_9010,
            // and a fatal state throws MMI_9011. Each throw leaves the method before anything is
            // sent.
            if (!state.isIdle()) {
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

                // Send Command
                ResponseProcessor.register("_" + commandName);

                // This line runs only once the UT has reported idle and "_" + commandName has been
                // registered. The type and the payload are passed on from the InfoBO as they are.
                command.execute(type, bo.getObject(), state);
                dataSent = true;

                // Exit the loop, we have already sent the data and were waiting
                // for the response
                break;

            }

            m_nTimeOut -= m_nSleepPeriod;
        }

        // This flag is false only when the budget ran out before the UT was ever idle.
        if (!dataSent) {
            throw new TimeOutException("MMI_9013");
        }

        while (m_nTimeOut > 0) {

            boolean hasResponseCome = ResponseProcessor.hasResponseCome();
            if (!hasResponseCome) {
                try {
                    Thread.sleep(m_nSleepPeriod);
                } catch (InterruptedException ie) {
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

        // When the reply times out, the UT is put back to IDLE and ResponseProcessor is flagged
        // before MMI_9012 is thrown.
        if (!responseArrived) {
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);
            throw new TimeOutException("MMI_9012");
        }

        // return the response to the user
        // build the response
        response = command.processResponse(receivedData);
        // The UTResponse carries either the payload or the error string, never both.
        if (response.hasErrors()) {
            String errStr = (String) response.getError();
            utResponse = new UTResponse(null, errStr);
        } else {
            utResponse = new UTResponse(response.getResponse(), null);
        }

        return utResponse;
    }
}
